/*
 * Backend stand-in: a small HTTP server (the JDK's HttpServer, JSON by Gson) that serves every
 * call of the app's ApiService on loopback, with real logic over its own state: users, wallets,
 * markets with their times and results, bets, fund requests, the passbook, and bank and UPI
 * details. The state is seeded from stubs/backend/seed.json; every answer is computed from the
 * request and that state. Start it with the README's command, or in-process from a test.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList

class User(
    val id: Int, val mobile: String, var mpin: String, val name: String, val referral_code: String?,
    val bet_status: String, var balance: Double, var fcm_token: String?,
    var bank: Map<String, String>?, var upi: Map<String, String>?
)

class MarketRow(
    val id: Int, val name: String, val open_time: String, val close_time: String,
    val days_off: List<String>, val result: String?, val jodi_chart_link: String?,
    val panna_chart_link: String?, val starline: Boolean
)

class BetRow(
    val user_id: Int, val bazar_id: Int, val bet_type: String, val bet_number: String,
    val amount: Int, val session: String, val date: String, val status: String
)

/** A deposit or withdraw request (type), or a passbook entry (type says what changed the balance). */
class Entry(val user_id: Int, val type: String, val amount: Int, val date: String, val status: String)

class AppSettings(val whatsapp_number: String, val phone_number: String, val upi_id: String)

class State(
    val users: MutableList<User>, val markets: List<MarketRow>, val bets: MutableList<BetRow>,
    val fund_requests: MutableList<Entry>, val passbook: MutableList<Entry>, val app: AppSettings
)

class BackendServer(port: Int = 8080, private val seed: File = File("stubs/backend/seed.json")) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    lateinit var state: State
        private set

    /** The clock that opens and closes the markets and dates new records; a test may set it. */
    var clock: Clock = Clock.systemDefaultZone()

    /** The path of every request served, in order. */
    val served = CopyOnWriteArrayList<String>()

    val port: Int get() = server.address.port

    init {
        reset()
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start() = apply { server.start() }

    /** Puts the state back to the seed. */
    @Synchronized
    fun reset() {
        state = gson.fromJson(seed.readText(), State::class.java)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        served.add(path)
        if (path.startsWith("/images/")) {
            val image = File(seed.parentFile, path.removePrefix("/images/"))
            if (image.isFile) send(exchange, 200, "image/png", image.readBytes()) else send(exchange, 404, "text/plain", byteArrayOf())
            return
        }
        val params = params(exchange)
        val answer = try {
            route(exchange, path, params)
        } catch (e: RuntimeException) {
            fail(e.message ?: "Bad request")
        }
        if (answer == null) send(exchange, 404, "application/json", gson.toJson(fail("Unknown call $path")).toByteArray())
        else send(exchange, 200, "application/json", gson.toJson(answer).toByteArray())
    }

    /** The query, a form body or a JSON body, as one JSON object. */
    private fun params(exchange: HttpExchange): JsonObject {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val isJson = body.trimStart().startsWith("{")
        val json = if (isJson) JsonParser.parseString(body).asJsonObject else JsonObject()
        val pairs = listOfNotNull(exchange.requestURI.rawQuery, body.takeUnless { isJson })
        for (pair in pairs.flatMap { it.split("&") }.filter { it.isNotEmpty() }) {
            val (key, value) = (pair.split("=", limit = 2) + "").map { URLDecoder.decode(it, "UTF-8") }
            json.addProperty(key, value)
        }
        return json
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(data: Any? = null, message: String? = null) = mapOf("success" to true, "message" to message, "data" to data)

    private fun fail(message: String) = mapOf("success" to false, "message" to message)

    private fun JsonObject.str(key: String): String =
        get(key)?.takeUnless { it.isJsonNull }?.asString?.trim() ?: ""

    private fun JsonObject.int(key: String): Int = str(key).toIntOrNull() ?: -1

    private fun user(params: JsonObject): User =
        state.users.find { it.id == params.int("user_id") } ?: throw IllegalArgumentException("Unknown user")

    private fun now() = LocalDateTime.now(clock)

    private fun today() = now().toLocalDate().toString()

    private fun stamp() = now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

    private fun closedToday(market: MarketRow) = now().dayOfWeek.name in market.days_off

    /** The open (or close) session takes bets until the market's open (or close) time. */
    private fun takes(market: MarketRow, time: String) =
        !closedToday(market) && now().toLocalTime() < LocalTime.parse(time)

    private fun marketJson(market: MarketRow) = mapOf(
        "id" to market.id, "name" to market.name, "result" to market.result,
        "open_time" to market.open_time, "close_time" to market.close_time,
        "jodi_chart_link" to market.jodi_chart_link, "panna_chart_link" to market.panna_chart_link,
        "is_open" to takes(market, market.open_time), "is_close" to takes(market, market.close_time),
        "is_closed_today" to closedToday(market)
    )

    private fun image(exchange: HttpExchange, name: String) =
        "http://${exchange.requestHeaders.getFirst("Host")}/images/$name"

    private fun route(exchange: HttpExchange, path: String, p: JsonObject): Any? = when (path) {
        "/login" -> {
            val user = state.users.find { it.mobile == p.str("mobile") }
            when {
                user == null -> fail("Mobile number is not registered")
                user.mpin != p.str("mpin") -> fail("Incorrect MPIN for this number")
                else -> {
                    user.fcm_token = p.str("fcm_token")
                    ok(mapOf("user_id" to user.id, "name" to user.name, "mobile" to user.mobile, "bet_status" to user.bet_status))
                }
            }
        }
        "/set_mpin" -> {
            val mobile = p.str("mobile")
            val mpin = p.str("mpin")
            val user = state.users.find { it.mobile == mobile }
            when {
                !Regex("\\d{4}").matches(mpin) -> fail("MPIN must be 4 digits")
                p.get("is_registration")?.asBoolean != true ->
                    if (user == null) fail("Mobile number is not registered") else ok(message = "MPIN changed").also { user.mpin = mpin }
                user != null -> fail("Mobile number is already registered")
                mobile.isEmpty() || p.str("name").isEmpty() -> fail("Mobile number and name are required")
                else -> {
                    val id = (state.users.maxOfOrNull { it.id } ?: 0) + 1
                    state.users.add(User(id, mobile, mpin, p.str("name"), p.str("referral_code"), "active", 0.0, null, null, null))
                    ok(message = "Registered")
                }
            }
        }
        "/update_token" -> ok(message = "Token saved").also { user(p).fcm_token = p.str("fcm_token") }
        "/markets" -> ok(mapOf("markets" to state.markets.filter { !it.starline }.map(::marketJson)))
        "/starline_markets" -> ok(mapOf("markets" to state.markets.filter { it.starline }.map(::marketJson)))
        "/wallet_balance" -> ok(mapOf("balance" to user(p).balance))
        "/app_details" -> ok(mapOf(
            "banner_image" to image(exchange, "banner.png"),
            "whatsapp_number" to state.app.whatsapp_number,
            "phone_number" to state.app.phone_number
        ))
        "/payment_methods" -> ok(mapOf("payment_upi_id" to state.app.upi_id, "payment_qr_code_image" to image(exchange, "qr.png")))
        "/add_fund" -> {
            val user = user(p)
            val amount = p.int("amount")
            when {
                amount < 1 -> fail("Invalid amount")
                p.str("utr").isEmpty() -> fail("UTR number is required")
                else -> ok(message = "Deposit request recorded").also {
                    state.fund_requests.add(Entry(user.id, "deposit", amount, stamp(), "pending"))
                }
            }
        }
        "/withdraw_fund" -> {
            val user = user(p)
            val amount = p.int("amount")
            when {
                amount < 1 -> fail("Invalid amount")
                p.str("payment_details").isEmpty() -> fail("Payment details are required")
                amount > user.balance -> fail("Insufficient balance")
                else -> ok(message = "Withdraw request recorded").also {
                    user.balance -= amount
                    state.fund_requests.add(Entry(user.id, "withdraw", amount, stamp(), "pending"))
                    state.passbook.add(Entry(user.id, "Withdraw request (${p.str("payment_mode")})", -amount, stamp(), "debit"))
                }
            }
        }
        "/bank_details", "/upi_details" -> {
            val user = user(p)
            val bank = path == "/bank_details"
            val keys = if (bank) listOf("bank_name", "account_number", "ifsc_code", "account_holder_name") else listOf("upi_id", "name")
            if (exchange.requestMethod == "GET") {
                ok(if (bank) user.bank else user.upi)
            } else if (keys.any { p.str(it).isEmpty() }) {
                fail("All details are required")
            } else {
                val details = keys.associateWith { p.str(it) }
                if (bank) user.bank = details else user.upi = details
                ok(message = "Details saved")
            }
        }
        "/funds_history" -> {
            val user = user(p)
            ok(state.fund_requests.filter { it.user_id == user.id && it.type == p.str("type") }.reversed())
        }
        "/passbook" -> {
            val user = user(p)
            ok(state.passbook.filter { it.user_id == user.id }.reversed())
        }
        "/place_bet" -> placeBets(p)
        "/bid_history", "/win_history" -> {
            val user = user(p)
            val from = p.str("from_date")
            val to = p.str("to_date")
            val rows = state.bets.filter {
                it.user_id == user.id && (path == "/bid_history" || it.status == "win") &&
                    (from.isEmpty() || it.date >= from) && (to.isEmpty() || it.date <= to)
            }
            ok(rows.reversed().map { bet ->
                mapOf(
                    "bazar_name" to state.markets.find { it.id == bet.bazar_id }?.name, "bet_type" to bet.bet_type,
                    "bet_number" to bet.bet_number, "amount" to bet.amount, "session" to bet.session,
                    "date" to bet.date, "status" to bet.status
                )
            })
        }
        else -> null
    }

    /** Jodi and the sangams, which have no session, need the open session still taking bets. */
    private fun placeBets(p: JsonObject): Any {
        val user = user(p)
        val market = state.markets.find { it.id == p.int("bazar_id") } ?: return fail("Unknown market")
        val bets = p.getAsJsonArray("bets")?.map { it.asJsonObject }.orEmpty()
        val total = bets.sumOf { it.int("amount") }
        val refused = bets.firstOrNull { bet ->
            val time = if (bet.str("session") == "Close") market.close_time else market.open_time
            bet.int("amount") < 1 || bet.str("bet_number").isEmpty() || !takes(market, time)
        }
        return when {
            user.bet_status == "locked" -> fail("Betting is locked for this account")
            bets.isEmpty() -> fail("No bets to place")
            refused != null -> fail("${market.name} does not take this bet now: ${refused.str("bet_number")} ${refused.str("session")}".trim())
            total > user.balance -> fail("Insufficient balance")
            else -> {
                user.balance -= total
                for (bet in bets) {
                    state.bets.add(BetRow(user.id, market.id, bet.str("bet_type"), bet.str("bet_number"), bet.int("amount"), bet.str("session"), today(), "pending"))
                }
                state.passbook.add(Entry(user.id, "Bets on ${market.name}", -total, stamp(), "debit"))
                ok(message = "Bets placed")
            }
        }
    }
}

/** Starts the stand-in: optional arguments are the port (8080) and the seed file. */
fun main(args: Array<String>) {
    val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/backend/seed.json")).start()
    println("Backend stand-in on http://127.0.0.1:${server.port}/")
}

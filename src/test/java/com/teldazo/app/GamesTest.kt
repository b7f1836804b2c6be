/*
 * Robolectric tests of betting: the game-type menu, the betting screen for each of seven game
 * types, the local validation of numbers and points, the running totals, submission and backend
 * refusals, starline markets, and the bid and win histories. The betting() helper opens
 * BettingActivity with the bazar, game type and open-declared flag as extras. Bids collect locally
 * in addedBids and reach the backend only when btnSubmit is clicked. Results are checked against
 * toasts, addedBids, backend.state.bets and user balances.
 */
package com.teldazo.app

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.ui.game.BettingActivity
import com.teldazo.app.ui.game.BidHistoryActivity
import com.teldazo.app.ui.game.GameActivity
import com.teldazo.app.ui.game.MyBidsActivity
import com.teldazo.app.ui.game.StarlineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowToast

class GamesTest : AppTest() {

    /**
     * The defaults open bazar 3 with open not yet declared. Bazar 2 is used where a declared open
     * session matters.
     */
    private fun betting(type: String, bazarId: Int = 3, declared: Boolean = false): BettingActivity =
        launch(BettingActivity::class.java, Intent().putExtra("BAZAR_ID", bazarId).putExtra("BAZAR_NAME", "TIME BAZAR")
            .putExtra("GAME_TYPE", type).putExtra("IS_OPEN_DECLARED", declared))

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun BettingActivity.grid(count: Int) = findViewById<RecyclerView>(R.id.rvBettingItems).rows(count)

    /** Types points into the grid row of number, then adds the grid's bids. */
    private fun BettingActivity.addFromGrid(count: Int, vararg points: Pair<String, String>) {
        // Rows are keyed by their displayed number. getValue throws on a number the grid lacks,
        // which fails the test at once.
        val rows = grid(count).associateBy { it.text(R.id.tvDigit) }
        points.forEach { (number, value) -> rows.getValue(number).findViewById<EditText>(R.id.etPoints).setText(value) }
        // One click adds a bid for every grid row that has points typed into it.
        click(R.id.btnAdd)
    }

    /**
     * Fields are typed in the given order before the click. Fields left out keep their earlier
     * text, so a later call can reuse the points already typed.
     */
    private fun BettingActivity.fill(vararg fields: Pair<Int, String>, button: Int) {
        fields.forEach { (id, value) -> type(id, value) }
        click(button)
    }

    /**
     * The two labels are returned as shown, for example "Bids: 2" and "Points: 35".
     */
    private fun BettingActivity.totals() = listOf(R.id.tvTotalBids, R.id.tvTotalPoints).map { window.decorView.text(it) }

    @Test
    fun gameScreenOpensTheBettingScreenForEachType() {
        val game = launch(GameActivity::class.java, Intent().putExtra("BAZAR_ID", 3).putExtra("BAZAR_NAME", "TIME BAZAR"))
        assertEquals("TIME BAZAR", game.supportActionBar?.title)
        val types = game.findViewById<LinearLayout>(R.id.llOptions)
        // The seven options keep a fixed order, and the index-to-type mapping is the expected list
        // below.
        assertEquals(7, types.childCount)
        val opened = (0 until 7).map {
            types.getChildAt(it).performClick()
            nextStarted(BettingActivity::class.java).run { getStringExtra("GAME_TYPE") to getIntExtra("BAZAR_ID", 0) }
        }
        assertEquals(listOf("single_digit", "jodi", "single_pana", "double_pana", "triple_pana", "half_sangam", "full_sangam").map { it to 3 }, opened)
    }

    @Test
    fun onceOpenIsDeclaredOnlyCloseSessionBetsCanBeMade() {
        val game = launch(GameActivity::class.java, Intent().putExtra("BAZAR_ID", 2).putExtra("IS_OPEN_DECLARED", true))
        val types = game.findViewById<LinearLayout>(R.id.llOptions)
        // From the order in the first test, indices 1, 5 and 6 are jodi, half_sangam and
        // full_sangam. Once open is declared each of these is refused with a toast naming its
        // button, and no screen is started.
        for (jodiOrSangam in listOf(1, 5, 6)) {
            types.getChildAt(jodiOrSangam).performClick()
            assertEquals("${(types.getChildAt(jodiOrSangam) as Button).text} is closed for today", ShadowToast.getTextOfLatestToast())
        }
        // Single digit still opens and passes the declared flag on to the betting screen.
        types.getChildAt(0).performClick()
        assertTrue(nextStarted(BettingActivity::class.java).getBooleanExtra("IS_OPEN_DECLARED", false))

        val closeOnly = betting("single_digit", bazarId = 2, declared = true)
        // With open declared, the Open tab is hidden, so grid bids fall into the Close session.
        assertEquals(View.GONE, closeOnly.findViewById<View>(R.id.tabOpen).visibility)
        closeOnly.addFromGrid(10, "4" to "10")
        assertEquals("Close", closeOnly.addedBids.single().session)

        // With open not declared, choosing the Close tab puts the bid in Close.
        val open = betting("single_pana")
        open.click(R.id.tabClose)
        open.fill(R.id.etPatti to "123", R.id.etPoints to "5", button = R.id.btnAddPatti)
        assertEquals("Close", open.addedBids.single().session)
        // Jodi has no session toggle, which is why its placed bet below has an empty session.
        assertEquals(View.GONE, betting("jodi").findViewById<View>(R.id.llSessionToggle).visibility)
    }

    @Test
    fun betsOfEachKindArePlacedAndTakenFromTheWallet() {
        logIn()
        // mapOf keeps insertion order, so the screens are played in the listed order, which the
        // expected list of placed bets relies on.
        val placements = mapOf<String, BettingActivity.() -> Unit>(
            "single_digit" to { addFromGrid(10, "7" to "10") },
            "jodi" to { addFromGrid(100, "00" to "20") },
            "single_pana" to { fill(R.id.etPatti to "123", R.id.etPoints to "30", button = R.id.btnAddPatti) },
            "double_pana" to { fill(R.id.etPatti to "112", R.id.etPoints to "40", button = R.id.btnAddPatti) },
            "triple_pana" to { addFromGrid(1, "000" to "50") },
            "half_sangam" to { fill(R.id.etHsAnk to "5", R.id.etHsPana to "140", R.id.etHsPoints to "15", button = R.id.btnAddHalfSangam) },
            "full_sangam" to { fill(R.id.etFsOpenPana to "123", R.id.etFsClosePana to "456", R.id.etFsPoints to "5", button = R.id.btnAddFullSangam) })
        for ((type, place) in placements) {
            val screen = betting(type)
            // Waits for a loaded, non-zero wallet balance before placing a bid.
            waitFor { screen.binding.tvWalletBalance.text.isNotEmpty() && screen.binding.tvWalletBalance.text != "0" }
            screen.place()
            screen.click(R.id.btnSubmit)
            // A successful submit finishes the screen, so the toast is read only after that.
            waitFor { screen.isFinishing }
            assertEquals("Bets Placed Successfully", ShadowToast.getTextOfLatestToast())
        }
        // The backend already holds four bets (the refusal test asserts exactly four), so the new
        // ones start at index 4.
        val placed = backend.state.bets.drop(4).map { listOf(it.bet_type, it.bet_number, it.amount, it.session) }
        // Sangam numbers join their parts with '-': half sangam gives ank then pana by default,
        // and full sangam gives open pana then close pana. Jodi and the sangams carry no session.
        assertEquals(listOf(listOf("single_digit", "7", 10, "Open"), listOf("jodi", "00", 20, ""), listOf("single_pana", "123", 30, "Open"),
            listOf("double_pana", "112", 40, "Open"), listOf("triple_pana", "000", 50, "Open"), listOf("half_sangam", "5-140", 15, ""),
            listOf("full_sangam", "123-456", 5, "")), placed)
        // 10 + 20 + 30 + 40 + 50 + 15 + 5 = 170 points leave the wallet.
        assertEquals(1000.0 - 170, backend.state.users[0].balance, 0.0)
    }

    @Test
    fun panaGridsShowTheirKindOfPanaForTheChosenDigit() {
        // Selecting digit 7 (index 7) should list 12 single, 9 double or 1 triple panas.
        for ((type, perDigit) in listOf("single_pana" to 12, "double_pana" to 9, "triple_pana" to 1)) {
            val screen = betting(type)
            screen.findViewById<RecyclerView>(R.id.rvGroupSelector).rows(10)[7].performClick()
            val panas = screen.grid(perDigit).map { it.text(R.id.tvDigit) }
            for (pana in panas) {
                // The digit sum of a pana, taken mod 10, is the chosen digit. For example, 250
                // gives 2 + 5 + 0 = 7.
                assertEquals(7, pana.sumOf { it - '0' } % 10)
                // Zero is ranked as 10, so it sorts after 9. For example, 250 ranks as [2, 5, 10],
                // which is ascending, so 190 counts as ordered but 210 does not.
                val digits = pana.map { if (it == '0') 10 else it - '0' }
                assertEquals(digits.sorted(), digits)
                // The number of distinct digits tells the kinds apart: 3 for single, 2 for double,
                // 1 for triple.
                assertEquals(mapOf("single_pana" to 3, "double_pana" to 2, "triple_pana" to 1)[type], digits.toSet().size)
            }
        }
        // Digit 1 has a single triple pana: 7 + 7 + 7 = 21, which is 1 mod 10.
        assertEquals(listOf("777"), betting("triple_pana").run {
            findViewById<RecyclerView>(R.id.rvGroupSelector).rows(10)[1].performClick(); grid(1).map { it.text(R.id.tvDigit) } })
    }

    @Test
    fun refusesNumbersInvalidForTheirKindAndPointsThatAreNotPositive() {
        val pana = betting("single_pana")
        // 112 repeats a digit, 321 is descending and 12 is too short, so all three are invalid
        // panas. 190 is a valid ordering, so its refusals come from the points "0" and "x".
        for ((number, points, message) in listOf(Triple("112", "5", "Invalid Pana"), Triple("321", "5", "Invalid Pana"),
                Triple("12", "5", "Invalid Pana"), Triple("190", "0", "Invalid Points"), Triple("190", "x", "Invalid Points"))) {
            pana.fill(R.id.etPatti to number, R.id.etPoints to points, button = R.id.btnAddPatti)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        val half = betting("half_sangam")
        half.fill(R.id.etHsAnk to "", R.id.etHsPana to "123", R.id.etHsPoints to "5", button = R.id.btnAddHalfSangam)
        assertEquals("Invalid Ank", ShadowToast.getTextOfLatestToast())
        // 998 is descending, so it is refused. The points "5" are still in the field from the
        // previous call.
        half.fill(R.id.etHsAnk to "4", R.id.etHsPana to "998", button = R.id.btnAddHalfSangam)
        assertEquals("Invalid Pana", ShadowToast.getTextOfLatestToast())
        // Open-pana-close-ank mode puts the pana first in the bet number, the reverse of the
        // default ank-then-pana order.
        half.click(R.id.rbOpenPanaCloseAnk)
        half.fill(R.id.etHsPana to "122", R.id.etHsPoints to "5", button = R.id.btnAddHalfSangam)
        assertEquals("122-4", half.addedBids.single().bet_number)
        val full = betting("full_sangam")
        // 210 is not ordered because zero ranks last, so the full sangam is refused.
        full.fill(R.id.etFsOpenPana to "123", R.id.etFsClosePana to "210", R.id.etFsPoints to "5", button = R.id.btnAddFullSangam)
        assertEquals("Invalid Pana", ShadowToast.getTextOfLatestToast())
        assertTrue(pana.addedBids.isEmpty() && full.addedBids.isEmpty())
    }

    @Test
    fun deletingABidUpdatesTheTotals() {
        val screen = betting("single_digit")
        screen.click(R.id.btnAdd)
        assertEquals("Enter points", ShadowToast.getTextOfLatestToast())
        // The row with "0" points is skipped, so two bids are added: 10 + 25 = 35.
        screen.addFromGrid(10, "1" to "10", "2" to "25", "3" to "0")
        assertEquals(listOf("Bids: 2", "Points: 35"), screen.totals())
        // The grid's points fields are cleared after an add.
        assertTrue(screen.grid(10).all { it.text(R.id.etPoints).isEmpty() })
        val added = screen.findViewById<RecyclerView>(R.id.rvAddedBids).rows(2)
        // The order of the added list is not fixed by the test, so the deleted number is read
        // first, and the remaining total is the other bid's points.
        val deleted = added[0].text(R.id.tvBetNumber)
        added[0].findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(listOf("Bids: 1", "Points: ${if (deleted == "1") 25 else 10}"), screen.totals())
    }

    @Test
    fun theBackendRefusesBetsBeyondTheBalanceOrOutOfSession() {
        logIn()
        val screen = betting("single_digit")
        // 5000 points exceed the balance of 1000, so the backend refuses the bid. The button then
        // returns to an enabled SUBMIT so the user can retry.
        screen.addFromGrid(10, "9" to "5000")
        screen.click(R.id.btnSubmit)
        waitForToast("Insufficient balance")
        assertEquals("SUBMIT" to true, screen.binding.btnSubmit.text to screen.binding.btnSubmit.isEnabled)

        // The screen is opened without the declared flag, so it allows an Open bet, which the
        // backend then refuses for that bazar.
        val declared = betting("single_digit", bazarId = 2)
        declared.addFromGrid(10, "9" to "5")
        declared.click(R.id.btnSubmit)
        waitForToast("SRIDEVI does not take this bet now: 9 Open")
        // Neither refusal changed the balance or added a bet.
        assertEquals(1000.0, backend.state.users[0].balance, 0.0)
        assertEquals(4, backend.state.bets.size)
    }

    @Test
    fun starlineMarketsOpenTheirGameScreen() {
        val starline = launch(StarlineActivity::class.java)
        val rows = starline.findViewById<RecyclerView>(R.id.rvMarkets).rows(2)
        assertEquals(listOf("STARLINE 10:00 AM", "STARLINE 06:00 PM"), rows.map { it.text(R.id.tvMarketName) })
        rows[1].performClick()
        val game = nextStarted(GameActivity::class.java)
        // The second starline row opens its game screen as bazar 6 with open not declared.
        assertEquals(6 to false, game.getIntExtra("BAZAR_ID", 0) to game.getBooleanExtra("IS_OPEN_DECLARED", true))
    }

    @Test
    fun bidAndWinHistoriesListTheUsersBetsAndFilterByDate() {
        logIn()
        val myBids = launch(MyBidsActivity::class.java).findViewById<LinearLayout>(R.id.llOptions)
        // Option 0 opens the bid history and option 1 opens the win history, told apart by the
        // TYPE extra.
        val types = (0..1).map { myBids.getChildAt(it).performClick(); nextStarted(BidHistoryActivity::class.java).getStringExtra("TYPE") }
        assertEquals(listOf("BID", "WIN"), types)

        val bids = launch(BidHistoryActivity::class.java, Intent().putExtra("TYPE", "BID"))
        val list = bids.findViewById<RecyclerView>(R.id.rvBidHistory)
        assertEquals(listOf("Number: 137", "Number: 47", "Number: 5"), list.rows(3).map { it.text(R.id.tvBetNumber) })
        bids.click(R.id.ivFilter)
        // The filter icon opens a date picker. Confirming a date narrows the bid list to a single
        // entry.
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals("MILAN MORNING", list.rows(1)[0].text(R.id.tvBazarName))

        val wins = launch(BidHistoryActivity::class.java, Intent().putExtra("TYPE", "WIN"))
        assertEquals("Win History", wins.supportActionBar?.title)
        // The win history shows only bets with a win status. Filtering it by the same date leaves
        // it empty.
        assertEquals(listOf("win", "win"), wins.findViewById<RecyclerView>(R.id.rvBidHistory).rows(2).map { it.text(R.id.tvStatus) })
        wins.click(R.id.ivFilter)
        (ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2026, 11, 12); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor { wins.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
    }
}

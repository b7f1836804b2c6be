/*
 * Drives DashboardActivity and the screens it reaches under Robolectric against the backend from
 * AppTest. The tests cover market rows, the balance, navigation, logout, charts, web pages, rates
 * and how a market's status is worked out. Each test starts from the seeded data and the fixed
 * clock that AppTest sets in startBackend. The expected strings and colours follow from that seed
 * and time, so changing either changes them. Navigation is checked by taking each started intent
 * in turn and comparing its target class.
 */
package com.teldazo.app

import android.content.Intent
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.teldazo.app.data.model.Market
import com.teldazo.app.ui.auth.LoginActivity
import com.teldazo.app.ui.dashboard.ChartsActivity
import com.teldazo.app.ui.dashboard.DashboardActivity
import com.teldazo.app.ui.dashboard.MarketAdapter
import com.teldazo.app.ui.dashboard.RatesActivity
import com.teldazo.app.ui.dashboard.WebviewActivity
import com.teldazo.app.ui.funds.FundsActivity
import com.teldazo.app.ui.game.GameActivity
import com.teldazo.app.ui.game.MyBidsActivity
import com.teldazo.app.ui.game.StarlineActivity
import com.teldazo.app.ui.wallet.PassbookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DashboardTest : AppTest() {
    /**
     * The chat link that the chat button, the drawer's chat entry and the support tab must all
     * start.
     */
    private val whatsapp = "https://api.whatsapp.com/send?phone=919000012345"

    private fun dashboard(): DashboardActivity = launch(DashboardActivity::class.java)

    /**
     * Waits until the list holds the four seeded markets, then lays them out.
     */
    private fun DashboardActivity.marketRows() = findViewById<RecyclerView>(R.id.rvMarkets).rows(4)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listsTheMarketsWithResultTimesAndStatusAndRefreshes() {
        logIn()
        val dashboard = dashboard()
        val rows = dashboard.marketRows()
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.shimmerViewContainer).visibility)
        // Results that are not yet declared show as stars.
        assertEquals(listOf("478-98-233", "123-68-459", "***-**-***", "***-**-***"), rows.map { it.text(R.id.tvResult) })
        assertEquals("10:00 AM", rows[0].text(R.id.tvOpenTime))
        assertEquals("11:30 PM", rows[3].text(R.id.tvCloseTime))
        // Each status has its own colour, and play is enabled only on the two running markets.
        assertEquals(listOf("Market Closed", "Running for Close", "Running Now", "Closed for Today"), rows.map { it.text(R.id.tvStatusText) })
        assertEquals(listOf("#D32F2F", "#FF9800", "#4CAF50", "#D32F2F").map(Color::parseColor),
            rows.map { it.findViewById<TextView>(R.id.tvStatusText).currentTextColor })
        assertEquals(listOf(false, true, true, false), rows.map { it.findViewById<View>(R.id.ivPlay).isEnabled })

        // The refresh menu item reloads the data and confirms with a toast.
        shadowOf(dashboard).clickMenuItem(R.id.action_refresh)
        waitForToast("Data Refreshed")
    }

    @Test
    fun toolbarShowsTheCachedBalanceThenTheFetchedOneAndOpensFunds() {
        // The value is cached before anyone logs in, so the first dashboard can only show it from
        // the cache.
        prefs.edit().putString("CACHED_BALANCE", "77").commit()
        val balance = { d: DashboardActivity -> d.findViewById<TextView>(R.id.tvToolbarBalance)?.text?.toString() }
        assertEquals("77", balance(dashboard()))

        logIn()
        val dashboard = dashboard()
        // After login the fetched balance replaces the shown value.
        waitFor { balance(dashboard) == "1000" }
        // The fetched balance is also written back into the cache.
        assertEquals("1000", prefs.getString("CACHED_BALANCE", null))
        (dashboard.findViewById<View>(R.id.tvToolbarBalance).parent as View).performClick()
        // The tap goes to the balance view's parent and must open funds.
        nextStarted(FundsActivity::class.java)
    }

    @Test
    fun loadsTheBannerAndStoresTheSupportNumbersForTheChatButton() {
        logIn()
        val dashboard = dashboard()
        // Waits until the banner image is served and the chat number is stored, because the chat
        // button needs that number.
        waitFor { "/images/banner.png" in backend.served && prefs.contains("WHATSAPP_NUMBER") }
        assertEquals("919000054321", prefs.getString("SUPPORT_MOBILE", null))
        dashboard.click(R.id.btnWhatsapp)
        val chat = nextStarted()
        assertEquals(Intent.ACTION_VIEW to whatsapp, chat.action to chat.dataString)
    }

    @Test
    fun playingAMarketOpensTheGameUnlessLockedOrClosed() {
        logIn()
        val dashboard = dashboard()
        val rows = dashboard.marketRows()
        // Tapping the row of a market running now opens its game with the open session not
        // declared.
        rows[2].performClick()
        val game = nextStarted(GameActivity::class.java)
        assertEquals(listOf(3, "TIME BAZAR", false),
            listOf(game.getIntExtra("BAZAR_ID", 0), game.getStringExtra("BAZAR_NAME"), game.getBooleanExtra("IS_OPEN_DECLARED", true)))
        // A market running for close passes IS_OPEN_DECLARED as true.
        rows[1].findViewById<View>(R.id.ivPlay).performClick()
        assertTrue(nextStarted(GameActivity::class.java).getBooleanExtra("IS_OPEN_DECLARED", false))

        // A closed market shows a toast instead of a screen.
        rows[0].performClick()
        assertEquals("Batch Closed", ShadowToast.getTextOfLatestToast())
        // A BET_STATUS of "locked" blocks even a running market. The last check proves that
        // neither blocked tap started anything.
        prefs.edit().putString("BET_STATUS", "locked").commit()
        rows[2].performClick()
        assertEquals("Betting is locked for your account by Admin", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun drawerBottomBarAndButtonsReachTheirScreens() {
        logIn()
        val dashboard = dashboard()
        // Waits for the chat number so the chat and support entries have a link to open.
        waitFor { prefs.contains("WHATSAPP_NUMBER") }
        val drawer = dashboard.findViewById<NavigationView>(R.id.nav_view).menu
        for ((item, screen) in listOf(R.id.nav_funds_drawer to FundsActivity::class.java, R.id.nav_my_bids to MyBidsActivity::class.java,
                R.id.nav_passbook to PassbookActivity::class.java, R.id.nav_rates to RatesActivity::class.java,
                R.id.nav_charts to ChartsActivity::class.java, R.id.nav_notice to WebviewActivity::class.java)) {
            // Each drawer entry must start exactly its own screen. nextStarted consumes the
            // intent, so each check sees only the next start.
            drawer.performIdentifierAction(item, 0)
            nextStarted(screen)
        }
        drawer.performIdentifierAction(R.id.nav_chat, 0)
        assertEquals(whatsapp, nextStarted().dataString)
        drawer.performIdentifierAction(R.id.nav_share, 0)
        // Share goes through the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().action)

        val bottomNav = dashboard.findViewById<BottomNavigationView>(R.id.bottomNav)
        for ((item, screen) in listOf(R.id.navigation_funds to FundsActivity::class.java, R.id.navigation_bids to MyBidsActivity::class.java,
                R.id.navigation_starline to StarlineActivity::class.java)) {
            // Setting selectedItemId fires the bottom bar's selection listener, just as a tap
            // would.
            bottomNav.selectedItemId = item
            nextStarted(screen)
        }
        bottomNav.selectedItemId = R.id.navigation_support
        assertEquals(whatsapp, nextStarted().dataString)
        // Add funds and withdraw both open FundsActivity.
        for ((button, screen) in listOf(R.id.btnAddFunds to FundsActivity::class.java, R.id.btnWithdraw to FundsActivity::class.java,
                R.id.btnStarline to StarlineActivity::class.java)) {
            dashboard.click(button)
            nextStarted(screen)
        }
    }

    @Test
    fun logoutClearsThePrefsAndGoesBackToLogin() {
        logIn()
        val dashboard = dashboard()
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        val login = nextStarted(LoginActivity::class.java)
        // Login starts with clear task, the user keys are removed and the dashboard finishes.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(prefs.contains("USER_ID") || prefs.contains("IS_LOGGED_IN"))
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun chartsListTheMarketsAndOpenEachChart() {
        // No login here, so the charts screen must work without a user.
        val charts = launch(ChartsActivity::class.java)
        // Seven rows: each section header is a plain TextView, with the starline section first and
        // then the market rows.
        val rows = charts.findViewById<RecyclerView>(R.id.rvMarkets).rows(7)
        assertEquals(listOf("Starline Markets", "Main Starline", "Matka Markets", "MILAN MORNING"),
            listOf((rows[0] as TextView).text, rows[1].text(R.id.tvStarlineName), (rows[2] as TextView).text, rows[3].text(R.id.tvMarketName)).map { it.toString() })
        rows[1].findViewById<View>(R.id.btnShowChart).performClick()
        assertEquals("https://chartsite.example/starline-chart.php", nextStarted(WebviewActivity::class.java).getStringExtra("URL"))
        // A market with its own chart links uses them and titles them with the market's name,
        // while row 5's pana chart uses a URL built from bazar_id and type.
        rows[4].findViewById<View>(R.id.btnJodiChart).performClick()
        val jodi = nextStarted(WebviewActivity::class.java)
        assertEquals("SRIDEVI Jodi Chart" to "https://charts.example/sridevi/jodi", jodi.getStringExtra("TITLE") to jodi.getStringExtra("URL"))
        rows[5].findViewById<View>(R.id.btnPanaChart).performClick()
        assertEquals("https://chartsite.example/charts.php?bazar_id=3&type=pana", nextStarted().getStringExtra("URL"))
    }

    @Test
    fun marketRowsOpenTheirChartsOrSayThereIsNone() {
        logIn()
        val rows = dashboard().marketRows()
        // Dashboard rows open chart links the same way, and a market without one shows a toast.
        rows[1].findViewById<View>(R.id.btnPannaChart).performClick()
        val chart = nextStarted(WebviewActivity::class.java)
        assertEquals("SRIDEVI Panna Chart" to "https://charts.example/sridevi/panna", chart.getStringExtra("TITLE") to chart.getStringExtra("URL"))
        rows[2].findViewById<View>(R.id.btnJodiChart).performClick()
        assertEquals("Chart not available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webScreenLoadsTheUrlOrTheContentAndReloadsOnSwipe() {
        // The URL extra is loaded and TITLE becomes the bar title.
        val page = launch(WebviewActivity::class.java, Intent().putExtra("TITLE", "Chart").putExtra("URL", "https://charts.example/x"))
        assertEquals("Chart", page.supportActionBar?.title)
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals("https://charts.example/x", web.lastLoadedUrl)
        val swipe = page.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // isRefreshing is set first, so the later check shows that the handler turns it off. The
        // listener is read by reflection so that onRefresh can be called without a swipe.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, web.reloadInvocations)
        assertFalse(swipe.isRefreshing)

        // A CONTENT extra is loaded as HTML data instead of a URL.
        val notice = launch(WebviewActivity::class.java, Intent().putExtra("CONTENT", "<p>Play responsibly</p>"))
        assertEquals("<p>Play responsibly</p>", shadowOf(notice.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun ratesScreenListsTheRateOfEachBetType() {
        val list = launch(RatesActivity::class.java).findViewById<LinearLayout>(R.id.llOptions)
        // There are seven entries, one per bet type, with Full Sangam last.
        assertEquals(7, list.childCount)
        assertEquals("Full Sangam: 10 ka 100000", (list.getChildAt(6) as TextView).text)
    }

    @Test
    fun marketStatusFollowsItsOrderAndTimesAreShownIn12Hours() {
        // Builds one row directly through the adapter in a themed parent, without the activity or
        // the backend.
        fun row(market: Market): View {
            val parent = FrameLayout(ContextThemeWrapper(app, R.style.AppTheme))
            val adapter = MarketAdapter(listOf(market)) {}
            return adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }.itemView
        }
        // The three flags are open, close and closedToday; the open time defaults to "15:30" and
        // the close time is "7:05".
        fun market(open: Boolean, close: Boolean, closedToday: Boolean, openTime: String? = "15:30") =
            Market(1, "M", null, openTime, "7:05", null, null, open, close, closedToday)
        // closedToday wins even when both running flags are set.
        assertEquals("Closed for Today", row(market(true, true, true)).text(R.id.tvStatusText))
        assertEquals("Running Now", row(market(true, true, false)).text(R.id.tvStatusText))
        val times = row(market(false, false, false))
        // 24-hour times are shown as padded 12-hour times, so "15:30" becomes "03:30 PM" and
        // "7:05" becomes "07:05 AM". Both flags false gives "Market Closed".
        assertEquals(listOf("03:30 PM", "07:05 AM", "Market Closed"), listOf(R.id.tvOpenTime, R.id.tvCloseTime, R.id.tvStatusText).map { times.text(it) })
        // An unparsable time is shown as given, and a null time is shown as empty.
        assertEquals("noon", row(market(false, true, false, openTime = "noon")).text(R.id.tvOpenTime))
        assertEquals("", row(market(false, true, false, openTime = null)).text(R.id.tvOpenTime))
    }
}

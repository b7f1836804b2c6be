/*
 * Robolectric tests of the funds screens: the hub, adding a deposit, withdrawing, saving bank and
 * UPI details, the deposit and withdrawal histories, and the passbook. Each test launches an
 * activity through the AppTest helpers, drives its views by id, then checks toasts, started
 * intents, prefs and the backend's recorded users and fund_requests. Tests that call logIn() get a
 * session, and those that skip it or clear prefs exercise the no-session branches. Any check that
 * depends on a backend reply is wrapped in waitFor or waitForToast, because those replies arrive
 * after the click returns.
 */
package com.teldazo.app

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.ui.funds.AddBankActivity
import com.teldazo.app.ui.funds.AddFundActivity
import com.teldazo.app.ui.funds.AddUpiActivity
import com.teldazo.app.ui.funds.FundsActivity
import com.teldazo.app.ui.funds.FundsHistoryActivity
import com.teldazo.app.ui.funds.WithdrawFundActivity
import com.teldazo.app.ui.wallet.PassbookActivity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class FundsTest : AppTest() {
    /**
     * The withdraw screen's bank-mode details for user 1 before any test changes them: account
     * number, IFSC and holder name, in that order, joined by newlines.
     */
    private val savedBank = "123456789012\nSBIN0001234\nRavi Kumar"

    /**
     * EditText extends TextView, so this also reads input fields, as the IFSC check in the bank
     * test does.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Uses first, so an id with no matching user throws NoSuchElementException and fails the test.
     */
    private fun user(id: Int) = backend.state.users.first { it.id == id }

    private fun withdraw(): WithdrawFundActivity = launch(WithdrawFundActivity::class.java)

    private fun WithdrawFundActivity.details() = etDetails.text.toString()

    @Test
    fun hubShowsTheBalanceAndEachCardOpensItsScreen() {
        // The balance is cached before any login, so the hub's first render can only come from
        // prefs, and it is asserted at once without waiting.
        prefs.edit().putString("CACHED_BALANCE", "55").commit()
        // View.findViewById returns the view itself when its own id matches, so this reads the
        // balance view's own text.
        assertEquals("55", launch(FundsActivity::class.java).findViewById<View>(R.id.tvFundsBalance).text(R.id.tvFundsBalance))
        logIn()
        val hub = launch(FundsActivity::class.java)
        // After login, the backend balance of user 1, which is 1000, replaces the cached value
        // once the reply lands.
        waitFor { hub.findViewById<TextView>(R.id.tvFundsBalance).text == "1000" }
        assertEquals("Add Fund", hub.findViewById<View>(R.id.cardAddFund).text(R.id.tvTitle))
        // nextStarted is called once per click, so each started intent is checked against the card
        // that caused it.
        for ((card, screen) in listOf(R.id.cardAddFund to AddFundActivity::class.java, R.id.cardWithdrawFund to WithdrawFundActivity::class.java,
                R.id.cardBankDetails to AddBankActivity::class.java, R.id.cardUpiDetails to AddUpiActivity::class.java)) {
            hub.click(card)
            nextStarted(screen)
        }
        // Both history cards open the same activity, and only the HISTORY_TYPE extra tells them
        // apart.
        for ((card, type) in listOf(R.id.cardDepositHistory to "deposit", R.id.cardWithdrawHistory to "withdraw")) {
            hub.click(card)
            assertEquals(type, nextStarted(FundsHistoryActivity::class.java).getStringExtra("HISTORY_TYPE"))
        }
    }

    @Test
    fun addFundCopiesTheUpiIdFillsAChipAndRecordsAPendingDeposit() {
        logIn()
        val screen = launch(AddFundActivity::class.java)
        assertEquals(listOf("Ravi Kumar", "9000000001"), listOf(R.id.tvUserName, R.id.tvUserPhone).map { screen.window.decorView.text(it) })
        // Waits both for the fetched UPI id and for the QR image request to reach the backend.
        waitFor { screen.tvUpiId.text == "teldazo.pay@upi" && "/images/qr.png" in backend.served }
        screen.click(R.id.tvUpiId)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("teldazo.pay@upi", clipboard.primaryClip!!.getItemAt(0).text)

        // The amount field is never typed here, so the recorded amount of 1000 can only come from
        // the third chip.
        screen.findViewById<GridLayout>(R.id.gridChips).getChildAt(2).performClick()
        screen.type(R.id.etUtr, "UTR778899")
        screen.click(R.id.btnSubmitRequest)
        waitForToast("Request Submitted Successfully")
        val request = backend.state.fund_requests.last()
        assertEquals(listOf(1, "deposit", 1000, "pending"), listOf(request.user_id, request.type, request.amount, request.status))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun addFundRefusesEmptyOrInvalidInputAndAMissingUser() {
        // Without logIn, the fourth case passes every input check and is stopped only at the
        // session check.
        val screen = launch(AddFundActivity::class.java)
        for ((amount, utr, message) in listOf(Triple("", "U1", "Please enter amount"), Triple("100", "", "Please enter UTR number"),
                Triple("0", "U1", "Invalid amount"), Triple("100", "U1", "User session invalid"))) {
            screen.type(R.id.etAmount, amount)
            screen.type(R.id.etUtr, utr)
            screen.click(R.id.btnSubmitRequest)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // The request count stays at the three already in the backend, so none of the refused
        // submits reached it.
        assertEquals(3, backend.state.fund_requests.size)
    }

    @Test
    fun withdrawFillsTheSavedDetailsOfEachModeAndRecordsTheRequest() {
        logIn()
        val screen = withdraw()
        assertEquals("Ravi Kumar", screen.window.decorView.text(R.id.tvUserNameWg))
        // Bank mode is the default, so the saved bank details appear first, and the loaded balance
        // is shown with a rupee prefix.
        waitFor { screen.details() == savedBank && screen.tvBalance.text == "₹ 1000" }
        assertEquals("1000", prefs.getString("CACHED_BALANCE", null))
        // Switching to UPI mode replaces the details with the saved UPI id.
        screen.click(R.id.rbUpi)
        waitFor { screen.details() == "ravi@upi" }
        screen.type(R.id.etWithdrawAmount, "300")
        screen.click(R.id.btnSendRequest)
        waitForToast("Withdrawal Request Submitted")
        // The balance drops at request time, 1000 − 300 = 700, even though the request is still
        // pending.
        assertEquals(700.0, user(1).balance, 0.0)
        val request = backend.state.fund_requests.last()
        assertEquals(listOf("withdraw", 300, "pending"), listOf(request.type, request.amount, request.status))
    }

    @Test
    fun withdrawRefusesBadInputAndShowsTheBackendsRefusal() {
        logIn(2)
        val screen = withdraw()
        // The details field is enabled only once the saved details have loaded, so the typed
        // values are not overwritten later.
        waitFor { screen.etDetails.isEnabled }
        // The checks run in this order: empty amount, non-positive amount, then details. The
        // "Loading..." placeholder counts as empty details.
        for ((amount, details, message) in listOf(Triple("", "x", "Enter Amount"), Triple("0", "x", "Invalid Amount"),
                Triple("50", "", "Enter Payment Details"), Triple("50", "Loading...", "Enter Payment Details"))) {
            screen.type(R.id.etWithdrawAmount, amount)
            screen.etDetails.setText(details)
            screen.click(R.id.btnSendRequest)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // User 2 has 250, so 300 is refused by the backend, whose message is shown and whose
        // balance stays unchanged.
        screen.type(R.id.etWithdrawAmount, "300")
        screen.etDetails.setText("sita@upi")
        screen.click(R.id.btnSendRequest)
        waitForToast("Insufficient balance")
        assertEquals(250.0, user(2).balance, 0.0)

        // Clearing prefs drops the session, so the next screen refuses locally and the toast is
        // checked without waiting.
        prefs.edit().clear().commit()
        val noUser = withdraw()
        noUser.type(R.id.etWithdrawAmount, "10")
        noUser.etDetails.setText("x")
        noUser.click(R.id.btnSendRequest)
        assertEquals("Session Invalid", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bankAndUpiDetailsAreSavedThenShownByWithdraw() {
        logIn(2)
        val bank = launch(AddBankActivity::class.java)
        bank.type(R.id.etBankName, "Canara Bank")
        bank.click(R.id.btnSave)
        // Filling only the bank name is enough to get the refusal, because every bank field is
        // required.
        assertEquals("Fill all bank details", ShadowToast.getTextOfLatestToast())
        bank.type(R.id.etAccountNumber, "5550001")
        bank.type(R.id.etIfsc, "CNRB0000555")
        bank.type(R.id.etHolderName, "Sita Devi")
        bank.click(R.id.btnSave)
        waitForToast("Bank Details Saved")
        assertTrue(bank.isFinishing)

        val upi = launch(AddUpiActivity::class.java)
        upi.type(R.id.etUpiId, "sita@upi")
        upi.type(R.id.etUpiName, "Sita Devi")
        upi.click(R.id.btnSave)
        waitForToast("UPI Details Saved")

        // A reopened bank screen fills its fields from the saved details once they load.
        val again = launch(AddBankActivity::class.java)
        waitFor { again.window.decorView.text(R.id.etIfsc) == "CNRB0000555" }
        val screen = withdraw()
        // The new bank details appear in the same newline-joined order as savedBank.
        waitFor { screen.details() == "5550001\nCNRB0000555\nSita Devi" }
        screen.click(R.id.rbUpi)
        waitFor { screen.details() == "sita@upi" }
    }

    @Test
    fun historiesListTheRequestsOfTheirType() {
        logIn()
        for ((type, amount) in listOf("deposit" to "₹ 1000", "withdraw" to "₹ 200")) {
            val history = launch(FundsHistoryActivity::class.java, Intent().putExtra("HISTORY_TYPE", type))
            // User 1 has exactly one approved request of each type, so each history shows a single
            // row.
            val row = history.findViewById<RecyclerView>(R.id.rvHistory).rows(1)[0]
            assertEquals(listOf(type, amount, "approved"), listOf(R.id.tvType, R.id.tvAmount, R.id.tvStatus).map { row.text(it) })
        }
        // User 2 has no withdrawals, so the empty-state view becomes visible instead of rows.
        logIn(2)
        val none = launch(FundsHistoryActivity::class.java, Intent().putExtra("HISTORY_TYPE", "withdraw"))
        waitFor { none.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
    }

    @Test
    fun passbookListsEveryChangeToTheWalletNewestFirst() {
        logIn()
        val screen = withdraw()
        waitFor { screen.details() == savedBank }
        screen.type(R.id.etWithdrawAmount, "150")
        screen.click(R.id.btnSendRequest)
        waitForToast("Withdrawal Request Submitted")

        // The passbook holds four entries after this withdrawal, newest first.
        val passbook = launch(PassbookActivity::class.java)
        assertEquals("Passbook", passbook.supportActionBar?.title)
        val rows = passbook.findViewById<RecyclerView>(R.id.rvHistory).rows(4)
        // The withdrawal shows as a debit with a negative amount, and its label names Bank because
        // that mode was the default.
        assertEquals(listOf("Withdraw request (Bank)", "₹ -150", "debit"), listOf(R.id.tvType, R.id.tvAmount, R.id.tvStatus).map { rows[0].text(it) })
        assertEquals("Deposit", rows[3].text(R.id.tvType))
    }
}

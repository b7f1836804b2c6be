/*
 * Robolectric tests of sign-in: LoginActivity, MpinActivity in its login, set-MPIN and
 * registration modes, and the step on to DashboardActivity. The mode is chosen by the IS_SET_MPIN
 * and IS_REGISTRATION extras, and the number by MOBILE. A successful MPIN stores USER_ID,
 * USER_NAME and IS_LOGGED_IN in prefs. Each test checks the started intents, the prefs, the
 * backend's users and the toasts, with local input checks expected to show before any backend
 * call.
 */
package com.teldazo.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.ui.auth.LoginActivity
import com.teldazo.app.ui.auth.MpinActivity
import com.teldazo.app.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignInTest : AppTest() {

    /**
     * A null mobile puts a null MOBILE extra. Both flags default to false, which is plain login
     * mode.
     */
    private fun mpin(mobile: String?, setMpin: Boolean = false, registration: Boolean = false) =
        launch(MpinActivity::class.java, Intent().putExtra("MOBILE", mobile)
            .putExtra("IS_SET_MPIN", setMpin).putExtra("IS_REGISTRATION", registration))

    @Test
    fun startsAtLoginAndLogsInToTheDashboard() {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.etMobile, "9000000001")
        login.click(R.id.btnLogin)
        // follow returns the MpinActivity that was started, so the flow continues inside it.
        val mpin = follow(MpinActivity::class.java)
        mpin.type(R.id.etMpin, "1234")
        mpin.click(R.id.btnAction)

        val dashboard = follow(DashboardActivity::class.java)
        assertEquals(1, prefs.getInt("USER_ID", -1))
        assertEquals("Ravi Kumar", prefs.getString("USER_NAME", null))
        assertTrue(prefs.getBoolean("IS_LOGGED_IN", false))
        // The dashboard lists these four markets in this order.
        val rows = dashboard.findViewById<RecyclerView>(R.id.rvMarkets).rows(4)
        assertEquals(listOf("MILAN MORNING", "SRIDEVI", "TIME BAZAR", "MAIN BAZAR"),
            rows.map { it.findViewById<TextView>(R.id.tvMarketName).text.toString() })
    }

    @Test
    fun loginScreenOpensEachMpinModeAndRefusesAnEmptyNumber() {
        val login = launch(LoginActivity::class.java)
        login.click(R.id.btnLogin)
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast())
        // An empty number starts no activity at all.
        assertNull(shadowOf(login).nextStartedActivity)

        login.type(R.id.etMobile, "9000000005")
        // Each button maps to an (IS_SET_MPIN, IS_REGISTRATION) pair: login gives (false, false),
        // register gives (true, true) and forgot MPIN gives (true, false).
        for ((button, modes) in listOf(R.id.btnLogin to (false to false), R.id.btnRegister to (true to true), R.id.btnForgotMpin to (true to false))) {
            login.click(button)
            val intent = nextStarted(MpinActivity::class.java)
            assertEquals("9000000005", intent.getStringExtra("MOBILE"))
            assertEquals(modes, intent.getBooleanExtra("IS_SET_MPIN", false) to intent.getBooleanExtra("IS_REGISTRATION", false))
        }
    }

    @Test
    fun aLoggedInUserGoesStraightToMpinWhichUsesTheStoredNumber() {
        logIn()
        val login = launch(LoginActivity::class.java)
        // With a stored session, the login screen finishes and opens the MPIN screen with no
        // MOBILE extra, so the login must rely on the stored number.
        assertTrue(login.isFinishing)
        val mpin = follow(MpinActivity::class.java)
        assertNull(mpin.intent.getStringExtra("MOBILE"))
        // The confirm field shows only in the modes that set an MPIN.
        assertEquals(View.GONE, mpin.findViewById<View>(R.id.etMpinConfirm).visibility)
        mpin.type(R.id.etMpin, "1234")
        mpin.click(R.id.btnAction)
        nextStarted(DashboardActivity::class.java)
    }

    @Test
    fun registrationCreatesTheUserThenLogsIn() {
        val mpin = mpin("9000000009", setMpin = true, registration = true)
        // Only registration mode shows the name field, and the referral code is stored exactly as
        // typed.
        assertEquals(View.VISIBLE, mpin.findViewById<View>(R.id.etName).visibility)
        mpin.type(R.id.etName, "Asha Rao")
        mpin.type(R.id.etReferralCode, "RAVI1")
        mpin.type(R.id.etMpin, "2468")
        mpin.type(R.id.etMpinConfirm, "2468")
        mpin.click(R.id.btnAction)

        nextStarted(DashboardActivity::class.java)
        val user = backend.state.users.single { it.mobile == "9000000009" }
        assertEquals(listOf("Asha Rao", "RAVI1", "2468"), listOf(user.name, user.referral_code, user.mpin))
        // The id of the new user becomes the session's USER_ID.
        assertEquals(user.id, prefs.getInt("USER_ID", -1))
    }

    @Test
    fun settingTheMpinChangesItThenLogsIn() {
        val mpin = mpin("9000000001", setMpin = true)
        assertEquals(View.GONE, mpin.findViewById<View>(R.id.etName).visibility)
        mpin.type(R.id.etMpin, "8642")
        mpin.type(R.id.etMpinConfirm, "8642")
        mpin.click(R.id.btnAction)
        nextStarted(DashboardActivity::class.java)
        // Set mode replaces the stored MPIN of the existing user.
        assertEquals("8642", backend.state.users.first { it.id == 1 }.mpin)
    }

    @Test
    fun theDashboardUploadsAPushTokenMadeOnTheDevice() {
        logIn()
        launch(DashboardActivity::class.java)
        // The token uploaded to the backend starts with "device-" and matches the one kept in
        // prefs under FCM_TOKEN. The upload happens after the dashboard opens, so the check waits
        // for it.
        waitFor { backend.state.users.first { it.id == 1 }.fcm_token?.startsWith("device-") == true }
        assertEquals(prefs.getString("FCM_TOKEN", null), backend.state.users.first { it.id == 1 }.fcm_token)
    }

    @Test
    fun refusesBadPinsAndShowsTheBackendsMessages() {
        val login = mpin("9000000001")
        // A short MPIN is refused locally, while a wrong four-digit one is refused by the backend
        // with its own message.
        login.type(R.id.etMpin, "12")
        login.click(R.id.btnAction)
        assertEquals("Enter 4-digit MPIN", ShadowToast.getTextOfLatestToast())
        login.type(R.id.etMpin, "9999")
        login.click(R.id.btnAction)
        waitForToast("Incorrect MPIN for this number")
        // A failed login stores no session.
        assertFalse(prefs.contains("USER_ID"))

        val register = mpin("9000000001", setMpin = true, registration = true)
        register.type(R.id.etMpin, "1111")
        register.type(R.id.etMpinConfirm, "2222")
        register.click(R.id.btnAction)
        // The checks run in this order: matching MPINs, then the name, then the backend's
        // duplicate-number check.
        assertEquals("MPINs do not match", ShadowToast.getTextOfLatestToast())
        register.type(R.id.etMpinConfirm, "1111")
        register.click(R.id.btnAction)
        assertEquals("Enter Full Name", ShadowToast.getTextOfLatestToast())
        register.type(R.id.etName, "Second Ravi")
        register.click(R.id.btnAction)
        waitForToast("Mobile number is already registered")
        // The user count stays at two, so the duplicate was not created.
        assertEquals(2, backend.state.users.size)
    }

    @Test
    fun loginWithNoMobileAtAllGoesBackToLogin() {
        // With no MOBILE extra and no stored session, the login is refused and the user is sent
        // back to the login screen.
        val mpin = mpin(null)
        mpin.type(R.id.etMpin, "1234")
        mpin.click(R.id.btnAction)
        assertEquals("Session Expired. Please Login Again.", ShadowToast.getTextOfLatestToast())
        nextStarted(LoginActivity::class.java)
        assertTrue(mpin.isFinishing)
    }
}

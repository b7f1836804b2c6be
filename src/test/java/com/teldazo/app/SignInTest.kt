package com.teldazo.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.ui.auth.LoginActivity
import com.teldazo.app.ui.auth.MpinActivity
import com.teldazo.app.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : AppTest() {

    @Test
    fun startsAtLoginAndLogsInToTheDashboard() {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.etMobile, "9000000001")
        login.click(R.id.btnLogin)
        val mpin = follow(MpinActivity::class.java)
        mpin.type(R.id.etMpin, "1234")
        mpin.click(R.id.btnAction)

        val dashboard = follow(DashboardActivity::class.java)
        assertEquals(1, prefs.getInt("USER_ID", -1))
        assertEquals("Ravi Kumar", prefs.getString("USER_NAME", null))
        val rows = dashboard.findViewById<RecyclerView>(R.id.rvMarkets).rows(4)
        assertEquals(listOf("MILAN MORNING", "SRIDEVI", "TIME BAZAR", "MAIN BAZAR"),
            rows.map { it.findViewById<TextView>(R.id.tvMarketName).text.toString() })
        assertTrue(prefs.getBoolean("IS_LOGGED_IN", false))
    }
}

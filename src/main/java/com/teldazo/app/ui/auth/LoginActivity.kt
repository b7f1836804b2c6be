/*
 * Entry screen. If a login flag is stored it skips ahead; otherwise it collects a mobile number
 * and hands it to MpinActivity with two flags that choose the MPIN flow.
 */
package com.teldazo.app.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.teldazo.app.R

/**
 * The launcher. A mobile number opens MpinActivity to log in, to register or to reset the MPIN.
 * A user already logged in goes straight to MpinActivity, which then uses the stored number.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is checked before setContentView, so a logged-in user never sees this layout.
        // finish keeps Back from returning here.
        if (getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).getBoolean("IS_LOGGED_IN", false)) {
            startActivity(Intent(this, MpinActivity::class.java))
            finish()
            return
        }

        setContentView(R.layout.activity_login)
        val etMobile = findViewById<EditText>(R.id.etMobile)

        // A local function, so it can capture etMobile. The number is only trimmed and checked for
        // emptiness; for example, "  98 " is sent as "98".
        fun openMpin(isSetMpin: Boolean, isRegistration: Boolean) {
            val mobile = etMobile.text.toString().trim()
            if (mobile.isEmpty()) {
                Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_SHORT).show()
                return
            }
            val intent = Intent(this, MpinActivity::class.java).apply {
                putExtra("MOBILE", mobile)
                putExtra("IS_SET_MPIN", isSetMpin)
                putExtra("IS_REGISTRATION", isRegistration)
            }
            startActivity(intent)
        }

        // The flag pairs map buttons to flows: login sends (false, false), register (true, true)
        // and forgot MPIN (true, false). No button sends (false, true).
        findViewById<Button>(R.id.btnLogin).setOnClickListener { openMpin(false, false) }
        findViewById<Button>(R.id.btnRegister).setOnClickListener { openMpin(true, true) }
        findViewById<Button>(R.id.btnForgotMpin).setOnClickListener { openMpin(true, false) }
    }
}

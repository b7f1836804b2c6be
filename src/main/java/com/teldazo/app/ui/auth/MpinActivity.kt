/*
 * Runs the PIN screen, which either logs a user in with a 4-digit MPIN or, when launched with the
 * set-PIN flag, creates a PIN and then logs in with it. onCreate reads the mobile number and the
 * two mode flags, lets setupUI pick which fields to show, and wires the button to handleAction.
 * handleAction checks the input and hands off to performSetMpin or performLogin. Both network
 * paths run in lifecycleScope and share the loading state. A successful login saves the user to
 * APP_PREFS and opens the dashboard, clearing earlier activities.
 */
package com.teldazo.app.ui.auth

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.teldazo.app.data.api.LoginRequest
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.data.api.SetMpinRequest
import com.teldazo.app.databinding.ActivityMpinBinding
import com.teldazo.app.ui.dashboard.DashboardActivity
import kotlinx.coroutines.launch

class MpinActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMpinBinding
    /**
     * Read once in onCreate and may end up as an empty string when neither the extra nor the
     * stored preference is present; both request paths check for that before sending.
     */
    private var mobile: String? = null

    /**
     * isSetMpinMode decides the branch in both setupUI and handleAction. isRegistration changes
     * the UI and validation only inside set mode, but it is always sent in SetMpinRequest.
     */
    private var isSetMpinMode = false
    private var isRegistration = false

    // Permission Request Helper
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ask Notification Permission (For Android 13+)
        askNotificationPermission()

        // Get Data
        mobile = intent.getStringExtra("MOBILE")
        // Covers both an absent extra and an empty one. It falls back to the stored USER_MOBILE,
        // or to "" if that was never saved.
        if (mobile.isNullOrEmpty()) {
            mobile = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).getString("USER_MOBILE", "")
        }

        // Check Modes
        isSetMpinMode = intent.getBooleanExtra("IS_SET_MPIN", false)
        isRegistration = intent.getBooleanExtra("IS_REGISTRATION", false)

        // Must run after both flags are read, because it branches on them.
        setupUI()

        binding.btnAction.setOnClickListener {
            handleAction()
        }
    }

    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Prompts only when the permission is not yet granted. The launcher callback ignores
            // the result, so the PIN flow continues whether or not the user allows it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun setupUI() {
        if (isSetMpinMode) {
            binding.tvTitle.text = "Set Your MPIN"
            binding.tvSubtitle.text = "Create a 4-digit PIN for secure login."
            binding.etMpinConfirm.visibility = View.VISIBLE
            binding.btnAction.text = "Set MPIN & Login"

            // IF REGISTRATION: Show Name & Referral Input
            if (isRegistration) {
                binding.etName.visibility = View.VISIBLE
                binding.etReferralCode.visibility = View.VISIBLE
            }

        } else {
            binding.tvTitle.text = "Welcome Back"
            binding.tvSubtitle.text = "Enter MPIN to login"
            // Login mode explicitly hides every set-mode field, so the screen does not depend on
            // the layout's default visibility.
            binding.etMpinConfirm.visibility = View.GONE
            binding.etName.visibility = View.GONE
            binding.etReferralCode.visibility = View.GONE

            binding.btnAction.text = "Login"
        }
    }

    private fun handleAction() {
        val pin = binding.etMpin.text.toString().trim()

        // Only the length is checked, after trimming. For example, " 1234 " passes as "1234",
        // while "123" or "12345" is rejected here.
        if (pin.length != 4) {
            Toast.makeText(this, "Enter 4-digit MPIN", Toast.LENGTH_SHORT).show()
            return
        }

        if (isSetMpinMode) {
            val confirmPin = binding.etMpinConfirm.text.toString().trim()
            if (pin != confirmPin) {
                Toast.makeText(this, "MPINs do not match", Toast.LENGTH_SHORT).show()
                return
            }

            // GET NAME & REFERRAL
            val name = if (isRegistration) binding.etName.text.toString().trim() else null
            // name is null outside registration, so this check only blocks a blank name during
            // registration.
            if (isRegistration && name.isNullOrEmpty()) {
                Toast.makeText(this, "Enter Full Name", Toast.LENGTH_SHORT).show()
                return
            }

            // GET REFERRAL CODE
            val referralCode = if (isRegistration) binding.etReferralCode.text.toString().trim() else null

            // Checked before showLoading so a missing number never leaves the button disabled.
            if (mobile.isNullOrEmpty()) {
                Toast.makeText(this, "Mobile number missing. Restart app.", Toast.LENGTH_SHORT).show()
                return
            }

            // API Call with Referral Code
            performSetMpin(pin, name, referralCode)

        } else {
            performLogin(pin)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabling the button while a request is in flight stops repeat taps from launching
        // parallel requests.
        binding.btnAction.isEnabled = !isLoading
        binding.btnAction.alpha = if (isLoading) 0.5f else 1.0f
    }

    private fun performLogin(mpin: String) {
        if (mobile.isNullOrEmpty()) {
            Toast.makeText(this, "Session Expired. Please Login Again.", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, LoginActivity::class.java))
            // finishAffinity removes this screen and the activities below it, so Back cannot
            // return to the PIN screen.
            finishAffinity()
            return
        }

        val prefs = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        // The stored FCM_TOKEN is sent with the login; when the key is absent, the getString
        // default is sent instead.
        val savedToken = prefs.getString("FCM_TOKEN", "dummy_token_if_failed") ?: "dummy_token"

        showLoading(true)

        lifecycleScope.launch {
            try {
                val response = RetrofitClient.apiService.login(
                    LoginRequest(mobile ?: "", mpin, savedToken)
                )

                // Both the HTTP status and the body's success flag must pass. An HTTP 200 with
                // success=false goes to the else branch and shows the server's message.
                if (response.isSuccessful && response.body()?.success == true) {
                    val user = response.body()?.data
                    // Preferences are written only when data is present, but navigation to the
                    // dashboard happens either way.
                    if (user != null) {
                        prefs.edit().apply {
                            putInt("USER_ID", user.user_id)
                            putString("USER_NAME", user.name)
                            putString("USER_MOBILE", user.mobile)
                            putString("BET_STATUS", user.bet_status)
                            putBoolean("IS_LOGGED_IN", true)
                            apply()
                        }
                    }
                    val intent = Intent(this@MpinActivity, DashboardActivity::class.java)
                    startActivity(intent)
                    finishAffinity()
                } else {
                    val msg = response.body()?.message ?: "Invalid MPIN"
                    Toast.makeText(this@MpinActivity, msg, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@MpinActivity, "Error: $e", Toast.LENGTH_LONG).show()
            } finally {
                // Runs on every outcome, including after a successful login has already started
                // the dashboard.
                showLoading(false)
            }
        }
    }

    private fun performSetMpin(mpin: String, name: String?, referralCode: String? = null) {
        // handleAction has already rejected empty numbers, so this only returns on null.
        val targetMobile = mobile ?: return // Safety check

        showLoading(true)

        lifecycleScope.launch {
            try {
                // Pass referralCode to API
                val request = SetMpinRequest(targetMobile, mpin, name, isRegistration, referralCode)

                val response = RetrofitClient.apiService.setMpin(request)

                if (response.isSuccessful && response.body()?.success == true) {
                    Toast.makeText(this@MpinActivity, "MPIN Set Successfully!", Toast.LENGTH_SHORT).show()
                    // Loading is left on here. performLogin turns it on again in its own coroutine
                    // and clears it in its finally block.
                    performLogin(mpin) // Auto Login
                } else {
                    // There is no finally block in this method, so the failure paths must reset
                    // loading themselves.
                    showLoading(false)
                    val msg = response.body()?.message ?: "Failed to set MPIN"
                    Toast.makeText(this@MpinActivity, msg, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                showLoading(false)
                Toast.makeText(this@MpinActivity, "Network Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Lets a user request a wallet top-up by paying to a UPI ID or QR code shown on screen, then
 * submitting the amount with a UTR reference. onCreate binds views, wires the amount chips, the
 * copy-to-clipboard action and the submit button, shows the cached name, phone and balance from
 * SharedPrefsHelper, then starts two background loads: payment settings and the live balance.
 * Network calls run on Dispatchers.IO inside lifecycleScope and switch to Main before touching
 * views, so they are cancelled with the activity. paymentUpiId is filled by the settings load and
 * read by the copy listener.
 */
package com.teldazo.app.ui.funds

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.teldazo.app.R
import com.teldazo.app.data.api.ApiService
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.utils.SharedPrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.appcompat.widget.Toolbar

class AddFundActivity : AppCompatActivity() {

    private lateinit var etAmount: EditText
    private lateinit var etUtr: TextInputEditText

    internal lateinit var btnSubmit: Button
    private lateinit var gridChips: GridLayout
    internal lateinit var sharedPrefs: SharedPrefsHelper
    private lateinit var apiService: ApiService


    internal lateinit var tvUpiId: TextView
    internal lateinit var ivQrCode: ImageView


    /**
     * Stays empty until fetchPaymentSettings receives a non-empty UPI ID, and while it is empty,
     * tapping the UPI text does nothing.
     */
    internal var paymentUpiId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_fund)

        sharedPrefs = SharedPrefsHelper(this)
        apiService = RetrofitClient.apiService
        
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // --- Views ---
        etAmount = findViewById(R.id.etAmount)
        etUtr = findViewById(R.id.etUtr)

        btnSubmit = findViewById(R.id.btnSubmitRequest)
        gridChips = findViewById(R.id.gridChips)

        // === PAYMENT GATEWAY VIEWS ===
        tvUpiId = findViewById(R.id.tvUpiId)
        ivQrCode = findViewById(R.id.ivQrCode)

        // 1. Chip Listeners
        for (i in 0 until gridChips.childCount) {
            val button = gridChips.getChildAt(i) as Button
            button.setOnClickListener {
                etAmount.setText(button.text.toString())
            }
        }

        // 2. Click to Copy UPI ID
        tvUpiId.setOnClickListener {
            if (paymentUpiId.isNotEmpty()) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("UPI ID", paymentUpiId)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "UPI ID Copied", Toast.LENGTH_SHORT).show()
            }
        }

        // 3. Submit Button Listener
        btnSubmit.setOnClickListener {
            submitRequest()
        }


        findViewById<TextView>(R.id.tvUserName).text = sharedPrefs.getString("USER_NAME", "User")
        findViewById<TextView>(R.id.tvUserPhone).text = sharedPrefs.userMobile
        // Shows the last balance saved by fetchWalletBalance so the screen has a value before the
        // network answers, or "0.0" if nothing has been cached yet.
        val cachedBal = sharedPrefs.getString("CACHED_BALANCE", "0.0")
        findViewById<TextView>(R.id.tvCurrentBalance).text = "₹ $cachedBal"

        // Both loads launch at once, and either may finish first; they update different views.
        fetchPaymentSettings()
        fetchWalletBalance()
    }

    private fun fetchWalletBalance() {
        val userId = sharedPrefs.userId
        // -1 means no stored user id, so no request is made and the cached balance stays on
        // screen.
        if (userId == -1) return

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getWalletBalance(userId)
                
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.success == true) {
                        // A null balance falls back to "0.0"; the value is both displayed and
                        // cached for the next read of CACHED_BALANCE in onCreate.
                        val balance = response.body()?.data?.balance?.toString() ?: "0.0"
                        findViewById<TextView>(R.id.tvCurrentBalance).text = "₹ $balance"
                        sharedPrefs.saveString("CACHED_BALANCE", balance)
                    }
                }
            } catch (e: Exception) {
                // Keep the cached balance on failure
            }
        }
    }

    private fun fetchPaymentSettings() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {


                val response = apiService.getPaymentMethods()
                // The response is checked on the IO thread; only the view updates need the main
                // thread.
                if (response.isSuccessful && response.body()?.success == true) {
                    val data = response.body()?.data

                    withContext(Dispatchers.Main) {
                        // 1. Set UPI ID
                        val upi = data?.payment_upi_id
                        // A missing or empty UPI ID leaves both the layout's default text and
                        // paymentUpiId unchanged.
                        if (!upi.isNullOrEmpty()) {
                            paymentUpiId = upi
                            tvUpiId.text = paymentUpiId
                        }

                        // 2. Set QR Code
                        var qrUrl = data?.payment_qr_code_image
                        if (!qrUrl.isNullOrEmpty()) {
                            // A value without an "http" prefix is treated as a path relative to
                            // the app server and gets the server prefix; full URLs, including
                            // "https" ones, pass through untouched.
                            if (!qrUrl.startsWith("http")) qrUrl = "https://app-server.example/$qrUrl"
                            Glide.with(this@AddFundActivity)
                                .load(qrUrl)
                                .placeholder(R.drawable.ic_qr_placeholder)
                                .into(ivQrCode)
                        }
                    }
                }
            } catch (e: Exception) {
                // Payment settings stay at their defaults on failure
            }
        }
    }

    private fun submitRequest() {
        val amountStr = etAmount.text.toString()
        val utr = etUtr.text.toString()

        // Checks run in order: empty amount, empty UTR, numeric amount, then session. The first
        // failure shows a toast and returns without sending a request.
        if (amountStr.isEmpty()) { Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show(); return }
        
        if (utr.isEmpty()) {
            Toast.makeText(this, "Please enter UTR number", Toast.LENGTH_SHORT).show()
            return
        }

        // Non-numeric or out-of-range input parses to null and becomes 0, so "abc" or "12.5" both
        // fail the check below with "Invalid amount".
        val amount = amountStr.toIntOrNull() ?: 0
        if (amount < 1) { Toast.makeText(this, "Invalid amount", Toast.LENGTH_SHORT).show(); return }

        val userId = sharedPrefs.userId
        if (userId == -1) { Toast.makeText(this, "User session invalid", Toast.LENGTH_SHORT).show(); return }

        // Disabling the button blocks repeat taps that would send duplicate requests while this
        // one is in flight.
        btnSubmit.isEnabled = false
        btnSubmit.text = "Processing..."

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.addFundForm(userId, amount, utr)

                withContext(Dispatchers.Main) {
                    // The button is restored before the result is checked so a failed request can
                    // be retried; on success the activity finishes anyway.
                    btnSubmit.isEnabled = true
                    btnSubmit.text = "SUBMIT REQUEST"

                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(this@AddFundActivity, "Request Submitted Successfully", Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        // Shows the server's message when the body carries one, otherwise a
                        // generic failure text; an HTTP error with no parsed body also lands here.
                        Toast.makeText(this@AddFundActivity, response.body()?.message ?: "Request Failed", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Thrown errors, such as a lost connection, restore the button the same way and
                // show the exception message.
                withContext(Dispatchers.Main) {
                    btnSubmit.isEnabled = true
                    btnSubmit.text = "SUBMIT REQUEST"
                    Toast.makeText(this@AddFundActivity, "Error: " + e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) { onBackPressed(); return true }
        return super.onOptionsItemSelected(item)
    }
}

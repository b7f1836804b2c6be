/*
 * Lets a signed-in user request a wallet withdrawal: it shows the stored name and phone, loads the
 * wallet balance, pre-fills saved payout details for the chosen mode and submits amount, mode and
 * details to the API. onCreate creates sharedPrefs and apiService before initViews, because
 * initViews starts both fetches and they need both objects. paymentMode is shared state, set by
 * the radio group or the initial check; it picks which saved-details endpoint runs and is sent
 * with the withdrawal. Each network call runs on the IO dispatcher in lifecycleScope and switches
 * to Main before touching views, so the work stops when the activity's lifecycle ends.
 */
package com.teldazo.app.ui.funds

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.teldazo.app.R
import com.teldazo.app.data.api.ApiService
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.utils.SharedPrefsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithdrawFundActivity : AppCompatActivity() {

    private lateinit var apiService: ApiService
    lateinit var sharedPrefs: SharedPrefsHelper

    private lateinit var etAmount: EditText
    lateinit var etDetails: TextInputEditText
    private lateinit var rgPaymentMode: RadioGroup
    lateinit var btnSend: Button
    lateinit var tvBalance: TextView

    /**
     * Only "Bank" and "UPI" are ever assigned; initViews overwrites this default from the checked
     * radio button before any request is sent.
     */
    private var paymentMode = "Bank"

    /** The saved-details request in flight, cancelled when the mode changes again. */
    private var detailsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_fund)

        sharedPrefs = SharedPrefsHelper(this)
        apiService = RetrofitClient.apiService

        // Toolbar Setup
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs before the radio listener is attached, so initViews must apply the starting mode
        // itself and start its own details fetch.
        initViews()

        // Listeners
        rgPaymentMode.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbUpi) {
                // These exact strings are what submitWithdrawRequest sends as payment_mode, and
                // fetchSavedDetails compares against "Bank" to pick its endpoint.
                paymentMode = "UPI"
                etDetails.hint = "Enter UPI ID"
            } else {
                paymentMode = "Bank"
                etDetails.hint = "Enter Account Number / IFSC"
            }
            fetchSavedDetails() // Call API when mode changes
        }

        btnSend.setOnClickListener {
            submitWithdrawRequest()
        }
    }

    private fun initViews() {
        etAmount = findViewById(R.id.etWithdrawAmount)
        etDetails = findViewById(R.id.etPaymentDetails)
        rgPaymentMode = findViewById(R.id.rgPaymentMode)
        btnSend = findViewById(R.id.btnSendRequest)

        tvBalance = findViewById(R.id.tvCurrentBalanceWg)

        // User Profile Info
        val tvName = findViewById<TextView>(R.id.tvUserNameWg)
        // Falls back to "User" when no name is stored.
        tvName.text = sharedPrefs.getString("USER_NAME", "User")

        val tvPhone = findViewById<TextView>(R.id.tvUserPhoneWg)
        tvPhone.text = sharedPrefs.userMobile

        // Initial Data
        fetchBalance()
        
        // Apply the initial state (the checked listener only fires on changes)
         if (rgPaymentMode.checkedRadioButtonId == R.id.rbUpi) {
             paymentMode = "UPI"
             etDetails.hint = "Enter UPI ID"
         } else {
             paymentMode = "Bank" // Default is Bank
             etDetails.hint = "Enter Account Number / IFSC"
         }
         fetchSavedDetails() // Call API for initial selected mode
    }

    private fun fetchBalance() {
        val userId = sharedPrefs.userId
        // A userId of -1 means no user is stored, so no request is made and the balance label
        // keeps its layout text.
        if (userId == -1) return

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getWalletBalance(userId)
                // The label changes only when the HTTP call succeeds, the body's success flag is
                // true and data is present; any other outcome leaves it as it is.
                if (response.isSuccessful && response.body()?.success == true && response.body()?.data != null) {
                    val balance = response.body()!!.data!!.balance
                    // Whole balances drop the decimals: 500.0 shows as "500", while 500.5 shows as
                    // "500.50". The same text is cached under "CACHED_BALANCE".
                    val balanceText = if (balance % 1.0 == 0.0) {
                        String.format("%.0f", balance)
                    } else {
                        String.format("%.2f", balance)
                    }

                    withContext(Dispatchers.Main) {
                        tvBalance.text = "₹ $balanceText"
                        // Save latest balance
                        sharedPrefs.saveString("CACHED_BALANCE", balanceText)
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged, so the balance label and the cached value stay as they
                // were.
                e.printStackTrace()
            }
        }
    }

    private fun fetchSavedDetails() {
        val userId = sharedPrefs.userId
        if (userId == -1) return

        // Temporarily disable and show loading
        etDetails.setText("Loading...")
        // The field is disabled while it holds the placeholder text, and submitWithdrawRequest
        // rejects that text, so the placeholder is never sent as payment details.
        etDetails.isEnabled = false

        // Cancelling the earlier job stops a slow reply for the previous mode from overwriting the
        // field after the user has switched modes.
        detailsJob?.cancel()
        // The mode is read once here, so the branch below matches the selection at call time even
        // if paymentMode changes while the request runs.
        val mode = paymentMode
        detailsJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (mode == "Bank") {
                    // Call Bank Details API
                    val response = apiService.getBankDetails(userId)
                    withContext(Dispatchers.Main) {
                        etDetails.isEnabled = true
                        if (response.isSuccessful && response.body()?.success == true) {
                            val data = response.body()?.data
                            if (data != null) {
                                // Number, IFSC and holder name are joined on separate lines, and
                                // this whole multi-line text is later sent unchanged as
                                // payment_details.
                                val str = "${data.account_number}\n${data.ifsc_code}\n${data.account_holder_name}"
                                etDetails.setText(str)
                            } else {
                                etDetails.setText("")
                                etDetails.hint = "No Saved Bank Details. Add One."
                            }
                        } else {
                             // On a failed call the field is cleared but the hint set for the mode
                             // stays.
                             etDetails.setText("")
                        }
                    }
                } else {
                    // Call UPI Details API
                    val response = apiService.getUpiDetails(userId)
                    withContext(Dispatchers.Main) {
                        etDetails.isEnabled = true
                        if (response.isSuccessful && response.body()?.success == true) {
                            val data = response.body()?.data
                            // A successful reply with no data or no UPI ID leaves the field empty.
                            etDetails.setText(data?.upi_id ?: "")
                        } else {
                            etDetails.setText("")
                            etDetails.hint = "No Saved UPI. Add One."
                        }
                    }
                }
            } catch (e: Exception) {
                // withContext checks for cancellation, so a job cancelled by a newer
                // fetchSavedDetails call does not reach this reset, and the newer call's loading
                // state stays in place.
                withContext(Dispatchers.Main) {
                    etDetails.isEnabled = true
                    etDetails.setText("")
                }
            }
        }
    }

    private fun submitWithdrawRequest() {
        val amountStr = etAmount.text.toString()
        val details = etDetails.text.toString()

        if (amountStr.isEmpty()) {
            Toast.makeText(this, "Enter Amount", Toast.LENGTH_SHORT).show()
            return
        }

        // Only whole numbers are accepted: "12.5", "abc" or a value past Int range give null,
        // become 0 and fail the check below.
        val amount = amountStr.toIntOrNull() ?: 0
        if (amount < 1) {
            Toast.makeText(this, "Invalid Amount", Toast.LENGTH_SHORT).show()
            return
        }

        // Catches a submit pressed while saved details are still loading.
        if (details.isEmpty() || details == "Loading...") {
            Toast.makeText(this, "Enter Payment Details", Toast.LENGTH_SHORT).show()
            return
        }

        val userId = sharedPrefs.userId
        if (userId == -1) {
            Toast.makeText(this, "Session Invalid", Toast.LENGTH_SHORT).show()
            return
        }

        // Disabling the button while the request runs stops repeat taps from sending duplicate
        // withdrawals.
        btnSend.isEnabled = false
        btnSend.text = "Processing..."

        // Captured here so the request uses the mode shown when the user pressed the button.
        val mode = paymentMode
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.withdrawFund(
                    user_id = userId,
                    amount = amount,
                    payment_mode = mode,
                    payment_details = details
                )

                withContext(Dispatchers.Main) {
                    // The button is restored before the outcome is checked, so it is usable again
                    // after any failure.
                    btnSend.isEnabled = true
                    btnSend.text = "SEND REQUEST"

                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(this@WithdrawFundActivity, "Withdrawal Request Submitted", Toast.LENGTH_LONG).show()
                        // The screen closes only after the server reports success.
                        finish() // Close Screen
                    } else {
                        // Shows the server's message when the body has one; otherwise the generic
                        // text.
                        val msg = response.body()?.message ?: "Request Failed"
                        Toast.makeText(this@WithdrawFundActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    btnSend.isEnabled = true
                    btnSend.text = "SEND REQUEST"
                    // Network and parsing exceptions show their own message to the user.
                    Toast.makeText(this@WithdrawFundActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's Up arrow acts the same as the system Back action.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Lets the user view and save bank account details under their stored user id. onCreate starts a
 * coroutine that prefills the form from the server. The save button checks the four fields, posts
 * them, and closes the screen only after a successful answer. Both network calls run in
 * lifecycleScope, so they are cancelled if the activity is destroyed.
 */
package com.teldazo.app.ui.funds

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.databinding.ActivityAddBankBinding
import com.teldazo.app.utils.SharedPrefsHelper
import kotlinx.coroutines.launch

/** Shows the saved bank details, if any, and saves new ones for withdrawals. */
class AddBankActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddBankBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBankBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Bank Details"
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The id is read once, and both the load and the save use it.
        val userId = SharedPrefsHelper(this).userId
        lifecycleScope.launch {
            try {
                // A null body or null data leaves the form untouched, the same as an exception
                // does.
                val data = RetrofitClient.apiService.getBankDetails(userId).body()?.data
                if (data != null) {
                    binding.etBankName.setText(data.bank_name)
                    binding.etAccountNumber.setText(data.account_number)
                    binding.etIfsc.setText(data.ifsc_code)
                    binding.etHolderName.setText(data.account_holder_name)
                }
            } catch (e: Exception) {
                // The fields stay empty for new details
            }
        }

        binding.btnSave.setOnClickListener {
            // Order matters here: fields[0] to fields[3] are bank name, account number, IFSC and
            // holder name, matching the argument order of saveBankDetails.
            val fields = listOf(binding.etBankName, binding.etAccountNumber, binding.etIfsc, binding.etHolderName)
                .map { it.text.toString().trim() }
            if (fields.any { it.isEmpty() }) {
                Toast.makeText(this, "Fill all bank details", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The button is disabled while the request runs so repeated taps do not post twice;
            // finally turns it back on whatever the outcome.
            binding.btnSave.isEnabled = false
            lifecycleScope.launch {
                try {
                    val response = RetrofitClient.apiService.saveBankDetails(userId, fields[0], fields[1], fields[2], fields[3])
                    // Both checks are needed. A 2xx status with success false shows the server's
                    // message. A non-2xx answer has no parsed body, so the fallback text Failed is
                    // shown.
                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(this@AddBankActivity, "Bank Details Saved", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@AddBankActivity, response.body()?.message ?: "Failed", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // Network and parsing failures land here and show the exception text.
                    Toast.makeText(this@AddBankActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                } finally {
                    binding.btnSave.isEnabled = true
                }
            }
        }
    }
}

/*
 * Loads the user's saved UPI details into the two fields when the screen opens, and sends edited
 * details back to the server. The user id is read once from SharedPrefsHelper, and both the load
 * coroutine and the save handler use it. Both network calls run in lifecycleScope, so they are
 * cancelled if the activity is destroyed.
 */
package com.teldazo.app.ui.funds

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.databinding.ActivityAddUpiBinding
import com.teldazo.app.utils.SharedPrefsHelper
import kotlinx.coroutines.launch

/** Shows the saved UPI details, if any, and saves new ones for withdrawals. */
class AddUpiActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddUpiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddUpiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "UPI Details"
        binding.toolbar.setNavigationOnClickListener { finish() }

        // This is -1 when no user is stored, and it is still sent as is to both calls.
        val userId = SharedPrefsHelper(this).userId
        lifecycleScope.launch {
            try {
                val data = RetrofitClient.apiService.getUpiDetails(userId).body()?.data
                // The fields are filled only when the response carries data; an error response has
                // no body, so the fields stay empty.
                if (data != null) {
                    binding.etUpiId.setText(data.upi_id)
                    binding.etUpiName.setText(data.name)
                }
            } catch (e: Exception) {
                // The fields stay empty for new details
            }
        }

        binding.btnSave.setOnClickListener {
            val upiId = binding.etUpiId.text.toString().trim()
            val name = binding.etUpiName.text.toString().trim()
            // Both values are trimmed first, so a field holding only spaces counts as empty.
            if (upiId.isEmpty() || name.isEmpty()) {
                Toast.makeText(this, "Fill all UPI details", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The button is disabled so a second tap cannot send a duplicate save while the
            // request is in flight. The finally block re-enables it on every outcome.
            binding.btnSave.isEnabled = false
            lifecycleScope.launch {
                try {
                    val response = RetrofitClient.apiService.saveUpiDetails(userId, upiId, name)
                    // Success needs both an HTTP 2xx status and the body's success flag. Otherwise
                    // the server's message is shown, or "Failed" when the body has none.
                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(this@AddUpiActivity, "UPI Details Saved", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@AddUpiActivity, response.body()?.message ?: "Failed", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(this@AddUpiActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                } finally {
                    binding.btnSave.isEnabled = true
                }
            }
        }
    }
}

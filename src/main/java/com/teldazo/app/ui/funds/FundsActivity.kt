/*
 * Presents a wallet menu: on creation it shows the last balance cached in the APP_PREFS
 * preferences and fills six option cards, each opening a funds-related activity, with both history
 * cards opening the same history screen told apart by a HISTORY_TYPE extra. Each time the screen
 * resumes it asks the API for the current balance of the stored user id inside the activity's
 * lifecycle coroutine scope. A successful reply replaces the shown text and is written back to the
 * same cache key, so the next launch starts from the latest formatted value.
 */
package com.teldazo.app.ui.funds

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.teldazo.app.R
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.databinding.ActivityFundsBinding
import com.teldazo.app.databinding.ItemFundsOptionBinding
import kotlinx.coroutines.launch

class FundsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFundsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar shows a close icon in place of the up arrow, and the listener below finishes
        // the activity instead of navigating up.
        supportActionBar?.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)

        // Initial balance from cache
        binding.tvFundsBalance.text = prefs.getString("CACHED_BALANCE", "0.0")

        bindItem(binding.cardAddFund, "Add Fund", "You can add fund to your wallet", R.drawable.ic_add_money)
        binding.cardAddFund.root.setOnClickListener {
            startActivity(Intent(this, AddFundActivity::class.java))
        }

        bindItem(binding.cardWithdrawFund, "Withdraw Fund", "You can withdraw winnings", R.drawable.ic_withdraw_money)
        binding.cardWithdrawFund.root.setOnClickListener {
            startActivity(Intent(this, WithdrawFundActivity::class.java))
        }

        bindItem(binding.cardBankDetails, "Add Bank Details", "You can add your bank details for withdrawals", R.drawable.ic_bank_details)
        binding.cardBankDetails.root.setOnClickListener {
            startActivity(Intent(this, AddBankActivity::class.java))
        }

        bindItem(binding.cardUpiDetails, "Add UPI Details", "You can add your UPI details for withdrawals", R.drawable.ic_bank_details)
        binding.cardUpiDetails.root.setOnClickListener {
            startActivity(Intent(this, AddUpiActivity::class.java))
        }

        bindItem(binding.cardDepositHistory, "Fund Deposit History", "You can see history of your deposit", R.drawable.ic_fund_history)
        binding.cardDepositHistory.root.setOnClickListener {
            val intent = Intent(this, FundsHistoryActivity::class.java)
            // Deposit and withdraw history open the same activity, and this extra value is the
            // only difference between the two intents.
            intent.putExtra("HISTORY_TYPE", "deposit")
            startActivity(intent)
        }

        bindItem(binding.cardWithdrawHistory, "Fund Withdraw History", "You can see history of your fund withdrawals", R.drawable.ic_fund_history)
        binding.cardWithdrawHistory.root.setOnClickListener {
            val intent = Intent(this, FundsHistoryActivity::class.java)
            intent.putExtra("HISTORY_TYPE", "withdraw")
            startActivity(intent)
        }
    }

    /**
     * The parameter shadows the activity's own binding field, so these writes go to the given card
     * rather than to the screen layout.
     */
    private fun bindItem(binding: ItemFundsOptionBinding, title: String, subtitle: String, iconRes: Int) {
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subtitle
        binding.ivIcon.setImageResource(iconRes)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate refreshes the balance again whenever the user
        // returns from any screen opened by the cards.
        fetchWalletBalance()
    }

    private fun fetchWalletBalance() {
        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
        val userId = prefs.getInt("USER_ID", -1)
        // -1 is the default when no USER_ID is stored; then no request is made and the cached
        // balance stays on screen.
        if (userId == -1) return

        // The coroutine belongs to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before the reply arrives.
        lifecycleScope.launch {
            try {
                val resp = RetrofitClient.apiService.getWalletBalance(userId)
                if (resp.isSuccessful && resp.body() != null) {
                    val body = resp.body()!!
                    if (body.success && body.data != null) {
                        val balance = body.data.balance
                        // Whole amounts are shown without decimals
                        val formattedBalance = if (balance % 1.0 == 0.0) {
                            // For example 250.0 has no remainder and shows as "250", while 250.5
                            // goes to the branch below and shows as "250.50".
                            String.format("%.0f", balance)
                        } else {
                            String.format("%.2f", balance)
                        }
                        binding.tvFundsBalance.text = formattedBalance
                        
                        // Also update cache
                        prefs.edit().putString("CACHED_BALANCE", formattedBalance).apply()
                    }
                }
            } catch (e: Exception) {
                // A failed call or parse is only logged, and an unsuccessful reply is skipped
                // above; either way the label and the cache keep their previous value.
                e.printStackTrace()
            }
        }
    }
}

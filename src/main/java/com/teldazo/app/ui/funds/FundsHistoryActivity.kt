/*
 * Shows a list of funds-history rows that is fetched once when the screen opens. The open
 * screenTitle and fetch members are what PassbookActivity overrides to reuse this screen for
 * another list. onCreate sets the title, then calls fetch in lifecycleScope and hands the rows to
 * a new FundsHistoryAdapter. The adapter keeps a fixed list, so a new result needs a new adapter.
 */
package com.teldazo.app.ui.funds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.R
import com.teldazo.app.data.api.ApiResponse
import com.teldazo.app.data.api.FundsHistoryItem
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.databinding.ItemFundsHistoryBinding
import com.teldazo.app.utils.SharedPrefsHelper
import kotlinx.coroutines.launch
import retrofit2.Response

/** The user's deposit or withdraw requests (HISTORY_TYPE "deposit" or "withdraw"). */
open class FundsHistoryActivity : AppCompatActivity() {

    /**
     * Any HISTORY_TYPE other than "withdraw", including a missing one, gives the deposit title.
     */
    protected open val screenTitle: String
        get() = if (intent.getStringExtra("HISTORY_TYPE") == "withdraw") "Withdraw History" else "Deposit History"

    /**
     * A missing HISTORY_TYPE falls back to "deposit", which matches the title's default.
     */
    protected open suspend fun fetch(userId: Int): Response<ApiResponse<List<FundsHistoryItem>>> =
        RetrofitClient.apiService.getFundsHistory(userId, intent.getStringExtra("HISTORY_TYPE") ?: "deposit")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_funds_history)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = screenTitle
        toolbar.setNavigationOnClickListener { finish() }

        val rvHistory = findViewById<RecyclerView>(R.id.rvHistory)
        val tvNoData = findViewById<TextView>(R.id.tvNoData)
        rvHistory.layoutManager = LinearLayoutManager(this)

        lifecycleScope.launch {
            try {
                val response = fetch(SharedPrefsHelper(this@FundsHistoryActivity).userId)
                // An HTTP error or an absent body becomes an empty list, so the no-data text shows
                // and no toast appears. Only a thrown exception reaches the catch.
                val items = if (response.isSuccessful) response.body()?.data.orEmpty() else emptyList()
                // The adapter is set only once the answer arrives. If the call throws, no adapter
                // is set and tvNoData keeps the visibility it has in the layout.
                rvHistory.adapter = FundsHistoryAdapter(items)
                tvNoData.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                Toast.makeText(this@FundsHistoryActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * Binds each item's four fields as text, one row per item, in list order.
 */
class FundsHistoryAdapter(private val items: List<FundsHistoryItem>) :
    RecyclerView.Adapter<FundsHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemFundsHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFundsHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvType.text = item.type
        /**
         * The amount gets a rupee prefix, so an amount of 500 shows as "₹ 500".
         */
        holder.binding.tvAmount.text = "₹ ${item.amount}"
        holder.binding.tvDate.text = item.date
        holder.binding.tvStatus.text = item.status
    }

    override fun getItemCount(): Int = items.size
}

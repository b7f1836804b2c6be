/*
 * Lists either bid history or win history for the user stored in preferences, depending on whether
 * the TYPE extra equals "WIN". TYPE is read both for the title and again on every fetch to pick
 * the endpoint. The first load sends empty strings as both date bounds. A date picked in the
 * picker is sent as both bounds, which asks for that single day. Results replace the contents of
 * historyList in place, and the adapter is then notified.
 */
package com.teldazo.app.ui.game

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.R
import com.teldazo.app.data.api.BidHistoryItem
import com.teldazo.app.data.api.RetrofitClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class BidHistoryActivity : AppCompatActivity() {

    private lateinit var rvHistory: RecyclerView
    private lateinit var adapter: BidHistoryAdapter
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    private val historyList = mutableListOf<BidHistoryItem>()
    private lateinit var tvNoData: TextView
    /**
     * Starts at today and keeps the last picked day, so the picker reopens on it.
     */
    private var selectedDate: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bid_history)

        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        val type = intent.getStringExtra("TYPE")
        if (type == "WIN") {
            supportActionBar?.title = "Win History"
        } else {
            supportActionBar?.title = "Bid History"
        }

        rvHistory = findViewById(R.id.rvBidHistory)
        tvNoData = findViewById(R.id.tvNoData)

        rvHistory.layoutManager = LinearLayoutManager(this)
        adapter = BidHistoryAdapter(historyList)
        rvHistory.adapter = adapter

        // The initial load passes no date, so the request carries empty date bounds.
        fetchHistory()

        findViewById<android.view.View>(R.id.ivFilter).setOnClickListener {
            val dpd = android.app.DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    selectedDate.set(Calendar.YEAR, year)
                    // DatePickerDialog and Calendar both count months from zero, so the month goes
                    // across unchanged.
                    selectedDate.set(Calendar.MONTH, month)
                    selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    fetchHistory(selectedDate)
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
            )
            dpd.show()
        }
    }

    private fun fetchHistory(date: Calendar? = null) {
        val prefs = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        val userId = prefs.getInt("USER_ID", -1)
        // Without a stored user the method returns before launching, so no request is made and no
        // view is changed.
        if (userId == -1) return

        lifecycleScope.launch {
            try {
                // A Calendar set to month index 2 and day 5 formats with the month as 03 and the
                // day as 05. The US locale keeps the digits ASCII whatever the device locale.
                val dateStr = date?.let { 
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.time)
                } ?: ""
                
                // TYPE is read from the intent again here rather than stored, so the date filter
                // queries the same endpoint that the title names.
                val response = if (intent.getStringExtra("TYPE") == "WIN") {
                    RetrofitClient.apiService.getWinHistory(userId, dateStr, dateStr)
                } else {
                    RetrofitClient.apiService.getBidHistory(userId, dateStr, dateStr)
                }

                // Rows are shown only when both the HTTP call and the body's own success flag
                // succeed.
                if (response.isSuccessful && response.body()?.success == true) {
                    val data = response.body()?.data
                    // A null data field is handled the same way as an empty list.
                    if (data.isNullOrEmpty()) {
                        historyList.clear()
                        adapter.notifyDataSetChanged()
                        tvNoData.visibility = android.view.View.VISIBLE
                        rvHistory.visibility = android.view.View.GONE
                    } else {
                        historyList.clear()
                        historyList.addAll(data)
                        adapter.notifyDataSetChanged()
                        tvNoData.visibility = android.view.View.GONE
                        rvHistory.visibility = android.view.View.VISIBLE
                    }
                } else {
                    // On failure historyList is left as it was, so earlier rows stay in the
                    // adapter while the list is hidden.
                    tvNoData.visibility = android.view.View.VISIBLE
                    rvHistory.visibility = android.view.View.GONE
                }
            } catch (e: Exception) {
                // An exception only shows a toast. The list and the view visibility stay as they
                // were before the call.
                Toast.makeText(this@BidHistoryActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

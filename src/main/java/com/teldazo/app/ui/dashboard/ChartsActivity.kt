/*
 * Shows a charts screen that lists a fixed Starline entry followed by the Matka markets returned
 * by the API, and opens each chart in WebviewActivity. onCreate builds the toolbar, then
 * setupRecyclerView creates the adapter with its three click callbacks, and fetchMarkets loads the
 * data and hands it to that adapter. The order matters, because fetchMarkets writes to the adapter
 * field.
 */
package com.teldazo.app.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.databinding.ActivityChartsBinding
import kotlinx.coroutines.launch

class ChartsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChartsBinding
    /**
     * Set once in setupRecyclerView with an empty list. fetchMarkets later replaces its contents
     * through updateItems.
     */
    private lateinit var adapter: ChartMarketAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChartsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Charts"
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Must run before fetchMarkets, because the coroutine there calls adapter.updateItems, and
        // using the lateinit adapter before it is set would throw.
        setupRecyclerView()
        fetchMarkets()
    }

    private fun setupRecyclerView() {
        // For the Pana and Jodi callbacks, a null or empty link falls back to a fixed chart URL
        // built from the market id. That URL ends with type=pana or type=jodi, so a tap always
        // opens a page.
        adapter = ChartMarketAdapter(emptyList(), 
            onPannaClick = { market ->
                val url = market.panna_chart_link?.takeIf { it.isNotEmpty() } ?: "https://chartsite.example/charts.php?bazar_id=${market.id}&type=pana"
                val intent = Intent(this, WebviewActivity::class.java).apply {
                    putExtra("TITLE", "${market.name} Pana Chart")
                    putExtra("URL", url)
                }
                startActivity(intent)
            },
            onJodiClick = { market ->
                val url = market.jodi_chart_link?.takeIf { it.isNotEmpty() } ?: "https://chartsite.example/charts.php?bazar_id=${market.id}&type=jodi"
                val intent = Intent(this, WebviewActivity::class.java).apply {
                    putExtra("TITLE", "${market.name} Jodi Chart")
                    putExtra("URL", url)
                }
                startActivity(intent)
            },
            onStarlineClick = {
                val intent = Intent(this, WebviewActivity::class.java).apply {
                    // The Starline callback ignores the item it receives and always opens the same
                    // Starline chart page.
                    putExtra("TITLE", "Starline Chart")
                    putExtra("URL", "https://chartsite.example/starline-chart.php")
                }
                startActivity(intent)
            }
        )
        binding.rvMarkets.layoutManager = LinearLayoutManager(this)
        binding.rvMarkets.adapter = adapter
    }

    private fun fetchMarkets() {
        binding.progressBar.visibility = View.VISIBLE
        // lifecycleScope cancels this coroutine when the activity is destroyed. It runs on the
        // main thread, so the Toasts and view updates below are allowed.
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.apiService.getMarkets()
                val items = mutableListOf<ChartUiItem>()

                // Add Starline Section at the top
                items.add(ChartUiItem.Header("Starline Markets"))
                // The Starline header and row are added before the API result is checked, so a
                // failed response still shows them above an empty Matka header.
                items.add(ChartUiItem.Starline("Main Starline"))

                // Add Matka Section
                items.add(ChartUiItem.Header("Matka Markets"))
                // Both the HTTP status and the body's own success flag must hold. A successful
                // body with null data or null markets yields an empty Matka section.
                if (response.isSuccessful && response.body()?.success == true) {
                    val markets = response.body()?.data?.markets ?: emptyList()
                    items.addAll(markets.map { ChartUiItem.Matka(it) })
                } else {
                    Toast.makeText(this@ChartsActivity, "Failed to load Matka markets", Toast.LENGTH_SHORT).show()
                }
                
                // Replaces the whole list. If getMarkets throws, this line is skipped and the list
                // stays empty, Starline row included.
                adapter.updateItems(items)
            } catch (e: Exception) {
                Toast.makeText(this@ChartsActivity, "Network Error", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on success, on failure and on exception, so the spinner never stays visible
                // after a load attempt.
                binding.progressBar.visibility = View.GONE
            }
        }
    }
}

/*
 * Loads the starline markets once and lists them with the dashboard's MarketAdapter inside the
 * charts layout. The adapter holds the same markets list that the coroutine fills and then
 * notifies, so the list must be edited in place. Tapping a market opens GameActivity with its id,
 * its name and whether its open session counts as declared.
 */
package com.teldazo.app.ui.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.data.model.Market
import com.teldazo.app.databinding.ActivityChartsBinding
import com.teldazo.app.ui.dashboard.MarketAdapter
import kotlinx.coroutines.launch

/** The starline markets, in the dashboard's market rows; a tap opens the market's game screen. */
class StarlineActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChartsBinding
    /**
     * Shared with the adapter by reference and filled only once.
     */
    private val markets = mutableListOf<Market>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChartsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Starline"
        binding.toolbar.setNavigationOnClickListener { finish() }

        val adapter = MarketAdapter(markets) { market ->
            val intent = Intent(this, GameActivity::class.java).apply {
                putExtra("BAZAR_ID", market.id)
                putExtra("BAZAR_NAME", market.name)
                // A market that is not open counts as having its open session declared, so the
                // screens that follow allow close-session bets only.
                putExtra("IS_OPEN_DECLARED", !market.is_open)
            }
            startActivity(intent)
        }
        binding.rvMarkets.layoutManager = LinearLayoutManager(this)
        binding.rvMarkets.adapter = adapter

        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.apiService.getStarlineMarkets()
                // An HTTP error or a missing body adds nothing and shows no toast; only exceptions
                // show "Network Error".
                markets.addAll(response.body()?.data?.markets.orEmpty())
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                Toast.makeText(this@StarlineActivity, "Network Error", Toast.LENGTH_SHORT).show()
            } finally {
                // The spinner is hidden on every outcome.
                binding.progressBar.visibility = View.GONE
            }
        }
    }
}

/*
 * Binds a fixed list of markets to rows that show name, result, formatted open and close times and
 * a coloured status. The status is picked from the market's flags. Taps on the row or the play
 * icon go to the caller's onClick. The Jodi and Panna buttons open WebviewActivity directly with
 * the market's chart link. The list is read only at construction time, so new data needs a new
 * adapter.
 */
package com.teldazo.app.ui.dashboard

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.data.model.Market
import com.teldazo.app.databinding.ItemMarketBinding
import java.text.SimpleDateFormat
import java.util.Locale

class MarketAdapter(
    private val markets: List<Market>,
    private val onClick: (Market) -> Unit
) : RecyclerView.Adapter<MarketAdapter.MarketViewHolder>() {

    class MarketViewHolder(val binding: ItemMarketBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewHolder {
        val binding = ItemMarketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        val market = markets[position]
        holder.binding.tvMarketName.text = market.name
        // A null or empty result shows the fixed placeholder pattern instead of a blank field.
        holder.binding.tvResult.text = if (!market.result.isNullOrEmpty()) market.result else "***-**-***"
        
        // Times that cannot be parsed are shown as received. See formatTime.
        holder.binding.tvOpenTime.text = formatTime(market.open_time)
        holder.binding.tvCloseTime.text = formatTime(market.close_time)
        
        // Branch order decides the status when several flags are set. is_closed_today wins over
        // is_open, and is_open wins over is_close. A market with none of them set falls to "Market
        // Closed".
        when {
            market.is_closed_today -> {
                holder.binding.tvStatusText.text = "Closed for Today"
                holder.binding.tvStatusText.setTextColor(Color.parseColor("#D32F2F")) // Red
                // A disabled view does not deliver clicks, so the play icon stops calling onClick
                // here. The root listener bound below still does.
                holder.binding.ivPlay.isEnabled = false
                holder.binding.ivPlay.alpha = 0.5f
            }
            market.is_open -> {
                holder.binding.tvStatusText.text = "Running Now"
                holder.binding.tvStatusText.setTextColor(Color.parseColor("#4CAF50")) // Green
                holder.binding.ivPlay.isEnabled = true
                holder.binding.ivPlay.alpha = 1.0f
            }
            market.is_close -> {
                holder.binding.tvStatusText.text = "Running for Close"
                holder.binding.tvStatusText.setTextColor(Color.parseColor("#FF9800")) // Orange
                holder.binding.ivPlay.isEnabled = true
                holder.binding.ivPlay.alpha = 1.0f
            }
            else -> {
                holder.binding.tvStatusText.text = "Market Closed"
                holder.binding.tvStatusText.setTextColor(Color.parseColor("#D32F2F")) // Red
                holder.binding.ivPlay.isEnabled = false
                holder.binding.ivPlay.alpha = 0.5f
            }
        }

        // Listeners are set again on every bind, so a recycled holder always acts on the market
        // now at its position.
        holder.binding.root.setOnClickListener { onClick(market) }
        holder.binding.ivPlay.setOnClickListener { onClick(market) }
        
        // Unlike the charts screen, a missing or empty link is not replaced with a fallback URL.
        // It only shows a Toast.
        holder.binding.btnJodiChart.setOnClickListener {
            if (!market.jodi_chart_link.isNullOrEmpty()) {
                val intent = Intent(holder.itemView.context, WebviewActivity::class.java).apply {
                    putExtra("TITLE", "${market.name} Jodi Chart")
                    putExtra("URL", market.jodi_chart_link)
                }
                holder.itemView.context.startActivity(intent)
            } else {
                Toast.makeText(holder.itemView.context, "Chart not available", Toast.LENGTH_SHORT).show()
            }
        }

        // Same flow as the Jodi button, using panna_chart_link and a "Panna" title.
        holder.binding.btnPannaChart.setOnClickListener {
            if (!market.panna_chart_link.isNullOrEmpty()) {
                val intent = Intent(holder.itemView.context, WebviewActivity::class.java).apply {
                    putExtra("TITLE", "${market.name} Panna Chart")
                    putExtra("URL", market.panna_chart_link)
                }
                holder.itemView.context.startActivity(intent)
            } else {
                Toast.makeText(holder.itemView.context, "Chart not available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getItemCount(): Int = markets.size

    /**
     * Reads a 24-hour "H:mm" time and returns it in 12-hour form with an AM/PM marker. For
     * example, "14:05" becomes "02:05 PM" in an English locale. DateFormat.parse reads from the
     * start of the string and may ignore trailing text, so "14:05:00" gives the same result. Null
     * or empty input returns an empty string.
     */
    private fun formatTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        return try {
            val sdf = SimpleDateFormat("H:mm", Locale.getDefault())
            val date = sdf.parse(time)
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date!!)
        } catch (e: Exception) {
            // Any parse failure returns the input unchanged rather than dropping the time.
            time
        }
    }
}

/*
 * Feeds the charts list from ChartUiItem rows and gives each subtype its own layout and holder.
 * getItemViewType picks 0, 1 or 2 by subtype, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder fills the text and routes clicks to the callbacks passed in, while
 * updateItems swaps the whole list.
 */
package com.teldazo.app.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.data.model.Market
import com.teldazo.app.databinding.ItemChartHeaderBinding
import com.teldazo.app.databinding.ItemChartMarketBinding
import com.teldazo.app.databinding.ItemChartStarlineBinding

/** Headers, the starline row and one row per market, each market with its two chart buttons. */
class ChartMarketAdapter(
    private var items: List<ChartUiItem>,
    private val onPannaClick: (Market) -> Unit,
    private val onJodiClick: (Market) -> Unit,
    private val onStarlineClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeaderHolder(val binding: ItemChartHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class StarlineHolder(val binding: ItemChartStarlineBinding) : RecyclerView.ViewHolder(binding.root)
    class MarketHolder(val binding: ItemChartMarketBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * notifyDataSetChanged rebinds every row without any diffing, even when only one item changed.
     */
    fun updateItems(newItems: List<ChartUiItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * These numbers must match the branches of onCreateViewHolder. A Matka row gives 2, which
     * falls to the else branch there.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ChartUiItem.Header -> 0
        is ChartUiItem.Starline -> 1
        is ChartUiItem.Matka -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderHolder(ItemChartHeaderBinding.inflate(inflater, parent, false))
            1 -> StarlineHolder(ItemChartStarlineBinding.inflate(inflater, parent, false))
            else -> MarketHolder(ItemChartMarketBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Click listeners are set again on every bind because holders are reused. A holder that showed
     * market A and is rebound at market B's position must call back with B, not A.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ChartUiItem.Header -> (holder as HeaderHolder).binding.tvHeaderTitle.text = item.title
            is ChartUiItem.Starline -> with((holder as StarlineHolder).binding) {
                tvStarlineName.text = item.name
                btnShowChart.setOnClickListener { onStarlineClick() }
            }
            is ChartUiItem.Matka -> with((holder as MarketHolder).binding) {
                tvMarketName.text = item.market.name
                btnJodiChart.setOnClickListener { onJodiClick(item.market) }
                btnPanaChart.setOnClickListener { onPannaClick(item.market) }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}

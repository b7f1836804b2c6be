/*
 * Turns a fixed list of bid-history items into rows, one per item, binding six fields as text. The
 * item count always follows the size of the list given at construction, so showing a different
 * list takes a new adapter.
 */
package com.teldazo.app.ui.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.data.api.BidHistoryItem
import com.teldazo.app.databinding.ItemBidHistoryBinding

/** Rows of the bid and win histories; the list is refilled by BidHistoryActivity. */
class BidHistoryAdapter(private val items: List<BidHistoryItem>) :
    RecyclerView.Adapter<BidHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBidHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBidHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * For example, a bet on "23" for 50 shows "Number: 23" and "Points: 50". Market name, session,
     * date and status are shown unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvBazarName.text = item.bazar_name
        holder.binding.tvBetNumber.text = "Number: ${item.bet_number}"
        holder.binding.tvAmount.text = "Points: ${item.amount}"
        holder.binding.tvSession.text = item.session
        holder.binding.tvDate.text = item.date
        holder.binding.tvStatus.text = item.status
    }

    override fun getItemCount(): Int = items.size
}

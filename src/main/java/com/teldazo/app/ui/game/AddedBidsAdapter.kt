/*
 * Shows a fixed list of Bet rows, each with its number, amount and session, and a delete button
 * that hands the row's Bet back through onDelete. The adapter removes nothing itself, so changing
 * the list and refreshing the adapter are left to whoever supplies onDelete.
 */
package com.teldazo.app.ui.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.data.api.Bet
import com.teldazo.app.databinding.ItemBetListBinding

class AddedBidsAdapter(
    private val bids: List<Bet>,
    private val onDelete: (Bet) -> Unit
) : RecyclerView.Adapter<AddedBidsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBetListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBetListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bet = bids[position]
        holder.binding.tvBetNumber.text = bet.bet_number
        holder.binding.tvBetPoints.text = bet.amount.toString()
        holder.binding.tvSession.text = bet.session

        // The listener is set again on every bind, so a recycled holder reports the bet at its
        // current position rather than one it showed earlier.
        holder.binding.btnDelete.setOnClickListener {
            onDelete(bet)
        }
    }

    override fun getItemCount(): Int = bids.size
}

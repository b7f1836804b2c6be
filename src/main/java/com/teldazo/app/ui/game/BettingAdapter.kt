/*
 * Gives each digit a row with an editable points field and writes every edit into the shared
 * betPoints map, keyed by digit. Each edit calls onTotalChanged, so the caller can read
 * getTotalBids and getTotalPoints afterwards. updateDigits only swaps the rows. Map entries for
 * digits that are no longer shown are kept and still count toward both totals.
 */
package com.teldazo.app.ui.game

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.databinding.ItemBettingInputBinding

class BettingAdapter(
    private var digits: List<String>,
    val betPoints: MutableMap<String, String>,
    private val onTotalChanged: () -> Unit
) : RecyclerView.Adapter<BettingAdapter.ViewHolder>() {

    fun updateDigits(newDigits: List<String>) {
        digits = newDigits
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemBettingInputBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the watcher attached to this holder, so the next bind can detach it before it adds
         * a watcher for another digit.
         */
        var textWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBettingInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val digit = digits[position]
        holder.binding.tvDigit.text = digit

        // Remove old watcher to prevent loops
        holder.textWatcher?.let { holder.binding.etPoints.removeTextChangedListener(it) }

        // The stored value is restored before the new watcher is attached, and only when it
        // differs, so the restore neither writes back to the map nor fires onTotalChanged.
        val currentPoints = betPoints[digit] ?: ""
        if (holder.binding.etPoints.text.toString() != currentPoints) {
            holder.binding.etPoints.setText(currentPoints)
        }

        val newWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                // Each watcher captures the digit it was bound with. Clearing the field stores an
                // empty string and does not remove the key.
                betPoints[digit] = value
                onTotalChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        holder.binding.etPoints.addTextChangedListener(newWatcher)
        holder.textWatcher = newWatcher
    }

    override fun getItemCount(): Int = digits.size

    fun getTotalBids(): Int {
        // For the values "10", "", "abc" and "0", only "10" counts, so this returns 1.
        // getTotalPoints over the same values returns 10.
        return if (betPoints.isEmpty()) 0
        else betPoints.values.count { it.isNotEmpty() && it.toIntOrNull() != null && it.toInt() > 0 }
    }

    fun getTotalPoints(): Int {
        return betPoints.values.sumOf { it.toIntOrNull() ?: 0 }
    }
}

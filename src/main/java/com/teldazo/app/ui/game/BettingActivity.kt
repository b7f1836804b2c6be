/*
 * Builds a list of bets for one market and one bet type. On the grid path, points typed per number
 * are collected in betPoints, which BettingAdapter shares, and btnAdd moves every positive entry
 * into addedBids. The patti, half sangam and full sangam forms each add a single bet through
 * addBid. Every bet takes the session selected at the moment it is added. setupSession runs before
 * setupInputs, so session is set before any bet can exist. Every change to addedBids is followed
 * by refreshBids, which keeps the list and both totals in step.
 */
package com.teldazo.app.ui.game

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldazo.app.R
import com.teldazo.app.data.api.Bet
import com.teldazo.app.databinding.ActivityBettingBinding
import kotlinx.coroutines.launch

/**
 * Bets of one type (GAME_TYPE) on one market (BAZAR_ID): numbers and points are added to
 * addedBids, which submitBets places. Once the open session is declared (IS_OPEN_DECLARED) only
 * the close session can be played.
 */
class BettingActivity : AppCompatActivity() {
    lateinit var binding: ActivityBettingBinding
    /**
     * Stays -1 when the intent has no BAZAR_ID.
     */
    var bazarId = -1
    /**
     * Bets in the order they were added. AddedBidsAdapter shows this same list object, so the list
     * is edited in place and never replaced.
     */
    val addedBids = mutableListOf<Bet>()

    private lateinit var gameType: String
    /**
     * Stays "" for the types in NO_SESSION_TYPES, because setupSession returns before calling
     * selectSession. Bets of those types are stored with an empty session.
     */
    private var session = ""
    /**
     * Maps a number to the points text typed for it in the grid. It is shared by reference with
     * BettingAdapter; btnAdd reads it, clears it and then redraws the grid.
     */
    private val betPoints = mutableMapOf<String, String>()
    private lateinit var bettingAdapter: BettingAdapter
    private lateinit var addedBidsAdapter: AddedBidsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bazarId = intent.getIntExtra("BAZAR_ID", -1)
        // A missing GAME_TYPE falls back to single digit.
        gameType = intent.getStringExtra("GAME_TYPE") ?: "single_digit"
        binding.tvGameTitle.text = "${intent.getStringExtra("BAZAR_NAME") ?: ""} - ${GAME_TYPES[gameType]}"
        binding.btnBack.setOnClickListener { finish() }

        setupSession(intent.getBooleanExtra("IS_OPEN_DECLARED", false))
        setupInputs()

        // Removal happens here rather than in the adapter, so that the totals refresh as well.
        addedBidsAdapter = AddedBidsAdapter(addedBids) { bet ->
            addedBids.remove(bet)
            refreshBids()
        }
        binding.rvAddedBids.layoutManager = LinearLayoutManager(this)
        binding.rvAddedBids.adapter = addedBidsAdapter
        refreshBids()

        // Read straight from the prefs file, using the same key and the same -1 default as
        // SharedPrefsHelper.userId.
        val userId = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).getInt("USER_ID", -1)
        lifecycleScope.launch { fetchWalletBalance(userId, this@BettingActivity) }

        binding.btnSubmit.setOnClickListener {
            // The button is disabled and relabelled at once, so a second tap cannot start another
            // submit while this one is pending.
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.text = "Processing..."
            lifecycleScope.launch { submitBets(userId, this@BettingActivity) }
        }
    }

    private fun setupSession(isOpenDeclared: Boolean) {
        // Types that span both sessions hide the toggle and leave session untouched.
        if (gameType in NO_SESSION_TYPES) {
            binding.llSessionToggle.visibility = View.GONE
            return
        }
        // When the open session is declared, the Open tab is hidden and Close is preselected, so
        // only close bets can be added.
        if (isOpenDeclared) binding.tabOpen.visibility = View.GONE
        binding.tabOpen.setOnClickListener { selectSession("Open") }
        binding.tabClose.setOnClickListener { selectSession("Close") }
        selectSession(if (isOpenDeclared) "Close" else "Open")
    }

    private fun selectSession(value: String) {
        session = value
        val primary = ContextCompat.getColor(this, R.color.primary)
        for (tab in listOf(binding.tabOpen, binding.tabClose)) {
            // A tab is selected exactly when it is the Open tab and value is "Open", or it is the
            // Close tab and value is anything else. For example, "Close" selects tabClose and
            // clears tabOpen.
            tab.isSelected = (tab == binding.tabOpen) == (value == "Open")
            tab.setBackgroundColor(if (tab.isSelected) primary else Color.TRANSPARENT)
            tab.setTextColor(if (tab.isSelected) Color.WHITE else primary)
        }
    }

    /** Shows only the inputs of this bet type. */
    private fun setupInputs() {
        val isPana = gameType in PANA_TYPES
        // The grid and its Add button serve single digit, jodi and the three pana types. The
        // sangam types use only their own forms.
        val usesGrid = gameType == "single_digit" || gameType == "jodi" || isPana
        binding.rvGroupSelector.visibility = if (isPana) View.VISIBLE else View.GONE
        binding.llPattiContainer.visibility = if (isPana) View.VISIBLE else View.GONE
        binding.llHalfSangamContainer.visibility = if (gameType == "half_sangam") View.VISIBLE else View.GONE
        binding.llFullSangamContainer.visibility = if (gameType == "full_sangam") View.VISIBLE else View.GONE
        binding.rvBettingItems.visibility = if (usesGrid) View.VISIBLE else View.GONE
        binding.btnAdd.visibility = if (usesGrid) View.VISIBLE else View.GONE

        // The grid shows 10 digits for single digit, the 100 jodis "00" to "99" for jodi, and
        // otherwise the panas of this type whose digit sum ends in 0, which is the group the
        // selector starts on. For the sangam types this list is empty, because panaType never
        // returns their names, and their grid is hidden anyway.
        val digits = when (gameType) {
            "single_digit" -> (0..9).map { it.toString() }
            "jodi" -> (0..99).map { "%02d".format(it) }
            else -> panas(gameType, 0)
        }
        bettingAdapter = BettingAdapter(digits, betPoints, ignoreTotalChange)
        binding.rvBettingItems.layoutManager = GridLayoutManager(this, 2)
        binding.rvBettingItems.adapter = bettingAdapter
        if (isPana) {
            binding.rvGroupSelector.layoutManager = GridLayoutManager(this, 5)
            binding.rvGroupSelector.adapter = GroupAdapter()
        }

        binding.btnAdd.setOnClickListener {
            // Only numbers with a positive whole points value are added; blank, zero and
            // non-numeric entries are skipped. For example, {"3":"10", "5":"0", "7":"x"} adds one
            // bet on 3 for 10 points.
            val entries = betPoints.filterValues { (it.toIntOrNull() ?: 0) > 0 }
            if (entries.isEmpty()) {
                Toast.makeText(this, "Enter points", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            entries.forEach { (number, points) -> addedBids.add(Bet(number, points.toInt(), session, gameType)) }
            // The map is cleared after adding so the same points cannot be added twice, and the
            // redraw lets the grid show the cleared map.
            betPoints.clear()
            bettingAdapter.notifyDataSetChanged()
            refreshBids()
        }

        binding.btnAddPatti.setOnClickListener {
            val pana = binding.etPatti.text.toString().trim()
            // The pana must be well-formed and of this screen's own kind. For example, "123"
            // passes on single_pana but fails on double_pana.
            if (panaType(pana) != gameType) {
                Toast.makeText(this, "Invalid Pana", Toast.LENGTH_SHORT).show()
            } else addBid(pana, binding.etPoints, binding.etPatti)
        }

        binding.btnAddHalfSangam.setOnClickListener {
            val ank = binding.etHsAnk.text.toString().trim()
            val pana = binding.etHsPana.text.toString().trim()
            when {
                // The ank must be exactly one digit.
                ank.length != 1 || !ank[0].isDigit() -> Toast.makeText(this, "Invalid Ank", Toast.LENGTH_SHORT).show()
                panaType(pana) == null -> Toast.makeText(this, "Invalid Pana", Toast.LENGTH_SHORT).show()
                // The open part comes first in the bet number: open ank with close pana gives
                // "5-123", and open pana with close ank gives "123-5". A pana of any kind is
                // accepted.
                binding.rbOpenAnkClosePana.isChecked -> addBid("$ank-$pana", binding.etHsPoints, binding.etHsAnk, binding.etHsPana)
                else -> addBid("$pana-$ank", binding.etHsPoints, binding.etHsAnk, binding.etHsPana)
            }
        }

        binding.btnAddFullSangam.setOnClickListener {
            val openPana = binding.etFsOpenPana.text.toString().trim()
            val closePana = binding.etFsClosePana.text.toString().trim()
            // Either part may be any pana kind, and the bet number is open then close, for example
            // "123-550".
            if (panaType(openPana) == null || panaType(closePana) == null) {
                Toast.makeText(this, "Invalid Pana", Toast.LENGTH_SHORT).show()
            } else addBid("$openPana-$closePana", binding.etFsPoints, binding.etFsOpenPana, binding.etFsClosePana)
        }
    }

    /** Adds a bid on number when the points field holds a positive whole number, then clears the fields. */
    private fun addBid(number: String, pointsField: EditText, vararg numberFields: EditText) {
        // toIntOrNull rejects decimals and values outside the Int range, and those then fail the
        // null check.
        val points = pointsField.text.toString().trim().toIntOrNull()
        if (points == null || points <= 0) {
            Toast.makeText(this, "Invalid Points", Toast.LENGTH_SHORT).show()
            return
        }
        // The fields are cleared only after the bet is stored, number fields first and the points
        // field last. A rejected entry keeps its text.
        addedBids.add(Bet(number, points, session, gameType))
        (numberFields.toList() + pointsField).forEach { it.setText("") }
        refreshBids()
    }

    private fun refreshBids() {
        // The whole list is redrawn. The totals are computed from addedBids, so bets of 10 and 25
        // give "Bids: 2" and "Points: 35".
        addedBidsAdapter.notifyDataSetChanged()
        binding.tvTotalBids.text = "Bids: ${addedBids.size}"
        binding.tvTotalPoints.text = "Points: ${addedBids.sumOf { it.amount }}"
    }

    /** The digits 0-9 that pick which panas the grid shows. */
    private inner class GroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The highlighted group digit. It starts at 0 to match the first grid, which is built with
         * panas(gameType, 0).
         */
        private var selected = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
            }
            // An anonymous holder, because the row is just the TextView.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            view.text = position.toString()
            view.setBackgroundColor(if (position == selected) ContextCompat.getColor(view.context, R.color.primary) else Color.TRANSPARENT)
            view.setTextColor(if (position == selected) Color.WHITE else Color.BLACK)
            // A tap re-highlights the row, redraws all ten digits and swaps the grid to that
            // digit's panas. Points already typed stay in betPoints.
            view.setOnClickListener {
                selected = position
                notifyDataSetChanged()
                bettingAdapter.updateDigits(panas(gameType, position))
            }
        }

        /**
         * There are always ten groups, the digits 0 to 9.
         */
        override fun getItemCount(): Int = 10
    }

    /**
     * The type tables and pana rules here are shared with GameActivity and are usable without an
     * instance.
     */
    companion object {
        /** The bet types and their names, in the order the game screen lists them. */
        val GAME_TYPES = linkedMapOf(
            "single_digit" to "Single Digit",
            "jodi" to "Jodi",
            "single_pana" to "Single Pana",
            "double_pana" to "Double Pana",
            "triple_pana" to "Triple Pana",
            "half_sangam" to "Half Sangam",
            "full_sangam" to "Full Sangam"
        )

        /** The types that span both sessions, so they need the open session still undeclared. */
        val NO_SESSION_TYPES = setOf("jodi", "half_sangam", "full_sangam")

        /**
         * The types whose grid is split into digit groups.
         */
        val PANA_TYPES = setOf("single_pana", "double_pana", "triple_pana")

        /**
         * The kind of a pana: three digits in rising order with 0 counting as 10; single when all
         * differ, double when two are alike, triple when all are. Null for anything else.
         */
        fun panaType(number: String): String? {
            // Rejects anything that is not exactly three decimal digits, such as "12" or "1a3".
            if (number.length != 3 || !number.all { it.isDigit() }) return null
            // Mapping 0 to 10 sorts it after 9. For example, "190" becomes 1, 9, 10 and passes,
            // while "019" becomes 10, 1, 9 and fails.
            val digits = number.map { if (it == '0') 10 else it - '0' }
            // The order is non-decreasing, so equal neighbours are allowed and "112" passes.
            if (digits[0] > digits[1] || digits[1] > digits[2]) return null
            // The kind is the count of distinct digits: "123" is single, "112" is double and "555"
            // is triple.
            return when (digits.toSet().size) {
                3 -> "single_pana"
                2 -> "double_pana"
                else -> "triple_pana"
            }
        }

        /** The panas of a kind whose digits sum to digit, mod 10. */
        fun panas(type: String, digit: Int): List<String> = (0..999).map { "%03d".format(it) }
            .filter { panaType(it) == type && it.sumOf { c -> c - '0' } % 10 == digit }
    }
}

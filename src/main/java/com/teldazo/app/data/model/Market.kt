package com.teldazo.app.data.model

import com.google.gson.annotations.SerializedName

/** A market as the backend lists it; the three states are read through is_open() and friends. */
data class Market(
    val id: Int,
    val name: String,
    val result: String?,
    val open_time: String?,
    val close_time: String?,
    val jodi_chart_link: String?,
    val panna_chart_link: String?,
    @SerializedName("is_open") private val open: Boolean,
    @SerializedName("is_close") private val close: Boolean,
    @SerializedName("is_closed_today") private val closedToday: Boolean
) {
    /** The open session still takes bets. */
    fun is_open() = open

    /** The close session still takes bets. */
    fun is_close() = close

    fun is_closed_today() = closedToday
}

package com.teldazo.app.data.model

/**
 * A market as the backend lists it. is_open: the open session still takes bets; is_close: the
 * close session still does.
 */
data class Market(
    val id: Int,
    val name: String,
    val result: String?,
    val open_time: String?,
    val close_time: String?,
    val jodi_chart_link: String?,
    val panna_chart_link: String?,
    val is_open: Boolean,
    val is_close: Boolean,
    val is_closed_today: Boolean
)

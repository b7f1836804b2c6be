package com.teldazo.app.ui.dashboard

import com.teldazo.app.data.model.Market

/** The rows of the charts screen. */
sealed class ChartUiItem {
    data class Header(val title: String) : ChartUiItem()
    data class Starline(val name: String) : ChartUiItem()
    data class Matka(val market: Market) : ChartUiItem()
}

package com.valterel.kahunas.dashaboard.util

/**
 * Where one dashboard widget sits in the progress list; stored as JSON by DataManager.
 */
data class WidgetPosition(
    val widget: WIDGET,
    var position: Int,
)

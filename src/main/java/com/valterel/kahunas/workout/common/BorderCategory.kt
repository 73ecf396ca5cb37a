/*
 * Closed set of border kinds that a `when` can match exhaustively; only TOP carries data, its
 * title.
 */
package com.valterel.kahunas.workout.common

sealed class BorderCategory {
    object WHOLE_ROUND_SECONDARY : BorderCategory()
    object EMPTY : BorderCategory()
    object BETWEEN : BorderCategory()
    object TOP_SECONDARY : BorderCategory()
    object BOTTOM_SECONDARY : BorderCategory()
    object BOTTOM : BorderCategory()
    data class TOP(val title: String) : BorderCategory()
}

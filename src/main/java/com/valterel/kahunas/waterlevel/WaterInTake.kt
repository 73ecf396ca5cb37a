package com.valterel.kahunas.waterlevel

/**
 * Water widget values: the amount drunk, the "x of y" detail text, the percent of the target and
 * the amount one tap adds.
 */
data class WaterInTake(
    val literCount: String,
    val detail: String,
    val progress: Int,
    val inputFieldCount: String,
)

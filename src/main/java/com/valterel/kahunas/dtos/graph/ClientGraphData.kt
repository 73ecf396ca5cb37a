/*
 * One graph point: timestamp text, a mutable value, and unit text that defaults to empty.
 */
package com.valterel.kahunas.dtos.graph

import com.google.errorprone.annotations.Keep

@Keep
data class ClientGraphData(
    val timestamp: String,
    var value: Double,
    val unit: String = ""
)

package com.valterel.kahunas.extensions

/** Adds two optional amounts held as text; a missing one adds nothing, and two missing stay missing. */
fun addValueIfNotNull(first: String?, second: String?): String? {
    val a = first?.toFloatOrNull()
    val b = second?.toFloatOrNull()
    if (a == null && b == null) return null
    return ((a ?: 0f) + (b ?: 0f)).toString()
}

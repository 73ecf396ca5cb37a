/*
 * Sums optional nutrient amounts. Every text and Float form reduces to the String pair, which
 * parses each side with toFloatOrNull.
 */
package com.valterel.kahunas.extensions

/** Adds two optional amounts held as text; a missing one adds nothing, and two missing stay missing. */
fun addValueIfNotNull(first: String?, second: String?): String? {
    // Text that is not a number counts as missing: ("abc", "2") gives "2.0".
    val a = first?.toFloatOrNull()
    val b = second?.toFloatOrNull()
    if (a == null && b == null) return null
    return ((a ?: 0f) + (b ?: 0f)).toString()
}

/** As above, for a running text total and an amount held as a number. */
fun addValueIfNotNull(first: String?, second: Float?): String? = addValueIfNotNull(first, second?.toString())

/** Adds two optional amounts; a missing one adds nothing, and two missing stay missing. */
fun addValueIfNotNull(first: Float?, second: Float?): Float? =
    if (first == null && second == null) null else (first ?: 0f) + (second ?: 0f)

/**
 * Renamed for Java callers, where this extension would clash with the (String?, Float?) overload
 * above.
 */
@JvmName("addValueToTextIfNotNull")
fun String?.addValueIfNotNull(value: Float?): String? = addValueIfNotNull(this, value)

/*
 * Formats nutrient amounts for display with BigDecimal, so decimal text rounds exactly rather than
 * through binary floating point. Every overload ends in the top applyPrecision, and the salt
 * variants default to two digits.
 */
package com.valterel.kahunas.extensions

import android.content.Context
import com.valterel.kahunas.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A nutrient amount rounded to the given number of fraction digits, without trailing zeros
 * ("2.50" shows as "2.5"); a missing or non-numeric value shows as a hyphen.
 */
fun applyPrecision(
    value: String?,
    fractionDigits: Int = 1,
    context: Context,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
): String {
    val number = value?.trim()?.toBigDecimalOrNull() ?: return context.getString(R.string.hypen)
    // Rounding "2.45" to one digit with HALF_UP gives 2.5. Stripping zeros from 100.0 leaves 1E+2,
    // which toPlainString prints as "100" rather than in exponent form.
    return number.setScale(fractionDigits, roundingMode).stripTrailingZeros().let {
        // A zero result is replaced by BigDecimal.ZERO so it always prints as "0". For example,
        // "0.04" with one digit rounds to 0.0.
        if (it.signum() == 0) BigDecimal.ZERO else it
    }.toPlainString()
}

fun String?.applyPrecision(context: Context, fractionDigits: Int = 1): String =
    applyPrecision(this, fractionDigits, context)

/**
 * The Float goes through its toString, so 0.1f arrives as "0.1" and rounds as that decimal text.
 */
fun Float?.applyPrecision(context: Context, fractionDigits: Int = 1): String =
    applyPrecision(this?.toString(), fractionDigits, context)

/**
 * Salt is shown with more fraction digits than the other nutrients (2 unless told otherwise).
 */
fun applySaltPrecision(
    value: String?,
    fractionDigits: Int = 2,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
    context: Context,
): String = applyPrecision(value, fractionDigits, context, roundingMode)

/**
 * Without this name, the extension would compile to the same JVM signature as the top-level
 * applySaltPrecision: a String, an int, a RoundingMode and a Context.
 */
@JvmName("applySaltPrecisionTo")
fun String?.applySaltPrecision(
    fractionDigits: Int = 2,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
    context: Context,
): String = applySaltPrecision(this, fractionDigits, roundingMode, context)

/*
 * Defines three water units, each holding a short uppercase label in its value.
 */
package com.valterel.kahunas.dashaboard.dialog

enum class WATER_UNIT(val value: String) {
    LITRE("L"),
    OUNCE("OZ"),
    ML("ML"),
}

/*
 * Lists the Gleap activation choices, each stored as its display string.
 */
package com.valterel.kahunas.data.gleap

enum class KIOGleapActivationMethod(val value: String) {
    NONE("None"),
    SHAKE("Shake"),
    TRIPLE_TAP("Triple Tap")
}

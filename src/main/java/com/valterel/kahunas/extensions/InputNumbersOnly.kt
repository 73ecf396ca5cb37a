/*
 * Restricts an EditText to decimal number entry through its input type flags.
 */
package com.valterel.kahunas.extensions

import android.text.InputType
import android.widget.EditText

/** Lets the field take decimal numbers only (the numeric keyboard). */
fun EditText.inputNumbersOnly() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}

/*
 * Only the new full text, as a String, reaches onChanged after each change.
 */
package com.valterel.kahunas.base.common.extension

import android.widget.EditText
import androidx.core.widget.doOnTextChanged

fun EditText.onTextChanged(onChanged: (String) -> Unit) {
    doOnTextChanged { text, _, _, _ -> onChanged(text.toString()) }
}

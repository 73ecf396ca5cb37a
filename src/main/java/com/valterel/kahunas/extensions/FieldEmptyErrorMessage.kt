package com.valterel.kahunas.extensions

import android.content.Context
import com.valterel.kahunas.R

/** The message for a form field left empty, e.g. "Event name is required". */
fun getFieldEmptyErrorMessage(fieldName: String, context: Context): String =
    context.getString(R.string.field_name_is_required, fieldName)

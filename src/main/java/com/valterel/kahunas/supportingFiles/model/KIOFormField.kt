/*
 * Models one form field whose value is a Gson JsonElement holding either a single primitive or an
 * array of strings. stringValue and arrayValue read and write that same element in their own
 * shapes, so setting one replaces the other. hasData checks both views plus attachments waiting to
 * upload.
 */
package com.valterel.kahunas.supportingFiles.model

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

import java.util.ArrayList

data class KIOFormField (
    var value: JsonElement? = null,
    var label: String? = null,
    var attachments: ArrayList<String>? = null,
    var attachmentsThumb: ArrayList<String>? = null,
    var option: JsonElement? = null,
    var type: String? = null,
    var name: String? = null,
    var unit: String? = null,
    var required: Boolean? = null,
    var highlight: Int? = null,
    var wearable_value: Boolean ?= false,
    var attachmentsToUpload: ArrayList<KIOAttachment>? = null,
    var description: JsonElement? = null,
    var title: String? = null,
    var image_thumbs: ArrayList<String>? = null
) {
    var stringValue: String?
        get() {
        if (value == null || value!!.isJsonNull) return null
        return if (value!!.isJsonArray) null else {
            // Numeric fields (those with a unit or of number type) keep the raw text with commas
            // turned into dots, so "1,5" becomes "1.5". All other text has its HTML markup
            // stripped.
            if (unit?.isNotEmpty() == true || type == KIOInputType.number.value) value?.asString?.replace(",", ".")
            else HtmlCompat.fromHtml(value?.asString ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
    }
        set(strValue) {
            // A null input is stored as JsonNull, which the getter reads back as null.
            value = if (strValue == null) JsonNull.INSTANCE else JsonPrimitive(strValue)
        }
    val numberStringValue: String
        get() {
        var numStr = stringValue?.replace(",", ".") ?: ""
        // A trailing dot left from typing is dropped, so "12." becomes "12". A null value gives an
        // empty string.
        return if (numStr.endsWith(".")) numStr.dropLast(1) else numStr
    }
    var arrayValue: ArrayList<String>?
        get() {
        // Returns null unless value is a JSON array, and reads each element as a string through
        // Gson.
        return if (value == null || value!!.isJsonNull || !value!!.isJsonArray) null else  {
            val gson = Gson()
            val json = value?.asJsonArray
            val array =  gson.fromJson(json, Array<String>::class.java)
            return array.toList().toCollection(ArrayList())
        }
    }
        set(strArrValue) {
            value = Gson().toJsonTree(strArrValue) as JsonElement?
        }

    val arrayOption: ArrayList<String>?
        get() {
        // Applies the same array-to-list conversion as arrayValue, but to option.
        return if (option == null || option!!.isJsonNull || !option!!.isJsonArray) null else  {
            val gson = Gson()
            val json = option?.asJsonArray
            val array =  gson.fromJson(json, Array<String>::class.java)
            return array.toList().toCollection(ArrayList())
        }
    }

    fun deleteAttachment(index: Int) {
        // Does nothing when the list is null, and throws if index is out of range.
        attachmentsToUpload?.removeAt(index)
    }
    /**
     * True when the text, the array or the pending uploads are non-empty. attachments and
     * attachmentsThumb are not checked.
     */
    fun hasData(): Boolean {
        if (stringValue?.isNotEmpty() == true) return true
        if (arrayValue?.isNotEmpty() == true) return true
        if (attachmentsToUpload?.isNotEmpty() == true) return true
        return false
    }
}

/*
 * Maps each form input type string to the layout resource used to show it; several types share one
 * layout, such as text, email, number and time.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.R

/**
 * Input Type Model
 */
enum class KIOInputType(value: String, resId: Int) {

    /**
     * Each entry's name equals its value string, so valueOf with that string finds the same entry.
     */
    text("text", R.layout.item_form_input_text),
    email("email", R.layout.item_form_input_text),
    number("number", R.layout.item_form_input_text),
    textarea("textarea", R.layout.item_form_input_textarea),
    video("video", R.layout.item_form_input_attachments),
    file("file", R.layout.item_form_input_attachments),
    dropdown("dropdown", R.layout.item_form_input_dropdown),
    checkbox("checkbox", R.layout.item_form_input_checkbox),
    radio("radio", R.layout.item_form_input_checkbox),
    habit_radio("habit_radio", R.layout.item_form_input_habit_radio),
    date("date", R.layout.item_form_input_date),
    date_of_birth("date_of_birth", R.layout.item_form_input_date),
    document("document", R.layout.item_form_input_attachments),
    rating("rating", R.layout.item_form_input_rating),
    time("time", R.layout.item_form_input_text);

    val value: String
    val resId: Int

    /**
     * The constructor parameters are not properties, so init copies them into the public read-only
     * fields.
     */
    init {
        this.value = value
        this.resId = resId
    }
}

/*
 * Turns an edited check-in into a KIOCheckInForm by converting each of its fields and carrying
 * over the uuid.
 */
package com.valterel.kahunas.supportingFiles.model.temp

import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm

import java.util.ArrayList

data class EditCheckIn(
    val fields: List<Field>,
    val photos: List<String>,
    val uuid: String,
    val videos: List<String>
) {
    fun convertToKIOCheckInForm(): KIOCheckInForm {
        // The map step visits fields in list order, so the form content keeps the same order as
        // the fields.
        val fields = this.fields.map { it.convertToKIOFormField() }
        return KIOCheckInForm(content = ArrayList(fields),
            uuid = this.uuid)
    }
}

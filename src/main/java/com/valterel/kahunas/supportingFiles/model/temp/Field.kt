/*
 * Turns one raw check-in field into a KIOFormField, copying its value, label, option, type and
 * name. For file and video types, the value is read as a JSON array of strings. Each string
 * becomes an attachment path with the matching media type, marked as coming from an edit intake.
 * If the value cannot be read as such an array, the error is logged and no attachments are added.
 */
package com.valterel.kahunas.supportingFiles.model.temp

import com.valterel.kahunas.supportingFiles.mediaPicker.model.UwMediaPickerMediaModel
import com.valterel.kahunas.supportingFiles.mediaPicker.model.UwMediaPickerMediaType
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOInputType
import com.google.gson.Gson
import com.google.gson.JsonElement

import java.util.ArrayList

data class Field(
    val className: String,
    val identified: String,
    val label: String,
    val max_rating: String,
    val name: String,
    val on: List<String>,
    var option: JsonElement? = null,
    val rating: String,
    val type: String,
    val value: JsonElement? = null
) {
    fun convertToKIOFormField(): KIOFormField {
        val formField = KIOFormField()
        formField.value = this.value
        formField.label = this.label
        formField.option = this.option
        formField.type = this.type
        formField.name = this.name

        // Adding attachments if the type is a file or video type
        if (this.type == KIOInputType.file.value) {
            addAttachments(formField, UwMediaPickerMediaType.IMAGE)
        }
        if (this.type == KIOInputType.video.value) {
            addAttachments(formField, UwMediaPickerMediaType.VIDEO)
        }

        return formField
    }

    // add the attachments to the form field
    private fun addAttachments(formField: KIOFormField, type: UwMediaPickerMediaType) {
        // A null value returns here, so attachmentsToUpload is left untouched.
        val values = this.value ?: return
        val list = jsonToArray(values)

        // The list is created before the parse result is checked, so a file field with an
        // unreadable value still gets an empty, non-null list.
        if (formField.attachmentsToUpload == null) formField.attachmentsToUpload = ArrayList()

        if (list == null) return

        // For example, the value ["a.jpg","b.jpg"] on a video field appends two VIDEO attachments
        // after any entries already in the list.
        for (str in list) {
            val attachment = KIOAttachment(
                miMedia = UwMediaPickerMediaModel(
                    mediaPath = str,
                    mediaType = type
                ),

                // other details keep their defaults
                isFromEditIntake = true
            )

            formField.attachmentsToUpload?.add(attachment)
        }
    }

    // converts a json array to an arraylist
    private fun jsonToArray(element: JsonElement): ArrayList<String>? {
        return try {
            // asJsonArray throws when the value is not a JSON array, and the catch turns that into
            // null.
            val objArr = Gson().fromJson(element.asJsonArray, Array<String>::class.java)
            ArrayList(objArr.asList())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

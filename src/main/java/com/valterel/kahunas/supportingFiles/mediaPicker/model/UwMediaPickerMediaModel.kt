/*
 * Every item of one launch shares the same type, taken from the picker's gallery mode.
 */
package com.valterel.kahunas.supportingFiles.mediaPicker.model

/** A picked image or video, copied to a file of the app's cache (mediaPath is that file's path). */
data class UwMediaPickerMediaModel(
    val mediaPath: String,
    val mediaType: UwMediaPickerMediaType,
)

enum class UwMediaPickerMediaType {
    IMAGE, VIDEO
}

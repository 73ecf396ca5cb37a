/*
 * Reports whether an extension, lowercased first, is one of four fixed entries; an extension given
 * with a leading dot never matches.
 */
package com.valterel.kahunas.chat.newChat

object BlockedFormats {

    private val blockedFormatsList = arrayListOf<String>(
        "ogg",
        "bmp",
        "tiff",
        "apk"
    )

    fun checkIsFormatBlocked(extension: String): Boolean{
        return blockedFormatsList.contains(extension.lowercase())
    }
}

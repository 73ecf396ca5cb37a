/*
 * Tracks one attachment: picked media or a document, compression progress, and a separate media
 * path with name and UUID. Name, type and size come from the picked media's path or the document,
 * never from mediaPath.
 */
package com.valterel.kahunas.supportingFiles.model

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.mediaPicker.model.UwMediaPickerMediaModel
import java.io.File
import kotlin.math.roundToInt

data class KIOAttachment(
    var miMedia: UwMediaPickerMediaModel? = null,
    var document: DocumentFile? = null,
    var showDeleteBtn: Boolean = false,

    var isCompressing: Boolean = false,
    var isDoneCompressing: Boolean = false,
    var compressionProgress: Float = 0f,

    var mediaPath: String = "",
    var mediaPathName: String = "",
    var mediaPathUUID: String = "",
    var isMediaPath: Boolean = false,

    var alreadyUploaded: Boolean? = false,
    var isFromEditIntake: Boolean = false
){

    fun getFileName(): String {
        val uriString = miMedia?.mediaPath
        // Takes the URI's last path segment, or an empty name when no media is picked.
        return uriString?.let { Uri.parse(it).lastPathSegment } ?: ""
    }

    fun getFileType(): KIOFileType {
        // Without picked media, the type defaults to Document.
        return miMedia?.mediaPath?.let { Extensions.getFileType(it) } ?: KIOFileType.Document
    }

    // The document's length takes precedence over the media file's length
    fun getSizeMB(): Int {
        // Divides the byte count by 1048576 and rounds to nearest, so 1572864 bytes is 1.5 and
        // gives 2, while anything under half a megabyte gives 0.
        return ((document?.length() ?: miMedia?.mediaPath?.let{
            try {
                File(it).length()
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        } ?: 0L) / 1048576.0).roundToInt()
    }
}

/*
 * Streams a file into an OkHttp request and reports the written fraction, under its own index, to
 * a shared ProgressTracker. The companion builders first copy the source into a cache file, choose
 * a media type, and hand the body with a display name to a callback.
 */
package com.valterel.kahunas.supportingFiles.network

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Multipart file body that reports to its tracker how much of the file has been written.
 */
class ProgressFileRequestBody(
    private val file: File,
    private val contentType: MediaType,
    private val tracker: ProgressTracker,
    private val index: Int,
) : RequestBody() {

    override fun contentType() = contentType

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = contentLength()
        var written = 0L
        file.source().use { source ->
            while (true) {
                // Each read moves up to 8192 bytes into the sink's buffer; flushing right after
                // makes progress follow bytes passed on, not bytes merely buffered.
                val read = source.read(sink.buffer, SEGMENT_SIZE)
                if (read == -1L) break
                written += read
                sink.flush()
                // A 20000-byte file read in full segments reports 0.41, 0.82, then 1.0; a zero
                // length reports 1 instead of dividing by zero.
                tracker.update(index, if (length > 0) written.toFloat() / length else 1f)
            }
        }
        // Ensures a final 1 even for an empty file, where the loop ends before any update.
        tracker.update(index, 1f)
    }

    companion object {
        private const val SEGMENT_SIZE = 8192L

        /**
         * Copies the file at path to the cache (ApiHelper.createTemporaryFile) and hands its name
         * and body to callback; the content type follows the path's extension.
         */
        fun initWithFilePath(
            path: String,
            tracker: ProgressTracker,
            context: Context,
            index: Int,
            callback: (String, ProgressFileRequestBody) -> Unit,
        ) {
            // index must already be reserved with tracker.index(), or update finds no slot for it.
            val file = ApiHelper().createTemporaryFile(context, path)
            val extension = MimeTypeMap.getFileExtensionFromUrl(path).lowercase()
            val body = ProgressFileRequestBody(file, ApiClient.getMimeType(extension).toMediaType(), tracker, index)
            callback(File(path).name, body)
        }

        /**
         * Same for a picked document, which takes the tracker's next index; the document's own
         * type is used when it has one.
         */
        fun initWithFileDoc(
            document: DocumentFile,
            tracker: ProgressTracker,
            callback: (String, ProgressFileRequestBody) -> Unit,
        ) {
            val file = ApiHelper().createTemporaryFile(tracker.context, document)
            val name = document.name ?: file.name
            // Without a document type, the text after the last dot decides, e.g. report.PDF gives
            // pdf; a name with no dot gives an empty extension.
            val type = document.type ?: ApiClient.getMimeType(name.substringAfterLast('.', "").lowercase())
            callback(name, ProgressFileRequestBody(file, type.toMediaType(), tracker, tracker.index()))
        }
    }
}

/*
 * OkHttp body streaming a local file, with two factories that copy the source into the cache
 * through ApiHelper first. The file is read on each writeTo, so it must still exist when the
 * request is written.
 */
package com.valterel.kahunas.data.bunnyCdn.datasource

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A file sent as a request body (a multipart part or a whole upload); fileName is the name the
 * user's file had.
 */
class FileRequestBody(
    private val file: File,
    private val contentType: MediaType,
    val fileName: String,
) : RequestBody() {

    override fun contentType() = contentType

    /**
     * File.length gives 0 for a missing file, so the declared length would then be 0.
     */
    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }

    companion object {
        /**
         * Reads from a cache copy made by ApiHelper.createTemporaryFile; the content type follows
         * the path's extension.
         */
        fun initWithFilePath(path: String, context: Context): FileRequestBody {
            val file = ApiHelper().createTemporaryFile(context, path)
            // The extension comes from the original path, not the cache copy: clip.MP4 looks up
            // mp4.
            val extension = MimeTypeMap.getFileExtensionFromUrl(path).lowercase()
            return FileRequestBody(file, ApiClient.getMimeType(extension).toMediaType(), File(path).name)
        }

        /**
         * A picked document is copied to the cache; its own type is used when it has one.
         */
        fun initFileWithDocument(document: DocumentFile, context: Context): FileRequestBody {
            val file = ApiHelper().createTemporaryFile(context, document)
            // A document without a name falls back to the cache copy's file name.
            val name = document.name ?: file.name
            // A name without a dot gives an empty extension; Video.MOV looks up mov.
            val type = document.type ?: ApiClient.getMimeType(name.substringAfterLast('.', "").lowercase())
            return FileRequestBody(file, type.toMediaType(), name)
        }
    }
}

// Stand-in for the Stream chat SDK v6 (not served by any registry): uploads the files of
// messages sent to the in-memory chat host. The app supplies its own implementation.
package io.getstream.chat.android.client.uploader

import io.getstream.chat.android.client.utils.ProgressCallback
import io.getstream.chat.android.models.UploadedFile
import io.getstream.result.Result
import java.io.File

interface FileUploader {
    fun sendFile(channelType: String, channelId: String, userId: String, file: File): Result<UploadedFile>

    fun sendFile(
        channelType: String,
        channelId: String,
        userId: String,
        file: File,
        callback: ProgressCallback,
    ): Result<UploadedFile>

    fun sendImage(channelType: String, channelId: String, userId: String, file: File): Result<UploadedFile>

    fun sendImage(
        channelType: String,
        channelId: String,
        userId: String,
        file: File,
        callback: ProgressCallback,
    ): Result<UploadedFile>

    fun deleteFile(channelType: String, channelId: String, userId: String, url: String): Result<Unit>

    fun deleteImage(channelType: String, channelId: String, userId: String, url: String): Result<Unit>
}

/*
 * Sends Stream chat attachment uploads and deletions to the app's backend through ApiClient. Every
 * method makes one ApiClient call and works with the response it gets back directly. A successful
 * response becomes Result.Success, and any other response becomes a Result.Failure holding a
 * NetworkError with the response's status code. Upload responses are read as ApiResponse, and
 * their url and thumbnail_url have repeated slashes collapsed before being wrapped in
 * UploadedFile. No state is kept between calls.
 */
package com.valterel.kahunas.chat.newChat

import android.content.Context
import android.util.Log
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import io.getstream.chat.android.client.uploader.FileUploader
import io.getstream.chat.android.client.utils.ProgressCallback
import io.getstream.chat.android.models.UploadedFile
import io.getstream.result.Error
import io.getstream.result.Result
import java.io.File

class CustomFileUploader(private val context: Context) : FileUploader {
    override fun deleteFile(
        channelType: String,
        channelId: String,
        userId: String,
        url: String
    ): Result<Unit> {
        // Deletion is keyed by url alone; the channel and user arguments are not passed to the
        // backend.
        val response = ApiClient.deleteChatMedia(url)
        if (response.isSuccessful) {
            return Result.Success(Unit)
        }
        // The failure carries response.code(), the status the backend returned.
        return Result.Failure(Error.NetworkError(message = "Could not delete file.", serverErrorCode = response.code()))
    }

    override fun deleteImage(
        channelType: String,
        channelId: String,
        userId: String,
        url: String
    ): Result<Unit> {
        // This is the same backend call as deleteFile; only the failure message differs.
        val response = ApiClient.deleteChatMedia(url)

        if (response.isSuccessful) {
            return Result.Success(Unit)
        }
        return Result.Failure(Error.NetworkError(message = "Could not delete image.", serverErrorCode = response.code()))
    }

    override fun sendFile(
        channelType: String,
        channelId: String,
        userId: String,
        file: File
    ): Result<UploadedFile> {
        // The body is read only after isSuccessful, so an unsuccessful upload never reaches the
        // url checks.
        val response = ApiClient.uploadChatMedia(file)
        if (response.isSuccessful) {
            var url = (response.body() as ApiResponse?)?.url?.replace(Regex("([^:])/{2,}"), "$1/")?.trim(*charArrayOf())
            // A missing thumbnail_url stays null and is passed on without failing the upload.
            var thumbnailUrl = (response.body() as ApiResponse?)?.thumbnail_url?.replace(Regex("([^:])/{2,}"), "$1/")?.trim(*charArrayOf())

            // Only a missing main url turns a successful response into a failure.
            if (url == null) {
                return Result.Failure(Error.NetworkError(message = "Url not available.", serverErrorCode = response.code()))
            }

            return Result.Success(UploadedFile(file = url, thumbUrl = thumbnailUrl))
        }
        return Result.Failure(Error.NetworkError(message = "Could not send image.", serverErrorCode = response.code()))
    }

    override fun sendFile(
        channelType: String,
        channelId: String,
        userId: String,
        file: File,
        callback: ProgressCallback
    ): Result<UploadedFile> {
        // The flow is identical to the four-argument sendFile above.
        val response = ApiClient.uploadChatMedia(file)
        if (response.isSuccessful) {
            var url = (response.body() as ApiResponse?)?.url?.replace(Regex("([^:])/{2,}"), "$1/")?.trim(*charArrayOf())
            var thumbnailUrl = (response.body() as ApiResponse?)?.thumbnail_url?.replace(Regex("([^:])/{2,}"), "$1/")?.trim(*charArrayOf())

            if (url == null) {
                return Result.Failure(Error.NetworkError(message = "Url not available.", serverErrorCode = response.code()))
            }

            return Result.Success(UploadedFile(file = url, thumbUrl = thumbnailUrl))
        }
        return Result.Failure(Error.NetworkError(message = "Could not send image.", serverErrorCode = response.code()))
    }

    override fun sendImage(
        channelType: String,
        channelId: String,
        userId: String,
        file: File
    ): Result<UploadedFile> {
        Log.d("CustomFileUploader", "sendImage")
        val response = ApiClient.uploadChatMedia(file)
        if (response.isSuccessful) {
            // Image uploads read only url, so any thumbnail_url in the response is dropped.
            var url = (response.body() as ApiResponse?)?.url?.replace(Regex("([^:])/{2,}"), "$1/")?.trim(*charArrayOf())
            if (url == null) {
                return Result.Failure(Error.NetworkError(message = "Url not available.", serverErrorCode = response.code()))
            }

            // No thumbUrl is set here, unlike the progress-callback variant below.
            return Result.Success(UploadedFile(file = url))
        }
        return Result.Failure(Error.NetworkError(message = "Could not send image.", serverErrorCode = response.code()))
    }

    override fun sendImage(
        channelType: String,
        channelId: String,
        userId: String,
        file: File,
        callback: ProgressCallback
    ): Result<UploadedFile> {
        val response = ApiClient.uploadChatMedia(file)
        if (response.isSuccessful) {
            var url =
                (response.body() as ApiResponse?)?.url?.replace(Regex("([^:])/{2,}"), "$1/")?.trim(*charArrayOf())
            // This logs before the null check, so a missing url shows up in the log as the text
            // null.
            Log.d("CustomFileUploader", url.toString())
            if (url == null) {
                return Result.Failure(
                    Error.NetworkError(
                        message = "Url not available.",
                        serverErrorCode = response.code()
                    )
                )
            }

            // The uploaded image's own url doubles as its thumbnail.
            return Result.Success(UploadedFile(file = url, thumbUrl = url))
        }
        return Result.Failure(
            Error.NetworkError(
                message = "Could not send image.",
                serverErrorCode = response.code()
            )
        )
    }
}

/*
 * Uploads a chat image file through the app's API client and posts the returned URLs, or an error,
 * as one-shot events on GroupActionViewModel. postValue is used so the events can be published
 * from whatever thread the upload resumes on.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import io.getstream.chat.android.state.utils.Event
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import java.io.File

internal class GroupActionViewModelUploadImageClosure(
    private val file: File,
    private val viewModel: GroupActionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Exceptions from the upload are not caught here and propagate out of invoke.
        val response: Response<ApiResponse> = ApiClient.uploadChatMedia(file)

        if (response.isSuccessful) {
            // A successful status with an empty body still posts success, with both URLs null.
            val apiResponse = response.body()
            viewModel._successEvents.postValue(
                Event(
                    GroupActionViewModel.SuccessEvent.EventUploadImage(
                        apiResponse?.url,
                        apiResponse?.thumbnail_url
                    )
                )
            ) // Post the success response
        } else {
            viewModel._errorEvents.postValue(Event(GroupActionViewModel.ErrorEvent.Error(R.string.error_uploading_image)))
        }
    }
}

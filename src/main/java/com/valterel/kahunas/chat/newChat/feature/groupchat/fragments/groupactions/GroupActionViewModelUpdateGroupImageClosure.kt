/*
 * Sets a group channel's image through the Stream client, then syncs the view model's cached
 * channel and emits a success or error event. Unlike the query closure, it suspends on await, so
 * events are set only after the server replies.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import com.valterel.kahunas.R
import io.getstream.chat.android.state.utils.Event
import io.getstream.result.Result
import kotlinx.coroutines.CoroutineScope

internal class GroupActionViewModelUpdateGroupImageClosure(
    private val channelId: String?,
    private val imageUrl: String?,
    private val viewModel: GroupActionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null or empty inputs fail fast with the same error as a rejected update, and no request
        // is sent.
        if (channelId.isNullOrEmpty() || imageUrl.isNullOrEmpty()) {
            viewModel._errorEvents.value = Event(GroupActionViewModel.ErrorEvent.Error(R.string.error_updating_group_icon))
            return
        }
        val channelClient = viewModel.chatClient.channel(channelId)

        // Update the image in the channel, keeping the current name
        val result =
            channelClient.update(null, mapOf("image" to imageUrl, "name" to viewModel.channel.name)).await()

        if (result is Result.Success) {
            // The copy keeps the cached channel in step with the server without a second query.
            viewModel.channel = viewModel.channel.copy(image = imageUrl)
            viewModel._successEvents.value =
                Event(GroupActionViewModel.SuccessEvent.EventGroupIconUpdated(viewModel.channel))
        } else if (result is Result.Failure) {
            viewModel._errorEvents.value = Event(GroupActionViewModel.ErrorEvent.Error(R.string.error_updating_group_icon))
        }
    }
}

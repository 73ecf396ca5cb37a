/*
 * Queries a channel and reports the outcome to GroupActionViewModel as one-shot events. The query
 * is enqueued with a callback, so invoke returns before any result arrives and never uses its
 * scope argument.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import com.valterel.kahunas.R
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.state.utils.Event
import io.getstream.result.Result
import kotlinx.coroutines.CoroutineScope

internal class GroupActionViewModelGetChannelInfoClosure(
    private val chatClient: ChatClient,
    private val channelId: String,
    private val queryChannel: QueryChannelRequest,
    private val viewModel: GroupActionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The type comes from the channel client, while the id passed is the part after the first
        // colon, so "messaging:abc" yields "abc"; an id with no colon is passed whole.
        chatClient.queryChannel(
            chatClient.channel(channelId).channelType,
            channelId.substringAfter(":"),
            queryChannel,
            false
        ).enqueue { result ->
            if (result is Result.Success) {
                // The loaded channel is cached on the view model before the event is set, so
                // observers that read it see the new data.
                result.getOrNull()?.also { loadedChannel ->
                    viewModel.channel = loadedChannel
                    viewModel._successEvents.value =
                        Event(GroupActionViewModel.SuccessEvent.EventQueryChannel(loadedChannel))
                } ?: GroupActionViewModelGetChannelInfoClosure1x1x2(viewModel)
            } else {
                viewModel._errorEvents.value =
                    Event(GroupActionViewModel.ErrorEvent.ErrorGettingChannel(R.string.unable_to_get_channel_details))
            }
        }
    }
}

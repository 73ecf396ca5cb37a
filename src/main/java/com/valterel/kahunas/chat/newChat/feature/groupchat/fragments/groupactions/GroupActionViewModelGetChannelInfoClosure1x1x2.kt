/*
 * Acts as a zero-argument function that posts ErrorGettingChannel, carrying a string resource, to
 * the view model's error LiveData, so observers show the failure once.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import com.valterel.kahunas.R
import io.getstream.chat.android.state.utils.Event

// Reports that the channel details could not be loaded.
internal class GroupActionViewModelGetChannelInfoClosure1x1x2(
    private val model: GroupActionViewModel
) : () -> Unit {

    override fun invoke() {
        model._errorEvents.value = Event(
            GroupActionViewModel.ErrorEvent.ErrorGettingChannel(R.string.unable_to_get_channel_details)
        )
    }
}

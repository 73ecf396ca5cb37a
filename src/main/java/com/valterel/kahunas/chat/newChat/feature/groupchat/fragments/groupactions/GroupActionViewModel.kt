/*
 * Runs group-chat actions (renaming, removing a member, changing the image, uploading a file,
 * loading channel details) against the Stream ChatClient and reports each outcome to the screen.
 * Each public method starts a coroutine in viewModelScope, awaits a client call and posts one
 * result as an Event on either the success or the error LiveData, which observers read through the
 * read-only properties. The channel property is state shared between calls: renameChannel both
 * reads and replaces it.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.R
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.utils.Event
import io.getstream.result.Result
import io.getstream.result.call.await
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupActionViewModel : ViewModel() {

    internal val chatClient: ChatClient = ChatClient.instance()

    /**
     * Internal rather than private so helper classes in this module can post outcomes, as the
     * channel-info error handler does.
     */
    internal val _successEvents = MutableLiveData<Event<SuccessEvent>>()
    internal val _errorEvents = MutableLiveData<Event<ErrorEvent>>()

    val successEvents: LiveData<Event<SuccessEvent>> = _successEvents
    val errorEvents: LiveData<Event<ErrorEvent>> = _errorEvents

    /**
     * Must be assigned before renameChannel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var channel: Channel


    fun updateGroupImage(channelId: String?, imageUrl: String?) {
        // The coroutine body is the named class, given this view model so it can post to the event
        // LiveData.
        viewModelScope.launch(block = GroupActionViewModelUpdateGroupImageClosure(channelId, imageUrl, this))
    }



    fun uploadImage(file: File) {
        // Runs on the IO dispatcher so work with the file stays off the main thread.
        viewModelScope.launch(Dispatchers.IO, block = GroupActionViewModelUploadImageClosure(file, this))
    }


    fun removeFromChannel(channelId: String, user: User) {
        viewModelScope.launch {
            val channelClient = chatClient.channel(channelId)
            // Removes only this one user id; await suspends until the call finishes and returns a
            // Result instead of throwing.
            val result = channelClient.removeMembers(
                listOf(user.id),
                null
            ).await()

            when (result) {
                is Result.Success -> {
                    // Wrapping in Event lets an observer consume the outcome once, so it is not
                    // replayed on resubscription.
                    _successEvents.value = Event(
                        SuccessEvent.EventMemberRemoved(user)
                    )
                }
                is Result.Failure -> {
                    _errorEvents.value = Event(
                        ErrorEvent.Error(R.string.error_removing_group_member)
                    )
                }
            }
        }
    }

    fun renameChannel(name: String, channelId: String) {

        viewModelScope.launch {
            val result = chatClient
                .channel(channelId)
                .update(message = null, extraData = mapOf("name" to name, "image" to channel.image))

            when (result.await()) {
                is Result.Success -> {
                    // The local copy is updated by hand only after the server accepts the change,
                    // so a failed rename leaves it untouched.
                    channel = channel.copy(name = name)

                    _successEvents.value = Event(
                        SuccessEvent.EventChannelNameChanged(channel)
                    )
                }
                is Result.Failure -> {
                    _errorEvents.value = Event(
                        ErrorEvent.Error(R.string.error_changing_group_name)
                    )
                }
            }

        }
    }

    fun getChannelInfo(channelId: String) {
        // Returns the same singleton that chatClient holds.
        val client = ChatClient.instance()
        // A message limit of 0 loads no messages, and a member limit of Int.MAX_VALUE with offset
        // 0 requests every member in a single page.
        val request = QueryChannelRequest()
            .withMessages(messageLimit = 0)
            .withMembers(limit = Int.MAX_VALUE, offset = 0)

        viewModelScope.launch(block = GroupActionViewModelGetChannelInfoClosure(client, channelId, request, this))
    }


    /**
     * Sealed, so a when over these outcomes can be exhaustive without an else branch.
     */
    sealed class SuccessEvent {
        data class EventQueryChannel(val channel: Channel) : SuccessEvent()
        data class EventChannelNameChanged(val channel: Channel) : SuccessEvent()
        data class EventMemberRemoved(val user: User) : SuccessEvent()
        data class EventGroupIconUpdated(val channel: Channel) : SuccessEvent()
        data class Success(val message: String) : SuccessEvent()
        data class EventUploadImage(val imageUrl: String?, val thumbnailUrl: String?) : SuccessEvent()
    }

    sealed class ErrorEvent {
        /**
         * errorMessageId is an Android string resource id that the observer resolves to text.
         */
        data class Error(val errorMessageId: Int) : ErrorEvent()
        data class ErrorGettingChannel(val errorMessageId: Int) : ErrorEvent()
    }
}

// Stand-in for the Stream chat SDK v6 MessageListViewModel (not served by any registry): the
// messages of one channel, or of one thread, read from the in-memory chat host whenever it
// changes. Messages shown on a bound view are marked read.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import kotlinx.coroutines.launch

class MessageListViewModel(
    private val cid: String,
    private val chatClient: ChatClient = ChatClient.instance(),
) : ViewModel() {

    sealed class State {
        object Loading : State()
        /**
         * The result holds a plain item list here, where the SDK wraps its items in a
         * MessageListItemWrapper.
         */
        data class Result(val items: List<MessageListItem>) : State()
        object NavigateUp : State()
    }

    /**
     * Only three events exist here, while the SDK's Event has many more, such as reactions, flags
     * and pinning.
     */
    sealed class Event {
        object BackButtonPressed : Event()
        data class DeleteMessage(val message: Message, val hard: Boolean = false) : Event()
        data class ThreadModeEntered(val parentMessage: Message) : Event()
    }

    private val _channel = MutableLiveData<Channel>()
    val channel: LiveData<Channel> = _channel
    private val _mode = MutableLiveData<MessageMode>(MessageMode.Normal)
    val mode: LiveData<MessageMode> = _mode
    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state

    internal val currentUser: User? get() = chatClient.getCurrentUser()

    init {
        viewModelScope.launch { chatClient.changes.collect { refresh() } }
    }

    fun onEvent(event: Event) {
        when (event) {
            // Back leaves an open thread first, and the screen only after that.
            is Event.BackButtonPressed ->
                if (_mode.value is MessageMode.MessageThread) setMode(MessageMode.Normal) else _state.value = State.NavigateUp
            is Event.DeleteMessage -> {
                val threadParent = (_mode.value as? MessageMode.MessageThread)?.parentMessage
                if (event.hard && threadParent?.id == event.message.id) setMode(MessageMode.Normal)
                chatClient.deleteMessage(event.message.id, event.hard).enqueue()
            }
            is Event.ThreadModeEntered -> setMode(MessageMode.MessageThread(event.parentMessage))
        }
    }

    private fun setMode(mode: MessageMode) {
        _mode.value = mode
        refresh()
    }

    private fun refresh() {
        val (channel, messages) = chatClient.channelState(cid) ?: return
        val userId = currentUser?.id
        val parent = (_mode.value as? MessageMode.MessageThread)?.parentMessage
        val shown = if (parent == null) {
            messages.filter { it.parentId == null }
        } else {
            messages.filter { it.id == parent.id || it.parentId == parent.id }
        }
        _channel.value = channel
        _state.value = State.Result(shown.map { MessageListItem.MessageItem(it, it.user.id == userId, parent != null) })
        if (channel.unreadCount > 0 && _state.hasActiveObservers()) chatClient.markRead(channel.type, channel.id).execute()
    }
}

// Stand-in for the Stream chat SDK v6 MessageListHeaderViewModel (not served by any registry): the
// channel shown in the message list header, read from the in-memory chat host, and the open thread.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.launch

class MessageListHeaderViewModel(
    private val cid: String,
    private val chatClient: ChatClient = ChatClient.instance(),
) : ViewModel() {
    private val _channel = MutableLiveData<Channel>()
    val channel: LiveData<Channel> = _channel
    private val _activeThread = MutableLiveData<Message?>(null)
    val activeThread: LiveData<Message?> = _activeThread

    internal val currentUserId: String? get() = chatClient.getCurrentUser()?.id

    init {
        viewModelScope.launch {
            chatClient.changes.collect { chatClient.channelState(cid)?.let { _channel.value = it.first } }
        }
    }

    fun setActiveThread(message: Message) {
        _activeThread.value = message
    }

    fun resetThread() {
        _activeThread.value = null
    }
}

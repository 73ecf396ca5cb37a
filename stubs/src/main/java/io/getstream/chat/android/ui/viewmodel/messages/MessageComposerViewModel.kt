// Stand-in for the Stream chat SDK v6 MessageComposerViewModel (not served by any registry): the
// composer's text, attachments, reply/edit action and thread, and sending to the in-memory chat
// host. Attachment files are uploaded off the main thread through the client's FileUploader.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageComposerViewModel(
    private val cid: String,
    private val chatClient: ChatClient = ChatClient.instance(),
    private val maxAttachmentCount: Int = 10,
) : ViewModel() {
    private val _input = MutableStateFlow("")
    val input: StateFlow<String> = _input
    private val _selectedAttachments = MutableStateFlow<List<Attachment>>(emptyList())
    val selectedAttachments: StateFlow<List<Attachment>> = _selectedAttachments
    private val _messageActions = MutableStateFlow<Set<MessageAction>>(emptySet())
    val messageActions: StateFlow<Set<MessageAction>> = _messageActions
    private val _messageMode = MutableStateFlow<MessageMode>(MessageMode.Normal)
    val messageMode: StateFlow<MessageMode> = _messageMode

    private val editedMessage get() = (_messageActions.value.firstOrNull() as? Edit)?.message

    fun setMessageInput(value: String) {
        _input.value = value
    }

    fun setMessageMode(messageMode: MessageMode) {
        _messageMode.value = messageMode
    }

    fun leaveThread() = setMessageMode(MessageMode.Normal)

    /** Reply quotes the message in the next one sent; Edit loads the message into the composer. */
    fun performMessageAction(messageAction: MessageAction) {
        if (messageAction is Edit) {
            _input.value = messageAction.message.text
            _selectedAttachments.value = messageAction.message.attachments
        }
        _messageActions.value = setOf(messageAction)
    }

    fun dismissMessageActions() {
        if (editedMessage != null) clear()
        _messageActions.value = emptySet()
    }

    fun addSelectedAttachments(attachments: List<Attachment>) {
        // Attachments past maxAttachmentCount are dropped without notice; for example, 8 held plus
        // 4 picked keeps the first 10. The SDK instead keeps them and reports a validation error.
        _selectedAttachments.value = (_selectedAttachments.value + attachments).take(maxAttachmentCount)
    }

    fun buildNewMessage(): Message {
        val text = _input.value.trim()
        val attachments = _selectedAttachments.value
        return editedMessage?.copy(text = text, attachments = attachments) ?: Message(
            cid = cid,
            text = text,
            attachments = attachments,
            parentId = (_messageMode.value as? MessageMode.MessageThread)?.parentMessage?.id,
            replyMessageId = (_messageActions.value.firstOrNull() as? Reply)?.message?.id,
        )
    }

    /** An edited message is updated; any other is sent to the channel. The composer is cleared. */
    fun sendMessage(message: Message, callback: (Result<Message>) -> Unit = {}) {
        val call = if (message.id.isNotEmpty() && editedMessage?.id == message.id) {
            chatClient.updateMessage(message)
        } else {
            chatClient.channel(cid).sendMessage(message)
        }
        clear()
        _messageActions.value = emptySet()
        // With nothing to upload, the call runs and the callback fires before this method returns,
        // on the caller's thread, while the SDK composer enqueues the send and calls back later.
        if (message.attachments.none { it.upload != null }) {
            callback(call.execute())
        } else {
            viewModelScope.launch { callback(withContext(Dispatchers.IO) { call.execute() }) }
        }
    }

    private fun clear() {
        _input.value = ""
        _selectedAttachments.value = emptyList()
    }
}

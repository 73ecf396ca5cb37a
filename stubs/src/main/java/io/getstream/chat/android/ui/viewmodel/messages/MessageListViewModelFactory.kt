// Stand-in for the Stream chat SDK v6 MessageListViewModelFactory (not served by any registry):
// makes the header, list and composer view models of one channel of the in-memory chat host.
package io.getstream.chat.android.ui.viewmodel.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.sdk.chat.audio.recording.DefaultStreamMediaRecorder
import io.getstream.sdk.chat.audio.recording.StreamMediaRecorder

class MessageListViewModelFactory(
    context: Context,
    private val cid: String,
    /** Kept for voice messages, which the stand-in composer does not record. */
    val mediaRecorder: StreamMediaRecorder = DefaultStreamMediaRecorder(context),
    private val maxAttachmentCount: Int = 10,
    private val chatClient: ChatClient = ChatClient.instance(),
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListHeaderViewModel::class.java -> MessageListHeaderViewModel(cid, chatClient)
        MessageListViewModel::class.java -> MessageListViewModel(cid, chatClient)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(cid, chatClient, maxAttachmentCount)
        else -> throw IllegalArgumentException("MessageListViewModelFactory cannot make ${modelClass.name}")
    } as T
}

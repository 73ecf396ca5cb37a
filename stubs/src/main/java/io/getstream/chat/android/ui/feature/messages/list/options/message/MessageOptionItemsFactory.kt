// Stand-in for the Stream chat SDK v6 UI components (not served by any registry): the options
// offered when a message in the list is long-pressed.
package io.getstream.chat.android.ui.feature.messages.list.options.message

import android.content.Context
import android.graphics.drawable.Drawable
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.ThreadReply

data class MessageOptionItem(
    val optionText: String,
    val optionIcon: Drawable?,
    val messageAction: MessageAction,
    val isWarningItem: Boolean = false,
)

interface MessageOptionItemsFactory {
    fun createMessageOptionItems(selectedMessage: Message, currentUser: User?, isInThread: Boolean): List<MessageOptionItem>

    companion object {
        fun defaultFactory(context: Context): MessageOptionItemsFactory = DefaultMessageOptionItemsFactory(context)
    }
}

/** Reply and thread reply for every message; edit and delete for the user's own. */
open class DefaultMessageOptionItemsFactory(context: Context) : MessageOptionItemsFactory {
    override fun createMessageOptionItems(
        selectedMessage: Message,
        currentUser: User?,
        isInThread: Boolean,
    ): List<MessageOptionItem> {
        val isMine = selectedMessage.user.id == currentUser?.id
        // This stub gives only reply, thread reply, and edit and delete on the user's own
        // messages; the SDK's default factory also offers items such as copy, flag, pin and mute,
        // decided by the channel's capabilities.
        return listOfNotNull(
            MessageOptionItem("Reply", null, Reply(selectedMessage)),
            MessageOptionItem("Thread reply", null, ThreadReply(selectedMessage)).takeIf { !isInThread },
            MessageOptionItem("Edit message", null, Edit(selectedMessage)).takeIf { isMine },
            MessageOptionItem("Delete message", null, Delete(selectedMessage), isWarningItem = true).takeIf { isMine },
        )
    }
}

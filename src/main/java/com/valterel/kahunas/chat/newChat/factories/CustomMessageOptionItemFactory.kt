/*
 * Wraps the Stream default option factory and drops only the Edit action, and only for messages
 * that carry the check-in reply type key. Every other option and message passes through unchanged.
 */
package com.valterel.kahunas.chat.newChat.factories

import android.content.Context
import com.valterel.kahunas.chat.newChat.ChatConstants
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionItem
import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionItemsFactory

/**
 * The default long-press options, except that check-in and daily-habit replies cannot be edited:
 * their text names the check-in they link to.
 */
class CustomMessageOptionItemFactory(context: Context) : MessageOptionItemsFactory {

    private val defaultFactory = MessageOptionItemsFactory.defaultFactory(context)

    override fun createMessageOptionItems(
        selectedMessage: Message,
        currentUser: User?,
        isInThread: Boolean,
    ): List<MessageOptionItem> {
        // Any non-null value under the key counts here. The list factory is narrower: it checks
        // for the two known reply types.
        val isReply = selectedMessage.extraData[ChatConstants.CHECH_IN_REPLY_MESSAGE_TYPE] != null
        return defaultFactory.createMessageOptionItems(selectedMessage, currentUser, isInThread)
            .filterNot { isReply && it.messageAction is Edit }
    }

    companion object {
        /**
         * Named like the library's own factory, so callers get this one where they would ask for
         * the default.
         */
        fun defaultFactory(context: Context): MessageOptionItemsFactory = CustomMessageOptionItemFactory(context)
    }
}

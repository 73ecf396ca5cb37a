// Stand-in for the Stream chat SDK v6 (not served by any registry): what the user chose to do with
// a message in the message list.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

/**
 * The SDK's MessageAction also has Copy, Flag, Pin and React.
 */
sealed class MessageAction {
    abstract val message: Message
}

data class Reply(override val message: Message) : MessageAction()

data class ThreadReply(override val message: Message) : MessageAction()

data class Edit(override val message: Message) : MessageAction()

data class Delete(override val message: Message) : MessageAction()

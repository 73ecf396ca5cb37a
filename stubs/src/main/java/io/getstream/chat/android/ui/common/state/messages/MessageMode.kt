// Stand-in for the Stream chat SDK v6 (not served by any registry): whether the message list and
// composer show the channel or one thread.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

sealed class MessageMode {
    object Normal : MessageMode()

    data class MessageThread(val parentMessage: Message) : MessageMode()
}

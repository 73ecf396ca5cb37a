/*
 * onCount runs exactly once, before invoke returns, so callers have nothing to cancel.
 */
package com.valterel.kahunas.business

import io.getstream.chat.android.client.ChatClient

/** The connected chat user's unread message count, or null when no chat user is connected. */
class MessagesUnreadBadgeCountUseCase {
    operator fun invoke(onCount: (Int?) -> Unit) {
        onCount(ChatClient.instance().getCurrentUser()?.totalUnreadCount)
    }
}

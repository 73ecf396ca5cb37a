/*
 * Contract for opening a chat connection, reporting back through a callback.
 */
package com.valterel.kahunas.chat.newChat.data

import com.valterel.kahunas.supportingFiles.model.KIOUser

interface ChatInitializer {
    fun initChatConnection(
        currentUser: KIOUser?,
        chatConnectionResult: () -> Unit
    )

}

/*
 * Chat navigation kinds, each paired with a fixed integer value.
 */
package com.valterel.kahunas.chat.newChat.data

enum class ChatNavType(val value: Int) {
    CLIENT(1),
    COACH(2),
    COACH_DIRECT_USER(3),
    COACH_CHECK_IN_REPLY(4),
    NOTIFICATION(5),
}

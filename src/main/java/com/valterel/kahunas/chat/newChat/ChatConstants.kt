/*
 * Gathers shared string keys, chat channel types, member role names and audio settings used across
 * the chat code. The const val entries are compile-time constants inlined where they are used,
 * while the plain val entries are fields read from the object at runtime.
 */
package com.valterel.kahunas.chat.newChat

object ChatConstants {
    const val USER_LAST_ACTIVE_MONTH = "kio_user_month"
    val ENV_IDENTIFIER = "kahunas.io"
    val BUNNY_CDN_IDENTIFIER = ""

    const val USER_JWT_TOKEN = "jwt_token"
    const val EXTRA_USER_ID = ""
    const val EXTRA_CID = "kio_channel_id"
    const val EXTRA_CHECK_IN_REPLY = "kio_checkin_reply"

    const val EXTRA_NAV_TYPE = "nav_type"
    const val THEME_RES_ID = "theme_res_id"
    const val SHOW_SEARCH = "show_search"
    const val SHOW_HEADER = "show_header"
    val MEMBER_ROLE_USER = "user"
    val MEMBER_ROLE_ADMIN = "admin"

    /**
     * The value is the constant's own name spelled out.
     */
    const val isClientOpenedGetStreamChat = "isClientOpenedGetStreamChat"
    const val isCoachOpenedGetStreamChat = "isCoachOpenedGetStreamChat"

    const val CHECH_IN_REPLY_MESSAGE_ID = "reply_message_id"
    const val CHECH_IN_REPLY_MESSAGE_DATE = "reply_message_date"
    const val CHECH_IN_REPLY_MESSAGE_TYPE = "reply_message_type"
    const val CHECH_IN_REPLY_MESSAGE_LINK = "reply_message_link"

    /**
     * Its value differs from EXTRA_CID's, so a channel id stored under one key cannot be read back
     * with the other.
     */
    val ARG_CHANNEL_ID = "channelid"
    val CHANNEL_TYPE_MESSAGING = "messaging"
    val CHANNEL_TYPE_GROUP_CHAT = "kahunas-group-chat"
    val TYPE_CHECK_IN_REPLY = "check_in_reply"
    val TYPE_DAILY_HABIT_REPLY = "daily_habit_reply"

    val MESSAGE_LIST_PARAMS = "message_data"
    val MESSAGE_LIST_VIEW_CHECK_IN_PARAMS = "checkin_data"

    const val SAMPLING_RATE = 48000
    const val AUDIO_CHANNELS = 2
    const val ENCODING_BITRATE = 256000
}

// Stand-in for the Stream chat SDK v6 models (not served by any registry): users, channels,
// members, messages and attachments as the in-memory chat host keeps them; nothing is sent.
package io.getstream.chat.android.models

import java.io.File
import java.util.Date

data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val lastActive: Date? = null,
    val totalUnreadCount: Int = 0,
)

data class Member(val user: User)

data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val members: List<Member> = emptyList(),
    val memberCount: Int = members.size,
    val messages: List<Message> = emptyList(),
    val createdBy: User = User(),
    val createdAt: Date? = null,
    val lastMessageAt: Date? = null,
    val unreadCount: Int = 0,
    val extraData: Map<String, Any> = emptyMap(),
) {
    val cid: String get() = if (id.isEmpty() || type.isEmpty()) "" else "$type:$id"
}

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val type: String = "",
    val user: User = User(),
    val parentId: String? = null,
    val replyMessageId: String? = null,
    val replyTo: Message? = null,
    val replyCount: Int = 0,
    val attachments: List<Attachment> = emptyList(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

data class Attachment(
    val type: String? = null,
    val name: String? = null,
    val mimeType: String? = null,
    val thumbUrl: String? = null,
    val imageUrl: String? = null,
    val assetUrl: String? = null,
    /** A local file still to be uploaded when the message is sent. */
    val upload: File? = null,
)

data class UploadedFile(val file: String, val thumbUrl: String? = null)

data class ConnectionData(val user: User, val connectionId: String)

// Stand-in for the Stream chat SDK v6 ChatClient (not served by any registry). The client is the
// chat host itself: it keeps users, channels, members, messages and read marks in memory, and
// nothing is sent anywhere. Each build() starts a new, empty host.
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.uploader.FileUploader
import io.getstream.chat.android.client.utils.attachment.isImage
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.UploadedFile
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import io.getstream.result.call.InMemoryCall
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

class ChatClient private constructor(private val fileUploader: FileUploader?) {

    class Builder(private val apiKey: String, private val appContext: Context) {
        private var fileUploader: FileUploader? = null

        /** The in-memory host is its own offline store and state, so plugins change nothing. */
        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = this

        /**
         * The level is ignored here, so nothing is logged; the SDK's builder sets the client's log
         * level with it.
         */
        fun logLevel(level: ChatLogLevel): Builder = this

        fun fileUploader(fileUploader: FileUploader): Builder = apply { this.fileUploader = fileUploader }

        fun build(): ChatClient = ChatClient(fileUploader).also { current = it }
    }

    private class ChannelRecord(val type: String, val id: String, val createdBy: User) {
        val cid get() = "$type:$id"
        val createdAt = Date()
        var name = ""
        var image = ""
        var extraData: Map<String, Any> = emptyMap()
        val memberIds = LinkedHashSet<String>()
        val messages = ArrayList<Message>()
    }

    private val users = HashMap<String, User>()
    private val channels = LinkedHashMap<String, ChannelRecord>()
    private val readAt = HashMap<String, Date>()
    private var connectedUser: User? = null

    /** Ticks on every change, so that views can read the host again. */
    internal val changes = MutableStateFlow(0L)

    /**
     * True here whenever a user is connected, while the SDK reports whether its web socket to
     * Stream's servers is open.
     */
    val isSocketConnected: Boolean get() = synchronized(this) { connectedUser != null }

    /**
     * Any non-blank token is accepted here, while in the SDK the token is checked by Stream's
     * servers.
     */
    fun connectUser(user: User, token: String): Call<ConnectionData> = call {
        val connected = connectedUser
        when {
            user.id.isBlank() || token.isBlank() -> fail("A user id and a token are needed to connect")
            connected != null && connected.id != user.id -> fail("User ${connected.id} is still connected")
            else -> {
                val stored = user.copy(lastActive = Date())
                users[user.id] = stored
                connectedUser = stored
                changed()
                Result.Success(ConnectionData(withUnreadCount(stored), UUID.randomUUID().toString()))
            }
        }
    }

    /**
     * flushPersistence is ignored here; in the SDK, true also clears the user's stored data.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = call {
        connectedUser = null
        changed()
        Result.Success(Unit)
    }

    fun getCurrentUser(): User? = synchronized(this) { connectedUser?.let { withUnreadCount(it) } }

    fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(channelType, channelId, this)

    fun channel(cid: String): ChannelClient =
        cid.split(':', limit = 2).let { if (it.size == 2) channel(it[0], it[1]) else channel("", cid) }

    fun queryChannel(
        channelType: String,
        channelId: String,
        request: QueryChannelRequest,
        skipOnRequest: Boolean = false,
    ): Call<Channel> = userCall {
        val record = channels["$channelType:$channelId"] ?: return@userCall missing("$channelType:$channelId")
        Result.Success(record.toChannel(request.messageLimit, request.memberLimit, request.memberOffset))
    }

    /** Uploads the attachments' files through the FileUploader first, then stores the message. */
    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = InMemoryCall {
        val userId = synchronized(this) { connectedUser?.id } ?: return@InMemoryCall fail("No user is connected")
        val attachments = message.attachments.map {
            when (val uploaded = upload(channelType, channelId, userId, it)) {
                is Result.Success -> uploaded.value
                is Result.Failure -> return@InMemoryCall uploaded
            }
        }
        synchronized(this) {
            val record = channels["$channelType:$channelId"]
            val user = connectedUser
            when {
                record == null -> missing("$channelType:$channelId")
                user == null -> fail("No user is connected")
                record.messages.any { it.id == message.id } -> fail("Message ${message.id} already exists")
                else -> Result.Success(store(record, message.copy(attachments = attachments), user))
            }
        }
    }

    fun updateMessage(message: Message): Call<Message> = userCall { user ->
        val record = channels.values.find { r -> r.messages.any { it.id == message.id } }
            ?: return@userCall fail("Message ${message.id} does not exist")
        val old = record.messages.first { it.id == message.id }
        if (old.user.id != user.id) return@userCall fail("Only the author can edit a message")
        val updated = old.copy(
            text = message.text,
            attachments = message.attachments,
            extraData = message.extraData,
            updatedAt = Date(),
        )
        record.messages[record.messages.indexOf(old)] = updated
        changed()
        Result.Success(updated)
    }

    fun deleteMessage(messageId: String, hard: Boolean = false): Call<Message> = userCall { user ->
        val record = channels.values.find { r -> r.messages.any { it.id == messageId } }
            ?: return@userCall fail("Message $messageId does not exist")
        val old = record.messages.first { it.id == messageId }
        if (old.user.id != user.id) return@userCall fail("Only the author can delete a message")
        val deleted = old.copy(type = "deleted", text = "", attachments = emptyList(), deletedAt = Date())
        if (hard) {
            record.messages.removeAll { it.id == messageId || it.parentId == messageId }
            old.parentId?.let { parentId -> record.updateMessage(parentId) { it.copy(replyCount = it.replyCount - 1) } }
        } else {
            record.messages[record.messages.indexOf(old)] = deleted
        }
        changed()
        Result.Success(deleted)
    }

    fun markRead(channelType: String, channelId: String): Call<Unit> = userCall { user ->
        val record = channels["$channelType:$channelId"] ?: return@userCall missing("$channelType:$channelId")
        readAt["${record.cid}/${user.id}"] = Date()
        changed()
        Result.Success(Unit)
    }

    internal fun createChannel(
        type: String,
        id: String,
        memberIds: List<String>,
        extraData: Map<String, Any>,
    ): Call<Channel> = userCall { user ->
        if (type.isEmpty()) return@userCall fail("A channel type is needed")
        // A channel without an id is the one channel of exactly these members.
        val channelId = id.ifEmpty {
            "!members-" + UUID.nameUUIDFromBytes(memberIds.toSortedSet().joinToString(",").toByteArray())
        }
        val record = channels.getOrPut("$type:$channelId") {
            ChannelRecord(type, channelId, user).apply {
                this.memberIds.addAll(memberIds)
                setData(extraData)
            }
        }
        changed()
        Result.Success(record.toChannel())
    }

    internal fun updateChannel(cid: String, message: Message?, extraData: Map<String, Any>): Call<Channel> =
        changeChannel(cid, message) { setData(extraData) }

    internal fun addMembers(cid: String, memberIds: List<String>, message: Message?): Call<Channel> =
        changeChannel(cid, message) { this.memberIds.addAll(memberIds) }

    internal fun removeMembers(cid: String, memberIds: List<String>, message: Message?): Call<Channel> =
        changeChannel(cid, message) { this.memberIds.removeAll(memberIds.toSet()) }

    /** The channel with all of its messages, thread replies included, for the message list. */
    internal fun channelState(cid: String): Pair<Channel, List<Message>>? =
        synchronized(this) { channels[cid]?.let { it.toChannel() to it.messages.toList() } }

    /** The channels [userId] is a member of, latest activity first. */
    internal fun channelsOf(userId: String): List<Channel> = synchronized(this) {
        channels.values.filter { userId in it.memberIds }
            .map { it.toChannel(messageLimit = 1) }
            .sortedByDescending { it.lastMessageAt ?: it.createdAt }
    }

    private fun changeChannel(cid: String, message: Message?, change: ChannelRecord.() -> Unit): Call<Channel> =
        userCall { user ->
            val record = channels[cid] ?: return@userCall missing(cid)
            record.change()
            message?.let { store(record, it, user) }
            changed()
            Result.Success(record.toChannel())
        }

    private fun ChannelRecord.setData(data: Map<String, Any>) {
        name = data["name"] as? String ?: ""
        image = data["image"] as? String ?: ""
        extraData = data - "name" - "image"
    }

    private fun ChannelRecord.updateMessage(id: String, change: (Message) -> Message) {
        val index = messages.indexOfFirst { it.id == id }
        if (index >= 0) messages[index] = change(messages[index])
    }

    private fun store(record: ChannelRecord, message: Message, user: User): Message {
        val stored = message.copy(
            id = message.id.ifEmpty { UUID.randomUUID().toString() },
            cid = record.cid,
            type = message.type.ifEmpty { "regular" },
            user = user,
            replyTo = message.replyMessageId?.let { id -> record.messages.find { it.id == id } },
            createdAt = Date(),
        )
        record.messages.add(stored)
        stored.parentId?.let { parentId -> record.updateMessage(parentId) { it.copy(replyCount = it.replyCount + 1) } }
        changed()
        return stored
    }

    private fun upload(channelType: String, channelId: String, userId: String, attachment: Attachment): Result<Attachment> {
        val file = attachment.upload ?: return Result.Success(attachment)
        val image = attachment.isImage()
        // Without an uploader the host keeps the file where it is.
        val uploaded = fileUploader?.let {
            if (image) it.sendImage(channelType, channelId, userId, file) else it.sendFile(channelType, channelId, userId, file)
        } ?: Result.Success(UploadedFile(file.toURI().toString()))
        return when (uploaded) {
            is Result.Failure -> uploaded
            is Result.Success -> Result.Success(
                attachment.copy(
                    imageUrl = if (image) uploaded.value.file else attachment.imageUrl,
                    assetUrl = if (image) attachment.assetUrl else uploaded.value.file,
                    thumbUrl = uploaded.value.thumbUrl ?: attachment.thumbUrl,
                    upload = null,
                )
            )
        }
    }

    private fun ChannelRecord.toChannel(
        messageLimit: Int = Int.MAX_VALUE,
        memberLimit: Int = Int.MAX_VALUE,
        memberOffset: Int = 0,
    ): Channel {
        val shown = messages.filter { it.parentId == null }
        return Channel(
            id = id,
            type = type,
            name = name,
            image = image,
            members = memberIds.drop(memberOffset).take(memberLimit).map { Member(users[it] ?: User(id = it)) },
            memberCount = memberIds.size,
            messages = shown.takeLast(messageLimit.coerceAtLeast(0)),
            createdBy = createdBy,
            createdAt = createdAt,
            lastMessageAt = shown.lastOrNull()?.createdAt,
            unreadCount = connectedUser?.let { unreadCount(it.id) } ?: 0,
            extraData = extraData,
        )
    }

    private fun ChannelRecord.unreadCount(userId: String): Int {
        val since = readAt["$cid/$userId"]
        return messages.count {
            it.parentId == null && it.deletedAt == null && it.user.id != userId &&
                (since == null || it.createdAt?.after(since) == true)
        }
    }

    private fun withUnreadCount(user: User) = user.copy(
        totalUnreadCount = channels.values.filter { user.id in it.memberIds }.sumOf { it.unreadCount(user.id) }
    )

    private fun changed() {
        changes.value++
    }

    private fun <T : Any> call(work: () -> Result<T>): Call<T> = InMemoryCall { synchronized(this) { work() } }

    private fun <T : Any> userCall(work: (User) -> Result<T>): Call<T> =
        call { connectedUser?.let(work) ?: fail("No user is connected") }

    private fun fail(message: String) = Result.Failure(Error.GenericError(message))

    private fun missing(cid: String) = fail("Channel $cid does not exist")

    companion object {
        @Volatile
        private var current: ChatClient? = null

        @JvmStatic
        fun instance(): ChatClient =
            current ?: throw IllegalStateException("ChatClient.Builder.build() must be called before ChatClient.instance()")
    }
}

// Stand-in for the Stream chat SDK v6 ChannelClient (not served by any registry): the calls about
// one channel of the in-memory chat host kept by ChatClient; nothing is sent anywhere.
package io.getstream.chat.android.client

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.result.call.Call

class ChannelClient internal constructor(
    val channelType: String,
    val channelId: String,
    private val client: ChatClient,
) {
    val cid: String get() = "$channelType:$channelId"

    /** An empty channelId makes the one channel of exactly these members, or returns it if it exists. */
    fun create(memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> =
        client.createChannel(channelType, channelId, memberIds, extraData)

    /** Replaces the channel's name, image and other data with [extraData]. */
    fun update(message: Message? = null, extraData: Map<String, Any> = emptyMap()): Call<Channel> =
        client.updateChannel(cid, message, extraData)

    fun addMembers(memberIds: List<String>, systemMessage: Message? = null): Call<Channel> =
        client.addMembers(cid, memberIds, systemMessage)

    fun removeMembers(memberIds: List<String>, systemMessage: Message? = null): Call<Channel> =
        client.removeMembers(cid, memberIds, systemMessage)

    fun sendMessage(message: Message): Call<Message> = client.sendMessage(channelType, channelId, message)
}

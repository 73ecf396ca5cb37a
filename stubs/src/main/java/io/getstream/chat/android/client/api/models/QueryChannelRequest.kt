// Stand-in for the Stream chat SDK v6 (not served by any registry): how many messages and
// members a channel query returns from the in-memory chat host; nothing is sent.
package io.getstream.chat.android.client.api.models

/**
 * Only limits exist here; the SDK's request also has watch and state flags.
 */
class QueryChannelRequest {
    internal var messageLimit = Int.MAX_VALUE
    internal var memberLimit = Int.MAX_VALUE
    internal var memberOffset = 0

    fun withMessages(messageLimit: Int): QueryChannelRequest = apply { this.messageLimit = messageLimit }

    fun withMembers(limit: Int, offset: Int): QueryChannelRequest = apply {
        memberLimit = limit
        memberOffset = offset
    }
}

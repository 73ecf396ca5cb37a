// Stand-in for the Stream chat SDK v6 UI components (not served by any registry): the rows of the
// message list and the base of their view holders.
package io.getstream.chat.android.ui.feature.messages.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Message

/**
 * Only message rows exist in this stub; the SDK's sealed class also has date separator, typing
 * indicator and loading rows.
 */
sealed class MessageListItem {
    data class MessageItem(
        val message: Message,
        val isMine: Boolean = false,
        val isThreadMode: Boolean = false,
    ) : MessageListItem()
}

/** Which parts of a row changed; the stand-in list always binds whole rows. */
data class MessageListItemPayloadDiff(
    val text: Boolean,
    val attachments: Boolean,
    val replies: Boolean,
    val deleted: Boolean,
)

abstract class BaseMessageItemViewHolder<T : MessageListItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var data: T
        private set

    abstract fun bindData(data: T, diff: MessageListItemPayloadDiff)

    @Suppress("UNCHECKED_CAST")
    internal fun bindListItem(item: MessageListItem) {
        data = item as T
        bindData(data, MessageListItemPayloadDiff(text = true, attachments = true, replies = true, deleted = true))
    }
}

// Stand-in for the Stream chat SDK v6 UI components (not served by any registry): makes the view
// holders of the message list. The default rows are built in code: author, quoted reply, text,
// attachments and reply count.
package io.getstream.chat.android.ui.feature.messages.list.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import io.getstream.chat.android.ui.utils.dp

object MessageListItemViewType {
    const val PLAIN_TEXT = 1
    const val TEXT_AND_ATTACHMENTS = 2
}

open class MessageListItemViewHolderFactory {
    /** The list whose listeners the default rows call; set by MessageListView. */
    internal var listView: MessageListView? = null

    open fun getItemViewType(item: MessageListItem): Int = when (item) {
        is MessageListItem.MessageItem -> if (item.message.attachments.isEmpty()) {
            MessageListItemViewType.PLAIN_TEXT
        } else {
            MessageListItemViewType.TEXT_AND_ATTACHMENTS
        }
    }

    /**
     * The viewType argument is ignored, so every message, with or without attachments, gets the
     * same row, while the SDK makes a separate view holder for each view type.
     */
    open fun createViewHolder(parentView: ViewGroup, viewType: Int): BaseMessageItemViewHolder<out MessageListItem> =
        MessageItemViewHolder(LinearLayout(parentView.context))

    private inner class MessageItemViewHolder(private val layout: LinearLayout) :
        BaseMessageItemViewHolder<MessageListItem.MessageItem>(layout) {
        private val author = TextView(layout.context).apply { setTypeface(null, Typeface.BOLD) }
        private val quote = TextView(layout.context)
        private val body = TextView(layout.context)
        private val attachments = LinearLayout(layout.context).apply { orientation = LinearLayout.VERTICAL }
        private val replies = TextView(layout.context)

        init {
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            layout.setPadding(layout.dp(16), layout.dp(8), layout.dp(16), layout.dp(8))
            listOf(author, quote, body, attachments, replies).forEach(layout::addView)
        }

        override fun bindData(data: MessageListItem.MessageItem, diff: MessageListItemPayloadDiff) {
            val message = data.message
            layout.gravity = if (data.isMine) Gravity.END else Gravity.START
            author.text = message.user.name.ifBlank { message.user.id }
            author.setOnClickListener { listView?.onUserClick(message.user) }
            quote.text = message.replyTo?.let { "↪ ${it.text}" }
            quote.isVisible = message.replyTo != null
            // A deleted message keeps this row and only swaps in placeholder text, while the SDK
            // gives deleted messages their own view type.
            body.text = if (message.deletedAt != null) "Message deleted" else message.text
            body.isVisible = body.text.isNotEmpty()
            attachments.removeAllViews()
            message.attachments.forEach { attachment ->
                attachments.addView(TextView(layout.context).apply {
                    text = attachment.name ?: attachment.imageUrl ?: attachment.assetUrl ?: attachment.type
                    setOnClickListener { listView?.onAttachmentClick(message, attachment) }
                })
            }
            replies.text = "${message.replyCount} replies"
            replies.isVisible = message.replyCount > 0 && !data.isThreadMode
            replies.setOnClickListener { listView?.startThread(message) }
        }
    }
}

// Stand-in for the Stream chat SDK v6 MessageListView (not served by any registry): a RecyclerView
// of the messages its MessageListViewModel reads from the in-memory chat host, with the SDK's
// click listeners and the long-press options (reply, thread reply, edit, delete).
package io.getstream.chat.android.ui.feature.messages.list

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.ThreadReply
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemViewHolderFactory
import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionItemsFactory

class MessageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Listeners return true when they consumed the click. */
    fun interface OnUserClickListener {
        fun onUserClick(user: User): Boolean
    }

    fun interface OnEnterThreadListener {
        fun onThreadEntered(message: Message): Boolean
    }

    fun interface OnMessageClickListener {
        fun onMessageClick(message: Message): Boolean
    }

    fun interface OnAttachmentClickListener {
        fun onAttachmentClick(message: Message, attachment: Attachment): Boolean
    }

    fun interface MessageReplyHandler {
        fun onMessageReply(cid: String, repliedMessage: Message)
    }

    fun interface MessageEditHandler {
        fun onMessageEdit(message: Message)
    }

    fun interface MessageDeleteHandler {
        fun onMessageDelete(message: Message)
    }

    fun interface ThreadStartHandler {
        fun onStartThread(message: Message)
    }

    private var items: List<MessageListItem> = emptyList()
    private var currentUser: User? = null
    private var viewHolderFactory = MessageListItemViewHolderFactory()
    private var optionItemsFactory = MessageOptionItemsFactory.defaultFactory(context)
    private var userClickListener: OnUserClickListener? = null
    private var enterThreadListener: OnEnterThreadListener? = null
    private var messageClickListener: OnMessageClickListener? = null
    private var attachmentClickListener: OnAttachmentClickListener? = null
    private var replyHandler: MessageReplyHandler? = null
    private var editHandler: MessageEditHandler? = null
    private var deleteHandler: MessageDeleteHandler? = null
    private var threadStartHandler: ThreadStartHandler? = null

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setMessageViewHolderFactory(viewHolderFactory)
    }

    fun setMessageViewHolderFactory(messageListItemViewHolderFactory: MessageListItemViewHolderFactory) {
        viewHolderFactory = messageListItemViewHolderFactory
        viewHolderFactory.listView = this
        // A new adapter drops the view holders made by the previous factory.
        recyclerView.adapter = Adapter()
    }

    fun setMessageOptionItemsFactory(messageOptionItemsFactory: MessageOptionItemsFactory) {
        optionItemsFactory = messageOptionItemsFactory
    }

    fun setOnUserClickListener(listener: OnUserClickListener) {
        userClickListener = listener
    }

    fun setOnEnterThreadListener(listener: OnEnterThreadListener) {
        enterThreadListener = listener
    }

    fun setOnMessageClickListener(listener: OnMessageClickListener) {
        messageClickListener = listener
    }

    fun setOnAttachmentClickListener(listener: OnAttachmentClickListener) {
        attachmentClickListener = listener
    }

    fun setMessageReplyHandler(handler: MessageReplyHandler) {
        replyHandler = handler
    }

    fun setMessageEditHandler(handler: MessageEditHandler) {
        editHandler = handler
    }

    fun setMessageDeleteHandler(handler: MessageDeleteHandler) {
        deleteHandler = handler
    }

    fun setThreadStartHandler(handler: ThreadStartHandler) {
        threadStartHandler = handler
    }

    fun scrollToMessage(message: Message) {
        val position = items.indexOfFirst { it is MessageListItem.MessageItem && it.message.id == message.id }
        if (position >= 0) recyclerView.scrollToPosition(position)
    }

    internal fun displayItems(items: List<MessageListItem>, currentUser: User?) {
        val grew = items.size > this.items.size
        this.items = items
        this.currentUser = currentUser
        recyclerView.adapter?.notifyDataSetChanged()
        if (grew) recyclerView.scrollToPosition(items.size - 1)
    }

    internal fun onUserClick(user: User) {
        userClickListener?.onUserClick(user)
    }

    internal fun onAttachmentClick(message: Message, attachment: Attachment) {
        attachmentClickListener?.onAttachmentClick(message, attachment)
    }

    /** Opens the thread of [message]; the enter-thread listener is told of it. */
    internal fun startThread(message: Message) {
        threadStartHandler?.onStartThread(message)
        enterThreadListener?.onThreadEntered(message)
    }

    private fun onMessageClick(item: MessageListItem.MessageItem) {
        val consumed = messageClickListener?.onMessageClick(item.message) == true
        if (!consumed && item.message.replyCount > 0 && !item.isThreadMode) startThread(item.message)
    }

    private fun showOptions(item: MessageListItem.MessageItem) {
        if (item.message.deletedAt != null) return
        val options = optionItemsFactory.createMessageOptionItems(item.message, currentUser, item.isThreadMode)
        if (options.isEmpty()) return
        // The SDK opens its own options overlay with the message and its reactions; this stub
        // shows a plain list dialog of the option texts, with no icons or reactions.
        AlertDialog.Builder(context)
            .setItems(options.map { it.optionText }.toTypedArray()) { _, which ->
                when (val action = options[which].messageAction) {
                    is Reply -> replyHandler?.onMessageReply(action.message.cid, action.message)
                    is ThreadReply -> startThread(action.message)
                    is Edit -> editHandler?.onMessageEdit(action.message)
                    is Delete -> deleteHandler?.onMessageDelete(action.message)
                }
            }
            .show()
    }

    private inner class Adapter : RecyclerView.Adapter<BaseMessageItemViewHolder<out MessageListItem>>() {
        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = viewHolderFactory.getItemViewType(items[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            viewHolderFactory.createViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: BaseMessageItemViewHolder<out MessageListItem>, position: Int) {
            val item = items[position]
            holder.bindListItem(item)
            if (item is MessageListItem.MessageItem) {
                holder.itemView.setOnClickListener { onMessageClick(item) }
                holder.itemView.setOnLongClickListener {
                    showOptions(item)
                    true
                }
            }
        }
    }
}

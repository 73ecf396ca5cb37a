// Stand-in for the Stream chat SDK v6 ChannelListView (not served by any registry): a RecyclerView
// of channels, each row showing the channel's name, its last message and its unread count.
package io.getstream.chat.android.ui.feature.channels.list

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.utils.displayName
import io.getstream.chat.android.ui.utils.dp

/**
 * Rows here are plain text, while the SDK's rows also show channel avatars and swipe actions.
 */
class ChannelListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface ChannelClickListener {
        fun onClick(channel: Channel)
    }

    private var channels: List<Channel> = emptyList()
    private var currentUserId: String? = null
    private var clickListener: ChannelClickListener? = null
    private val emptyView = TextView(context).apply { text = "No channels" }
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = Adapter()
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(emptyView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setChannelItemClickListener(listener: ChannelClickListener) {
        clickListener = listener
    }

    fun setChannels(channels: List<Channel>, currentUserId: String?) {
        this.channels = channels
        this.currentUserId = currentUserId
        emptyView.isVisible = channels.isEmpty()
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private class RowHolder(val row: LinearLayout, val title: TextView, val preview: TextView) :
        RecyclerView.ViewHolder(row)

    private inner class Adapter : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount() = channels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val title = TextView(parent.context).apply { setTypeface(null, Typeface.BOLD) }
            val preview = TextView(parent.context)
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setPadding(dp(16), dp(12), dp(16), dp(12))
                addView(title)
                addView(preview)
            }
            return RowHolder(row, title, preview)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val channel = channels[position]
            holder.title.text = channel.displayName(currentUserId) +
                if (channel.unreadCount > 0) " (${channel.unreadCount})" else ""
            holder.preview.text = channel.messages.lastOrNull()?.let { message ->
                message.text.ifEmpty { message.attachments.firstOrNull()?.name ?: "" }
            } ?: ""
            holder.row.setOnClickListener { clickListener?.onClick(channel) }
        }
    }
}

/*
 * Swaps the Stream message-list row of check-in and daily-habit replies for a plain card built in
 * code. getItemViewType marks those messages with the private REPLY_CARD type. createViewHolder
 * builds a ReplyCardViewHolder for that type and leaves every other type to the library, and
 * bindData fills in the title and the text. Both decisions read the same extraData key, so a
 * message's extra data decides which row it gets.
 */
package com.valterel.kahunas.chat.newChat.factories

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.feature.channellist.dpToPx
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemViewHolderFactory

/**
 * Shows check-in and daily-habit replies as a card naming what was replied to; every other message
 * keeps the default row. A tap on the card goes to the list's message click listener.
 */
class CustomMessageListItemViewHolderFactory : MessageListItemViewHolderFactory() {

    override fun getItemViewType(item: MessageListItem): Int =
        if (item is MessageListItem.MessageItem && item.message.isReply()) REPLY_CARD else super.getItemViewType(item)

    override fun createViewHolder(parentView: ViewGroup, viewType: Int): BaseMessageItemViewHolder<out MessageListItem> =
        if (viewType == REPLY_CARD) ReplyCardViewHolder(LinearLayout(parentView.context)) else super.createViewHolder(parentView, viewType)

    private class ReplyCardViewHolder(private val layout: LinearLayout) :
        BaseMessageItemViewHolder<MessageListItem.MessageItem>(layout) {
        private val title = TextView(layout.context).apply { setTypeface(null, Typeface.BOLD) }
        private val body = TextView(layout.context)

        init {
            // 12 dp converted for the screen density; at density 2 that is 24 px on every side.
            val padding = dpToPx(12, layout.context)
            layout.orientation = LinearLayout.VERTICAL
            // RecyclerView.LayoutParams, because the card is the item's root view in the list.
            layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.setPadding(padding, padding, padding, padding)
            KIOThemeManager.shared.accentColor()?.let { title.setTextColor(it) }
            layout.addView(title)
            layout.addView(body)
        }

        override fun bindData(data: MessageListItem.MessageItem, diff: MessageListItemPayloadDiff) {
            val message = data.message
            // Own messages align to the end and others to the start; both text views follow the
            // layout's gravity.
            layout.gravity = if (data.isMine) Gravity.END else Gravity.START
            title.gravity = layout.gravity
            body.gravity = layout.gravity
            // Any value other than the daily-habit type gets the check-in title.
            val daily = message.extraData[ChatConstants.CHECH_IN_REPLY_MESSAGE_TYPE] == ChatConstants.TYPE_DAILY_HABIT_REPLY
            title.text = layout.context.getString(if (daily) R.string.daily_habit else R.string.checkin)
            body.text = message.text
        }
    }

    companion object {
        /**
         * Must differ from every view type the base factory returns, or its items would be given
         * this card.
         */
        private const val REPLY_CARD = 1000

        /**
         * Only the two known reply types count, and only while the message is not deleted.
         */
        private fun Message.isReply(): Boolean = deletedAt == null &&
            extraData[ChatConstants.CHECH_IN_REPLY_MESSAGE_TYPE].let {
                it == ChatConstants.TYPE_CHECK_IN_REPLY || it == ChatConstants.TYPE_DAILY_HABIT_REPLY
            }
    }
}

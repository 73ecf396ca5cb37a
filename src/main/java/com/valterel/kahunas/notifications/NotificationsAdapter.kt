/*
 * Adapter that shows a snapshot of the notifications given to updateItems and passes row taps to
 * one listener. The list is copied, so changes to the caller's list appear only after another
 * updateItems call.
 */
package com.valterel.kahunas.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemConversationBinding
import com.valterel.kahunas.remoteMessages.KIONotification

/** One row per notification: sender, message and time, with a dot while it is unread. */
class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    private var items: List<KIONotification> = emptyList()
    private var onItemClick: ((KIONotification) -> Unit)? = null

    fun setOnItemClick(listener: (KIONotification) -> Unit) {
        onItemClick = listener
    }

    fun updateItems(list: List<KIONotification>?) {
        // A null list clears the rows, and every update redraws all of them.
        items = list?.toList().orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NotificationViewHolder(ItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = items[position]
        val binding = holder.binding
        binding.userNameTextView.text = notification.username.orEmpty()
        binding.messageTextView.text = notification.message.orEmpty()
        binding.timeTextView.text = notification.created_on.orEmpty()
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
        binding.unreadView.visibility = if (notification.isNotificationUnRead()) View.VISIBLE else View.INVISIBLE
        // The listener is looked up when the tap happens, so one set after binding still works;
        // with none set, taps do nothing.
        binding.root.setOnClickListener { onItemClick?.invoke(notification) }
    }

    override fun getItemCount(): Int = items.size

    class NotificationViewHolder(val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows a list of users as rows built in code: a name that takes the spare width and a 24 dp trash
 * icon. The owner registers one delete callback, and each bound row calls it with that row's user.
 * Updates go through submitList. DiffUtil treats users with the same id as the same row and
 * compares them by equality to decide whether the row needs rebinding.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.selectname

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.feature.channellist.dpToPx
import io.getstream.chat.android.models.User

/** The members of a group, each with a delete button tinted in [accentColor]. */
class AddGroupChannelSelectNameMembersAdapter(private val accentColor: Int?) :
    ListAdapter<User, AddGroupChannelSelectNameMembersAdapter.MemberViewHolder>(DIFF) {

    /**
     * Starts as a no-op, so a tap before setDeleteMemberClickListener does nothing. Each click
     * lambda reads this field at tap time, so a new listener applies to rows already bound as well
     * as later ones.
     */
    private var deleteMemberClickListener: (User) -> Unit = {}

    fun setDeleteMemberClickListener(listener: (User) -> Unit) {
        deleteMemberClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val context = parent.context
        // Rows get 16 dp padding at the sides and half that, 8 dp, at the top and bottom.
        val padding = dpToPx(16, context)
        val name = TextView(context)
        val delete = ImageView(context).apply {
            setImageResource(R.drawable.new_ic_trash)
            contentDescription = "Delete member"
            // Without an accent colour, the icon keeps its drawable's own colours.
            accentColor?.let { imageTintList = ColorStateList.valueOf(it) }
        }
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // RecyclerView.LayoutParams are used because this row is the item view itself.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding / 2, padding, padding / 2)
            // A width of 0 with weight 1 lets the name fill whatever width the icon leaves.
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(delete, LinearLayout.LayoutParams(dpToPx(24, context), dpToPx(24, context)))
        }
        return MemberViewHolder(row, name, delete)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val user = getItem(position)
        // A blank or whitespace-only name falls back to the user's id.
        holder.name.text = user.name.ifBlank { user.id }
        holder.delete.setOnClickListener { deleteMemberClickListener(user) }
    }

    class MemberViewHolder(row: LinearLayout, val name: TextView, val delete: ImageView) : RecyclerView.ViewHolder(row)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<User>() {
            // Matching by id means an edited user counts as a content change, not as a removal
            // plus an insertion.
            override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
        }
    }
}

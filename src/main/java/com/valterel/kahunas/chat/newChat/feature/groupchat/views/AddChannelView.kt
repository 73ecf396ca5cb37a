/*
 * Builds a vertical form in code and keeps three pieces of state: every user passed to setUsers,
 * the subset shown under the current search text, and the set of checked ids. Each search edit or
 * new user list re-filters and redraws the whole list. The inner adapter reads the view's shown
 * list directly and writes check changes into the id set. Callers read nameInput and
 * selectedUsers, for example when doneButton is pressed. A selection survives filtering, and it
 * survives a new user list for any ids still present.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.feature.channellist.dpToPx
import io.getstream.chat.android.models.User

/**
 * Picks the members of a group: a name field (for a new group), a search field and the users to
 * choose from, each with a check box, and a done button.
 */
class AddChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var users: List<User> = emptyList()
    private var shown: List<User> = emptyList()
    /**
     * Keyed by id rather than by position, so a user stays checked while the search hides them.
     * Insertion order is kept here, but selectedUsers follows the order of users instead.
     */
    private val selectedIds = LinkedHashSet<String>()

    val nameInput = EditText(context).apply { setHint(R.string.group_name_hint) }
    private val searchInput = EditText(context).apply { setHint(R.string.search_members_hint) }
    val doneButton = Button(context)
    private val usersList = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = UsersAdapter()
    }

    /**
     * Recomputed on every read from the full list, so checked users hidden by the search still
     * count.
     */
    val selectedUsers: List<User> get() = users.filter { it.id in selectedIds }

    init {
        orientation = VERTICAL
        val padding = dpToPx(16, context)
        setPadding(padding, padding, padding, padding)
        addView(nameInput)
        addView(searchInput)
        addView(usersList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(doneButton)
        searchInput.doAfterTextChanged { filter() }
    }

    fun setUsers(users: List<User>) {
        this.users = users
        // Drops the ids of users no longer offered, so selectedUsers never returns someone outside
        // the current list.
        selectedIds.retainAll(users.map { it.id }.toSet())
        filter()
    }

    fun setNameInputVisible(visible: Boolean) {
        nameInput.isVisible = visible
    }

    private fun filter() {
        val query = searchInput.text.toString().trim()
        // Matches on the name only and ignores case; an empty query matches every user.
        shown = users.filter { it.name.contains(query, ignoreCase = true) }
        usersList.adapter?.notifyDataSetChanged()
    }

    private class UserViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    private inner class UsersAdapter : RecyclerView.Adapter<UserViewHolder>() {
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserViewHolder(
            CheckBox(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            val user = shown[position]
            // The listener is cleared before isChecked is set. Otherwise setting it on a recycled
            // box would fire the previous user's listener and change that user's id in the set.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.text = user.name.ifBlank { user.id }
            holder.checkBox.isChecked = user.id in selectedIds
            holder.checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedIds.add(user.id) else selectedIds.remove(user.id)
            }
        }
    }
}

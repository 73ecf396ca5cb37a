/*
 * Activity-wide list of group members, exposed read-only as members. Every change assigns value
 * directly, so the methods must be called on the main thread.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.models.User

/** The members of the group being made or edited, shared by the group screens of the chat activity. */
class AddGroupChannelMembersSharedViewModel : ViewModel() {

    private val _members = MutableLiveData<List<User>>(emptyList())
    val members: LiveData<List<User>> = _members

    fun setMembers(members: List<User>) {
        _members.value = members
    }

    /** Adds the users who are not members yet. */
    fun addMembers(users: List<User>) {
        val current = _members.value.orEmpty()
        // Membership is decided by user id. Adding [A, B] when A is already a member appends only
        // B, and existing order is kept.
        _members.value = current + users.filter { user -> current.none { it.id == user.id } }
    }

    fun removeMember(user: User) {
        // Removes every entry that has this user's id; an id that is not present leaves the list
        // as it was.
        _members.value = _members.value.orEmpty().filter { it.id != user.id }
    }
}

/*
 * loadUsers fetches the client list page by page into clients, following the pagination, then
 * publishUsers filters it and maps each client to a Stream User. createGroup and addMembers call
 * the Stream client and turn the outcome into a GroupResult event. users and results are LiveData
 * that the fragment observes.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.utils.ChatFilters
import com.google.gson.Gson
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.utils.Event
import io.getstream.result.Result
import java.util.UUID

/**
 * The coach's clients that can join a group (every page of the client list, kept to the clients
 * the coach may chat with), and the group calls: create a group, add members to one.
 */
class AddGroupChannelViewModel : ViewModel() {

    private val _users = MutableLiveData<List<User>>()
    val users: LiveData<List<User>> = _users

    /** The members added (or the group created with); an error carries its message id. */
    private val _results = MutableLiveData<Event<GroupResult>>()
    val results: LiveData<Event<GroupResult>> = _results

    /**
     * Collects across pages and is cleared only when page 1 starts.
     */
    private val clients = ArrayList<KIOUser>()

    fun loadUsers(page: Int = 1) {
        if (page == 1) clients.clear()
        ApiClient.clients(page, "", object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    // A page that fails to parse is skipped, but paging still goes on.
                    clients.addAll(Gson().fromJson(response?.data?.asJsonArray, Array<KIOUser>::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Moves on only when the reported next page is higher than this one. For example,
                // page 2 with nextpage 3 fetches page 3, while nextpage 2 or missing pagination
                // publishes what has been collected.
                val next = response?.pagination?.nextpage ?: 0
                if (next > page) loadUsers(next) else publishUsers()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // "No clients found" ends the list; anything else is an error.
                if (message?.contains("found", true) == true) publishUsers()
                else _results.postValue(Event(GroupResult.Error(R.string.error_occured_details)))
            }
        })
    }

    fun createGroup(name: String, members: List<User>) {
        // The current user's uuid is added so the creator is a member. It is left out when there
        // is no current user or it has no uuid.
        val memberIds = members.map { it.id } + listOfNotNull(DataManager.shared.currentUser?.uuid)
        // A random UUID is the channel id, so each create makes a new channel.
        ChatClient.instance().channel(ChatConstants.CHANNEL_TYPE_GROUP_CHAT, UUID.randomUUID().toString())
            .create(memberIds, mapOf("name" to name))
            .enqueue { result -> publish(result, members, R.string.error_creating_group) }
    }

    fun addMembers(cid: String, members: List<User>) {
        // Only the selected users' ids are sent. On success, Done carries the same User objects.
        ChatClient.instance().channel(cid).addMembers(members.map { it.id })
            .enqueue { result -> publish(result, members, R.string.error_adding_group_members) }
    }

    private fun publish(result: Result<*>, members: List<User>, errorMessageId: Int) {
        // Any result that is not a success becomes the message id the caller passed in.
        _results.value = Event(if (result is Result.Success) GroupResult.Done(members) else GroupResult.Error(errorMessageId))
    }

    private fun publishUsers() {
        // Clients without a uuid are dropped, because the uuid becomes the chat user id. A missing
        // name or picture becomes an empty string.
        _users.postValue(ChatFilters.filerListToAssignableClients(clients)
            .filter { !it.uuid.isNullOrEmpty() }
            .map { User(id = it.uuid ?: "", name = it.userNameForChat ?: "", image = it.profile ?: "") })
    }

    sealed class GroupResult {
        data class Done(val members: List<User>) : GroupResult()
        data class Error(val errorMessageId: Int) : GroupResult()
    }
}

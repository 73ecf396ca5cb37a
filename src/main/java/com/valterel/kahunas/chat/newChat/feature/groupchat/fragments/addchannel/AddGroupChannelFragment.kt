/*
 * Reads its mode and channel id from the arguments, loads the client list once through
 * AddGroupChannelViewModel, and shows it in addChannelView. onDone checks the selection and hands
 * it to the view model. Results come back as one-time events; on success in add mode, the new
 * members also go into the activity-wide shared list before the screen pops.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.extenstions.initToolbar
import com.valterel.kahunas.chat.newChat.feature.groupchat.AddGroupChannelMembersSharedViewModel
import com.valterel.kahunas.databinding.FragmentAddGroupChannelBinding
import io.getstream.chat.android.state.utils.EventObserver

/**
 * Picks clients for a group chat. With the "addmembers" argument they join the group whose cid is
 * given; without it a new group is made with the name typed in. Either way the screen closes when
 * the chat host has taken the change.
 */
class AddGroupChannelFragment :
    BaseFragment<FragmentAddGroupChannelBinding>(FragmentAddGroupChannelBinding::inflate) {

    /**
     * Activity-scoped, so it carries the group's current members between this screen and the other
     * group screens.
     */
    private val sharedMembersViewModel: AddGroupChannelMembersSharedViewModel by activityViewModels()
    /**
     * Fragment-scoped and kept across recreation, so the loaded user list is reused.
     */
    private val viewModel: AddGroupChannelViewModel by viewModels()

    private var addMembers = false
    private var channelId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument means create mode.
        addMembers = arguments?.getBoolean("addmembers") ?: false
        channelId = arguments?.getString(ChatConstants.ARG_CHANNEL_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.let { initToolbar(it) }
        binding?.addChannelView?.apply {
            setNameInputVisible(!addMembers)
            doneButton.setText(if (addMembers) R.string.add_members else R.string.create_group)
            doneButton.setOnClickListener { onDone() }
        }
        initObservers()
        // Loads only when no list has been published yet.
        if (viewModel.users.value == null) {
            showProgress(true)
            viewModel.loadUsers()
        }
    }

    private fun initObservers() {
        viewModel.users.observe(viewLifecycleOwner) { users ->
            showProgress(false)
            // Members already in the group are not offered again.
            val memberIds = if (addMembers) sharedMembersViewModel.members.value.orEmpty().map { it.id }.toSet() else emptySet()
            binding?.addChannelView?.setUsers(users.filter { it.id !in memberIds })
        }
        // EventObserver handles each result once, so a result is not replayed when the view is
        // created again.
        viewModel.results.observe(viewLifecycleOwner, EventObserver { result ->
            showProgress(false)
            when (result) {
                is AddGroupChannelViewModel.GroupResult.Done -> {
                    if (addMembers) sharedMembersViewModel.addMembers(result.members)
                    // On success the screen goes back. On error it stays, with the selection kept.
                    findNavController().popBackStack()
                }
                is AddGroupChannelViewModel.GroupResult.Error ->
                    showSnackBar(result.errorMessageId, getString(R.string.action_ok)) { it.dismiss() }
            }
        })
    }

    private fun onDone() {
        val view = binding?.addChannelView ?: return
        val members = view.selectedUsers
        val name = view.nameInput.text.toString().trim()
        // The checks run in this order: no members selected, then a blank name in create mode,
        // then the call for the current mode.
        when {
            members.isEmpty() -> showSnackBar(R.string.select_group_members, getString(R.string.action_ok)) { it.dismiss() }
            !addMembers && name.isEmpty() -> view.nameInput.error = getString(R.string.group_name_hint)
            // Without a channel id nothing is sent.
            addMembers -> channelId?.let {
                showProgress(true)
                viewModel.addMembers(it, members)
            }
            else -> {
                showProgress(true)
                viewModel.createGroup(name, members)
            }
        }
    }
}

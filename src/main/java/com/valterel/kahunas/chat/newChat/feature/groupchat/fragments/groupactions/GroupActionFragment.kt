/*
 * Shows and edits a group chat channel: its name, its icon and its member list, excluding the
 * current user. The fragment reads the channel id from its arguments, asks a fragment-scoped
 * GroupActionViewModel to load the channel, and reacts to the one-shot success and error events it
 * sends back. Member rows live in an activity-scoped shared view model, so the list survives a
 * trip to the add-members screen and back. Icon changes run in two steps: upload the picked file,
 * then set the returned URL on the channel.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.extenstions.initToolbar
import com.valterel.kahunas.chat.newChat.feature.groupchat.AddGroupChannelMembersSharedViewModel
import com.valterel.kahunas.chat.newChat.feature.groupchat.dialogs.RenameDialog
import com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.selectname.AddGroupChannelSelectNameMembersAdapter
import com.valterel.kahunas.databinding.FragmentGroupActionBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.mediaPicker.UwMediaPicker
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.utils.EventObserver
import java.io.File

class GroupActionFragment :  BaseFragment<FragmentGroupActionBinding>(FragmentGroupActionBinding::inflate) {

    private var channelId : String? = null

    /**
     * Scoped to the activity, so other fragments in the same activity read and write this same
     * member list.
     */
    private val sharedMembersViewModel: AddGroupChannelMembersSharedViewModel by activityViewModels()

    private var viewModel: GroupActionViewModel? = null

    /**
     * Built with the theme accent color at construction; the adapter is attached to the recycler
     * view later, in initTargets.
     */
    private val adapter = AddGroupChannelSelectNameMembersAdapter(KIOThemeManager.shared.accentColor())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = arguments?.getString(ChatConstants.ARG_CHANNEL_ID)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.let {
            this.initToolbar(it)
        }
        // Must be created before getChannelInfo and initObservers below, since both go through the
        // nullable viewModel and would do nothing if it were still null.
        viewModel = ViewModelProvider(this)[GroupActionViewModel::class.java]
        getChannelInfo()
        setTheme()
        initObservers()
        initTargets()
    }

    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let {
            binding?.apply {
                groupNameEditBtn.imageTintList =  ColorStateList.valueOf(it)
                addNewMembersTextview.setTextColor(it)
                groupIconEditBtn.imageTintList =  ColorStateList.valueOf(it)
            }
        }
    }

    private fun initTargets() {
        binding?.apply {
            membersRecyclerView.adapter = adapter
            groupIconEditBtn.setOnClickListener {
                showImagePicker()
            }
            groupNameEditBtn.setOnClickListener {
                showChangeGroupNameDialog()
            }
            addNewMembersTextview.setOnClickListener {
                findNavController().navigateTo(
                    R.id.action_groupActionFragment_to_addGroupChannelFragment,
                    Bundle().apply {
                        // The destination gets both the flag and this channel's id; when channelId
                        // is null, the id entry is stored as null.
                        putBoolean("addmembers", true)
                        putString(ChatConstants.ARG_CHANNEL_ID, channelId)
                    }
                )
            }
        }
        // A tap on a row's delete control only opens a confirmation dialog; nothing is removed
        // until it is confirmed.
        adapter.setDeleteMemberClickListener {
            showDeleteMemberDialog(it)
        }
    }

    private fun initObservers() {
        // Every change to the shared list is pushed to the adapter, including removals made
        // through EventMemberRemoved and members added on the other screen.
        sharedMembersViewModel.members.observe(
            viewLifecycleOwner
        ) { members ->
            adapter.submitList(
                members
            )
        }
        viewModel?.successEvents?.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is GroupActionViewModel.SuccessEvent.EventUploadImage -> {
                    // The thumbnail is shown right away, while the full image URL is sent on to
                    // the channel; the progress indicator stays on until EventGroupIconUpdated or
                    // an error arrives.
                    setGroupImage(event.thumbnailUrl)
                    viewModel?.updateGroupImage(channelId, event.imageUrl)
                }
                is GroupActionViewModel.SuccessEvent.EventQueryChannel -> {
                    // Loading and renaming both end in the same view refresh from the returned
                    // channel.
                    showProgress(false)
                    updateViews(event.channel)
                }

                is GroupActionViewModel.SuccessEvent.EventChannelNameChanged -> {
                    showProgress(false)
                    updateViews(event.channel)
                }

                is GroupActionViewModel.SuccessEvent.EventMemberRemoved->{
                    sharedMembersViewModel.removeMember(event.user)
                }
                is GroupActionViewModel.SuccessEvent.EventGroupIconUpdated->{
                    showProgress(false)
                    showSnackBar(
                        R.string.updated_group_icon, resources.getString(R.string.action_ok)
                    ) {
                        it.dismiss()
                    }
                }
                else -> {}
            }
        })

        viewModel?.errorEvents?.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is GroupActionViewModel.ErrorEvent.ErrorGettingChannel -> {
                    showProgress(false)
                    // A load failure leaves the screen without data, so the user must either retry
                    // or leave.
                    showRetryDialog(it.errorMessageId)
                }
                is GroupActionViewModel.ErrorEvent.Error -> {
                    showProgress(false)
                    showSnackBar(
                        it.errorMessageId, requireContext().resources.getString(R.string.action_ok)
                    ) {
                        it.dismiss()
                    }
                }
            }
        })
    }

    private fun showDeleteMemberDialog(user:User) {
        requireActivity().showAlert(
            getString(R.string.delete_member),
            getString(R.string.delete_member_details),
            getString(R.string.delete),
            positiveCallback = { dialog, _ ->
                channelId?.let {
                    // With no channel id the request is skipped, yet the dialog still closes; the
                    // member list changes only once the view model reports success.
                    viewModel?.removeFromChannel(it,user)
                }
                dialog.dismiss()
            },
            negativeTitle = getString(R.string.cancel),
            negativeCallback = { dialog, _ -> dialog.dismiss() })
    }

    private fun showChangeGroupNameDialog() {
        val dialog = RenameDialog(requireContext())
        dialog.setOnSaveButtonClick {
            channelId?.let { cId ->
                showProgress(true)
                // The first argument is the value the dialog hands to its save callback; the
                // snackbar branch runs only when the fragment got no channel id.
                viewModel?.renameChannel(it, cId)
            } ?: kotlin.run {
                showSnackBar(
                    R.string.error_changing_group_name, resources.getString(R.string.action_ok)
                ) {
                    it.dismiss()
                }
            }
        }
        dialog.show()
    }

    private fun getChannelInfo() {
        showProgress(true)
        // Shows progress first; the matching success or error event turns it off.
        viewModel?.getChannelInfo(channelId ?: "")
    }

    private fun showImagePicker() {
        activity?.let {
            // Without storage permission the tap does nothing.
            if (Extensions.hasStoragePermissions(it)) {
                UwMediaPicker
                    .with(this)
                    .enableImageCompression(true)
                    .setGalleryMode(UwMediaPicker.GalleryMode.ImageGallery)
                    .setMaxSelectableMediaCount(1)
                    .launch {
                        // The picker may return null or an empty list when nothing is chosen;
                        // because the count is capped at one, only the first item is used.
                        if (!it.isNullOrEmpty()) {
                            val path = it.first().mediaPath
                            // The local file is drawn as a circle crop before the upload, so the
                            // user sees the choice at once.
                            binding?.groupIconImageview?.let { iv: ImageView ->
                                Glide.with(this)
                                    .load(path)
                                    .centerCrop()
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(
                                        iv
                                    )
                            }
                            showProgress(true)
                            viewModel?.uploadImage(File(path))
                        }
                    }
            }
        }
    }

    private fun setGroupImage(imageUrl: String?) {
        // Events can arrive after the fragment is detached; Glide needs a context, so the method
        // stops here.
        context ?: return
        // Null or empty URLs keep whatever image is already shown.
        if (!imageUrl.isNullOrEmpty()) {
            binding?.groupIconImageview?.let {
                Glide.with(requireContext()).load(imageUrl)
                    .placeholder(R.drawable.baseline_groups_24).into(it)
            }
        }
    }

    private fun updateViews(channel: Channel) {
        // An empty channel name shows the unnamed-group placeholder text instead.
        if (channel.name.isNotEmpty()) {
            binding?.groupNameTextview?.text = channel.name
        } else {
            binding?.groupNameTextview?.text = getString(R.string.unnamed_group_placeholder)
        }
        setGroupImage(channel.image)
        // The current user is dropped by matching member ids against the stored uuid. For example,
        // a channel with three members including you shows two rows.
        sharedMembersViewModel.setMembers(channel.members.map {
            it.user
        }.filter {
            it.id != DataManager.shared.currentUser?.uuid
        })
    }

    private fun showRetryDialog(messageId: Int) {
        // Retry closes the dialog and reloads the channel; cancel closes it and pops this fragment
        // off the back stack.
        activity?.let {
            it.showAlert(
                getString(R.string.error_occured),
                getString(messageId),
                getString(R.string.retry),
                positiveCallback = { dialog, _ ->
                    dialog.dismiss()
                    getChannelInfo()
                },
                negativeTitle = getString(R.string.cancel),
                negativeCallback = { dialog, _ ->
                    dialog.dismiss()
                    findNavController().popBackStack()
                })
        }
    }

}

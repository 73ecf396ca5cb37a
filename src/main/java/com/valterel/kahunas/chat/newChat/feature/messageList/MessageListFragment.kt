/*
 * Hosts one chat conversation on the Stream Chat UI views. onCreate reads the parcelled list
 * parameters, and onViewCreated then builds the header, list and composer view models from one
 * factory keyed by the channel cid, binds them to their views and wires the click, reply, edit,
 * delete and back handlers. The composer text is kept per user and channel as a draft through
 * DraftMessageViewModel: it is saved on leaving and restored through a collected flow. The header
 * back button, the system back dispatcher and a NavigateUp list state all lead into
 * handleBackPressed, which closes an open thread before leaving the screen. When the parameters
 * ask for it, a check-in reply is sent once on opening, and its thread is then entered.
 */
package com.valterel.kahunas.chat.newChat.feature.messageList

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.media.MediaRecorder
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.BlockedFormats
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.chat.newChat.activity.UserDataViewModel
import com.valterel.kahunas.chat.newChat.activity.UserDataViewModelFactory
import com.valterel.kahunas.chat.newChat.data.CheckInReplyParams
import com.valterel.kahunas.chat.newChat.data.MessageListParams
import com.valterel.kahunas.chat.newChat.extenstions.getFileExtensionFromName
import com.valterel.kahunas.chat.newChat.factories.CustomMessageListItemViewHolderFactory
import com.valterel.kahunas.chat.newChat.factories.CustomMessageOptionItemFactory
import com.valterel.kahunas.chat.newChat.feature.channellist.CustomChannelListFragment
import com.valterel.kahunas.chat.newChat.feature.channellist.dpToPx
import com.valterel.kahunas.databinding.FragmentMessageListBinding
import com.valterel.kahunas.dtos.chat.DraftMessage
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.utils.MessageUtils
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.stfalcon.imageviewer.StfalconImageViewer
import io.getstream.chat.android.client.utils.attachment.isImage
import io.getstream.chat.android.client.utils.attachment.isVideo
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.messages.bindView
import io.getstream.result.Result
import io.getstream.sdk.chat.audio.recording.DefaultStreamMediaRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageListFragment : BaseFragment<FragmentMessageListBinding>(FragmentMessageListBinding::inflate), GiphyDialogFragment.GifSelectionListener {

    /**
     * Read from the fragment arguments in onCreate and null when the key is absent; every later
     * use falls back to an empty or null cid in that case.
     */
    private var messageListParams: MessageListParams? = null
    /**
     * Lets the next back press close the open thread instead of the screen. It is set by the
     * enter-thread listener and after a successful check-in reply, and cleared again in
     * handleBackPressed.
     */
    private var isUserEnteredThread = false
    private val draftMessageViewModel: DraftMessageViewModel by viewModel()

    /**
     * These lateinit view models are assigned in initViewModels during onViewCreated, so any
     * access to them before that throws.
     */
    private lateinit var messageListHeaderViewModel: MessageListHeaderViewModel
    private lateinit var messageListViewModel: MessageListViewModel
    internal lateinit var messageComposerViewModel: MessageComposerViewModel
    private lateinit var userDataViewModel: UserDataViewModel
    /**
     * Built in initViewModelFactories and only used to create the view models in initViewModels.
     */
    private var messageListViewModelFactory: MessageListViewModelFactory? = null
    private var userDataViewModelFactory: UserDataViewModelFactory? = null

    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Registered while the fragment is being constructed, as the activity-result API requires. The
     * contract is launched with a cid, and a non-null returned message scrolls the list to that
     * message.
     */
    private val searchResultLauncher = registerForActivityResult(SearchResultContract()) { message ->
        message?.let {
            binding?.messageListView?.scrollToMessage(it)
        }
    }

    /**
     * Runs during construction, before arguments or a view exist, so the flags depend only on the
     * current user held by DataManager.
     */
    init {
        updateChatFlags()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configures Giphy before the commands button can open the picker in showGiphyDialog.
        initGiphySDK()
        // Must run before onViewCreated, because initViewModelFactories and getCurrentChannelId
        // read the cid from these parameters.
        getMessageListParams() //get channel cid to initiate viewmodels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The custom buttons are added to the header before the root is returned, so they exist
        // before the header view model is bound in onViewCreated.
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.messageListHeaderView?.let { addCustomBackButton(it) }
        binding?.messageListHeaderView?.let { addCustomSearchButton(it) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: factories come before view models, and view models come before
        // bindViews and the observers that read them. The draft collector in observeDraftMessage
        // starts before getDraftMessage requests the stored text.
        initViewModelFactories()
        initViewModels()
        bindViews()
        setMessageListViewFactory()
        setListenersAndHandlers()
        observeMessageMode()
        observeMessageListState()
        observeDraftMessage()
        handleCheckInReplyRequest()
        getDraftMessage() //to populate message composer
        handleSystemBackBtn()
    }

    private fun initGiphySDK() {
        Giphy.configure(requireContext(), "YOUR_GIPHY_API_KEY")
    }

    private fun getMessageListParams() {
        // MessageListParams is read only when its key is present, so a missing key leaves
        // messageListParams null.
        if (arguments?.containsKey(ChatConstants.MESSAGE_LIST_PARAMS) == true) {
            messageListParams = arguments?.getParcelable(ChatConstants.MESSAGE_LIST_PARAMS)
        }
    }

    private fun initViewModelFactories() {
        val context = requireContext()
        // An empty cid is passed when no parameters arrived.
        val cid = messageListParams?.cid ?: ""
        val mediaRecorder = getMediaRecorder()

        // maxAttachmentCount = 1 matches the single-attachment rule that handleAttachmentSelection
        // checks again on each pick.
        messageListViewModelFactory = MessageListViewModelFactory(
            context = context,
            cid = cid,
            mediaRecorder = mediaRecorder,
            maxAttachmentCount = 1,
        )
        userDataViewModelFactory = UserDataViewModelFactory()
    }

    private fun initViewModels() {
        // All three Stream view models come from the same factory and are scoped to this
        // fragment's ViewModelStore, so they share one cid and recorder.
        messageListViewModelFactory?.let {
            messageListHeaderViewModel = ViewModelProvider(this, it).get(MessageListHeaderViewModel::class.java)
            messageListViewModel = ViewModelProvider(this, it).get(MessageListViewModel::class.java)
            messageComposerViewModel = ViewModelProvider(this, it).get(MessageComposerViewModel::class.java)

        }
        // Scoped to this fragment, so its checkInReplySent flag outlives a recreated view.
        userDataViewModelFactory?.let {
            userDataViewModel = ViewModelProvider(this, it).get(UserDataViewModel::class.java)
        }
    }

    private fun bindViews() {
        binding?.messageListHeaderView?.let {
            messageListHeaderViewModel.bindView(it, this)
        }

        binding?.messageListView?.let {
            messageListViewModel.bindView(it, this)
        }

        binding?.messageComposerView?.let {
            // Sending deletes the stored draft first, so a sent text is not restored on the next
            // visit. Picked attachments are filtered through handleAttachmentSelection before they
            // reach the composer.
            messageComposerViewModel.bindView(
                view = it,
                lifecycleOwner = this,
                sendMessageButtonClickListener = {
                    draftMessageViewModel.deleteMessage(getDraftMessageKey())
                    messageComposerViewModel.sendMessage(it)
                },
                attachmentSelectionListener = { handleAttachmentSelection(it) },
                // the commands button opens the Giphy picker
                commandsButtonClickListener = { showGiphyDialog() },
            )
        }
    }

    private fun setMessageListViewFactory() {
        binding?.messageListView?.setMessageViewHolderFactory(CustomMessageListItemViewHolderFactory())
        binding?.messageListView?.setMessageOptionItemsFactory(CustomMessageOptionItemFactory.defaultFactory(requireContext()))
    }

    private fun setListenersAndHandlers() {
        // Every text change is pushed into the composer view model, and an emptied field also
        // deletes the stored draft for this user and channel.
        binding?.messageComposerView?.setTextInputChangeListener { value ->
            messageComposerViewModel.setMessageInput(value)

            if (value.isEmpty()) {
                draftMessageViewModel.deleteMessage(getDraftMessageKey())
            }
        }

        // Only a coach in a messaging-type channel fetches the tapped user's data; the progress
        // indicator stays shown until the getUserData callback runs.
        binding?.messageListView?.setOnUserClickListener {
            if (canNavigateToViewClient()) {
                showProgress(true)
                userDataViewModel.getUserData(it.id) {
                    showProgress(false)
                }
            }
            return@setOnUserClickListener false
        }

        binding?.messageListView?.setOnEnterThreadListener {
            isUserEnteredThread = true
            true
        }

        // A message whose extraData has reply_message_type equal to TYPE_CHECK_IN_REPLY opens the
        // check-in preview for its reply_message_id. These are the same keys that
        // handleCheckInReplyRequest writes.
        binding?.messageListView?.setOnMessageClickListener {
            val extraData = it.extraData

            if (extraData.isNotEmpty()
                && extraData.containsKey("reply_message_type")
                && extraData["reply_message_type"] == ChatConstants.TYPE_CHECK_IN_REPLY
            ) {
                navigateToViewCheckIn(
                    CheckInReplyParams(
                        currentCheckInUUID = extraData["reply_message_id"].toString(),
                    )
                )
            }
            return@setOnMessageClickListener false
        }

        // Passes on handleAttachmentClick's result: true for videos and for images in messages
        // with several attachments, false otherwise.
        binding?.messageListView?.setOnAttachmentClickListener { message, attachment ->
            handleAttachmentClick(attachment, message)
        }

        binding?.messageListHeaderView?.setTitleClickListener { handleHeaderTitleClick() }

        binding?.messageListView?.setMessageReplyHandler { _, message ->
            messageComposerViewModel.performMessageAction(Reply(message))
        }

        binding?.messageListView?.setMessageEditHandler {
            messageComposerViewModel.performMessageAction(Edit(it))
        }

        // After the delete event, each attachment that has an asset URL gets its own IO coroutine
        // in lifecycleScope that calls deleteChatMedia. Attachments without a URL are skipped.
        binding?.messageListView?.setMessageDeleteHandler {
            messageListViewModel.onEvent(MessageListViewModel.Event.DeleteMessage(it, true))

            if (it.attachments.isNotEmpty()) {
                it.attachments.forEach { attachment ->
                    attachment.assetUrl?.let { url ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            deleteChatMedia(url)
                        }
                    }
                }
            }
        }

        // The header back button and backPressedCallback share this lambda, so both end in
        // handleBackPressed.
        val backBtnCallback: () -> Unit = {
            handleBackPressed()
        }

        binding?.messageListHeaderView?.setBackButtonClickListener {
            backBtnCallback.invoke()
        }

        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backBtnCallback.invoke()
            }
        }
    }

    private fun observeMessageMode() {
        // Mirrors the list's mode into the other two view models. Thread mode gives the header and
        // the composer the same parent message, and normal mode resets the header thread and makes
        // the composer leave it.
        messageListViewModel.mode.observe(viewLifecycleOwner) { messageMode ->
            if (messageMode is MessageMode.MessageThread) {
                messageListHeaderViewModel.setActiveThread(messageMode.parentMessage)
                messageComposerViewModel.setMessageMode(MessageMode.MessageThread(messageMode.parentMessage))

            } else if (messageMode is MessageMode.Normal) {
                messageListHeaderViewModel.resetThread()
                messageComposerViewModel.leaveThread()
            }
        }
    }

    private fun observeMessageListState() {
        // A NavigateUp state from the list view model is treated the same as a back press.
        messageListViewModel.state.observe(viewLifecycleOwner) {  state ->
            if (state is MessageListViewModel.State.NavigateUp) {
                handleBackPressed()
            }
        }
    }

    private fun getCurrentChannelId(): String? {
        // Prefers the loaded channel's cid when it is not blank and otherwise uses the parameter
        // cid. Before the channel loads, a parameter cid c9 is returned; with neither present the
        // result is null.
        return messageListViewModel.channel.value?.cid?.takeIf { it.isNotBlank() }
            ?: messageListParams?.cid
    }

    private fun handleCheckInReplyRequest() {
        // Sends at most once per UserDataViewModel lifetime. The flag is set before sending, so a
        // recreated view does not send again, and it stays set even when the send fails or is
        // skipped.
        if (messageListParams?.isCheckInReply == true) {
            if (!userDataViewModel.checkInReplySent) {
                userDataViewModel.checkInReplySent = true

                val messageId = MessageUtils.generateMessageId()
                val channelId = getCurrentChannelId()

                // Without a channel id, an error is shown and nothing is sent; the flag has
                // already been set, so no later attempt follows.
                if (channelId.isNullOrBlank()) {
                    context?.let {
                        Extensions.getActivity(it)?.let { activity ->
                            with(Extensions) {
                                activity.showFailureMessage(
                                    getString(R.string.error_sending_check_in_reply)
                                )
                            }
                        }
                    }
                    return
                }

                // The reply id, date and type travel in extraData, with an empty link. The message
                // click listener reads these keys back to open the preview.
                val msgExtraData: MutableMap<String, Any> = mutableMapOf()
                msgExtraData["reply_message_id"] =
                    messageListParams?.replyCheckInMessageId ?: ""
                msgExtraData["reply_message_date"] =
                    messageListParams?.replyCheckInDate ?: ""
                msgExtraData["reply_message_type"] =
                    messageListParams?.replyCheckInMessageType ?: ""
                msgExtraData["reply_message_link"] = ""

                val checkInReplyMessage = Message(
                    id = messageId,
                    cid = channelId,
                    text = messageListParams?.replyCheckInMessage ?: "",
                    type = messageListParams?.replyCheckInMessageType
                        ?: ChatConstants.TYPE_CHECK_IN_REPLY,
                    extraData = msgExtraData
                )

                // On success, the thread of the sent message is entered and isUserEnteredThread is
                // set, so back first closes that thread. On failure, the result's error text is
                // shown, or the fallback string if it has none.
                messageComposerViewModel.sendMessage(checkInReplyMessage) { result ->
                    if (result is Result.Success) {
                        val selectedMessage = checkInReplyMessage
                        messageListViewModel.onEvent(
                            MessageListViewModel.Event.ThreadModeEntered(
                                selectedMessage
                            )
                        )
                        isUserEnteredThread = true
                    } else {
                        context?.let {
                            Extensions.getActivity(it)?.let {
                                with(Extensions) {
                                    it.showFailureMessage(
                                        result.errorOrNull()?.message ?: getString(R.string.error_sending_check_in_reply)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleAttachmentSelection(attachments: List<Attachment>) {
        // Enforces a single attachment. Any pick is refused if one is already selected, and a pick
        // of two files with none selected fails the size check (2 > 1). Otherwise the first file's
        // extension, or an empty string if it has no name, is checked against BlockedFormats
        // before the pick is added.
        if (messageComposerViewModel.selectedAttachments.value.isNotEmpty()) {
            showAttachmentErrorMessage(getString(R.string.attachments_count_1_exceeded))
        } else if (attachments.size > 1) {
            showAttachmentErrorMessage(getString(R.string.attachments_count_1_exceeded))
        } else {
            val extension = attachments.firstOrNull()?.name?.let { it.getFileExtensionFromName(it) } ?: ""

            if (BlockedFormats.checkIsFormatBlocked(extension)) {
                showAttachmentErrorMessage(getString(R.string.unsupported_format))
            } else {
                messageComposerViewModel.addSelectedAttachments(attachments)
            }
        }
    }

    private fun showGiphyDialog() {
        val settings = GPHSettings()
        // Offers recents and GIF tabs. This fragment is the listener, so a pick arrives in
        // onGifSelected.
        settings.mediaTypeConfig = arrayOf(GPHContentType.recents, GPHContentType.gif)
        val dialog = GiphyDialogFragment.newInstance(settings)
        dialog.gifSelectionListener = this
        dialog.show(childFragmentManager, "giphy_dialog")
    }

    private fun handleAttachmentClick(attachment: Attachment, message: Message): Boolean {
        // For videos, every "original" in the asset URL becomes "playlist.m3u8" before playback,
        // so .../v1/original plays .../v1/playlist.m3u8. A missing URL is passed on as an empty
        // string.
        if (attachment.isVideo()) {
            val url = attachment.assetUrl ?: ""
            val finalUrl = if (url.contains("original")) {
                url.replace("original", "playlist.m3u8")
            } else {
                url
            }
            AttachmentsHelper.playVideo(finalUrl, requireContext())
            return true
        } else if (attachment.isImage() && message.attachments.size > 1) {
            // The gallery lists only the image attachments and starts at the first. Each one loads
            // through Glide with the URL from getUrlWithHeaders, and a long press shares it.
            val allImageUrls = message.attachments.filter { it.isImage() }
            StfalconImageViewer.Builder(requireContext(), allImageUrls) { view, url ->
                Glide.with(view.context)
                    .load(ApiHelper().getUrlWithHeaders(url.imageUrl))
                    .into(view)

                view.setOnLongClickListener {
                    url.imageUrl?.let {
                        AttachmentsHelper.sharePhoto(it, view.context)
                    }
                    return@setOnLongClickListener true
                }
            }.withStartPosition(0).show()

            return true
        } else {
            return false
        }
    }

    private fun handleHeaderTitleClick() {
        // Only a coach in a group-chat channel navigates to the group actions, passing the
        // parameter cid.
        if (DataManager.shared.getCurrentUser()?.isCoach == true) {
            val channel = messageListViewModel.channel.value

            if (channel?.type == ChatConstants.CHANNEL_TYPE_GROUP_CHAT) {
                val bundle = Bundle()
                bundle.putString(ChatConstants.ARG_CHANNEL_ID, messageListParams?.cid)
                with(Extensions) {
                    findNavController().navigateTo(
                        R.id.action_messageListFragment_to_groupActionFragment,
                        bundle
                    )
                }
            }
        }
    }

    private fun handleBackPressed() {
        // Back works in two stages. With a thread open, BackButtonPressed is sent and the flag
        // cleared, and the screen stays. Otherwise the draft is saved, then the app navigates up
        // if there is a previous back-stack entry, or finishes the activity if there is none.
        if (isUserEnteredThread) {
            messageListViewModel.onEvent(MessageListViewModel.Event.BackButtonPressed)
            isUserEnteredThread = false
        } else {
            saveDraftMessage()
            if (findNavController().previousBackStackEntry != null) {
                findNavController().navigateUp()
            } else {
                activity?.finish()
            }
        }
    }

    private fun addCustomBackButton(messageListHeaderView: MessageListHeaderView) {
        // Overlays a 25 dp back icon at the header's top start with 16 dp margins. It is tinted
        // with the accent colour when the theme lookup succeeds; a Resources.NotFoundException is
        // logged and the icon is left untinted.
        val context = messageListHeaderView.context

        val imageView = ImageView(context).apply {
            id = View.generateViewId()
            isClickable = true
            isFocusable = true

            setImageResource(R.drawable.ic_icon_left)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            contentDescription = "Back button"

            val accentColor = try {
                KIOThemeManager.shared.accentColor()
            } catch (ex: Resources.NotFoundException) {
                Log.d(CustomChannelListFragment::class.java.name, ex.stackTraceToString())
                null
            }
            accentColor?.let {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it))
            }

            val sizePx = dpToPx(25, context)
            layoutParams =
                FrameLayout.LayoutParams(
                    /* width= */ sizePx,
                    /* height= */ sizePx,
                    /* gravity= */ Gravity.TOP or Gravity.START
                ).apply {
                    marginStart = dpToPx(16, context)
                    topMargin = dpToPx(16, context)
                }

            messageListHeaderView.addView(this)
          
            setOnClickListener { handleBackPressed() }
        }

        messageListHeaderView.requestLayout()
    }

    private fun addCustomSearchButton(messageListHeaderView: MessageListHeaderView) {
        // Mirrors the back button at the top end with an end margin; a tap opens search.
        val context = messageListHeaderView.context
        val button = ImageView(context).apply {
            id = View.generateViewId()
            isClickable = true
            isFocusable = true
            setImageResource(R.drawable.ic_search)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            contentDescription = "Search button"

            val accentColor = try {
                KIOThemeManager.shared.accentColor()
            } catch (ex: Resources.NotFoundException) {
                Log.d(MessageListFragment::class.java.name, ex.stackTraceToString())
                null
            }
            accentColor?.let {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it))
            }

            val sizePx = dpToPx(25, context)
            layoutParams = FrameLayout.LayoutParams(
                /* width= */ sizePx,
                /* height= */ sizePx,
                /* gravity= */ Gravity.TOP or Gravity.END
            ).apply {
                marginEnd = dpToPx(16, context)
                topMargin = dpToPx(16, context)
            }

            messageListHeaderView.addView(this)

            setOnClickListener {
                openSearch()
            }
        }

        messageListHeaderView.requestLayout()
    }

    private fun showAttachmentErrorMessage(message: String) {
        // The indefinite snackbar stays until OK is tapped, and the empty action only dismisses
        // it.
        binding?.messageComposerView?.let { it ->
            Snackbar.make(it, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("OK") { }
                .show()
        }
    }

    /**
     * Only one flag is written, chosen by role, and coach is checked first. A user who is neither
     * coach nor client writes nothing.
     */
    private fun updateChatFlags() {
        // Remember that the current coach or client has opened the chat
        if (DataManager.shared.getCurrentUser()?.isCoach == true) {
            DataManager.shared.saveBoolean("isCoachOpenedGetStreamChat", true)
        } else if (DataManager.shared.getCurrentUser()?.isClient == true) {
            DataManager.shared.saveBoolean("isClientOpenedGetStreamChat", true)
        }
    }

    private fun observeDraftMessage() {
        // Tied to the view lifecycle scope, so the collector stops with the view. Each emitted
        // draft replaces the composer input.
        viewLifecycleOwner.lifecycleScope.launch {
            draftMessageViewModel.draftMessageFlow.collect { draftMessage ->
                messageComposerViewModel.setMessageInput(draftMessage.message)
            }
        }
    }

    private fun saveDraftMessage() {
        // Only non-empty input is saved, under the same key that getDraftMessage and the deletes
        // use.
        if (messageComposerViewModel.input.value.isNotEmpty()) {
            val messageKey = getDraftMessageKey()
            val draftMessage = messageComposerViewModel.input.value
            draftMessageViewModel.saveDraftMessage(DraftMessage(messageKey, draftMessage))
        }
    }

    private fun getDraftMessage() {
        draftMessageViewModel.getDraftMessage(getDraftMessageKey())
    }

    private fun handleSystemBackBtn() {
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleBackPressed()
        }
    }

    private fun navigateToViewCheckIn(checkInReplyParams: CheckInReplyParams) {
        // Without a context, a snackbar offers a retry action that calls this method again with
        // the same parameters.
        context?.let { context ->
            ChatHelper.navigateToCheckInDetails(context, checkInReplyParams, R.id.action_messageListFragment_to_checkInPreviewFragment)
        } ?: kotlin.run {
            showSnackBar(
                resId = R.string.error_sending_check_in_reply,
                actionText = resources.getString(R.string.retry),
                action = { navigateToViewCheckIn(checkInReplyParams) }
            )
        }
    }

    private fun getDraftMessageKey(): String {
        // Joins the user uuid and the current channel id, so drafts are kept separately per user
        // and per channel: uuid u1 and cid c9 give u1c9.
        return DataManager.shared.getCurrentUser()?.uuid + getCurrentChannelId()
    }

    private fun canNavigateToViewClient(): Boolean {
        // True only for a coach viewing a channel whose loaded type is CHANNEL_TYPE_MESSAGING; it
        // is false before the channel loads.
        return DataManager.shared.getCurrentUser()?.isCoach == true &&
                messageListViewModel.channel.value?.type == ChatConstants.CHANNEL_TYPE_MESSAGING
    }

    private fun openSearch() {
        // Search uses only the parameter cid; nothing happens when it is null.
        messageListParams?.cid?.let {
            searchResultLauncher.launch(it)
        }
    }

    private fun getMediaRecorder(): DefaultStreamMediaRecorder {
        // Records AAC audio in an ADTS container from the default source, with sampling rate,
        // bitrate and channel count taken from ChatConstants.
        return DefaultStreamMediaRecorder(
            requireContext(),
            MediaRecorder.AudioSource.DEFAULT,
            MediaRecorder.OutputFormat.AAC_ADTS,
            MediaRecorder.AudioEncoder.AAC,
            ChatConstants.SAMPLING_RATE,
            ChatConstants.ENCODING_BITRATE,
            ChatConstants.AUDIO_CHANNELS
        )
    }

    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        // The chosen GIF becomes an image attachment, with the original rendition as the thumbnail
        // and the downsized-large rendition as the image, and it is added straight to the
        // composer.
        val attachment = Attachment(
            type = "image",
            thumbUrl = media.images.original?.gifUrl,
            imageUrl = media.images.downsizedLarge?.gifUrl
        )
        val attachments = listOf(attachment)

        messageComposerViewModel.addSelectedAttachments(attachments)
    }

    override fun onDismissed(selectedContentType: GPHContentType) {
        //no-op
    }

    override fun didSearchTerm(term: String) {
        //no-op
    }

    companion object {
        /**
         * Puts the parameters into a bundle under MESSAGE_LIST_PARAMS, the key
         * getMessageListParams reads, and navigates with the given action on the activity's
         * nav_host_fragment controller. Nothing happens when no activity can be resolved from the
         * context.
         */
        fun navigateToMessageListFragment(
            context: Context,
            messageListParams: MessageListParams,
            actionId: Int,
        ) {
            val bundle = Bundle().apply {
                putParcelable(ChatConstants.MESSAGE_LIST_PARAMS, messageListParams)
            }
            val activity = Extensions.getActivity(context)
            activity?.let {
                val navController = it.findNavController(R.id.nav_host_fragment)
                with(Extensions) {
                    navController.navigateTo(
                        actionId,
                        bundle
                    )
                }
            }
        }
    }
}

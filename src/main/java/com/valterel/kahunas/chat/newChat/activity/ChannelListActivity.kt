/*
 * Opens the chat screen for the signed-in user and chooses, from the launch intent's navigation
 * type and the user's role, whether to show the channel list or go straight to one conversation.
 * onCreate copies the intent extras into fields and builds the nav controller and chat graph. It
 * then makes sure the chat socket is connected before performAction picks the client or coach
 * path. Every path that shows a screen sets the stored navGraph on the nav controller with a new
 * start destination and arguments, and every error alert closes the activity when confirmed.
 */
package com.valterel.kahunas.chat.newChat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.chat.newChat.data.ChatInitializer
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.chat.newChat.data.MessageListParams
import com.valterel.kahunas.chat.newChat.feature.messageList.MessageListFragment
import com.valterel.kahunas.databinding.ActivityChannelListBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.ui.feature.channels.ChannelListFragment
import io.getstream.result.Result

class ChannelListActivity : ChatBaseActivity<ActivityChannelListBinding>(ActivityChannelListBinding::inflate),
    ChannelListFragment.ChannelListItemClickListener {

    /**
     * Channel id from the launch intent; only read on the notification route, where it must be
     * non-empty.
     */
    private var channelId: String? = null
    private var selectedUserId: String? = null
    /**
     * Compared against ChatNavType values to pick the route; it is 0 when the intent has no
     * nav_type extra.
     */
    private var navType: Int? = null
    private var navController: NavController? = null
    private var navGraph: NavGraph? = null
    /**
     * Reply context from the launcher; for check-in replies with that feature on,
     * getMessageListFragmentArgs returns this same object with its cid overwritten.
     */
    private var replyCheckInParams: MessageListParams? = null
    /**
     * The activity itself serves as the ChatInitializer that opens the chat connection.
     */
    private val chatInitializer: ChatInitializer = this

    companion object {
        /**
         * Optional values are put in the intent only when non-null, and onCreate checks
         * containsKey before reading each one, so the key strings in both places must match.
         */
        fun start(
            context: Context,
            userId: String? = null,
            chatNavType: Int,
            replayCheckInParams: MessageListParams? = null,
            channelId: String? = null
        ) {
            Intent(context, ChannelListActivity::class.java).also {
                it.putExtra("nav_type", chatNavType)
                if (userId != null) it.putExtra("kio_user", userId)
                if (replayCheckInParams != null) it.putExtra("kio_checkin_reply", replayCheckInParams)
                if (channelId != null) it.putExtra("kio_channel_id", channelId)
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navType = intent?.getIntExtra("nav_type", 0)
        if (intent?.extras?.containsKey("kio_user") == true)
            selectedUserId = intent.getStringExtra("kio_user")

        if (intent?.extras?.containsKey("kio_checkin_reply") == true)
            replyCheckInParams = intent.getParcelableExtra("kio_checkin_reply")
        if (intent?.extras?.containsKey("kio_channel_id") == true)
            channelId = intent.getStringExtra("kio_channel_id")

        // Navigation setup must come first, because every route chosen later in performAction
        // writes to navGraph and navController.
        initNavController()
        initGetStreamSDK()

    }

    /**
     * Skips reconnecting when the socket is already up; otherwise routing waits for the
     * initChatConnection callback.
     */
    private fun initGetStreamSDK() {
        if (ChatClient.instance().isSocketConnected) {
            performAction()
            return
        }

        chatInitializer.initChatConnection(DataManager.shared.currentUser) {
            performAction()
        }
    }

    private fun performAction() {
        // A missing current user ends silently, while a user with a null or empty uuid gets an
        // alert that closes the screen.
        val currentUser = DataManager.shared.currentUser ?: return
        if (currentUser.uuid.isNullOrEmpty()) {
            showErrorMessage(
                getString(R.string.error_occured),
                getString(R.string.error_occured_details)
            )
            return
        }

        // IN Case of ViewAsClient Mode Show Error Message
        if (!DataManager.shared.viewAsClientUUID.isNullOrEmpty()) {
            showErrorMessage(
                getString(R.string.access_denied),
                getString(R.string.view_as_client_chat_error)
            )
        } else {
            DataManager.shared.currentUser?.let {
                if (it.isClient) {
                    handleClientSideNavigation()
                } else {
                    handleCoachSideNavigation()
                }
            }
        }
    }

    private fun initNavController() {
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Inflated once and kept, so each loader only changes its start destination before setting
        // it.
        navGraph = navController?.navInflater?.inflate(R.navigation.chat_navigation)
    }

    /**
     * Clients see the channel list only when group chat is on and they did not arrive from a
     * notification; otherwise they open their single conversation with their coach.
     */
    private fun handleClientSideNavigation() {
        if (DataManager.enableGroupChat && navType != ChatNavType.NOTIFICATION.value)
            loadChannelListFragment()
        else navigateToMessageList()
    }

    /**
     * Coaches open the given conversation for notifications and open a one-to-one channel with
     * selectedUserId for direct and check-in reply types. Any other type, including the default 0,
     * shows the channel list.
     */
    private fun handleCoachSideNavigation() {
        when {
            navType == ChatNavType.NOTIFICATION.value -> {
                if (channelId.isNullOrEmpty() || selectedUserId.isNullOrEmpty()) {
                    showErrorMessage(
                        getString(R.string.error_occured),
                        getString(R.string.error_occured_details)
                    )
                    return
                }
                // With the NOTIFICATION type this always returns params, so the message list is
                // always loaded here.
                val messageListFragmentArgs =
                    getMessageListFragmentArgs(
                        channelId ?: "",
                        selectedUserId ?: "",
                        navType
                    )
                this.showProgress(false)
                messageListFragmentArgs?.let { loadMessageListFragment(it) }
            }

            (navType == ChatNavType.COACH_DIRECT_USER.value || navType == ChatNavType.COACH_CHECK_IN_REPLY.value) ->
                navigateToMessageList(
                    clientId = selectedUserId,
                    coachId = DataManager.shared.currentUser?.uuid
                )

            else ->
                loadChannelListFragment()
        }
    }

    private fun loadChannelListFragment() {

        // When navGraph is null nothing is shown.
        navGraph?.let { graph ->
            graph.setStartDestination(R.id.customChannelListFragment)
            navController?.setGraph(
                graph,
                ChatHelper.getChannelListFragmentArgs()
            )
        }

    }

    private fun loadMessageListFragment(messageListParams: MessageListParams) {

        val graph = navGraph ?: return
        // Setting the graph again with a new start destination replaces the current screen, and
        // the params reach the message list fragment under ChatConstants.MESSAGE_LIST_PARAMS.
        graph.setStartDestination(R.id.messageListFragment)

        val bundle = Bundle().apply {
            putParcelable(
                ChatConstants.MESSAGE_LIST_PARAMS,
                messageListParams
            )
        }

        navController?.setGraph(graph, bundle)

    }

    /**
     * Only the coach path passes clientId and coachId. A client falls back to its own uuid, and to
     * assign_to and then coach_uuid for the coach.
     */
    private fun navigateToMessageList(clientId: String? = null, coachId: String? = null) {

        if (navType == ChatNavType.NOTIFICATION.value) {
            if (channelId.isNullOrEmpty() || selectedUserId.isNullOrEmpty()) {
                showErrorMessage(
                    getString(R.string.error_occured),
                    getString(R.string.error_occured_details)
                )
                return
            }
            val messageListFragmentArgs =
                getMessageListFragmentArgs(channelId ?: "", selectedUserId ?: "", navType)
            this.showProgress(false)
            messageListFragmentArgs?.let { loadMessageListFragment(it) }
            return
        }

        val user = DataManager.shared.currentUser
        // Example: a client with assign_to null and coach_uuid "c1" gets coach "c1". If both are
        // null, the empty string makes the next check return.
        val coachUUId = coachId ?: user?.assign_to ?: user?.coach_uuid ?: ""
        val userUUId = clientId ?: user?.uuid ?: ""

        // Returns without an alert and before any progress is shown.
        if (coachUUId.isEmpty() || userUUId.isEmpty()) return

        showProgress(true)
        // The channel's members are the client and the coach.
        val members = mutableListOf<String>()
        members.apply {
            add(userUUId)
            add(coachUUId)
        }
        // An empty channel id lets the server derive the channel from its members
        ChatClient.instance().channel(ChatConstants.CHANNEL_TYPE_MESSAGING, "")
            .create(members, emptyMap()).enqueue { createChannelResult ->
                if (createChannelResult is Result.Success) {
                    try {
                        // The catch also covers failures while building the arguments or loading
                        // the message list.
                        val channel = createChannelResult.getOrThrow()
                        val messageListFragmentArgs =
                            getMessageListFragmentArgs(channel.cid, userUUId, navType)
                        this.showProgress(false)
                        messageListFragmentArgs?.let { loadMessageListFragment(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        this.showProgress(false)
                        showErrorMessage(
                            getString(R.string.error_occured),
                            e.message ?: getString(R.string.error_occured_details)
                        )
                    }
                } else {
                    this.showProgress(false)
                    showErrorMessage(
                        getString(R.string.error_occured),
                        getString(R.string.error_occured_details)
                    )
                }
            }
    }

    /**
     * Direct, client and notification types get a plain cid and user pair. Check-in replies may
     * reuse the launch params, and any other type gives null.
     */
    private fun getMessageListFragmentArgs(
        cid: String,
        useruuid: String,
        navType: Int?
    ): MessageListParams? {
        return when (navType) {
            ChatNavType.COACH_DIRECT_USER.value -> {
                MessageListParams(cid, useruuid)
            }
            ChatNavType.CLIENT.value -> {
                MessageListParams(cid, useruuid)
            }
            ChatNavType.COACH_CHECK_IN_REPLY.value -> {
                // When the feature is on but no reply params were passed, replyCheckInParams is
                // null, so null is returned and the caller loads nothing.
                if (!DataManager.enableCheckInReply) return MessageListParams(cid, useruuid)
                else {
                    replyCheckInParams?.cid = cid
                    return replyCheckInParams
                }
            }
            ChatNavType.NOTIFICATION.value -> {
                MessageListParams(cid, useruuid)
            }
            else -> null
        }
    }

    private fun showErrorMessage(title: String, message: String) {
        // When Extensions.getActivity yields null, no alert is shown and the activity stays open.
        val activity = Extensions.getActivity(this) ?: return
        with(Extensions) {
            activity.showAlert(
                title,
                message,
                getString(R.string.action_ok),
                { dialog, id ->
                    dialog.dismiss()
                    // Confirming any error alert ends the activity.
                    finish()
                })
        }
    }

    /**
     * Opens the tapped channel from the list. A client passes its own uuid, and a coach passes the
     * first member whose id differs from its own: members coach "c1" and client "u7" give "u7". A
     * user who is neither, or a channel with no other member, passes an empty id.
     */
    override fun onChannelClick(channel: Channel) {

        var selecteduserid: String? = null

        if (DataManager.shared.currentUser?.isClient == true) {
            selecteduserid = DataManager.shared.currentUser?.uuid
        } else if (DataManager.shared.currentUser?.isCoach == true) {
            val otherMembers: List<Member> =
                channel.members.filter { it.user.id != DataManager.shared.currentUser?.uuid }
            selecteduserid = otherMembers.firstOrNull()?.user?.id
        }

        MessageListFragment.navigateToMessageListFragment(
            this@ChannelListActivity,
            MessageListParams(
                channel.cid,
                selecteduserid ?: ""
            ), R.id.action_customChannelListFragment_to_messageListFragment
        )
    }
}

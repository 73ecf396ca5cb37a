/*
 * Runs a check-in viewer screen for a fragment by joining a view model's LiveData to a presenter
 * that builds the pages and the client header. Construction sets up click handlers and observers,
 * then starts loading. Client check-ins come from the network into the view model, and its
 * observer hands them to the presenter; the client profile reaches the header the same way through
 * currentUser. Delete, complete and edit actions take a page index into the loaded list, and the
 * chat button opens either a check-in reply or a plain direct chat. The fragment's view must exist
 * at construction, because the observers use its view lifecycle owner.
 */
package com.valterel.kahunas.checkIn.viewCheckIn

import android.os.Bundle
import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.chat.newChat.data.MessageListParams
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson

/**
 * Keeps no list of its own, so every index passed in refers to viewModel.clientsCheckIns.
 */
class ViewCheckInContainerProvider(
    var controller: ViewCheckInContainerFragment,
    var viewModel: ViewCheckInContainerViewModel
) {

    private var presenter: ViewCheckInContainerPresenter? = null

    init {
        // The presenter is created before initTargets because the user header click and both
        // observers go through it.
        presenter = ViewCheckInContainerPresenter(controller)

        initTargets()

        // Loads only when no check-ins are held yet, so a list already in the view model is reused
        // without a new request.
        if (viewModel.clientsCheckIns.value.isNullOrEmpty()) {
            loadData()
        }
        // The profile is fetched only when none is held and the signed-in user is not a client.
        if (viewModel.currentUser.value == null) {
            val currentUser = DataManager.shared.getCurrentUser()
            if (currentUser != null && !currentUser.isClient()) {
                getUser()
            }
        }
        // Runs now with any cached user, and again after getUser succeeds.
        checkAndHideChatBtn()
    }

    private fun initTargets() {
        controller.binding?.headerView?.backBtn?.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        viewModel.clientsCheckIns.observe(controller.viewLifecycleOwner) { checkIns ->
            val index = checkIns?.indexOfFirst { it.uuid == viewModel.currentCheckIn.value?.uuid } ?: 0
            presenter?.setupPages(checkIns, index, viewModel.isQnA)
        }
        // Null users are ignored, so the header keeps its last value.
        viewModel.currentUser.observe(controller.viewLifecycleOwner) { user ->
            if (user != null) {
                presenter?.setUser(user)
            }
        }
        // Opens the client screen only once a user has been loaded; before that the tap does
        // nothing.
        presenter?.userView?.setOnClickListener {
            viewModel.currentUser.value?.let { user ->
                controller.context?.let {
                    ClientViewActivity.start(it, user)
                }
            }
        }
        controller.binding?.chatButton?.setOnClickListener { navigateToChat() }
    }

    fun loadData() {
        // In Q&A mode only the current check-in is shown, as a single page passed straight to the
        // presenter, with no network call and no change to clientsCheckIns.
        if (viewModel.isQnA) {
            viewModel.currentCheckIn.value?.let {
                presenter?.setupPages(items = arrayListOf(it),
                    currentPage = 0,
                    qna = viewModel.isQnA)
            }
        } else {
            // The check-in's owner uuid wins over the cached user's uuid; with neither, nothing is
            // requested.
            val clientId = viewModel.currentCheckIn.value?.user_uuid
                ?: viewModel.currentUser.value?.uuid
            if (clientId != null) {
                ApiClient.clientCheckIns(clientId,
                    page = 1,
                    callback = object : ApiHelper.ApiRequestCallback {
                        override fun onResponse(response: ApiResponse?) {
                            try {
                                val gson = Gson()
                                // Only page 1 is read, and entries with is_draft equal to 1 are
                                // dropped, so a page of five with two drafts shows three.
                                val data = gson.fromJson(response?.data?.asJsonArray,
                                    Array<KIOCheckIn>::class.java).toList().filterNot {
                                    it.is_draft == 1
                                }
                                // Setting the LiveData fires the observer in initTargets, which
                                // rebuilds the pages.
                                viewModel.clientsCheckIns.value = ArrayList(data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun onFailure(code: Int?,
                            message: String?,
                            response: ApiResponse?) {
                            // Messages containing "found" in any letter case are not shown. A null
                            // message counts as empty, so it is shown.
                            if (!(message ?: "").contains("found", true)) {
                                controller.activity?.let {
                                    it.showFailureMessage(message)
                                }
                            }
                        }
                    })
            }
        }
    }

    fun getUser() {
        val cachedUserUuid = viewModel.currentCheckIn.value?.user_uuid
            ?: viewModel.currentUser.value?.uuid
        if (cachedUserUuid != null) {
            ApiClient.client(cachedUserUuid,
                callback = object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        val gson = Gson()
                        val user = gson.fromJson(response?.data?.asJsonObject, KIOUser::class.java)
                        // If the response has no uuid, the id used for the request is kept, so the
                        // client screen and chat still get an id.
                        user.uuid = user.uuid
                            ?: viewModel.currentCheckIn.value?.user_uuid
                                    ?: viewModel.currentUser.value?.uuid
                        // Fires the header observer, then the chat button is checked again against
                        // the new assign_to.
                        viewModel.currentUser.value = user
                        checkAndHideChatBtn()
                    }

                    // Failures leave the cached user and the header unchanged.
                    override fun onFailure(code: Int?,
                        message: String?,
                        response: ApiResponse?) {
                    }
                })
        }
    }

    fun editCheckIn() {
        // The edit screen gets the uuid under edit_checkin_uuid, and gets the time under
        // edit_checkin_time only when the check-in has date_utc.
        val bundle = Bundle()
        bundle.putString("edit_checkin_uuid", viewModel.currentCheckIn.value?.uuid)
        viewModel.currentCheckIn.value?.date_utc?.let {
            bundle.putLong("edit_checkin_time", it)
        }
        // With no context, activity or top nav controller, nothing happens.
        controller.context?.let {
            Extensions.getActivity(it)?.let { activity ->
                activity.topNavController()?.let { navController ->
                    navController.navigateTo(destinationId = R.id.fillCheckInFragment,
                        args = bundle)
                }
            }
        }
    }

    fun deleteCheckInAt(index: Int) {
        // Indexes at or past the list size are ignored, and so is every index when no list is
        // held.
        if ((viewModel.clientsCheckIns.value?.size ?: 0) > index) {
            val checkIn = viewModel.clientsCheckIns.value?.get(index)
            // The id is preferred over the uuid when both exist.
            val cachedId = checkIn?.id ?: checkIn?.uuid
            if (cachedId != null) {
                ApiClient.deleteCheckIn(checkInId = cachedId,
                    callback = object : ApiHelper.ApiRequestCallback {
                        override fun onResponse(response: ApiResponse?) {
                            // On success the screen is closed instead of the list being reloaded.
                            controller.activity?.onBackPressed()
                        }

                        override fun onFailure(code: Int?,
                            message: String?,
                            response: ApiResponse?) {
                            controller.activity?.let {
                                it.showFailureMessage(message)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Only asks for confirmation. The request is sent from the Complete button, and Cancel just
     * closes the dialog.
     */
    fun completeCheckInPressedAt(index: Int) {
        if ((viewModel.clientsCheckIns.value?.size ?: 0) > index) {
            val checkIn = viewModel.clientsCheckIns.value?.get(index)
            if (checkIn?.uuid != null) {
                controller.activity?.let {
                    it.showAlert(title = "",
                        message = "Complete this Check In?",
                        positiveTitle = "Complete",
                        positiveCallback = { dialog, _ ->
                            completeCheckIndAt(index)
                            dialog.dismiss()
                        },
                        negativeTitle = "Cancel",
                        negativeCallback = { dialog, _ ->
                            dialog.dismiss()
                        })
                }
            }
        }
    }

    /**
     * Repeats the bounds and uuid checks because this method is public and runs after the earlier
     * check in completeCheckInPressedAt.
     */
    fun completeCheckIndAt(index: Int) {
        if ((viewModel.clientsCheckIns.value?.size ?: 0) > index) {
            val checkIn = viewModel.clientsCheckIns.value?.get(index)
            if (checkIn?.uuid != null) {
                ApiClient.completeCheckIn(checkInId = checkIn.uuid ?: "",
                    callback = object : ApiHelper.ApiRequestCallback {
                        // Success only shows an alert. The held list is not refreshed, so the page
                        // keeps its old status.
                        override fun onResponse(response: ApiResponse?) {
                            controller.activity?.let {
                                it.showAlert(title = "Completed",
                                    message = "Client check in details status change successfully.",
                                    positiveTitle = "Ok",
                                    positiveCallback = { dialog, _ ->
                                        dialog.dismiss()
                                    })
                            }
                        }

                        override fun onFailure(code: Int?,
                            message: String?,
                            response: ApiResponse?) {
                            controller.activity?.let {
                                it.showFailureMessage(message)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Chat is visible when the client has no assign_to or is assigned to the signed-in user. It is
     * hidden when assigned to anyone else, which includes the case where no user is signed in.
     */
    private fun checkAndHideChatBtn() {
        if (!viewModel.currentUser.value?.assign_to.isNullOrEmpty()) {
            val assignTo = viewModel.currentUser.value?.assign_to
            val currentUserUuid = DataManager.shared.getCurrentUser()?.uuid
            controller.binding?.chatButton?.apply {
                if (assignTo != currentUserUuid) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
        } else {
            controller.binding?.chatButton?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    private fun navigateToChat() {
        // A check-in reply is built only when replies are enabled and the screen is not Q&A;
        // otherwise the direct chat channel list opens.
        if (DataManager.enableCheckInReply && !viewModel.isQnA) {
            // formatDate adds a trailing comma. The date field strips it, but the message keeps
            // it, so day D, short date S and name N give "D, S, N". Without date_utc the middle
            // part is empty and the message reads "D,  N".
            val params = MessageListParams(
                cid = "",
                userUuid = viewModel.currentUser.value?.uuid ?: "",
                isCheckInReply = true,
                replyCheckInDate = formatDate("yyyy-MM-dd")?.removeSuffix(",") ?: "",
                replyCheckInMessage = "${viewModel.currentCheckIn.value?.checkin_day_utc}, ${formatDate("d MMM") ?: ""} ${viewModel.currentCheckIn.value?.checkin_name}",
                replyCheckInMessageType = ChatConstants.TYPE_CHECK_IN_REPLY,
                replyCheckInMessageId = viewModel.currentCheckIn.value?.uuid
            )
            sendCheckInReply(params)
        } else {
            startChannelListActivity()
        }
    }

    private fun sendCheckInReply(messageListParams: MessageListParams) {
        // Opens the channel list in check-in reply mode and passes the prepared params along with
        // the client uuid.
        controller.context?.let { context ->
            ChannelListActivity.start(context,
                viewModel.currentUser.value?.uuid,
                ChatNavType.COACH_CHECK_IN_REPLY.value,
                messageListParams)
        } ?: showErrorMessage(controller.resources.getString(R.string.error_sending_check_in_reply))
    }

    private fun startChannelListActivity() {
        // Same entry point as sendCheckInReply, but in direct-user mode and without reply params.
        controller.context?.let { context ->
            ChannelListActivity.start(context,
                viewModel.currentUser.value?.uuid,
                ChatNavType.COACH_DIRECT_USER.value)
        } ?: showErrorMessage(controller.resources.getString(R.string.error_occured_details))
    }

    /**
     * Shows a one-button alert with the given text. Nothing is shown unless the context resolves
     * to an activity.
     */
    private fun showErrorMessage(error: String) {
        controller.context?.let { context ->
            Extensions.getActivity(context)?.let { activity ->
                activity.showAlert(title = controller.resources.getString(R.string.error_occured),
                    message = error,
                    positiveTitle = controller.resources.getString(R.string.action_ok),
                    positiveCallback = { dialog, _ ->
                        dialog.dismiss()
                    })
            }
        }
    }

    // Non-empty results get a trailing comma.
    private fun formatDate(format: String): String? {
        // Null when no check-in is held or it has no date_utc; otherwise DateTimeUtils formats
        // date_utc with the given pattern.
        val time = viewModel.currentCheckIn.value?.date_utc?.let {
            DateTimeUtils.formatUnixTimeStampToLocalDateTime(timeStamp = it,
                pattern = format)
        }
        // Null and empty results pass through unchanged, so callers can fall back with ?:.
        return if (time.isNullOrEmpty()) {
            time
        } else {
            "$time,"
        }
    }
}

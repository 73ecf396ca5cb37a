/*
 * Stateless helpers the chat code shares. The chat JWT and the user's last active month are stored
 * in DataManager under ChatConstants keys. The other two helpers build the arguments that chat
 * screens read.
 */
package com.valterel.kahunas.chat.newChat

import android.content.Context
import android.os.Bundle
import androidx.navigation.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.data.CheckInReplyParams
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import java.util.Calendar
import java.util.Date

object ChatHelper {

    fun saveJwtToken(token: String) {
        DataManager.shared.saveString(token, ChatConstants.USER_JWT_TOKEN)
    }

    fun removeJwtToken() {
        DataManager.shared.deleteSavedString(ChatConstants.USER_JWT_TOKEN)
    }

    /** Keeps the month (1-12) the chat user was last active in; nothing is saved without a date. */
    fun saveUserLastActiveMonth(lastActive: Date?) {
        lastActive ?: return
        // Calendar.MONTH counts from 0, hence the + 1: a date in March saves 3. The default time
        // zone is used, so an instant near a month boundary may land in the neighbouring month.
        val month = Calendar.getInstance().apply { time = lastActive }.get(Calendar.MONTH) + 1
        DataManager.shared.saveInt(ChatConstants.USER_LAST_ACTIVE_MONTH, month)
    }

    /** The channel list is shown with its header and without the search bar. */
    fun getChannelListFragmentArgs(): Bundle = Bundle().apply {
        putBoolean(ChatConstants.SHOW_HEADER, true)
        putBoolean(ChatConstants.SHOW_SEARCH, false)
    }

    /** Opens the check-in of a reply message through [actionId] of the chat navigation graph. */
    fun navigateToCheckInDetails(context: Context, checkInReplyParams: CheckInReplyParams, actionId: Int) {
        // Returns without navigating when no activity can be reached from the context.
        val activity = Extensions.getActivity(context) ?: return
        val bundle = Bundle().apply {
            putParcelable(ChatConstants.MESSAGE_LIST_VIEW_CHECK_IN_PARAMS, checkInReplyParams)
        }
        // The params go in under MESSAGE_LIST_VIEW_CHECK_IN_PARAMS, the same key
        // CheckInPreviewFragment reads in onCreate.
        activity.findNavController(R.id.nav_host_fragment).navigateTo(actionId, bundle)
    }
}

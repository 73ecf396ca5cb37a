/*
 * Shows, inside the view-check-in layout, the check-in a chat reply links to. onCreate reads the
 * CheckInReplyParams under the same key ChatHelper.navigateToCheckInDetails writes. onViewCreated
 * seeds ViewCheckInViewModel with a KIOCheckIn that holds only that uuid, hides the layout's
 * header, and hands the fragment and the view model to CheckInPreviewProvider.
 */
package com.valterel.kahunas.chat.newChat.feature.checkinPreview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.data.CheckInReplyParams
import com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage.ViewCheckInViewModel
import com.valterel.kahunas.databinding.FragmentViewCheckInBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The check-in a chat reply links to, opened from the message list with its CheckInReplyParams
 * (the check-in uuid, and whether it is a QnA form).
 */
class CheckInPreviewFragment : BaseFragment<FragmentViewCheckInBinding>(FragmentViewCheckInBinding::inflate) {

    var currentUser: KIOUser? = null
    var checkInReplyParams: CheckInReplyParams? = null

    /**
     * Only set in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var viewModel: ViewCheckInViewModel
    var provider: CheckInPreviewProvider? = null

    /**
     * False when the arguments carried no params.
     */
    fun isQna(): Boolean = checkInReplyParams?.isQna == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkInReplyParams = arguments?.getParcelable(ChatConstants.MESSAGE_LIST_VIEW_CHECK_IN_PARAMS)
        currentUser = DataManager.shared.currentUser
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ViewCheckInViewModel::class.java]
        // Seeded only when empty. A view model kept across recreation keeps the check-in it
        // already holds instead of being reset to the bare uuid.
        if (viewModel.currentCheckIn.value == null) {
            viewModel.currentCheckIn.value = KIOCheckIn(uuid = checkInReplyParams?.currentCheckInUUID)
        }
        binding?.headerView?.root?.visibility = View.GONE
        provider = CheckInPreviewProvider(this, viewModel)
    }
}

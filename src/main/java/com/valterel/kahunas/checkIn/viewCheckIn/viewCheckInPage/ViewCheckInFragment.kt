/*
 * Shows one check-in page: when the view is created it puts the check-in into a view model scoped
 * to this fragment, hides the header and then builds ViewCheckInProvider over the fragment and
 * that view model.
 */
package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.data.CheckInReplyParams
import com.valterel.kahunas.databinding.FragmentViewCheckInBinding
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * One page of the check-in viewer: the answers of checkIn. The pager sets the fields before the
 * page is shown; checkInReplyParams is set when the page is opened on its own, with a header.
 */
class ViewCheckInFragment : BaseFragment<FragmentViewCheckInBinding>(FragmentViewCheckInBinding::inflate) {

    var currentUser: KIOUser? = null
    var qna = false
    var checkIn: KIOCheckIn? = null
    var checkInReplyParams: CheckInReplyParams? = null

    lateinit var viewModel: ViewCheckInViewModel
    var provider: ViewCheckInProvider? = null

    fun isQna(): Boolean = qna

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ViewCheckInViewModel::class.java]
        // A recreated fragment starts with these fields null, but its view model survives; filling
        // it only when empty keeps the first check-in instead of overwriting it with null.
        if (viewModel.currentCheckIn.value == null) {
            viewModel.currentCheckIn.value = checkIn
        }
        binding?.headerView?.root?.visibility = View.GONE
        provider = ViewCheckInProvider(this, viewModel)
    }
}

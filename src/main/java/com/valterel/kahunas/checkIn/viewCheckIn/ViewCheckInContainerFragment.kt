/*
 * Fills the view model from the fragment's arguments, then builds the provider. The check-in and
 * the user are parsed with Gson from JSON strings, and the Q&A flag is read as a boolean. The
 * provider is created last, with this fragment and the view model, so it starts from the filled
 * state.
 */
package com.valterel.kahunas.checkIn.viewCheckIn

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewCheckInContainerBinding
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class ViewCheckInContainerFragment : BaseFragment<FragmentViewCheckInContainerBinding>(FragmentViewCheckInContainerBinding::inflate) {
    lateinit var viewModel: ViewCheckInContainerViewModel
    var provider: ViewCheckInContainerProvider? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ViewCheckInContainerViewModel::class.java]
        viewModel.currentCheckIn.value = Gson().fromJson(arguments?.getString("checkIn"), KIOCheckIn::class.java)
        viewModel.currentUser.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        // getBoolean gives false for a missing key, and the elvis covers a missing arguments
        // bundle.
        viewModel.isQnA = arguments?.getBoolean("isQnA") ?: false
        provider = ViewCheckInContainerProvider(this, viewModel)
    }
}

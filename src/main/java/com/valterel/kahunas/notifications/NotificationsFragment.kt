/*
 * Sets up the notifications screen. The view model gets the optional sender filter from the
 * arguments, then a NotificationsProvider is built with this fragment and that view model.
 */
package com.valterel.kahunas.notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentNotificationsBinding

/**
 * The user's notifications; argument "selectedUserUUID" (a coach looking at one client) keeps
 * only that sender's.
 */
class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>(FragmentNotificationsBinding::inflate) {

    lateinit var viewModel: NotificationsViewModel
    var provider: NotificationsProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
        // Set before the provider is built, so the provider sees the filter from construction on.
        viewModel.selectedUser = arguments?.getString("selectedUserUUID")
        provider = NotificationsProvider(this, viewModel)
    }
}

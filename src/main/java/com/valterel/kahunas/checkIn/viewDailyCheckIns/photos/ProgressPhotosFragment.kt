/*
 * Hosts the progress photos screen. On view creation it gets a ProgressPhotosViewModel, seeds its
 * current user and builds a ProgressPhotosProvider over this fragment and that view model. A
 * static instance points at the live fragment between view creation and view destruction.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ProgressPhotosFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * Fragment to host view mvc
 */
class ProgressPhotosFragment: BaseFragment<ProgressPhotosFragmentBinding>(ProgressPhotosFragmentBinding::inflate) {
    private lateinit var provider: ProgressPhotosProvider

    private var viewModel: ProgressPhotosViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = this
        viewModel = ViewModelProvider(this)[ProgressPhotosViewModel::class.java]
        // Keeps a user already held by the view model, for example after recreation, and otherwise
        // uses one stored earlier by setUser.
        viewModel?.currentUser?.value = viewModel?.currentUser?.value ?: this.currentUser
        provider = ProgressPhotosProvider(this, viewModel!!)
    }

    override fun onDestroyView() {
        // Clears the reference only when no newer fragment has replaced it.
        if (instance === this) {
            instance = null
        }
        super.onDestroyView()
    }

    var currentUser: KIOUser? = null
    /**
     * Before onViewCreated the view model is null, so the user is only stored in currentUser and
     * is pushed to the view model at creation.
     */
    fun setUser(user: KIOUser?) {

        this.currentUser = user

        viewModel?.currentUser?.value = user
    }

    companion object {
        var instance: ProgressPhotosFragment? = null
    }
}

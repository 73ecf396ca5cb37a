/*
 * Shows the exercise history screen. Once the view exists, it gets a view model tied to this
 * fragment, seeds the view model's current user, and passes both the fragment and the view model
 * to a new ExercisesHistoryProvider.
 */
package com.valterel.kahunas.workout.logbook.exercises

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ExercisesHistoryFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ExercisesHistoryFragment :
    BaseFragment<ExercisesHistoryFragmentBinding>(ExercisesHistoryFragmentBinding::inflate) {

    companion object {
        fun newInstance() = ExercisesHistoryFragment()
    }

    var provider: ExercisesHistoryProvider? = null

    var currentUser: KIOUser? = null
    private var viewModel: ExercisesHistoryViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the view model is scoped to this fragment, a recreated view gets back the same
        // instance and any user it already holds.
        viewModel = ViewModelProvider(this).get(ExercisesHistoryViewModel::class.java)
        // Keep a user already held by the view model, otherwise fall back to the one set on the fragment
        viewModel?.currentUser?.value = viewModel?.currentUser?.value ?: currentUser
        // The provider is built only after the view model holds its user.
        provider = ExercisesHistoryProvider(this,viewModel)
    }

    /**
     * If this runs before onViewCreated, viewModel is still null, so only the field is set.
     * onViewCreated copies it in later, unless the view model already holds a user.
     */
    fun setUser(user: KIOUser?) {
        currentUser = user
        viewModel?.currentUser?.value = currentUser
    }
}

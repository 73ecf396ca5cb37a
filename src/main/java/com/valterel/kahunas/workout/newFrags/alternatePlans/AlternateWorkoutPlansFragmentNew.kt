/*
 * Opens the programs screen for one user. onViewCreated gets the view model, decodes the user
 * passed as JSON in the arguments and only then builds the provider, which runs the screen with
 * the fragment and the view model. viewModel is lateinit, so reading it before onViewCreated
 * throws.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentAlternateWorkoutPlansNewBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

/**
 * The workout programs assigned to a user (argument "user", JSON); picking one shows it, and a
 * coach can add, edit or remove programs.
 */
class AlternateWorkoutPlansFragmentNew :
    BaseFragment<FragmentAlternateWorkoutPlansNewBinding>(FragmentAlternateWorkoutPlansNewBinding::inflate) {

    private var provider: AlternateWorkoutPlansProviderNew? = null
    lateinit var viewModel: AlternateWorkoutPlansViewModelNew

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model comes back after a configuration change.
        viewModel = ViewModelProvider(this)[AlternateWorkoutPlansViewModelNew::class.java]
        // A missing "user" argument leaves the user null, and then no programs are requested.
        viewModel.currentUser = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        // Created after the user is set, so the provider sees that user from the start.
        provider = AlternateWorkoutPlansProviderNew(this, viewModel)
    }
}

/*
 * Builds the exercise details screen by turning the "user" and "exercise" argument strings, parsed
 * as JSON with Gson, into KIOUser and KIOExercise values held by a fragment-scoped
 * ExerciseDetailsViewModel. Only after both values are stored is an ExerciseDetailsProvider
 * created with this fragment and that view model, so the provider starts with the parsed data
 * already in place.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ExerciseDetailsFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class ExerciseDetailsFragment : BaseFragment<ExerciseDetailsFragmentBinding>(ExerciseDetailsFragmentBinding::inflate) {

    private var viewModel: ExerciseDetailsViewModel? = null
    var provider: ExerciseDetailsProvider? = null

    companion object {
        fun newInstance(): ExerciseDetailsFragment {
            return ExerciseDetailsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup ViewModel
        viewModel = ViewModelProvider(this).get(ExerciseDetailsViewModel::class.java)
        // If there are no arguments or a key is absent, Gson receives a null string and yields
        // null, so the stored value is null rather than an error.
        viewModel?.currentUser?.value = Gson().fromJson(
            if (arguments != null) arguments!!.getString("user") else null,
            KIOUser::class.java
        )
        viewModel?.currentExercise?.value = Gson().fromJson(
            if (arguments != null) arguments!!.getString("exercise") else null,
            KIOExercise::class.java
        )

        // Initialize the provider
        provider = ExerciseDetailsProvider(this@ExerciseDetailsFragment, viewModel)

    }

}

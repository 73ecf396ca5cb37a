/*
 * Sets up the exercise details screen once its view exists. It gets a view model tied to this
 * fragment, fills it with an exercise and a user parsed by Gson from JSON argument strings, and
 * then passes the fragment and that view model to the provider.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exerciseDetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentExerciseDetailsNewBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.google.gson.Gson

class ExerciseDetailsNewFragment :
    BaseFragment<FragmentExerciseDetailsNewBinding>(FragmentExerciseDetailsNewBinding::inflate) {

    var provider: ExerciseDetailsNewProvider? = null

    var viewModel: ExerciseDetailsNewViewModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        viewModel = ViewModelProvider(this).get(ExerciseDetailsNewViewModel::class.java)

        // The exercise and user are both set before the provider is built, so the provider sees a
        // filled view model.
        viewModel?.selectedExercide = Gson().fromJson(arguments?.getString("exercise"), KIOExercise::class.java)

        viewModel?.currentUser=Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)

        provider = ExerciseDetailsNewProvider(
           this,viewModel)





    }
}

/*
 * Opens one entry of the workout log history. When its view is created, it gets a
 * LogedWorkoutViewModel scoped to this fragment. It then decodes the "workoutLog" argument from
 * JSON into the view model's selected workout. Finally it creates a LogedWorkoutProvider with the
 * fragment and that view model.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentLogedWorkoutBinding
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import com.google.gson.Gson

class LogedWorkoutFragment :
    BaseFragment<FragmentLogedWorkoutBinding>(FragmentLogedWorkoutBinding::inflate) {
    var viewModel: LogedWorkoutViewModel? = null

    private var provider: LogedWorkoutProvider? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[LogedWorkoutViewModel::class.java]
        // Set before the provider is created, so the view model already holds the workout when it
        // is passed on. A missing argument makes Gson return null.
        viewModel?.selectedWorkout = (
            Gson().fromJson(
                arguments?.getString("workoutLog"), KIOWorkoutLogHistory::class.java
            )
        )
        provider = LogedWorkoutProvider(this, viewModel)
    }
}

/*
 * Sets up the workout log history screen: it creates the view model, fills its currentUser from
 * the JSON in the "user" argument, and then builds the provider with that view model.
 */
package com.valterel.kahunas.workout.workoutLogHistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentWorkoutCalendarBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class WorkoutLogHistoryFragment :
    BaseFragment<FragmentWorkoutCalendarBinding>(FragmentWorkoutCalendarBinding::inflate) {

    private var provider: WorkoutLogHistoryProvider? = null
    var viewModel: WorkoutLogHistoryViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[WorkoutLogHistoryViewModel::class.java]
        viewModel?.currentUser =
            Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        // Built last so the provider receives a view model whose currentUser is already set.
        provider = WorkoutLogHistoryProvider(this, viewModel)
    }
}

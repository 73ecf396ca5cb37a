package com.valterel.kahunas.logWorkout.reorderExercises

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ReorderExercisesFragmentBinding

class ReorderExercisesFragment : BaseFragment<ReorderExercisesFragmentBinding>(ReorderExercisesFragmentBinding::inflate) {

    private var provider: ReorderExercisesProvider? = null
    private var viewModel: ReorderExercisesViewModel? = null


    companion object {
        fun newInstance() = ReorderExercisesFragment()
    }


    /**
     * The view model is created before the provider because the provider reads its exercise list
     * at construction; without a "workout" argument the list stays null and the screen starts
     * empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ReorderExercisesViewModel::class.java)
        // The view model outlives the view, so the list is parsed only while it has none, keeping
        // the order already set on this screen when the view is created again.
        if (viewModel?.exercisesList == null) arguments?.getString("workout")?.let { viewModel?.setCurrentWorkoutFromJson(it) }
        provider = ReorderExercisesProvider(this, viewModel)
    }


}

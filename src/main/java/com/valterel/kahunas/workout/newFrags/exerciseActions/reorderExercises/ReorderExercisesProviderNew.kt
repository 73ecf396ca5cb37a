/*
 * Sets up the reorder screen when it is built: it creates the presenter, binds the buttons and
 * loads the day. Save sends the day as JSON to the fragment's callback, then closes the screen;
 * back just closes it.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.reorderExercises

import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.supportingFiles.Extensions

class ReorderExercisesProviderNew(
    var controller: ReorderExercisesFragmentNew?,
    var viewModel: ReorderExercisesNewViewModel?,
) {

    var presenter: ReorderExercisesPresenterNew? = null

    init {
        // The presenter must exist before initTargets, because the listeners are attached to its
        // buttons.
        presenter = ReorderExercisesPresenterNew(controller)

        initTargets()
        loadData()
    }

    private fun initTargets() {
        presenter?.saveButton?.setOnClickListener {
            // The day is read at tap time, so the JSON holds whatever is in the ViewModel at that
            // moment.
            val jsonExercise = Extensions.gsonWithNumberPolicy.toJson(viewModel?.currentWorkoutDay)
            controller?.fragmentDragCallback?.onGotDragData(jsonExercise)
            controller?.findNavController()?.popBackStack()
        }

        presenter?.headerBackButton?.setOnClickListener {
            controller?.findNavController()?.popBackStack()
        }
    }

    private fun loadData() {
        presenter?.setAllWorkoutData(viewModel?.currentWorkoutDay)
    }
}

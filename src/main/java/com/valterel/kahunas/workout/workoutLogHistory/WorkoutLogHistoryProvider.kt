/*
 * Wires up the workout log history screen: the constructor builds the presenter from the fragment,
 * attaches a back button handler that pops the top navigation stack, and then sets up the view
 * pager.
 */
package com.valterel.kahunas.workout.workoutLogHistory

import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController

class WorkoutLogHistoryProvider(
    var controller: WorkoutLogHistoryFragment,
    var viewModel: WorkoutLogHistoryViewModel?
) {
    private var presenter: WorkoutLogHistoryPresenter?
    init {
        presenter = WorkoutLogHistoryPresenter(controller)
        initTargets()

        presenter?.initViewPager()
    }

    private fun initTargets() {
        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }

    }
}

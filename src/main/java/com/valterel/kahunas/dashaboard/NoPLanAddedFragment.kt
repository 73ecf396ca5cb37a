/*
 * Shows the dashboard's empty-plan screen. It picks either a generic "no plan" text or the
 * no-workout container from a string argument. Visibility is set only in initialize, and
 * handleState ignores every state, so the choice holds for the fragment's lifetime.
 */
package com.valterel.kahunas.dashaboard

import android.os.Bundle
import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseFragment
import com.valterel.kahunas.base.common.base.BaseViewModel
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dashaboard.state.DashBoardState
import com.valterel.kahunas.databinding.NoPlanAddedFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoPLanAddedFragment : BaseFragment<NoPlanAddedFragmentBinding, DashBoardState, DashboardAction>() {

    private val dashboardViewModel: DashboardViewModel by viewModel<DashboardViewModel>()

    override fun layoutResourceId(): Int = R.layout.no_plan_added_fragment

    override val viewModel: BaseViewModel<DashBoardState, DashboardAction> get() = dashboardViewModel

    override fun initialize(savedInstanceState: Bundle?) {
        // With no arguments bundle, neither view is touched, so the layout's default visibilities
        // apply.
        arguments?.let {
            // Without the flag a generic "no plan" message is shown, otherwise the no-workout container
            if ((it.getString("navigateFromNoWorkoutPlan") ?: "").isEmpty()) {
                binding.noWorkoutAssignedContainer.visibility = View.GONE
                binding.noPlanAssignedTv.visibility = View.VISIBLE
            } else {
                binding.noWorkoutAssignedContainer.visibility = View.VISIBLE
                binding.noPlanAssignedTv.visibility = View.GONE
            }
        }
    }

    /**
     * Left empty, so state emissions never change the views.
     */
    override fun handleState(state: DashBoardState) {

    }
}

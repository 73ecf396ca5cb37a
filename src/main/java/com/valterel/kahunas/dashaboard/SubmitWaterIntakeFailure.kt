/*
 * Error callback for a water-intake submission: hides the alert dialog, forwards the error, then
 * dispatches a failed result with no tracker.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.dashaboard.action.DashboardAction

class SubmitWaterIntakeFailure(private val viewModel: DashboardViewModel) :
    (ErrorEntity) -> Unit {
    override fun invoke(it: ErrorEntity) {
        viewModel.hideAlertDialogLiveData.postValue(true)
        viewModel.handleFailure(it)
        viewModel.dispatch(DashboardAction.PostWaterIntakeResult(false, null))
    }
}

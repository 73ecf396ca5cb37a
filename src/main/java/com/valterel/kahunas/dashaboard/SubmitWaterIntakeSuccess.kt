/*
 * Success callback for a water-intake submission: copies the submitted quantity and input value
 * into the view model's water tracker, publishes it, hides the dialog and dispatches a successful
 * result.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse

class SubmitWaterIntakeSuccess(
    private val viewModel: DashboardViewModel,
    private val quantity: Float,
    private val inputFieldValue: Float
) : (SubmitWaterTrackerResponse) -> Unit {
    override fun invoke(it: SubmitWaterTrackerResponse) {
        viewModel.waterTracker =
            viewModel.waterTracker?.copy(quantity = quantity, inputFieldCount = inputFieldValue)
        // Skipped when no tracker was held, since the copy above then stays null.
        if (viewModel.waterTracker != null) viewModel.waterTrackerRecordUpdate.value =
            viewModel.waterTracker
        viewModel.hideAlertDialogLiveData.postValue(true)
        viewModel.dispatch(
            DashboardAction.PostWaterIntakeResult(
                true,
                viewModel.waterTracker
            )
        )

    }
}

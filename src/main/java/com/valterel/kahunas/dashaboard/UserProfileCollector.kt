/*
 * Handles the user-profile result. On failure it hides the alert dialog and forwards the error. On
 * success it stores the profile's water tracker on the view model, dispatches the tracker and then
 * the profile, hides the dialog, and starts the push-token update.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.supportingFiles.model.KIOUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UserProfileCollector(private val viewModel: DashboardViewModel,private val coroutineScope: CoroutineScope) :
    FlowCollector<Either<ErrorEntity, KIOUser>> {
    override suspend fun emit(value: Either<ErrorEntity, KIOUser>) {
        value.either(fnL = {
            viewModel.hideAlertDialogLiveData.postValue(true)
            viewModel.handleFailure(it)
        }, fnR = {
            viewModel.waterTracker = it.water_tracker
            viewModel.dispatch(DashboardAction.PostWaterTrackerData(viewModel.waterTracker!!))
            viewModel.hideAlertDialogLiveData.postValue(true)
            viewModel.dispatch(DashboardAction.PostUserProfile(it))
            // Refresh the push token once the profile has been loaded
            coroutineScope.launch {
                // Launched on the scope given at construction, so emit returns without waiting for
                // the update to finish.
                viewModel.updatePushTokenUseCase.invoke()
            }
        }) {}
    }
}

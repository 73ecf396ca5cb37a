/*
 * Handles the daily-habits history result. On failure it hides the alert dialog and forwards the
 * error. On success it stores whether water tracking is enabled, posts the dashboard config with
 * the user given at construction, then reposts any water tracker the view model already holds.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import kotlinx.coroutines.flow.FlowCollector

class DailyHabitsLogsCollector(
    private val viewModel: DashboardViewModel,
    private val user: KIOUser
) :
    FlowCollector<Either<ErrorEntity, DailyHabitsHistory?>> {
    override suspend fun emit(value: Either<ErrorEntity, DailyHabitsHistory?>) {
        value.either(
            fnL = {
                viewModel.hideAlertDialogLiveData.postValue(true)

                viewModel.handleFailure(it)
            },
            fnR = {
                DataManager.shared.saveBoolean(
                    "IS_WATER_TRACK_ENABLED",
                    it?.isWaterTrackerEnabled() == true
                )
                viewModel.dispatch(
                    DashboardAction.PostDashBoardConfig(
                        user, dailyHabitsHistory = it
                    )
                )
                // The profile may have answered first, before the water widget was known to be on
                viewModel.waterTracker?.let { tracker -> viewModel.dispatch(DashboardAction.PostWaterTrackerData(tracker)) }
            }
        ) {}
    }
}

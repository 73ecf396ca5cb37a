/*
 * Forwards the local user-config result to the dashboard view model. A failure posts true to
 * hideAlertDialogLiveData and goes to handleFailure, and a success is dispatched unchanged as a
 * PostUserLocalConfig action.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dtos.local.UserConfig
import kotlinx.coroutines.flow.FlowCollector

class UserConfigCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<Either<ErrorEntity, UserConfig>> {
    override suspend fun emit(value: Either<ErrorEntity, UserConfig>) {
        value.either(
            fnL = {
                viewModel.hideAlertDialogLiveData.postValue(true)
                viewModel.handleFailure(it)
            }, fnR = {
                viewModel.dispatch(
                    DashboardAction.PostUserLocalConfig(
                        it
                    )
                )
            }
        ) {}
    }
}

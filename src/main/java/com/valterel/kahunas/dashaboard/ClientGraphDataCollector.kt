/*
 * Routes each graph-data result from a flow to the dashboard view model. A failure posts true to
 * hideAlertDialogLiveData and hands the error to handleFailure. A success is trimmed and
 * dispatched as an action chosen by the request type given at construction.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dtos.graph.ClientDataRequestType
import com.valterel.kahunas.dtos.graph.ClientGraphData
import kotlinx.coroutines.flow.FlowCollector

class ClientGraphDataCollector(
    private val viewModel: DashboardViewModel,
    private val requestType: ClientDataRequestType
) : FlowCollector<Either<ErrorEntity, ArrayList<ClientGraphData>>> {
    override suspend fun emit(
        value: Either<ErrorEntity, ArrayList<ClientGraphData>>
    ) {
        value.either(
            fnL = {
                viewModel.hideAlertDialogLiveData.postValue(true)
                viewModel.handleFailure(it)
            },
            fnR = {
                // Only the four most recent entries are shown on the dashboard
                when (requestType) {
                    // For six entries, takeLast(4) keeps indices 2 to 5 in their original order. A
                    // list of three or fewer passes through whole, and an empty list dispatches an
                    // empty graph.
                    ClientDataRequestType.WEIGHT -> viewModel.dispatch(
                        DashboardAction.PostClientGraphData(
                            graphData = ArrayList(it.takeLast(4))
                        )
                    )

                    ClientDataRequestType.STEPS -> viewModel.dispatch(
                        DashboardAction.PostClientStepsGraphData(
                            graphData = ArrayList(it.takeLast(4))
                        )
                    )

                    else -> {}
                }
            }
        ) {}
    }
}

/*
 * Suspend function object, run in a coroutine scope, that calls loadDataSuspend with the captured
 * replicatedPlan flag, which may be null, and returns its ApiResponse.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import com.valterel.kahunas.supportingFiles.network.ApiResponse
import kotlinx.coroutines.CoroutineScope

internal class ViewWorkoutPlanProviderLoadDataResponseClosure1x1(
    private val provider: ViewWorkoutPlanProvider,
    private val replicatedPlan: Boolean?
) : suspend (CoroutineScope) -> ApiResponse? {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse? {
        return provider.loadDataSuspend(this.replicatedPlan)
    }
}

/*
 * Suspend function object that runs loadWorkoutPlansSuspended in a coroutine and returns its
 * ApiResponse, or throws what that call throws.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import com.valterel.kahunas.supportingFiles.network.ApiResponse
import kotlinx.coroutines.CoroutineScope

internal class ViewWorkoutPlanProviderLoadWorkoutPlansResponseClosure1x1(
    private val provider: ViewWorkoutPlanProvider
) : suspend (CoroutineScope) -> ApiResponse? {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse? = provider.loadWorkoutPlansSuspended()
}

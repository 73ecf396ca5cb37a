/*
 * Collects each water-intake submission result for the dashboard model. An ErrorEntity goes to
 * onWaterIntakeFailure, and a SubmitWaterTrackerResponse goes to onWaterIntakeSubmitted together
 * with the submitted quantity and input field value.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse
import kotlinx.coroutines.flow.FlowCollector

class WaterIntakeCollector(
    private val model: DashboardViewModel,
    private val quantity: Float,
    private val inputFieldValue: Float,
) : FlowCollector<Either<ErrorEntity, SubmitWaterTrackerResponse>> {
    override suspend fun emit(value: Either<ErrorEntity, SubmitWaterTrackerResponse>) {
        value.either(
            onWaterIntakeFailure(model),
            onWaterIntakeSubmitted(model, quantity, inputFieldValue)
        ) {}
    }
}

/*
 * Wraps SubmitWaterIntakeFailure and SubmitWaterIntakeSuccess as function values bound to one
 * DashboardViewModel; the success handler also captures the sent quantity and the input field
 * value.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse

fun onWaterIntakeFailure(model: DashboardViewModel): (ErrorEntity) -> Unit = SubmitWaterIntakeFailure(model)

fun onWaterIntakeSubmitted(
    model: DashboardViewModel,
    quantity: Float,
    inputFieldValue: Float,
): (SubmitWaterTrackerResponse) -> Unit = SubmitWaterIntakeSuccess(model, quantity, inputFieldValue)

/*
 * Handles a failed check-in submission by hiding progress and, in a delayed transition job,
 * showing the error to the user.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage

internal class FillDailyCheckInProviderSubmitCheckInClosure1x1x1(
    private val provider: FillDailyCheckInProvider
) : (ErrorEntity) -> ErrorEntity {

    override fun invoke(error: ErrorEntity): ErrorEntity {
        provider.controller.showProgress(false)
        // The showErrorAlert callback is passed only outside QnA mode, and null is passed inside
        // it; the original error is returned unchanged.
        provider.controller.runDelayedJobOfTransition(1) {
            provider.controller.activity?.showFailureMessage(
                error,
                if (!provider.viewModel.isQnA) {
                    { provider.showErrorAlert() }
                } else null
            )
        }
        return error
    }
}

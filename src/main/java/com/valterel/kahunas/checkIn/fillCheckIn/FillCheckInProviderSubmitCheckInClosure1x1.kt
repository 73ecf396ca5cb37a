/*
 * Handles a failed check-in submission by first hiding the progress indicator. After a delayed
 * transition job, it also clears the presenter's loading state and shows the failure message.
 * Dismissing that message then opens the provider's error alert.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage

internal class FillCheckInProviderSubmitCheckInClosure1x1(private val provider: FillCheckInProvider) : (ErrorEntity) -> Any {

    override operator fun invoke(error: ErrorEntity): Any {
        provider.presenter?.controller?.showProgress(false)

        provider.presenter?.controller?.runDelayedJobOfTransition(1) {
            provider.presenter?.showLoading(false)

            // If the activity is gone, neither the message nor the follow-up alert appears.
            provider.controller.activity?.showFailureMessage(error) {
                provider.showErrorAlert()
            }
        }

        // The original error is handed back unchanged to whoever invoked this handler.
        return error
    }
}

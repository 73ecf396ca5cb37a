/*
 * Handles a successful check-in submission. It stops both loading indicators, marks the controller
 * completed and clears the cached screen state, then shows a confirmation alert. Tapping Ok saves
 * a home-refresh flag, dismisses the dialog, navigates back and, for a QnA check-in, plays the
 * welcome video.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.showAlert

internal class FillCheckInProviderSubmitCheckInClosure1x2(private val provider: FillCheckInProvider) : (BaseUseCase.None) -> Unit {

    override operator fun invoke(none: BaseUseCase.None) {
        provider.presenter?.controller?.showProgress(false)
        provider.presenter?.showLoading(false)
        // Completion is recorded before the alert, so it holds even if the user never taps Ok.
        provider.controller.completed = true

        FillCheckInViewModel.clearScreenCache()

        // Everything inside this callback runs only on Ok; with a null activity no alert appears
        // and none of these steps run.
        provider.controller.activity?.showAlert("", "Sent successfully", "Ok", { di, _ ->
            DataManager.shared.saveBoolean("showRefreshHomePage", true)

            di.dismiss()

            provider.controller.onBackPressed(true)

            // The flag is read after navigating back, so it reflects the view model at tap time.
            val isQnA = provider.viewModel.isQnA

            if (isQnA) {
                provider.playWelcomeVideo()
            }
        })
    }
}

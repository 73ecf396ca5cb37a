/*
 * Turns on both the presenter's loading state and the controller's progress indicator when
 * submission starts; the success and failure handlers switch both back off.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

internal class FillCheckInProviderSubmitCheckInClosure1x3(private val provider: FillCheckInProvider) : () -> Unit {

    override operator fun invoke() {
        provider.presenter?.showLoading(true)
        provider.presenter?.controller?.showProgress(true)
    }
}

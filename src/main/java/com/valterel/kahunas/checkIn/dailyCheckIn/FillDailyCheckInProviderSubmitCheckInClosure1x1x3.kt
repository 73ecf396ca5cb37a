/*
 * Turns on both the presenter loading state and the controller progress, which the success handler
 * turns off again.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

internal class FillDailyCheckInProviderSubmitCheckInClosure1x1x3(private val provider: FillDailyCheckInProvider) :  () -> Unit {
    override fun invoke() {
        provider.presenter?.showLoading(true)
        provider.controller.showProgress(true)
    }
}

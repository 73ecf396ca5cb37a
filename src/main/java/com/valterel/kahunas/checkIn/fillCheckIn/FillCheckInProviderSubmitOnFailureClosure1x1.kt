/*
 * Shows the provider's error alert when invoked, changing no other state.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

internal class FillCheckInProviderSubmitOnFailureClosure1x1(private val provider: FillCheckInProvider) : () -> Unit {

    override operator fun invoke() {
        provider.showErrorAlert()
    }
}

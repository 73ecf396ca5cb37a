/*
 * Callback that clears FillCheckInViewModel's screen cache each time it is invoked.
 */
package com.valterel.kahunas

import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel

internal object BaseActivityBackActionClosure10x1 : () -> Unit {
    override fun invoke() {
        FillCheckInViewModel.clearScreenCache()
    }
}

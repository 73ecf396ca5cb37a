/*
 * Callback that clears FillDailyCheckInViewModel's daily check-in cache on every invocation,
 * taking no arguments.
 */
package com.valterel.kahunas

import com.valterel.kahunas.checkIn.dailyCheckIn.FillDailyCheckInViewModel

internal object BaseActivityBackActionClosure13x1 : () -> Unit {
    override fun invoke() {
        FillDailyCheckInViewModel.clearDailyCheckInCache()
    }
}

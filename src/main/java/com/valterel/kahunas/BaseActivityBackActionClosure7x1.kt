/*
 * Callback that clears DataManager's log-workout timer value first, then LogWorkoutViewModel's
 * screen cache.
 */
package com.valterel.kahunas

import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager

internal object BaseActivityBackActionClosure7x1 : () -> Unit {
    override fun invoke() {
        DataManager.shared.clearLogWorkoutTimerValue()
        LogWorkoutViewModel.clearScreenCache()
    }
}

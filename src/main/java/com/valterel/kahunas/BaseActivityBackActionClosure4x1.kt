/*
 * Callback that first clears LogWorkoutViewModelNew's screen cache and then the log-workout timer
 * value held by the shared DataManager.
 */
package com.valterel.kahunas

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutViewModelNew

internal object BaseActivityBackActionClosure4x1 : () -> Unit {
    override fun invoke() {
        LogWorkoutViewModelNew.clearScreenCache()
        DataManager.shared.clearLogWorkoutTimerValue()
    }
}

/*
 * Clears the log workout screen cache, then the stored log workout timer value in the shared
 * DataManager.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import com.valterel.kahunas.supportingFiles.DataManager

internal object LogWorkoutProviderNewNavigateBackAndInitTimerClosure2x1 : () -> Unit {
    override fun invoke() {
        LogWorkoutViewModelNew.clearScreenCache()
        DataManager.shared.clearLogWorkoutTimerValue()
    }
}

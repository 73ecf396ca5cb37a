/*
 * Index 1 calls editLogedWorkout and index 2 calls dellLogedWorkout on the provider; any other
 * index does nothing.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

internal class LogedWorkoutProviderInitTargetsClosure2x1(private val provider : LogedWorkoutProvider) : (Int) -> Unit{
    override fun invoke(index: Int) {
        when (index) {
            1 -> provider.editLogedWorkout()
            2 -> provider.dellLogedWorkout()
        }
    }
}

/*
 * A Koin module declaring how to build WorkoutDayViewModel and SwapExerciseViewModel when a screen
 * asks for them.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutDay

import com.valterel.kahunas.workout.swapExercise.SwapExerciseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val workoutDeps = module {
    viewModel { WorkoutDayViewModel() }
    viewModel { SwapExerciseViewModel() }
}

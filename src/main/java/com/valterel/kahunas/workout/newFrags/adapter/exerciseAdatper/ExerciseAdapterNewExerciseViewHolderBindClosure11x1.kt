/*
 * Stores the list's adapter in a static field on LogWorkoutPresenterNew when invoked, so the
 * presenter can reach it later.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutPresenterNew

class ExerciseAdapterNewExerciseViewHolderBindClosure11x1(private val view: RecyclerView) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the adapter is null or of another type.
        LogWorkoutPresenterNew.adapter = view.adapter as ExerciseDataAdapterNew
    }
}

/*
 * When invoked, records the exercise and the holder's current position as the presenter's current
 * item, then asks for a unit change.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutPresenterNew

class ExerciseDataAdapterNewExerciseDataViewHolderWorkoutSetsAndRepsClosure3x1x2(private val item: WorkoutExercise, private val holder: ExerciseDataAdapterNew.ExerciseDataViewHolder, private val unitChangeRequest: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        LogWorkoutPresenterNew.currentWorkoutExercise = item
        // Both are set before the callback runs, so any read of them inside it sees this row.
        LogWorkoutPresenterNew.currentItemPosition = holder.position
        unitChangeRequest?.invoke()
    }
}

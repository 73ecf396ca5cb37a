/*
 * Turns the delete callback's three positions into a presenter deleteExercise call using the held
 * exercise adapter, matching the 2x1 closure call for call.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew

internal class CreateWorkoutTemplatePresenterSetupRecyclersViewClosure7x1(
    private val exerciseAdapter: ExerciseAdapterNew?,
    private val presenter: CreateWorkoutTemplatePresenter
) : (Int?, Int?, Int?) -> Unit {
    override fun invoke(positionInWorkout: Int?, circuit: Int?, position: Int?) {
        exerciseAdapter?.let {
            // The argument names differ: positionInWorkout becomes mainType, circuit becomes
            // mainPos, and position becomes internalPos.
            presenter.deleteExercise(
                mainType = positionInWorkout,
                mainPos = circuit,
                internalPos = position,
                adapterNew = it
            )
        }
    }
}

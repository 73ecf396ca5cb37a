/*
 * Forwards a three-position delete callback to the presenter's deleteExercise with
 * isWorkoutSection set to true, which the 2x1 and 7x1 closures leave at its default.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew

internal class CreateWorkoutTemplatePresenterSetupRecyclersViewClosure4x1(
    private val exerciseAdapter: ExerciseAdapterNew?,
    private val presenter: CreateWorkoutTemplatePresenter
) : (Int?, Int?, Int?) -> Unit {
    override fun invoke(positionInWorkout: Int?, circuit: Int?, position: Int?) {
        exerciseAdapter?.let {
            // positionInWorkout goes in as mainType and circuit as mainPos; a null adapter skips
            // the call entirely.
            presenter.deleteExercise(
                mainType = positionInWorkout,
                mainPos = circuit,
                internalPos = position,
                adapterNew = it,
                isWorkoutSection = true
            )
        }
    }
}

/*
 * Adapts a three-position delete callback into a call to the presenter's deleteExercise, passing
 * along the held exercise adapter.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew

internal class CreateWorkoutTemplatePresenterSetupRecyclersViewClosure2x1(
    private val exerciseAdapter: ExerciseAdapterNew?,
    private val presenter: CreateWorkoutTemplatePresenter
) : (Int?, Int?, Int?) -> Unit {
    override fun invoke(positionInWorkout: Int?, circuit: Int?, position: Int?) {
        // When no adapter was supplied, the callback does nothing; the three positions are passed
        // through unchecked and may be null.
        exerciseAdapter?.let {
            presenter.deleteExercise(
                mainType = positionInWorkout,
                mainPos = circuit,
                internalPos = position,
                adapterNew = it
            )
        }
    }
}

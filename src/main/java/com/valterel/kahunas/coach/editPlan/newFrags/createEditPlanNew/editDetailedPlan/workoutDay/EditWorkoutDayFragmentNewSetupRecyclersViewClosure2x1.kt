/*
 * Turns fragment.deleteExercise into a three-argument callback. The type and both positions pass
 * through unchanged, and the call is skipped when the adapter is null.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew

internal class EditWorkoutDayFragmentNewSetupRecyclersViewClosure2x1(
    private val adapter: ExerciseAdapterNew?,
    private val fragment: EditWorkoutDayFragmentNew
) :
    Function3<Int?, Int?, Int?, Unit> {
    override fun invoke(mainType: Int?, mainPos: Int?, internalPos: Int?) {
        adapter?.let { fragment.deleteExercise(mainType, mainPos, internalPos, it) }
    }
}

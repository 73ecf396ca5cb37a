/*
 * Forwards the type and both positions to fragment.deleteExercise with the captured adapter,
 * without the extra true argument. When the adapter is null, nothing is called.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew

internal class EditWorkoutDayFragmentNewSetupRecyclersViewClosure7x1(
    private val adapter: ExerciseAdapterNew?,
    private val fragment: EditWorkoutDayFragmentNew
) :
    Function3<Int?, Int?, Int?, Unit> {
    override fun invoke(mainType: Int?, mainPos: Int?, internalPos: Int?) {
        adapter?.let { fragment.deleteExercise(mainType, mainPos, internalPos, it) }
    }
}

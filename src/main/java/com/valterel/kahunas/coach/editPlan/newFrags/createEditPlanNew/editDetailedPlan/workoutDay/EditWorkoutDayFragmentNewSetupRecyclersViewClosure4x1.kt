/*
 * Works the same way as the other delete callbacks, but passes true as the fifth deleteExercise
 * argument. A null adapter makes the call do nothing.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew

internal class EditWorkoutDayFragmentNewSetupRecyclersViewClosure4x1(
    private val adapter: ExerciseAdapterNew?,
    private val fragment: EditWorkoutDayFragmentNew
) :
    Function3<Int?, Int?, Int?, Unit> {
    override fun invoke(mainType: Int?, mainPos: Int?, internalPos: Int?) {
        adapter?.let { it1 -> fragment.deleteExercise(mainType, mainPos, internalPos, it1, true) }
    }
}

/*
 * One reorder row's data: a day title and an exercise count, both nullable.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays

data class ReorderDaysModel(
    var dayTitle: String? = null,
    var noOfExercises: Int? = null
)

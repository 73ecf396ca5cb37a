/*
 * Holds the reorder screen's day list, null until assigned, and a flag recording whether the tabs
 * were rearranged.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays

import androidx.lifecycle.ViewModel

import java.util.ArrayList

class ReorderDaysViewModel : ViewModel() {
    var daysList :ArrayList<ReorderDaysModel>? = null
    var tabsRearranged = false

}

/*
 * Callback that takes a nullable Boolean and does nothing with it.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew

internal object EditSimplePlanNewFragmentInitTargetsClosure2x1 : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {

    }
}

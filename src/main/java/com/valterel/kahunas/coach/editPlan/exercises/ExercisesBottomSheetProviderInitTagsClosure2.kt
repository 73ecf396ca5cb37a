/*
 * No-op callback that takes an optional string and ignores it.
 */
package com.valterel.kahunas.coach.editPlan.exercises

internal object ExercisesBottomSheetProviderInitTagsClosure2 : (String?) -> Unit {
    override fun invoke(p1: String?) {
    }
}

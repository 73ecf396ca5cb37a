/*
 * Callback that ignores its String argument and reopens the copy-meal popup with the meal
 * position, optional food position, date and copy status captured at construction.
 */
package com.valterel.kahunas.diet.dietPlan

internal class DietPlanFragmentOpenCopyDatePopUpClosure1x1x1(
    private val fragment: DietPlanFragment,
    private val positionMeal: Int,
    private val positionFood: Int?,
    private val dateStr: String,
    private val copyStatus: String,
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        fragment.openCopyMealPopUp(positionMeal, positionFood, dateStr, copyStatus)
    }
}

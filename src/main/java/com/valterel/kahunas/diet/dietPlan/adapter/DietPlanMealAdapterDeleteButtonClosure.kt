/*
 * Swipe action that removes one food from one meal of the current log day, then saves the log.
 */
package com.valterel.kahunas.diet.dietPlan.adapter

import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.uiUtils.SwipeHelper

class DietPlanMealAdapterDeleteButtonClosure(private val mealPosition:Int,private val foodPosition: Int): SwipeHelper.UnderlayButtonClickListener{
    override fun onClick() {
        KIONutritionLogManager.shared.currentLogDay?.meals?.get(mealPosition)?.foodMeal?.removeAt(foodPosition)
        // Saving runs even when the lookup chain above stopped on a null.
        KIONutritionLogManager.shared.saveData()
    }

}

/*
 * Swipe helper for one meal's food list that gives each swiped row three underlay buttons: delete,
 * edit and copy. The adapter builds each button for that row position and meal.
 */
package com.valterel.kahunas.diet.dietPlan.adapter

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.uiUtils.SwipeHelper

class DietPlanMealAdapterSetupSwipeHelperItemTouchHelperClosure(view: RecyclerView, private val adapter: DietPlanMealAdapter, private val mealPosition:Int)
    : SwipeHelper(view) {


    override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
        return listOf(adapter.deleteButton(position,mealPosition),adapter.editButton(position,mealPosition),adapter.copyButton(position,mealPosition))
    }
}

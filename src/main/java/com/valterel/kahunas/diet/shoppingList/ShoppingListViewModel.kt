/*
 * Keeps the current diet plan in a ViewModel scoped to the shopping list fragment.
 */
package com.valterel.kahunas.diet.shoppingList

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODietPlan

class ShoppingListViewModel: ViewModel() {
    var currentDietPlan: KIODietPlan? = null
}

/*
 * Predicate that is true for a diet food whose name is null or empty.
 */
package com.valterel.kahunas.diet.dietPlan.adapter

import com.valterel.kahunas.supportingFiles.model.KIODietFood

internal object DietPlanMealAdapterOnBindViewHolderClosure4 : (KIODietFood) -> Boolean {

    override fun invoke(it: KIODietFood): Boolean = it.name.isNullOrEmpty()
}

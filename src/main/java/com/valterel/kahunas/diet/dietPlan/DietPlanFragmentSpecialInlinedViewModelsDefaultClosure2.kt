/*
 * Calls the given owner producer on every invocation and returns whatever ViewModelStoreOwner it
 * yields, without caching.
 */
package com.valterel.kahunas.diet.dietPlan

import androidx.lifecycle.ViewModelStoreOwner

class DietPlanFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

/*
 * Chooses the creation extras used to build a view model. A supplied producer always wins.
 * Otherwise the owner's default extras are used when it offers a default factory, and empty extras
 * in every other case.
 */
package com.valterel.kahunas.diet.dietPlan

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DietPlanFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        // The owner is resolved only on this fallback path, so when a producer is supplied the
        // Lazy is never touched.
        val owner by ownerDelegate

        if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

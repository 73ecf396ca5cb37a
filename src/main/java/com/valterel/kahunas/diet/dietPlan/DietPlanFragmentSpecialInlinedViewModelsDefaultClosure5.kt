/*
 * Picks the view-model factory. If the lazily resolved owner provides a default factory, that one
 * is used; otherwise the fragment's own default factory is returned, so a result is always
 * produced.
 */
package com.valterel.kahunas.diet.dietPlan

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DietPlanFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner by ownerDelegate
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            // Reached for owners that implement only ViewModelStoreOwner and lack a default
            // factory of their own.
            fragment.defaultViewModelProviderFactory
        }
    }
}

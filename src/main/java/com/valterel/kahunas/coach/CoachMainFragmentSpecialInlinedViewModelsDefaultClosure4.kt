/*
 * Produces the creation extras for a view model, using the supplied producer when one was given
 * and otherwise asking the lazily resolved owner.
 */
package com.valterel.kahunas.coach

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CoachMainFragmentSpecialInlinedViewModelsDefaultClosure4<VM : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<VM>
) : () -> CreationExtras {
    /**
     * The owner is resolved only when no producer was given, and an owner without default factory
     * support yields empty extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}

/*
 * Chooses the CreationExtras for view-model creation. A supplied extras producer wins, then the
 * owner's default extras, then an empty set.
 */
package com.valterel.kahunas.client.dialogs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class GoogleHealthConnectionDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // If extrasProducer is null or returns null, the owner decides. For example, a Fragment
        // owner implementing HasDefaultViewModelProviderFactory yields its defaults, while any
        // other owner falls back to CreationExtras.Empty.
        return extrasProducer?.invoke() ?:
        if (owner.value is HasDefaultViewModelProviderFactory) {
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

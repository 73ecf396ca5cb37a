/*
 * Chooses the CreationExtras for a view model tied to a lazily resolved owner, preferring the
 * caller's producer over the owner's defaults.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AddGroupChannelFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * There are three fallbacks in order: the producer's extras when a producer is given, then the
     * owner's default extras if it implements HasDefaultViewModelProviderFactory, then
     * CreationExtras.Empty. The owner is resolved only when the producer is null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: ownerDelegate.value
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

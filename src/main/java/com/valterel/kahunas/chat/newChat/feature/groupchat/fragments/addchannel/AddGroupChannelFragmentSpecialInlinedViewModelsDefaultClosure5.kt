/*
 * Picks the ViewModelProvider.Factory for a view model scoped to a lazily resolved owner.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AddGroupChannelFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * An owner that implements HasDefaultViewModelProviderFactory supplies its own default
     * factory. Any other owner falls back to the fragment's default factory, so a plain
     * ViewModelStoreOwner still gets one. Reading value here runs the lazy owner producer if it
     * has not already run.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

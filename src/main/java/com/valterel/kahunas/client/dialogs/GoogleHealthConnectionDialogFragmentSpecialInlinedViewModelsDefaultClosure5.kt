/*
 * Picks the view-model factory. The owner's default factory is used when the owner provides one;
 * otherwise the given fragment's default factory is used.
 */
package com.valterel.kahunas.client.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class GoogleHealthConnectionDialogFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast yields null for owners without HasDefaultViewModelProviderFactory, which
        // makes thisViewModels the fallback. Reading owner.value here may resolve the Lazy.
        return (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}

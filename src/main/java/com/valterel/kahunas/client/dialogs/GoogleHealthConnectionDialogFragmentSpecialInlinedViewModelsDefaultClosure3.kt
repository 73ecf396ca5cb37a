/*
 * Yields the ViewModelStore of a lazily resolved owner.
 */
package com.valterel.kahunas.client.dialogs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class GoogleHealthConnectionDialogFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading owner.value resolves the Lazy on the first call, so the owner is produced only
        // when a store is needed.
        return owner.value.viewModelStore
    }
}

/*
 * Reads the view model store from an owner held in a Lazy, which is resolved the first time this
 * is invoked.
 */
package com.valterel.kahunas.coach

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CoachMainFragmentSpecialInlinedViewModelsDefaultClosure3<VM : ViewModelStoreOwner>(private val ownerDelegate: Lazy<VM>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}

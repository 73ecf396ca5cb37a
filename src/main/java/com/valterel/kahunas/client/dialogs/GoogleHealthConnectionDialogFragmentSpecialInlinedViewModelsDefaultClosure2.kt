/*
 * Turns a producer of any type into a ViewModelStoreOwner producer by calling it and casting the
 * result.
 */
package com.valterel.kahunas.client.dialogs

import androidx.lifecycle.ViewModelStoreOwner

public class GoogleHealthConnectionDialogFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The produced value must implement ViewModelStoreOwner; otherwise this cast throws
        // ClassCastException.
        return ownerProducer() as ViewModelStoreOwner
    }
}

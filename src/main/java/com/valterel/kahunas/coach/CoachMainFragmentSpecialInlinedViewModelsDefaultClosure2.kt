/*
 * Passes each call on to the wrapped owner producer and returns the owner it yields.
 */
package com.valterel.kahunas.coach

import androidx.lifecycle.ViewModelStoreOwner

class CoachMainFragmentSpecialInlinedViewModelsDefaultClosure2<VM : ViewModelStoreOwner>(private val ownerProducer: () -> VM) :
    () -> VM {
    override fun invoke() = ownerProducer()
}

/*
 * Forwards to the wrapped owner producer, so each call asks it again for the view-model store
 * owner.
 */
package io.getstream.chat.android.ui.feature.messages

import androidx.lifecycle.ViewModelStoreOwner

class MessageListFragmentSpecialInlinedViewModelsDefaultClosure12(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

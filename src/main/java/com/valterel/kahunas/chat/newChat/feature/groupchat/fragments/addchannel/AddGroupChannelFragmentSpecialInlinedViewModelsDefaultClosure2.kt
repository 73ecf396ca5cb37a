/*
 * Forwards each invoke to the wrapped owner producer, so every call runs that producer again
 * rather than caching its result.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.lifecycle.ViewModelStoreOwner

class AddGroupChannelFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

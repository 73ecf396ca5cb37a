/*
 * Produces CreationExtras for an activity-scoped view model. The caller's producer is used
 * whenever one is passed, and the host activity's default extras are used only when it is null.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AddGroupChannelFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}

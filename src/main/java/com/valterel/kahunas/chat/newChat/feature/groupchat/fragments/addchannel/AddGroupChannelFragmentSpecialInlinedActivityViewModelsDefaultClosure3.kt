/*
 * Returns the host activity's default ViewModelProvider.Factory on each call. Because it reads
 * through requireActivity, calling it before the fragment is attached to an activity throws.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddGroupChannelFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

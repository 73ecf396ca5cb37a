/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared at activity
 * scope; requireActivity throws if the fragment is not attached.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddGroupChannelFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * A zero-argument function that returns the captured fragment unchanged every time it is invoked.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.fragment.app.Fragment

class AddGroupChannelFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * Wraps one fragment as a no-argument function that returns the same instance on every call.
 */
package io.getstream.chat.android.ui.feature.messages

import androidx.fragment.app.Fragment

class MessageListFragmentSpecialInlinedViewModelsDefaultClosure11(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

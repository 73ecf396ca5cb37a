/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels resolved through it are scoped to
 * the activity.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GroupActionFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    /**
     * requireActivity throws IllegalStateException while the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}

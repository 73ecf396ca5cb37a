/*
 * Supplies the hosting activity's default ViewModelProvider.Factory; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GroupActionFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}

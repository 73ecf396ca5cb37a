/*
 * Returns the same Fragment it was built with on every call, acting as a producer for that
 * fragment.
 */
package com.valterel.kahunas.client.dialogs

import androidx.fragment.app.Fragment

public class GoogleHealthConnectionDialogFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

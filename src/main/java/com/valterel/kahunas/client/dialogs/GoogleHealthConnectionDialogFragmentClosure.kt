/*
 * Wraps the generated binding's inflate call in a three-argument function type, so code that
 * expects a (LayoutInflater, ViewGroup?, Boolean) factory can build the dialog's binding.
 */
package com.valterel.kahunas.client.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import com.valterel.kahunas.databinding.FragmentGoogleHealthConnectionDialogLayoutBinding

internal object GoogleHealthConnectionDialogFragmentClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentGoogleHealthConnectionDialogLayoutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentGoogleHealthConnectionDialogLayoutBinding {
        // The parent may be null, and attachToParent decides whether the inflated root is added to
        // it.
        return FragmentGoogleHealthConnectionDialogLayoutBinding.inflate(inflater, parent, attachToParent)
    }
}

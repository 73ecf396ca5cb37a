/*
 * Inflates the account settings layout binding from an inflater, an optional parent and an attach
 * flag, as a single stateless instance that can be passed wherever a binding factory of this shape
 * is expected.
 */
package com.valterel.kahunas.profile.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentAccountSettingsBinding

internal object AccountSettingsFragmentClosure : (
  LayoutInflater,
  ViewGroup?,
  Boolean
) -> FragmentAccountSettingsBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): FragmentAccountSettingsBinding {
    val binding = FragmentAccountSettingsBinding.inflate(inflater, parent, attachToParent)
    return binding
  }
}

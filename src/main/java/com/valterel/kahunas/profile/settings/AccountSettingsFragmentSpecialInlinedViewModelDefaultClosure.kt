/*
 * Returns the fragment it was built with, for use as a ViewModelStoreOwner producer.
 */
package com.valterel.kahunas.profile.settings

import androidx.fragment.app.Fragment

class AccountSettingsFragmentSpecialInlinedViewModelDefaultClosure(
  private val fragment: Fragment
) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}

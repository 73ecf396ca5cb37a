/*
 * Receives the loaded timezone list and stores it on the fragment before calling setData, so
 * setData sees the new list.
 */
package com.valterel.kahunas.profile.settings

import com.valterel.kahunas.supportingFiles.model.KIOTimezone

internal class AccountSettingsFragmentLoadDataClosure1x2(
  private val fragment: AccountSettingsFragment
) : (ArrayList<KIOTimezone>) -> Unit {
  override fun invoke(it: ArrayList<KIOTimezone>) {
    fragment.timezoneList = it
    fragment.setData()
  }
}

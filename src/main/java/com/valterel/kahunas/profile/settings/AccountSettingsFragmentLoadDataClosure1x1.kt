/*
 * Shows an error through the shared failure-message helper in the fragment's activity, so the
 * fragment must still be attached when this runs.
 */
package com.valterel.kahunas.profile.settings

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.supportingFiles.Extensions

internal class AccountSettingsFragmentLoadDataClosure1x1(
  private val fragment: AccountSettingsFragment
) : (ErrorEntity) -> Unit {
  override fun invoke(it: ErrorEntity) {
    Extensions.showFailureMessage(fragment.requireActivity(), it)
  }
}

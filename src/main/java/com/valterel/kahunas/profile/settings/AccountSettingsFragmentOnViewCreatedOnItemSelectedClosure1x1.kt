/*
 * Passes the given error to the shared failure-message helper in the fragment's activity;
 * requireActivity throws if the fragment is no longer attached.
 */
package com.valterel.kahunas.profile.settings

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.supportingFiles.Extensions

internal class AccountSettingsFragmentOnViewCreatedOnItemSelectedClosure1x1(
  private val fragment: AccountSettingsFragment
) : (ErrorEntity) -> Unit {
  override fun invoke(it: ErrorEntity) {
    Extensions.showFailureMessage(fragment.requireActivity(), it)
  }
}

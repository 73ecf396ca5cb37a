/*
 * Reacts to integer actions collected from a flow for the account settings fragment: the
 * no-device-found layout id opens the connection dialog built from that id, and every other value
 * is ignored.
 */
package com.valterel.kahunas.profile.settings

import com.valterel.kahunas.R
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AccountSettingsFragmentInitObserversClosure1x1(
  private val fragment: AccountSettingsFragment
) : FlowCollector<Int> {
  public override suspend fun emit(action: Int) {
    when(action) {
      R.layout.dialog_google_health_no_device_found_layout -> {
        val dialog = GoogleHealthConnectionDialogFragment.newInstance(action)
        // The dialog is shown on the activity's fragment manager, and requireActivity throws if
        // the fragment is detached when the value arrives.
        dialog.show(
          fragment.requireActivity().getSupportFragmentManager(),
          "google_health_connection_dialog_fragment"
        )
      }
      else -> {
      }
    }
  }
}

/*
 * Switches the dialog's visible content to match an emitted layout resource ID. Each of the five
 * known dialog layouts maps to the fragment method that loads it.
 */
package com.valterel.kahunas.client.dialogs

import com.valterel.kahunas.R

import kotlinx.coroutines.flow.FlowCollector

internal class GoogleHealthConnectionDialogFragmentInitObserversClosure3x1(
    private val fragment: GoogleHealthConnectionDialogFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The when has no else branch, so any other ID is ignored and the current content stays as
        // it is.
        when (value) {
            R.layout.dialog_google_health_connect_layout -> fragment.loadOpenLayout()
            R.layout.dialog_google_health_no_device_found_layout -> fragment.loadNoDeviceFoundLayout()
            R.layout.dialog_google_health_connection_success_layout -> fragment.loadConnectionSuccessLayout()
            R.layout.dialog_google_health_syncronize_data_layout -> {
                fragment.loadSyncronizeDataLayout()
            }
            R.layout.dialog_google_health_permission_not_received_layout -> {
                fragment.permissionsNotReceivedLayout()
            }
        }
    }
}

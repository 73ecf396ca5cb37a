/*
 * Shows each emitted string resource ID as a toast in the dialog fragment's context.
 */
package com.valterel.kahunas.client.dialogs

import com.valterel.kahunas.supportingFiles.mediaPicker.helper.toastStringRes

import kotlinx.coroutines.flow.FlowCollector

internal class GoogleHealthConnectionDialogFragmentInitObserversClosure2x1(
    private val fragment: GoogleHealthConnectionDialogFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // requireContext throws if the fragment is not attached, so emissions must arrive only
        // while it is attached.
        fragment.requireContext().toastStringRes(value).show()
    }
}

/*
 * Forwards each emitted list of synchronize-data items, each paired with a Boolean, to the
 * fragment's googleHealthSynchronizeDataAdapter.
 */
package com.valterel.kahunas.client.dialogs

import com.valterel.kahunas.data.healthconnect.GoogleHealthConnectSynchronizeDataUI

import kotlinx.coroutines.flow.FlowCollector

internal class GoogleHealthConnectionDialogFragmentInitObserversClosure4x1(
    private val fragment: GoogleHealthConnectionDialogFragment

) : FlowCollector<List<Pair<GoogleHealthConnectSynchronizeDataUI, Boolean>>?> {
    override suspend fun emit(value: List<Pair<GoogleHealthConnectSynchronizeDataUI, Boolean>>?) {
        // A null emission is skipped and the adapter keeps its current contents. An empty list is
        // still passed to update.
        value?.let {
            fragment.googleHealthSynchronizeDataAdapter.update(value)
        }
    }
}

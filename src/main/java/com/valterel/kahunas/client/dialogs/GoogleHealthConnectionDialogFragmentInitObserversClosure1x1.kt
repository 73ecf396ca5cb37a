/*
 * Starts collecting the activity-result flow from StartActivityForResult and hands each result to
 * an ActivityResultCollector bound to the dialog fragment.
 */
package com.valterel.kahunas.client.dialogs

import com.valterel.kahunas.interfaces.StartActivityForResult

import kotlinx.coroutines.CoroutineScope

internal class GoogleHealthConnectionDialogFragmentInitObserversClosure1x1(
    private val result: StartActivityForResult,
    private val fragment: GoogleHealthConnectionDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled, so this
        // observer lives as long as its scope.
        result.activityResult.collect(ActivityResultCollector(fragment))
    }
}

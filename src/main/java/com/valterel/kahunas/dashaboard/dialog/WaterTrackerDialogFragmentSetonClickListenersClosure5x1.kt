package com.valterel.kahunas.dashaboard.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Closes the dialog one second after it was started.
internal class WaterTrackerDialogFragmentSetonClickListenersClosure5x1(
    private val fragment: WaterTrackerDialogFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The delay suspends rather than blocks, so cancelling the scope before one second passes
     * skips the dismiss.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        fragment.dismiss()
    }
}

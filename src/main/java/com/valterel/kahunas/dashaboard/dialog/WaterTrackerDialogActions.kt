/*
 * Both actions launch their closing work on the dialog's lifecycleScope instead of running it in
 * the calling coroutine, so it is cancelled with the dialog's lifecycle and the caller returns at
 * once.
 */
package com.valterel.kahunas.dashaboard.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The cleared amount (0) has already gone to the dashboard through its submit callback; the sheet
 * closes a second later.
 */
internal suspend fun clearWaterIntake(dialog: WaterTrackerDialogFragment) {
    dialog.lifecycleScope.launch(block = WaterTrackerDialogFragmentSetonClickListenersClosure4x1(dialog))
}

/**
 * The new total has already gone to the dashboard through its submit callback; the sheet closes a
 * second later.
 */
internal suspend fun submitWaterIntake(dialog: WaterTrackerDialogFragment) {
    dialog.lifecycleScope.launch(block = WaterTrackerDialogFragmentSetonClickListenersClosure5x1(dialog))
}

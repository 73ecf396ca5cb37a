/*
 * Moves the Google Health connection dialog to its success state when a matching activity result
 * is collected.
 */
package com.valterel.kahunas.client.dialogs

import android.app.Activity

import com.valterel.kahunas.data.ActivityResultUI

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityResultCollector(
    private val fragment: GoogleHealthConnectionDialogFragment
) : FlowCollector<ActivityResultUI> {
    override suspend fun emit(value: ActivityResultUI) {
        // Results that are not RESULT_OK or that carry another request code are ignored. A null
        // success callback is skipped, but the success screen still opens.
        if (value.resultCode == Activity.RESULT_OK && value.requestCode == GoogleHealthRequestCode.code) {
            fragment.googleHealthConnectionSuccessCallback?.onConnectionSuccess()
            fragment.openSuccessScreen()
        }
    }
}

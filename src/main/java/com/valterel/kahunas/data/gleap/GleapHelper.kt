/*
 * Sets how the Gleap feedback tool can be opened, based on a saved preference. The preference is
 * read from DataManager and matched against KIOGleapActivationMethod values. Both public methods
 * catch and print any exception, so a failing Gleap call leaves the previous setting in place.
 */
package com.valterel.kahunas.data.gleap

import com.valterel.kahunas.supportingFiles.DataManager
import io.gleap.Gleap
import io.gleap.GleapActivationMethod

object GleapHelper {

    private fun getCurrentActivationMethod(): String {
        // When nothing is saved, the fallback matches neither None nor Triple Tap, so shake gets
        // enabled.
        return DataManager.shared.getSavedString("kGleapMethod") ?: ""
    }

    fun disableGleap() {
        try {
            // An empty array removes every activation method.
            val activationMethods = emptyArray<GleapActivationMethod>()
            Gleap.getInstance().setActivationMethods(activationMethods)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateGleapActivationMethod() {
        try {
            Gleap.getInstance().showFeedbackButton(false)
            val currentActivationMethod = getCurrentActivationMethod()
            // None and Triple Tap both clear every method; any other stored value, Shake included,
            // enables shake only. The feedback button stays hidden in all cases.
            if (currentActivationMethod == KIOGleapActivationMethod.NONE.value || currentActivationMethod == KIOGleapActivationMethod.TRIPLE_TAP.value) {
                val activationMethods = emptyArray<GleapActivationMethod>()
                Gleap.getInstance().setActivationMethods(activationMethods)
            } else {
                val activationMethods = arrayOf(GleapActivationMethod.SHAKE)
                Gleap.getInstance().setActivationMethods(activationMethods)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

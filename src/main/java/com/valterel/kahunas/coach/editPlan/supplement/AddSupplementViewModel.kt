/*
 * Holds the supplement being edited so it outlives fragment view recreation.
 */
package com.valterel.kahunas.coach.editPlan.supplement

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOSupplement

class AddSupplementViewModel: ViewModel() {

    var supplement: KIOSupplement? = null
}

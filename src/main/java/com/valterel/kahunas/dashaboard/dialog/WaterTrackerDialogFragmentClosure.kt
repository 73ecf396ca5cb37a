/*
 * Supplies a function object that inflates the water-intake bottom sheet binding from a given
 * LayoutInflater, with no parent view.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.view.LayoutInflater
import com.valterel.kahunas.databinding.WaterIntakeBottomSheetBinding

internal object WaterTrackerDialogFragmentClosure : (LayoutInflater) -> WaterIntakeBottomSheetBinding {
    override fun invoke(inflater: LayoutInflater): WaterIntakeBottomSheetBinding {
        return WaterIntakeBottomSheetBinding.inflate(inflater)
    }

}

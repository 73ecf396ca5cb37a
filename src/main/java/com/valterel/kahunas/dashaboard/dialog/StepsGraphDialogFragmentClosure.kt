/*
 * Stateless singleton the sheet calls to create its view binding.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.view.LayoutInflater
import com.valterel.kahunas.databinding.StepsGraphFilterBottomSheetBinding

/**
 * Inflates the steps graph bottom sheet binding.
 */
internal object StepsGraphDialogFragmentClosure : (LayoutInflater) -> StepsGraphFilterBottomSheetBinding {
    override fun invoke(inflater: LayoutInflater): StepsGraphFilterBottomSheetBinding {
        // Inflated with no parent, so the root view is returned unattached.
        return StepsGraphFilterBottomSheetBinding.inflate(inflater)
    }
}

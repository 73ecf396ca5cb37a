/*
 * Inflates the weight graph filter bottom sheet binding, wrapped as a function object taking a
 * LayoutInflater.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.view.LayoutInflater
import com.valterel.kahunas.databinding.WeightGraphFilterBottomSheetBinding

internal object WeightGraphDialogFragmentClosure : Function1<LayoutInflater, WeightGraphFilterBottomSheetBinding> {
  override fun invoke(inflater: LayoutInflater): WeightGraphFilterBottomSheetBinding =
      WeightGraphFilterBottomSheetBinding.inflate(inflater)
}

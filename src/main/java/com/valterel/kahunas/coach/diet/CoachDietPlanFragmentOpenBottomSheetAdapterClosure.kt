/*
 * Handles a food chosen in the bottom sheet. It dismisses the sheet if one was given, then asks
 * the fragment to open that food's details.
 */
package com.valterel.kahunas.coach.diet

import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class CoachDietPlanFragmentOpenBottomSheetAdapterClosure(private val bottomSheetDialog: BottomSheetDialog?,
                                      private val fragment: CoachDietPlanFragment
) : Function1<KIODietFood,Unit> {
    override fun invoke(food: KIODietFood) {
        bottomSheetDialog?.dismiss()
        fragment.navigateToFoodDetailsFragment(food)
    }
}

/*
 * Shows a success alert confirming that the day's nutrition has been logged, with one OK action
 * that only dismisses the dialog.
 */
package com.valterel.kahunas.diet.dietPlan

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.showAlert

internal class DietPlanFragmentRefreshNutritionLogClosure1x1(private val fragment: DietPlanFragment) : () -> Unit {
    override fun invoke() {
        // Skipped entirely when the fragment has no activity, for example after detaching, so
        // nothing is shown and nothing fails.
        fragment.activity?.let { activity ->
            activity.showAlert(
                fragment.getString(R.string.success_exclamation),
                fragment.getString(R.string.nutrition_for_the_day_has_been_logged),
                fragment.getString(R.string.action_ok),
                { dialogInter, _ ->
                    dialogInter.dismiss()
                },
            )
        }
    }
}

/*
 * Shows one diet day: totals for calories and macros, notes, a list of meals and, for full plans,
 * micronutrient totals. onViewCreated gets the view model and seeds its current day from the
 * constructor argument. It then runs setData and only afterwards updateMacrosVisibility, so
 * whatever that call sets on the four macro views replaces what setData chose. The meal adapter's
 * swap callback changes the shared KIODietDay in place and then redraws the totals and
 * micronutrients from its selected values.
 */
package com.valterel.kahunas.diet.viewdietplan

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewDietDayBinding
import com.valterel.kahunas.diet.adapter.DetailedMealAdapter
import com.valterel.kahunas.diet.adapter.DietMacrosAdapter
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.dtos.nutrition.ViewFoodDetailsData
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType

/**
 * dietDay seeds the view model's current day. dietShowSettings is handed to both meal adapters
 * and, for clients, decides which summary and macro views are visible.
 */
class ViewDietPlanDayFragment(
    var dietDay: KIODietDay? = null,
    var dietShowSettings: ArrayList<String>? = null
) :
    BaseFragment<FragmentViewDietDayBinding>(FragmentViewDietDayBinding::inflate) {

    var viewModel: ViewDietPlanDayViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[ViewDietPlanDayViewModel::class.java]
        // Only a non-null day is written, so a null argument leaves whatever day the
        // fragment-scoped view model already holds.
        dietDay?.let { viewModel?.currentDay?.value = it }
        setData()
        updateMacrosVisibility()
    }

    private fun setData(){
        // With no current day this whole block is skipped, but the client visibility rules below
        // still run.
        viewModel?.currentDay?.value?.let { dietDay ->

            setTotalValues(
                dietDay.total_calories,
                dietDay.total_proteins,
                dietDay.total_carbs,
                dietDay.toal_fats
            )

            // Html.fromHtml treats a plain newline as whitespace, so each one becomes a break tag
            // first: "Eat early\nDrink water" shows as two lines.
            if (dietDay.notes.isNullOrEmpty() == false) {
                binding?.notesTextView?.visibility = View.VISIBLE
                binding?.notesTextView?.text =
                    Html.fromHtml(dietDay.notes?.replace("\n", "<br>").orEmpty())
            } else {
                binding?.notesTextView?.visibility = View.GONE
            }

            // Macros-only days keep the day's total_* figures set above and list meals with the
            // simpler macros adapter.
            if (dietDay.type == KIODietPlanType.MacrosOnly.value) {
                binding?.macrosView?.visibility = View.VISIBLE

                val adapter = DietMacrosAdapter(dietShowSettings)
                dietDay.meals_list?.let { adapter.updateItems(it) }
                binding?.mealsRecycler?.adapter = adapter
            } else {
                binding?.macrosView?.visibility = View.GONE

                // For total-for-day plans the list is hidden, but the adapter below is still built
                // and attached.
                if (dietDay.type == KIODietPlanType.TotalForDay.value) {
                    binding?.mealsRecycler?.visibility = View.GONE
                }

                // The selected_* fields are recomputed before they are read. They then overwrite
                // the total_* figures written at the top of this block.
                dietDay.refreshSelectedMacros()

                setTotalValues(
                    dietDay.selected_calories,
                    dietDay.selected_protein,
                    dietDay.selected_carbs,
                    dietDay.selected_fat
                )
                setMicroNutrients(dietDay)

                // If meals_list is null, the adapter is set to null and the list stays empty.
                binding?.mealsRecycler?.adapter = dietDay.meals_list?.let { mealsList ->
                    DetailedMealAdapter(
                        dietShowSettings,
                        { currentMeal, altMeal ->
                            dietDay.swapSelectedMeal(currentMeal, altMeal)
                            // The swap has already changed the selected_* values, so redrawing
                            // here keeps the totals in step with the chosen alternative.
                            setTotalValues(
                                dietDay.selected_calories, dietDay.selected_protein,
                                dietDay.selected_carbs, dietDay.selected_fat
                            )
                            setMicroNutrients(dietDay)
                        },
                        { koDietFood ->
                            navigateToFoodDetailsFragment(koDietFood)
                        }).apply {
                        updateItems(
                            mealsList
                        )
                    }
                }
            }

        }

        // Only clients have views hidden. Other users, or a client with null settings, keep the
        // layout's default visibility.
        DataManager.shared.currentUser?.let { user ->
            if (user.isClient) {
                dietShowSettings?.let { settings ->
                    val summaryEnabled = settings.contains("summary")
                    val caloriesEnabled = settings.contains("calories")
                    val proteinEnabled = settings.contains("protein")
                    val carbsEnabled = settings.contains("carbs")
                    // Each key hides both the summary value and its matching title. Fat is checked
                    // under "fats", not "fat".
                    val fatEnabled = settings.contains("fats")

                    binding?.viewDietMacros?.root?.visibility =
                        if (summaryEnabled) View.VISIBLE else View.GONE

                    binding?.viewDietMacros?.caloriesView?.visibility =
                        if (caloriesEnabled) View.VISIBLE else View.GONE
                    binding?.caloriesMacrosTitle?.visibility =
                        if (caloriesEnabled) View.VISIBLE else View.GONE

                    binding?.viewDietMacros?.proteinView?.visibility =
                        if (proteinEnabled) View.VISIBLE else View.GONE
                    binding?.proteinMacrosTitle?.visibility =
                        if (proteinEnabled) View.VISIBLE else View.GONE

                    binding?.viewDietMacros?.carbsView?.visibility =
                        if (carbsEnabled) View.VISIBLE else View.GONE
                    binding?.carbsMacrosTitle?.visibility =
                        if (carbsEnabled) View.VISIBLE else View.GONE

                    binding?.viewDietMacros?.fatView?.visibility =
                        if (fatEnabled) View.VISIBLE else View.GONE
                    binding?.fatMacrosTitle?.visibility =
                        if (fatEnabled) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * A null value shows as 0. For example, 1850 calories becomes "1850" followed by the kcal
     * string.
     */
    fun setTotalValues(calories: Int?, protein: Int?, carbs: Int?, fat: Int?) {
        binding?.viewDietMacros?.caloriesValueText?.text =
            (calories ?: 0).toString() + getString(R.string.kcal)
        binding?.viewDietMacros?.proteinValueText?.text =
            (protein ?: 0).toString() + getString(R.string.g)
        binding?.viewDietMacros?.carbsValueText?.text =
            (carbs ?: 0).toString() + getString(R.string.g)
        binding?.viewDietMacros?.fatValueText?.text =
            (fat ?: 0).toString() + getString(R.string.g)
    }

    fun setMicroNutrients(dietDay: KIODietDay) {
        // This method only ever shows the micronutrient view. When the feature is off or the plan
        // is not Full, the view keeps whatever visibility it already had.
        if (DataManager.shared.isMicroNutrientsEnabled() && dietDay.type == KIODietPlanType.Full.value) {
            binding?.viewDietMicros?.root?.visibility = View.VISIBLE


            val totalMicronutrients = dietDay.totalMicronutrients
            // The unit is taken from the first food of the first meal. With no meals or no foods
            // it is set to null.
            totalMicronutrients?.unit = dietDay.meals_list?.firstOrNull()?.foods()?.firstOrNull()?.micronutrientsUnit
            binding?.setMicroNutrients(totalMicronutrients)
        }
    }

    private fun updateMacrosVisibility() {
        val currentDietPlan = KIONutritionLogManager.shared.currentDietPlan
        // Nothing happens when no diet plan is current. The first argument is passed as null and
        // the four summary views follow.
        currentDietPlan?.updateMacrosVisibility(
            null, binding?.viewDietMacros?.caloriesView,
            binding?.viewDietMacros?.proteinView, binding?.viewDietMacros?.fatView,
            binding?.viewDietMacros?.carbsView
        )
    }


    /**
     * A null food shows the failure message instead of navigating.
     */
    private fun navigateToFoodDetailsFragment(koDietFood: KIODietFood?) {
        koDietFood?.let {
            val foodDetailsData = ViewFoodDetailsData(
                name = it.name,
                calories = it.calories,
                protien = it.protein,
                carbs = it.carbohydrate,
                fat = it.fat,
                microNutrient = it.calculateMicrosForFood(),
                serving_description = it.serving_description,
                amount = it.weight
            )
            val bundle = Bundle()
            // The receiving screen must read the data under this same "foodDetails" key.
            bundle.putParcelable("foodDetails", foodDetailsData)
            context?.getActivity()?.topNavController()
                ?.navigate(R.id.viewFoodDetailsFragment, bundle)
        } ?: showErrorDialog()
    }

    private fun showErrorDialog() {
        context?.getActivity()
            ?.showFailureMessage(getString(R.string.unable_to_get_food_details))
    }

}

/*
 * Shows a read-only detail screen for one food item passed in the fragment arguments under
 * "foodDetails". It displays the name, amount, serving description, calories and macros, and
 * optionally micronutrients. onViewCreated runs a fixed sequence: read the argument, apply the
 * accent color, wire the back and cancel buttons, clear the macro tile backgrounds, fill the text,
 * then decide which micronutrient rows stay visible. Micronutrient display depends on a global
 * feature flag, whether the current user is a client, and the settings list of the current diet
 * plan.
 */
package com.valterel.kahunas.diet.food

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewFoodDetailsBinding
import com.valterel.kahunas.diet.dietPlan.KIOMicroNutrientTypes
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.dtos.nutrition.ViewFoodDetailsData
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class ViewFoodDetailsFragment : BaseFragment<FragmentViewFoodDetailsBinding>(FragmentViewFoodDetailsBinding::inflate) {

    /**
     * Stays null when the argument is missing, in which case populateViews leaves every view with
     * its layout defaults.
     */
    private var foodDetails: ViewFoodDetailsData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before populateViews, which reads foodDetails.
        gettingArguments()
        setTheme()
        initClickListeners()
        hideBackgrounds()
        populateViews()
        // Runs after populateViews because populateViews makes the micros section visible, and
        // this step may hide rows or the whole section again.
        updateMicrosVisibility()
    }

    private fun gettingArguments() {
        foodDetails = arguments?.getParcelable<ViewFoodDetailsData>("foodDetails")
    }

    private fun setTheme() {
        // With no accent color, the back and cancel buttons keep their layout colors.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accentColor)
            binding?.cancelButton?.setTextColor(accentColor)
        }
    }

    private fun initClickListeners() {
        binding?.headerView?.backButton?.setOnClickListener { handleBackButtonClick() }
        binding?.cancelButton?.setOnClickListener { handleBackButtonClick() }
    }

    /**
     * Shared by the back button and the cancel button, so both simply return to the previous
     * destination.
     */
    private fun handleBackButtonClick() {
        findNavController().popBackStack()
    }

    private fun hideBackgrounds() {
        binding?.macrosView?.caloriesView?.background = null
        binding?.macrosView?.proteinView?.background = null
        binding?.macrosView?.carbsView?.background = null
        binding?.macrosView?.fatView?.background = null
    }

    private fun populateViews() {
        foodDetails?.let { safeFoodDetails ->
            binding?.headerView?.titleTextView?.text = safeFoodDetails.name
            binding?.titleTextview?.text = safeFoodDetails.name
            binding?.amountTextview?.text = safeFoodDetails.amount
            binding?.unitTextview?.text = safeFoodDetails.serving_description

            // Populate macros text views
            binding?.macrosView?.caloriesValueText?.text = "${safeFoodDetails.calories}${getString(R.string.kcal)}"
            binding?.macrosView?.proteinValueText?.text = "${safeFoodDetails.protien}${getString(R.string.g)}"
            binding?.macrosView?.carbsValueText?.text = "${safeFoodDetails.carbs}${getString(R.string.g)}"
            binding?.macrosView?.fatValueText?.text = "${safeFoodDetails.fat}${getString(R.string.g)}"

            // Check if micro nutrients are enabled in the application
            if (DataManager.shared.isMicroNutrientsEnabled()) {

                // The section is only shown here when the flag is on; otherwise it keeps whatever
                // visibility the layout gives it.
                binding?.microsView?.root?.visibility = View.VISIBLE
                binding?.let { safeBinding ->
                    safeBinding.microNutrients = foodDetails?.microNutrient
                }
            }
        }
    }

    /**
     * This step can only hide things. For users who are not clients, or when no current diet plan
     * exists, every micronutrient row keeps its layout visibility.
     */
    private fun updateMicrosVisibility() {
        if (DataManager.shared.isMicroNutrientsEnabled()) {
            DataManager.shared.currentUser?.let { currentUser ->
                if (currentUser.isClient()) {
                    KIONutritionLogManager.shared.currentDietPlan?.let {
                        if (it.doesSettingsHaveMicroNutrients()) {
                            // Each row is visible only if the settings list contains that type's
                            // value. For example, settings holding just the FIBER value show the
                            // fiber row and hide the other six.
                            it.settings?.let { settings ->
                                binding?.microsView?.fiberTv?.visibility =
                                    if (settings.contains(KIOMicroNutrientTypes.FIBER.value)) View.VISIBLE
                                    else View.GONE

                                binding?.microsView?.saltTv?.visibility =
                                    if (settings.contains(KIOMicroNutrientTypes.SALT.value)) View.VISIBLE
                                    else View.GONE

                                binding?.microsView?.sugarTv?.visibility =
                                    if (settings.contains(KIOMicroNutrientTypes.SUGAR.value)) View.VISIBLE
                                    else View.GONE

                                binding?.microsView?.polyolsTv?.visibility =
                                    if (settings.contains(KIOMicroNutrientTypes.POLYOLS.value)) View.VISIBLE
                                    else View.GONE

                                binding?.microsView?.polyunsaturatedTv?.visibility =
                                    if (settings.contains(KIOMicroNutrientTypes.POLY_UNSATURATED.value)) View.VISIBLE
                                    else View.GONE

                                binding?.microsView?.monounsaturatedTv?.visibility =
                                    if (settings.contains(KIOMicroNutrientTypes.MONO_UNSATURATED.value)) View.VISIBLE
                                    else View.GONE

                                binding?.microsView?.saturatedFatTv?.visibility =
                                    if (settings.contains(KIOMicroNutrientTypes.SATURATED_FAT.value)) View.VISIBLE
                                    else View.GONE
                            }
                        } else {
                            // The plan has no micronutrient settings, so the whole section is
                            // hidden, undoing the VISIBLE set in populateViews.
                            binding?.microsView?.root?.visibility = View.GONE
                        }
                    }

                }
            }
        }
    }
}

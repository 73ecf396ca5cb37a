/*
 * Edits a single diet meal on its own screen: the meal arrives as JSON in the arguments, is kept
 * in a view model, and is written back as JSON to the previous back-stack entry together with its
 * position and destination before navigating up.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.EditMacrosOnlyMealFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.google.gson.Gson

/**
 * Edits one meal of a macros-only (or total-for-day) diet plan: its title and its calories,
 * protein, carbs and fat. The result goes back to the diet day as "RESULT_FROM_EDIT_MEAL"; a
 * deleted meal is sent back as null.
 */
class EditMacrosOnlyMealFragment : BaseFragment<EditMacrosOnlyMealFragmentBinding>(EditMacrosOnlyMealFragmentClosure) {

    private var viewModel: EditMacrosOnlyMealViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(EditMacrosOnlyMealViewModel::class.java)
        // Arguments are decoded only for a fresh view model, so a recreated view keeps the same
        // meal object.
        if (viewModel?.currentMeal == null) {
            // No "meal" argument gives a blank meal, and no "type" gives an empty type, which
            // counts as named in setData.
            viewModel?.currentMeal = arguments?.getString("meal")?.let { Gson().fromJson(it, KIODietMeal::class.java) } ?: KIODietMeal()
            viewModel?.type = arguments?.getString("type") ?: ""
        }
        initTargets()
        setTheme()
        setData()
    }

    private fun initTargets() {
        binding?.addButton?.setOnClickListener {
            // Writes into the view model's own meal, so fields this screen does not show go back
            // unchanged in the JSON.
            val meal = viewModel?.currentMeal ?: KIODietMeal()
            meal.meal_title = binding?.titleInputText?.text?.toString()
            meal.calories = binding?.caloriesInputText?.text?.toString()
            meal.protein = binding?.proteinInputText?.text?.toString()
            meal.carbohydrate = binding?.carbsInputText?.text?.toString()
            meal.fat = binding?.fatInputText?.text?.toString()
            sendResult(meal)
        }
        binding?.deleteButton?.setOnClickListener { sendResult(null) }
        // Cancel leaves the previous entry's saved state untouched.
        binding?.cancelButton?.setOnClickListener { findNavController().navigateUp() }
    }

    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding?.addButton?.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    private fun setData() {
        val meal = viewModel?.currentMeal
        binding?.titleTextView?.text = "Edit Meal"
        // A total-for-day plan has one unnamed entry per day.
        val named = viewModel?.type != KIODietPlanType.TotalForDay.value
        binding?.titleTitleTextView?.visibility = if (named) View.VISIBLE else View.GONE
        binding?.titleInputText?.visibility = if (named) View.VISIBLE else View.GONE
        binding?.titleInputText?.setText(meal?.meal_title ?: "")
        binding?.caloriesInputText?.setText(meal?.calories ?: "")
        binding?.proteinInputText?.setText(meal?.protein ?: "")
        binding?.carbsInputText?.setText(meal?.carbohydrate ?: "")
        binding?.fatInputText?.setText(meal?.fat ?: "")
    }

    private fun sendResult(meal: KIODietMeal?) {
        // Written before navigateUp so the opener finds it when it resumes; "position" and
        // "destination" read as 0 when missing and as null when there are no arguments at all.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "RESULT_FROM_EDIT_MEAL",
            Gson().toJson(EditMealResult(meal, arguments?.getInt("position"), arguments?.getInt("destination")))
        )
        findNavController().navigateUp()
    }
}

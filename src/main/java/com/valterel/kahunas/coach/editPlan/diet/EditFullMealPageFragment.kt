/*
 * Shows one meal as an editable page with title and notes fields, a list of its foods, and
 * add-food and delete buttons. onViewCreated applies the accent color, fills the views from
 * currentMeal, then wires the listeners. Edits change currentMeal in place and are reported
 * through changeCallback along with pagePosition. Adding or tapping a food navigates the top-level
 * controller with bundles keyed by that page position.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditFullMealPageBinding
import com.valterel.kahunas.diet.adapter.DietMacrosAdapter
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson

/**
 * The three values arrive through the constructor, and every callback call includes pagePosition
 * so the receiver can tell which page changed.
 */
class EditFullMealPageFragment(var currentMeal: KIODietMeal?, var changeCallback: ((KIODietMeal?, Int, Boolean) -> Unit)?, var pagePosition: Int) : BaseFragment<FragmentEditFullMealPageBinding>(
    FragmentEditFullMealPageBinding::inflate) {

    var adapter: DietMacrosAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTheme()
        setData()
        // Listeners are attached only after setData, so the setText calls that load the meal do
        // not fire the watchers and report a change.
        initTargets()
    }

    fun initTargets() {
        binding?.addFoodButton?.setOnClickListener {
            addFood()
        }

        binding?.deleteMealButton?.setOnClickListener {
            // The meal is deleted only after the user confirms in the alert; Cancel only dismisses
            // it.
            activity?.showAlert("Delete this Meal", null, "Delete", { dialog, _ ->
                dialog.dismiss()
                deleteMeal()
            }, "Cancel", { dialog, _ ->
                dialog.dismiss()
            })
        }

        binding?.titleInputText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    currentMeal?.meal_title = s.toString()
                    // Every keystroke rewrites the title and reports it with the flag false; the
                    // flag is true only on focus loss and on deletion.
                    changeCallback?.invoke(currentMeal, pagePosition, false)

                }
            }
        )

        binding?.titleInputText?.onFocusChangeListener = View.OnFocusChangeListener {_, hasFocus ->

            if (!hasFocus) {
                // Losing focus hides the keyboard and reports the current meal again, this time
                // with the flag true.
                activity?.closeSoftKeyboard(binding?.titleInputText)
                changeCallback?.invoke(currentMeal, pagePosition, true)
            }
        }


        binding?.notesInputText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Notes are stored as HTML, so line breaks become <br>
                    currentMeal?.meal_notes = s.toString().replace("\n", "<br>")
                    changeCallback?.invoke(currentMeal, pagePosition, false)

                }
            }
        )

    }

    fun setTheme() {
        // Colors are applied only when the theme manager returns an accent color; otherwise the
        // layout's defaults stay.
        KIOThemeManager.shared.accentColor()?.let {
            binding?.addFoodButton?.setBackgroundColor(it)
            binding?.titleInputText?.setCursorColor(this.requireContext(), it)
            binding?.notesInputText?.setCursorColor(this.requireContext(), it)
        }
    }

    private fun setData() {
        binding?.titleInputText?.setText(currentMeal?.meal_title ?: "")
        // Newlines become <br> before parsing because HTML parsing collapses plain newlines, so
        // stored "a<br>b" and "a\nb" both show as two lines, matching what the notes watcher
        // saves.
        binding?.notesInputText?.setText(Html.fromHtml((currentMeal?.meal_notes ?: "").replace("\n", "<br>")))

        adapter = DietMacrosAdapter(itemClickedCallback = { foodItemClicked(it) })
        // Foods come from meal_id first, then from the meal's own list, else from an empty list;
        // foodItemClicked uses the same order so adapter indices match.
        val food = currentMeal?.meal_id?.food ?: currentMeal?.food ?: arrayListOf()
        adapter?.updateItems(food)

        binding?.foodsRecyclerView?.adapter = adapter
    }

    private fun deleteMeal() {
        // A null meal with the flag true is the signal for removing the page at pagePosition.
        changeCallback?.invoke(null, pagePosition, true)
    }

    private fun addFood() {
        // The flag picks which search screen opens. Both receive the page position as destination,
        // and the newer one also gets isEditRequest.
        if (DataManager.useOldAPINutrition) {
            val bundle = bundleOf("destination" to pagePosition)
            context?.getActivity()?.topNavController()?.navigateTo(R.id.action_editFullMealFragment_to_foodSearchFragment, bundle)
        } else {
            val bundle = bundleOf("destination" to pagePosition, "isEditRequest" to true)

            context?.getActivity()?.topNavController()?.navigateTo(R.id.action_editFullMealFragment_to_searchFoodFragment, bundle)

        }
    }

    private fun foodItemClicked(foodIndex: Int) {
        val food = currentMeal?.meal_id?.food ?: currentMeal?.food
        val foodItem = food?.get(foodIndex)

        // The item travels as JSON with its index and page position; tapping index 2 on page 1
        // gives position 2 and destination 1.
        val bundle = bundleOf("food" to Gson().toJson(foodItem), "position" to foodIndex, "destination" to pagePosition, "editMealFood" to true)
        // editOwnFood is added only when is_own_food equals 1.
        if (foodItem?.is_own_food == 1) {
            bundle.putBoolean("editOwnFood", true)
        }
        context?.getActivity()?.topNavController()?.navigateTo(R.id.action_editFullMealFragment_to_editFoodFragment, bundle)

    }
}

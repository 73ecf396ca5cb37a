/*
 * Shows one food, either decoded from the JSON "food" argument or blank for a new entry, and lets
 * the user edit its name, macros, serving size and amount while the shown macros and micros are
 * recalculated. onViewCreated decodes the food, then applies the theme, attaches limiters and
 * watchers, fills the fields, and finally sets macro, micro and delete-button visibility. Every
 * field watcher writes through textChanged into the shared currentFood, whose edited values
 * setMacrosView and setMicroView display. currentServingUnit carries the chosen serving option
 * index from the dropdown listener into the recalculations. The add button rounds the edited
 * values back into currentFood and hands it to the selected meal of KIONutritionLogManager's
 * current log day; both delete paths call ApiClient.deleteFood with the food's id.
 */
package com.valterel.kahunas.diet.addfood

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.PopupMenu

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentAddFoodBinding
import com.valterel.kahunas.diet.dietPlan.KIOMicroNutrientTypes
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogMeal
import com.valterel.kahunas.supportingFiles.model.Micronutrients
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.spinner.RightAlignedSpinnerAdapter
import com.google.gson.Gson

import java.text.DecimalFormat

import kotlin.math.roundToInt

/**
 * All UI access goes through the nullable binding, so once it is null every view update in this
 * class is skipped rather than failing.
 */
class AddFoodFragment : BaseFragment<FragmentAddFoodBinding>(FragmentAddFoodBinding::inflate) {

    // region Property

    var currentFood: KIODietFood? = null
    /**
     * Index into currentFood.serving_options of the chosen serving, used by calculateMacrosNew,
     * calculateFoodMicros and calculateMicrosForSingleUnit; it is -1 when indexOf finds no option
     * title equal to serving_description.
     */
    private var currentServingUnit: Int = 0
    /**
     * Index into the current log day's meals that callAddFoodApi adds to; it is overwritten from
     * the arguments on every onViewCreated.
     */
    var selectedMealPosition: Int = 0

    // endregion

    // region Override functions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A food set before the view is created wins over the argument. If "food" is absent, Gson
        // returns null for the null string, currentFood stays null and setData builds a blank
        // food.
        if(currentFood == null) {
            val gson = Gson()
            val foodJson: String? = arguments?.getString("food")
            currentFood = gson.fromJson(
                foodJson,
                KIODietFood::class.java
            )
        }
        // Bundle.getInt already returns 0 for a missing key; the elvis only covers a null
        // arguments bundle.
        selectedMealPosition = arguments?.getInt("selectedMealPosition") ?: 0
        // setTargets must run before setData, because the setText calls in setFood then pass
        // through the watchers and recalculate the food.
        setTheme()
        setTargets()
        setData()
        updateMacrosVisibilty()
        updateMicrosVisibility()
        updateDeleteButtonVisibility()
    }

    // endregion

    // region Init

    private fun updateMacrosVisibilty() {
        // With no current diet plan the whole call is skipped, and the four macro views keep their
        // layout visibility.
        KIONutritionLogManager.shared.currentDietPlan?.updateMacrosVisibility(
            null,
            binding?.viewDietMacros?.caloriesView,
            binding?.viewDietMacros?.proteinView,
            binding?.viewDietMacros?.fatView,
            binding?.viewDietMacros?.carbsView
        )
    }

    /**
     * Wires input limits, button actions and one watcher per field; every watcher forwards to
     * textChanged, which holds the shared update logic.
     */
    private fun setTargets() {
        binding?.caloriesInputText?.let {
            // The macro fields get a limiter argument of 1, while serving size and amount below
            // get 2.
            Extensions.addDecimalLimiter(
                it,
                1
            )
        }
        binding?.proteinInputText?.let {
            Extensions.addDecimalLimiter(
                it,
                1
            )
        }
        binding?.carbsInputText?.let {
            Extensions.addDecimalLimiter(
                it,
                1
            )
        }
        binding?.fatInputText?.let {
            Extensions.addDecimalLimiter(
                it,
                1
            )
        }
        binding?.servingSizeInputText?.let {
            Extensions.addDecimalLimiter(
                it,
                2
            )
        }
        binding?.amountInputText?.let {
            Extensions.addDecimalLimiter(
                it,
                2
            )
        }

        // Leaves the screen without adding the food; edits already written into currentFood are
        // simply not handed to any meal.
        binding?.cancelButton?.setOnClickListener {
            context?.getActivity()?.topNavController()?.navigateUp()
        }

        binding?.addButton?.setOnClickListener {
            donePressed(currentFood)
        }

        // addFoodFlag is the delete control, and updateDeleteButtonVisibility decides whether it
        // is shown.
        binding?.addFoodFlag?.setOnClickListener {
            deleteFood()
        }

        binding?.titleInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the title leaves the last non-empty name on the food; donePressed reads
                // the field again anyway.
                if (s != null && s.isNotEmpty()) {
                    currentFood?.also { food ->
                        food.name=s.toString()
                    }
                }
            }
        })

        binding?.caloriesInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty macro text is ignored, so erasing a value keeps the previous number on the
                // food.
                if (s != null && s.isNotEmpty()) {
                    textChanged(binding?.caloriesInputText, s.toString())
                }
            }
        })

        binding?.proteinInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    textChanged(binding?.proteinInputText, s.toString())
                }
            }
        })

        binding?.carbsInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    textChanged(binding?.carbsInputText, s.toString())
                }
            }
        })

        binding?.fatInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    textChanged(binding?.fatInputText, s.toString())
                }
            }
        })

        binding?.servingSizeInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    textChanged(binding?.servingSizeInputText, s.toString())
                }
            }
        })

        binding?.amountInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Unlike the other fields, an empty amount is passed on as "0" so the macros are
                // recalculated for zero.
                if (s.toString().isNotEmpty()) {
                    textChanged(binding?.amountInputText, s.toString())
                } else {
                    textChanged(binding?.amountInputText, "0")
                }
            }
        })

        // Menu item ids 1 and 2 select edit and delete of the user's own food; the listener
        // returns true for any item, marking the click as handled.
        binding?.optionsMenuBtn?.setOnClickListener { view ->
            // Show a popup menu
            PopupMenu(requireContext(), view).apply {
                menu.add(0, 1, 1, "Edit Food")
                menu.add(0, 2, 2, "Delete Food")
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        1 -> editOwnFood()
                        2 -> deleteOwnFood()
                    }
                    true
                }
                show()
            }
        }
    }

    /**
     * Finds the source field by comparing it with the binding's views. Macro and serving-size
     * edits are stored in both the live and the default_ fields so later recalculations start from
     * the typed value; the amount is parsed and routed to the old or new calculation depending on
     * DataManager.useOldAPINutrition.
     */
    fun textChanged(textField: EditText?, updatedText: String) {

        when (textField) {
            binding?.caloriesInputText -> {
                currentFood?.calories = updatedText
                currentFood?.default_calories = updatedText
            }

            binding?.proteinInputText -> {
                currentFood?.protein = updatedText
                currentFood?.default_protein = updatedText
            }

            binding?.carbsInputText -> {
                currentFood?.carbohydrate = updatedText
                currentFood?.default_carbohydrate = updatedText
            }

            binding?.fatInputText -> {
                currentFood?.fat = updatedText
                currentFood?.default_fat = updatedText
            }

            binding?.servingSizeInputText -> {
                currentFood?.weight = updatedText
                currentFood?.default_metric_serving_amount = updatedText
            }

            binding?.amountInputText -> {
                // When floatOrNull returns null for the text, nothing is recalculated and the
                // previous macros stay shown.
                Extensions.floatOrNull(updatedText)?.let { updatedAmount ->
                    if (DataManager.useOldAPINutrition) {
                        changeAmount(updatedAmount)
                    } else {
                        changeAmountNew(updatedAmount)
                    }
                }
            }
        }

        // If the text field is not the calories input text field.
        if (textField != binding?.caloriesInputText) {
            // Get the calories values of the food.
            val caloriesValue =
                // Try to convert the calories string of the food to a float.
                currentFood?.calories?.let { Extensions.floatOrNull(it) }
            // If the calories string is null or the float conversion fails, get the default_calories values of the food.
                ?: currentFood?.default_calories?.let { Extensions.floatOrNull(it) }
                // If the default_calories float conversion fails, default to 0.
                ?: 0

            // If neither calories value could be converted to a float
            if (caloriesValue == 0) {
                // Reset the calories of the food to null.
                currentFood?.editedCalories = null
                // Set the edited calories of the food to its calories_2 value.
                currentFood?.editedCalories = currentFood?.calories_2

                // Show the food's calories_2 as a short string.
                binding?.caloriesInputText?.setText(
                    currentFood?.calories_2?.toShortString() ?: ""
                )
            }
        }


    }

    /**
     * Two modes: with no food, a blank KIODietFood is created, the manual macro inputs replace the
     * summary, the title is editable and the unit spinner is set up. With a given food, the
     * summary is shown and the title is locked.
     */
    fun setData() {
        if (currentFood == null) {
            currentFood = KIODietFood()
            binding?.viewDietMacros?.root?.visibility = View.GONE
            binding?.macrosInputView?.visibility = View.VISIBLE
            binding?.titleInputText?.isEnabled = true
            // Only new foods get the unit spinner and its listener.
            setupWeightUnit()
        } else {
            binding?.viewDietMacros?.root?.visibility = View.VISIBLE
            binding?.macrosInputView?.visibility = View.GONE
            binding?.titleInputText?.isEnabled = false
        }
        // Runs for both modes; a blank food has no weight or number_of_units, so setFood skips its
        // amount branch.
        setFood()
    }

    private fun setupWeightUnit() {
        // The spinner position indexes this list, and the listener object is built with the same
        // list and this fragment.
        val options: ArrayList<String> = arrayListOf<String>("g", "oz", "ml", "qty", "cups", "tsp", "tbsp")
        // Set the adapter for the serving spinner using the options.
        binding?.servingSpinner?.adapter = context?.let { ArrayAdapter(it, R.layout.item_spinner, options) }

        // Set an item selected listener for the serving spinner.
        binding?.servingSpinner?.onItemSelectedListener =
            AddFoodFragmentSetupWeightUnitClosure2(options, this)
        // Starts on the first option, "g".
        binding?.servingSpinner?.setSelection(0)
    }

    /**
     * Fills the name, unit label and amount, preferring weight over number_of_units. Setting the
     * amount text here already fires the amount watcher, and so changeAmount or changeAmountNew,
     * before the block below runs.
     */
    private fun setFood() {
        binding?.titleInputText?.setText(currentFood?.name ?: "")
        binding?.amountUnitTextView?.setText(currentFood?.serving_description ?: "")
        binding?.amountInputText?.setText(currentFood?.weight ?: currentFood?.number_of_units ?: "")
        // The micro panel shows only when micronutrients are enabled; updateMicrosVisibility may
        // later hide it or single rows.
        binding?.viewDietMicros?.root?.setVisibility(if (DataManager.shared.isMicroNutrientsEnabled()) View.VISIBLE else View.GONE)
        val amount = currentFood?.weight ?: currentFood?.number_of_units
        // For example weight "150" parses to 150f: the old path rescales through changeAmount, the
        // new path resets to default macros and builds the serving dropdown. With no amount, or
        // one that does not parse, the macro texts keep their layout values and no dropdown is set
        // up.
        if (amount != null) {
            val updatedAmount = Extensions.floatOrNull(amount)
            if (updatedAmount != null) {
                if (DataManager.useOldAPINutrition) {
                    changeAmount(updatedAmount)
                } else {
                    currentFood?.setDefaultMacros()
                    setMacrosView()
                    setMicroView()
                    setupMultipleServings()
                }
            }
        }
    }

    /**
     * Old calculation path: stores the edited weight, rescales the macros to newAmount and
     * refreshes only the macro texts; micros are not touched.
     */
    private fun changeAmount(newAmount: Float) {
        currentFood?.setEditedWeight(newAmount)
        currentFood?.calculateMacros(newAmount)
        setMacrosView()
    }

    /**
     * New calculation path: stores the edited weight, recalculates macros and, when enabled,
     * micros for the current serving unit, then refreshes both views.
     */
    private fun changeAmountNew(newAmount: Float) {
        currentFood?.setEditedWeightNew(newAmount)
        val isOwn: Int? = currentFood?.is_own_food
        // Own foods (is_own_food == 1) skip macro recalculation so their entered values stay; a
        // null flag counts as not own.
        if (currentFood == null || isOwn == null || isOwn != 1) {
            currentFood?.calculateMacrosNew(newAmount, currentServingUnit)
        }
        if (DataManager.shared.isMicroNutrientsEnabled()) {
            currentFood?.calculateFoodMicros(
                newAmount,
                currentServingUnit,
                currentFood?.micronutrientsUnit
            )
        }
        // Always binds editedMicronutrients, even when micronutrients are disabled and the panel
        // was hidden by setFood.
        setMicroView(true)
        setMacrosView()
    }

    /**
     * Calories are rounded to an integer, with NaN or null shown as 0, then given the kcal suffix.
     * The other macros use "#0.#", one decimal at most with no trailing zero: 12.34 shows "12.3g",
     * 12.0 shows "12g", 0.04 shows "0g".
     */
    private fun setMacrosView() {
        val df = DecimalFormat("#0.#")
        binding?.viewDietMacros?.caloriesValueText?.text =
            (currentFood?.editedCalories?.takeIf { !it.isNaN() }?.roundToInt() ?: 0).toString()
                .plus(getString(R.string.kcal))
        binding?.viewDietMacros?.proteinValueText?.text =
            "${df.format(currentFood?.editedProtein ?: 0F)}g"
        binding?.viewDietMacros?.carbsValueText?.text =
            "${df.format(currentFood?.editedCarbs ?: 0F)}g"
        binding?.viewDietMacros?.fatValueText?.text = "${df.format(currentFood?.editedFat ?: 0F)}g"
    }

    /**
     * With true, binds the computed edited micros as they are, even null. Otherwise, when enabled,
     * binds the food's own micronutrients or falls back to default_nutrition_data's, and leaves
     * the binding unchanged if both are null.
     */
    private fun setMicroView(useCalculatedValue: Boolean = false) {
        if (useCalculatedValue) {
            binding?.microNutrients = currentFood?.editedMicronutrients
        } else {
            if (DataManager.shared.isMicroNutrientsEnabled()) {
                val micronutrients: Micronutrients? = currentFood?.micronutrients
                    ?: currentFood?.default_nutrition_data?.micronutrients
                micronutrients?.let {
                    binding?.microNutrients = it
                }
            }
        }
    }

    /**
     * Foods with serving_options get a dropdown in place of the unit label; others show
     * serving_description, or measurement_description when that is null.
     */
    private fun setupMultipleServings() {
        if (currentFood?.serving_options != null) {
            binding?.amountUnitTextView?.visibility = View.GONE
            binding?.servingsDropdown?.visibility = View.VISIBLE
            setupServingAdapter()
        } else {
            binding?.amountUnitTextView?.visibility = View.VISIBLE
            binding?.servingsDropdown?.visibility = View.GONE
            binding?.amountUnitTextView?.setText(
                currentFood?.serving_description ?: currentFood?.measurement_description
            )
        }
    }

    /**
     * Dropdown entries are the option titles in list order, so a dropdown position equals a
     * serving_options index.
     */
    private fun setupServingAdapter() {
        val servingOptions =
            currentFood?.serving_options?.map { it.title } ?: arrayListOf<String>()
        binding?.servingsDropdown?.adapter =
            RightAlignedSpinnerAdapter(requireContext(), R.layout.item_spinner, servingOptions.toMutableList())

        val servingDropdownListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Picking an option only recalculates when the amount field has text; an empty
                // field just records the index.
                currentServingUnit = p2
                if (binding?.amountInputText?.text?.isNotEmpty() == true) {
                    // withIndex().find returns null for an index with no option, such as -1,
                    // instead of throwing.
                    val weightInServing = currentFood?.serving_options?.withIndex()
                        ?.find { it.index == currentServingUnit }?.value
                    // This setText fires the amount watcher, which runs changeAmountNew with the
                    // new unit before serving_order and the descriptions below change;
                    // calculateMacrosNew then runs again after they are updated.
                    binding?.amountInputText?.setText(weightInServing?.amount?.toString() ?: "null")
                    currentFood?.serving_order = weightInServing?.serving_order
                    currentFood?.serving_description = weightInServing?.title
                    currentFood?.measurement_description = weightInServing?.title
                    currentFood?.calculateMacrosNew(
                        Extensions.floatOrNull(binding?.amountInputText?.text.toString()),
                        currentServingUnit
                    )
                    setMacrosView()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // The starting option is the one whose title equals serving_description; with no match the
        // index is -1 and serving_order becomes null.
        currentServingUnit = servingOptions.indexOf(currentFood?.serving_description)
        currentFood?.serving_order =
            currentFood?.serving_options?.withIndex()
                ?.find { it.index == currentServingUnit }
                ?.value?.serving_order
        // The selection is made before the listener is attached, so this initial choice is not
        // handled as a user pick.
        binding?.servingsDropdown?.setSelection(currentServingUnit, false)
        binding?.servingsDropdown?.onItemSelectedListener = servingDropdownListener
    }

    // endregion

    // region theme

    fun setTheme() {
        // Nothing is tinted when the theme manager returns no accent color.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding?.cancelButton?.setTextColor(accentColor)
            binding?.addButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
            binding?.titleInputText?.setCursorColor(requireContext(), accentColor)
            binding?.proteinInputText?.setCursorColor(requireContext(), accentColor)
            binding?.carbsInputText?.setCursorColor(requireContext(), accentColor)
            binding?.fatInputText?.setCursorColor(requireContext(), accentColor)
            binding?.servingSizeInputText?.setCursorColor(requireContext(), accentColor)
            binding?.amountInputText?.setCursorColor(requireContext(), accentColor)
            binding?.optionsMenuBtn?.setImageTintList(ColorStateList.valueOf(accentColor))
        }
    }

    // endregion

    // region API Calls
    private fun donePressed(food: KIODietFood?) {
        // Rejects an empty amount or the exact text "0"; the error is shown on the field and
        // nothing is saved.
        if (binding?.amountInputText?.text?.isEmpty() == true || binding?.amountInputText?.text.toString() == "0") {
            binding?.amountInputText?.error = getString(R.string.error_zero_amount)
            return
        } else {
            food?.apply {
                name = binding?.titleInputText?.text.toString()
                // Weight is the rounded edited weight, else weight or number_of_units parsed as a
                // whole number, else "0". For example an edited 152.6 gives "153", while a stored
                // "150.5" with no edited value fails toIntOrNull and gives "0".
                weight = (getEditedWeight()?.roundToInt() ?: (weight ?: number_of_units ?: "0").toIntOrNull() ?: 0).toString()
                // Each macro follows the same rule: an edited 210.4 becomes "210", and without an
                // edited value only a whole-number string survives.
                calories = (editedCalories?.roundToInt() ?: (calories?.toIntOrNull() ?: 0)).toString()
                protein = (editedProtein?.roundToInt() ?: (protein?.toIntOrNull() ?: 0)).toString()
                carbohydrate = (editedCarbs?.roundToInt() ?: carbohydrate?.toIntOrNull()
                ?: 0).toString()
                fat = (editedFat?.roundToInt() ?: (fat?.toIntOrNull() ?: 0)).toString()
                // Cases are checked in order, and an error case returns from donePressed so
                // callAddFoodApi is not reached.
                when {
                    food.name.isNullOrEmpty() -> {  // checks if title is not entered
                        binding?.titleInputText?.error = getString(R.string.field_is_required)
                        return
                    }

                    food.weight.isNullOrEmpty() -> {
                        binding?.amountInputText?.error = getString(R.string.field_is_required)
                        return
                    }

                    DataManager.shared.isMicroNutrientsEnabled() -> {
                        // Runs on the food inside apply; the per-unit micros replace the stored
                        // ones, with a missing value stored as "", but only when the food already
                        // has a micronutrients object.
                        val calculateMicrosForSingleUnit = calculateMicrosForSingleUnit(currentServingUnit)
                        (micronutrients)?.apply {
                            fiber = calculateMicrosForSingleUnit?.fiber?: ""
                            polyols = calculateMicrosForSingleUnit?.polyols?: ""
                            salt = calculateMicrosForSingleUnit?.salt?: ""
                            sugar = calculateMicrosForSingleUnit?.sugar?: ""
                            monounsaturated = calculateMicrosForSingleUnit?.monounsaturated?: ""
                            saturated_fat = calculateMicrosForSingleUnit?.saturated_fat?: ""
                            polyunsaturated = calculateMicrosForSingleUnit?.polyunsaturated?: ""
                            unit = default_nutrition_data?.micronutrients?.unit?: getString(R.string.g)
                        }
                    }
                }
            }
            // add the food to the selected meal of the current log day
            callAddFoodApi(food)
        }
    }

    /**
     * Asks for confirmation first; only the positive button starts the delete request.
     */
    private fun deleteFood() {
        requireActivity().showAlert(
            title = getString(R.string.delete_food),
            message = getString(R.string.do_you_want_to_delete_this_food),
            positiveTitle = getString(R.string.action_delete),
            positiveCallback = { _, _ ->
                callDeleteFoodApi()
            },
            neutralTitle = getString(R.string.cancel),
            neutralCallback = { di, _ ->
                di.dismiss()
            })
    }

    /**
     * The delete control is disabled and the progress view shown while the request runs, and both
     * callbacks restore them. On success, the OK button of the alert steps back from this screen.
     */
    private fun callDeleteFoodApi() {
        binding?.addFoodFlag?.isEnabled = false
        binding?.progressView?.visibility = View.VISIBLE
        ApiClient.deleteFood(currentFood?.foodId(), object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                binding?.addFoodFlag?.isEnabled = true
                binding?.progressView?.visibility = View.GONE
                activity?.showAlert(
                    title = getString(R.string.delete),
                    message = getString(R.string.food_has_been_deleted_successfully),
                    positiveTitle = getString(R.string.action_ok),
                    positiveCallback = { di, _ ->
                        di.dismiss()
                        activity?.onBackPressed()
                    })
            }

            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?
            ) {
                binding?.addFoodFlag?.isEnabled = true
                binding?.progressView?.visibility = View.GONE
                activity?.also {
                    it.showFailureMessage(message)
                }
            }
        })
    }

    /**
     * Hands the food to the selected meal of the current log day, then steps back. With no log day
     * or no meal at that index, the food is dropped silently. An exception, such as an
     * out-of-range meal position, is caught and printed, so the back steps are skipped and the
     * progress view stays visible.
     */
    private fun callAddFoodApi(food: KIODietFood?) {
        binding?.addFoodFlag?.isEnabled = false
        binding?.progressView?.visibility = View.VISIBLE

        try {
            if (food != null) {
                val currentLogDay: KIONutritionLogDay? =
                    KIONutritionLogManager.shared.currentLogDay
                if (currentLogDay != null) {
                    val meal: KIONutritionLogMeal? =
                        currentLogDay.meals?.get(selectedMealPosition)
                    if (meal != null) {
                        meal.addFood(food)
                    }
                }
                // The first back step pops this screen at once and detaches it, so the activity
                // is held for the second.
                val activity = activity
                activity?.onBackPressed()
                activity?.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the food as JSON under the same "food" key that onViewCreated reads, and opens the
     * create-food screen.
     */
    private fun editOwnFood() {
        val bundle = Bundle().also {
            it.putString("food", Gson().toJson(currentFood))
        }
        context?.getActivity()?.topNavController()?.navigateTo(R.id.createFoodFragment, bundle)
    }

    /**
     * The confirm button shows the progress view and leaves the response to
     * AddFoodFragmentDeleteOwnFoodClosure1x1.
     */
    private fun deleteOwnFood() {
        requireActivity().showAlert(
            title = "",
            message = "Delete Food?",
            positiveTitle = "Delete",
            positiveCallback = { _, _ ->
                binding?.progressView?.visibility = View.VISIBLE
                ApiClient.deleteFood(currentFood?.foodId(), AddFoodFragmentDeleteOwnFoodClosure1x1(this))
            },
            negativeTitle = "Cancel",
            negativeCallback = { dialog, _ -> dialog.dismiss() }
        )
    }

    // endregion

    // region Private

    private fun updateMicrosVisibility() {
        // With micronutrients disabled, setFood has already hidden the panel, so nothing is left
        // to do.
        if (!DataManager.shared.isMicroNutrientsEnabled()) {
            return
        }
        val kioDietPlan: KIODietPlan? = KIONutritionLogManager.shared.currentDietPlan
        // With no current diet plan, the panel keeps the visibility setFood gave it.
        if (kioDietPlan != null) {
            val haveMicroNutrients: Boolean = kioDietPlan.doesSettingsHaveMicroNutrients()
            // Each row is shown only when its type's value appears in the plan's settings; a plan
            // without micronutrient settings hides the whole panel.
            if (haveMicroNutrients) {
                val settingsList: ArrayList<String>? = kioDietPlan.settings
                if (settingsList != null) {
                    binding?.viewDietMicros?.let { viewBinding ->
                        viewBinding.fiberTv.visibility =
                            if (settingsList.contains(KIOMicroNutrientTypes.FIBER.value)) View.VISIBLE else View.GONE
                        viewBinding.saltTv.visibility =
                            if (settingsList.contains(KIOMicroNutrientTypes.SALT.value)) View.VISIBLE else View.GONE
                        viewBinding.sugarTv.visibility =
                            if (settingsList.contains(KIOMicroNutrientTypes.SUGAR.value)) View.VISIBLE else View.GONE
                        viewBinding.polyolsTv.visibility =
                            if (settingsList.contains(KIOMicroNutrientTypes.POLYOLS.value)) View.VISIBLE else View.GONE
                        viewBinding.polyunsaturatedTv.visibility =
                            if (settingsList.contains(KIOMicroNutrientTypes.POLY_UNSATURATED.value)) View.VISIBLE else View.GONE
                        viewBinding.monounsaturatedTv.visibility =
                            if (settingsList.contains(KIOMicroNutrientTypes.MONO_UNSATURATED.value)) View.VISIBLE else View.GONE
                        viewBinding.saturatedFatTv.visibility =
                            if (settingsList.contains(KIOMicroNutrientTypes.SATURATED_FAT.value)) View.VISIBLE else View.GONE
                    }
                }

            } else {
                binding?.viewDietMicros?.root?.visibility = View.GONE
            }
        }
    }

    /**
     * A null is_own_food also hides the control, since only the exact value 1 shows it.
     */
    private fun updateDeleteButtonVisibility() {
        // Only the user's own foods that were not created by the admin can be deleted
        binding?.addFoodFlag?.visibility =
            if (currentFood?.user_uuid != "admin_5f158ca32635a" && currentFood?.is_own_food == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    // endregion
}

/*
 * Lets the user create a new food or edit an existing one, then hands the edited food back to the
 * previous screen as a fragment result. The food arrives as JSON in the "food" argument. With
 * none, the screen switches to create mode with empty macro and micronutrient inputs. Text
 * watchers and the serving dropdown write each change into currentFood and recompute its edited
 * macros, choosing the old or new calculation by DataManager.useOldAPINutrition. The add button
 * validates the inputs, normalizes the numbers and posts an EditFoodResult. Delete either returns
 * a null food to the meal editor or calls the delete API.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditFoodBinding
import com.valterel.kahunas.extensions.inputNumbersOnly
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.addDecimalLimiter
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.Micronutrients
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.spinner.RightAlignedSpinnerAdapter
import com.google.gson.Gson
import java.text.DecimalFormat

/**
 * The binding type ties this screen to the edit-food layout, and every method below reaches its
 * views through the nullable binding, so calls made after the view is gone do nothing.
 */
class EditFoodFragment : BaseFragment<FragmentEditFoodBinding>(EditFoodFragmentClosure) {

    /**
     * The food being edited. Every watcher and calculation shares it and changes it in place, so
     * the object posted in the result carries all edits. A value assigned before onViewCreated is
     * kept instead of being parsed from the arguments.
     */
    var currentFood: KIODietFood? = null
    /**
     * Index into currentFood.serving_options of the chosen serving, passed to the new-API macro
     * and micro calculations. It starts at 0 and setupServingAdapter sets it from
     * serving_description.
     */
    private var currentServingUnit = 0
    /**
     * True only when no food was passed in. It makes addingMicroNutrientData read the typed
     * micronutrient fields instead of recalculating them.
     */
    private var isCreateFood = false
    /**
     * Stays false until the delayed job in setupServingAdapter runs, so the selection callback
     * cannot overwrite the amount field during setup.
     */
    private var servingDropdownFlag = false
    /**
     * Set at the end of setTargets; textChanged ignores every call before that.
     */
    private var textWatcherFlag = false
    /**
     * Both flags come from the arguments and stay false when the key is absent. They decide
     * whether delete calls the API or returns a null food, and which checks donePressed runs.
     */
    private var editOwnFood: Boolean? = false
    private var isEditMealFood: Boolean? = false

    companion object {
        /**
         * Bundle key under which donePressed stores the EditFoodResult as JSON; the receiving
         * screen must read it with the same key.
         */
        const val RESULT_FROM_EDIT_FOOD = "RESULT_FROM_EDIT_FOOD"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps a food already assigned to this instance, so recreating the view keeps the edits.
        // Otherwise the argument is parsed, and Gson returns null for a missing string, which
        // setData then treats as create mode.
        currentFood ?: run {
            currentFood = Gson().fromJson(arguments?.getString("food"), KIODietFood::class.java)
        }
        if (arguments?.containsKey("editOwnFood") == true){
             editOwnFood = arguments?.getBoolean("editOwnFood")
        }
        if (arguments?.containsKey("editMealFood") == true){
            isEditMealFood = arguments?.getBoolean("editMealFood")
        }
        // setData and setFood fill the text fields before setTargets attaches the watchers, so
        // those initial setText calls do not run textChanged and recompute the food. Reversing the
        // order would make them do so.
        setTheme()
        setData()
        setKcalField()
        setTargets()
        // Runs last because it needs both argument flags and the user_uuid of the parsed food.
        updateDeleteButtonVisibility()
    }

    // region Setup
    private fun setTargets() {
        binding?.cancelButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        // Submits the same object as currentFood, so the edits the watchers wrote are what
        // donePressed checks and posts.
        binding?.addButton?.setOnClickListener {
            donePressed(currentFood)
        }
        // Deletion is confirmed in a dialog first. Only the delete action reaches deleteFood;
        // cancel just dismisses the dialog.
        binding?.deleteButton?.setOnClickListener {
            val activity = requireActivity()
            activity.showAlert(
                getString(R.string.delete_food),
                getString(R.string.do_you_want_to_delete_this_food),
                getString(R.string.action_delete),
                { dialog, _ ->
                    dialog.dismiss()
                    deleteFood()
                },
                null,
                null,
                getString(R.string.cancel)
            ) { dialog, _ -> dialog.dismiss() }

        }
        // Name changes go straight into the food and bypass textChanged, so they never trigger a
        // calorie update.
        binding?.titleInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                currentFood?.name = s.toString()
            }
        })

        // Protein, carbs, fat and serving size all go through textChanged, which tells the fields
        // apart by comparing the view references.
        binding?.proteinInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChanged(binding?.proteinInputText, s.toString())
            }
        })

        binding?.carbsInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChanged(binding?.carbsInputText, s.toString())
            }
        })

        binding?.fatInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChanged(binding?.fatInputText, s.toString())
            }
        })

        binding?.servingSizeInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChanged(binding?.servingSizeInputText, s.toString())
            }
        })

        // The amount drives the recalculation. An emptied field is passed on as "0", so the food
        // is recalculated for zero instead of keeping the previous amount.
        binding?.amountInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    textChanged(binding?.amountInputText, s.toString())
                } else {
                    textChanged(binding?.amountInputText, "0")
                }
            }
        })

        textWatcherFlag = true
    }

    /**
     * This function will be called after text watcher change
     *
     * @param textField : EditText having text changed
     * @param updatedText : updated text
     */
    fun textChanged(textField: EditText?, updatedText: String) {
        // Each field is matched by identity against the binding's views, so only the five watched
        // inputs change the food. Any other EditText reaches only the calorie update below.
        if (textWatcherFlag) {
            when (textField) {
                binding?.proteinInputText -> {
                    currentFood?.protein = updatedText
                }

                binding?.carbsInputText -> {
                    currentFood?.carbohydrate = updatedText
                }

                binding?.fatInputText -> {
                    currentFood?.fat = updatedText

                }

                binding?.servingSizeInputText -> {
                    currentFood?.weight = updatedText
                }

                binding?.amountInputText -> {
                    // Text that floatOrNull cannot parse leaves the amount and the macros
                    // unchanged.
                    updatedText.floatOrNull()?.let { floatValue ->
                        if (DataManager.useOldAPINutrition) {
                            changeAmount(floatValue)
                        } else {
                            changeAmountNew(floatValue)
                        }
                    }
                }
            }
            // Under the new API only own foods refresh the calorie field here. Other foods get
            // their totals shown through changeAmountNew and setMacrosView.
            if (DataManager.useOldAPINutrition || currentFood?.is_own_food == 1) {
                updateCalories()
            }
        }
    }

    /**
     * Rebuilds calories from editedCalories with at most one decimal. For example, 152.46 becomes
     * "152.5" and 80.0 becomes "80".
     */
    private fun updateCalories() {
        currentFood?.calories = null
        val decimalFormat = DecimalFormat("#0.#")
        currentFood?.let {
            it.calories = decimalFormat.format(it.editedCalories)
        }
        // Under the old API the disabled calorie field shows the value as text. Under the new API
        // it becomes the hint, which donePressed falls back to when the user leaves the field
        // empty.
        if (DataManager.useOldAPINutrition) {
            binding?.caloriesInputText?.setText(currentFood?.calories ?: "")
        } else {
            binding?.caloriesInputText?.hint = currentFood?.calories ?: ""
        }
    }

    /**
     * Chooses between two modes. Create mode has editable macro inputs, a unit label and optional
     * micronutrient inputs. Edit mode has read-only macro and micro summaries. Both then fill the
     * fields through setFood.
     */
    fun setData() {
        if (currentFood == null) {
            isCreateFood = true
            setupFieldInputType()
            setupFieldDecimalLimiter()
            // A blank food flagged as the user's own, so the later steps take the own-food
            // calculations and validation.
            currentFood = KIODietFood(is_own_food = 1)
            binding?.viewDietMacros?.root?.isVisible = false
            binding?.macrosInputView?.isVisible = true
            binding?.titleInputText?.isEnabled = true
            binding?.servingsDropdown?.isVisible = false
            binding?.amountUnitTextView?.isVisible = true
            // In create mode the micronutrient inputs show only when the current user's
            // show_micronutrients is 1. Edit mode uses isMicroNutrientsEnabled instead.
            binding?.microNutrientInputContainer?.root?.isVisible =
                DataManager.shared.currentUser?.show_micronutrients == 1
            setupWeightUnit()
        } else {
            binding?.viewDietMacros?.root?.isVisible = true
            binding?.macrosInputView?.isVisible = false
            binding?.titleInputText?.isEnabled = false
            binding?.viewDietMicros?.root?.isVisible =
                DataManager.shared.isMicroNutrientsEnabled()
        }
        setFood()
    }

    /**
     * Fills the serving spinner with seven fixed unit labels and starts on the first, "g". The
     * selection listener receives the same list and this fragment.
     */
    private fun setupWeightUnit() {
        val adapter: ArrayAdapter<String>?
        val spinner: Spinner? = binding?.servingSpinner
        val options = arrayListOf("g", "oz", "ml", "qty", "cups", "tsp", "tbsp")
        adapter = context?.let { ArrayAdapter(it, R.layout.item_spinner, options) }

        spinner?.adapter = adapter
        spinner?.onItemSelectedListener = EditFoodFragmentSetupWeightUnitClosure2(options, this)
        spinner?.setSelection(0)
    }

    /**
     * Shows the food's name, unit label and amount, taking weight before number_of_units. Macros
     * are computed only when that amount parses as a float, so a new food with no amount leaves
     * them blank.
     */
    private fun setFood() {
        binding?.titleInputText?.setText("${currentFood?.name ?: ""}")
        binding?.amountUnitTextView?.text = currentFood?.serving_description ?: ""
        binding?.amountInputText?.setText("${currentFood?.weight ?: currentFood?.number_of_units ?: ""}")
        val amount = currentFood?.weight ?: currentFood?.number_of_units
        amount?.floatOrNull()?.let {
            // The old API scales the macros straight to the amount. The new API resets to the
            // default macros, then builds the serving dropdown and the micronutrient view from
            // them.
            if (DataManager.useOldAPINutrition) {
                changeAmount(it)
            } else {
                currentFood?.setDefaultMacros()
                setMacrosView()
                setupMultipleServings()
                setMicroView()
            }
        }
    }

    /**
     * Inside a meal, deletion is reported to the meal editor as a result with a null food.
     * Otherwise the food is deleted on the server.
     */
    private fun deleteFood() {
        if (isEditMealFood == true) {
            donePressed(null)
        } else {
            callDeleteFoodApi()
        }
    }

    // endregion

    private fun changeAmount(newAmount: Float) {
        // Old-API path: records the amount, scales the macros to it and redraws the macro summary.
        currentFood?.setEditedWeight(newAmount)
        currentFood?.calculateMacros(newAmount)
        setMacrosView()
    }

    /**
     * New-API path. Own foods scale by the amount truncated to an Int, so 2.7 is treated as 2.
     * Other foods scale by the float amount in the selected serving unit.
     */
    private fun changeAmountNew(newAmount: Float) {
        currentFood?.setEditedWeightNew(newAmount)
        if (currentFood?.is_own_food == 1) {
            currentFood?.calculateOwnFoodMacros(newAmount.toInt())
        } else {
            currentFood?.calculateMacrosNew(newAmount, currentServingUnit)
        }

        // Micronutrients are recalculated only when enabled. When they are disabled,
        // setMicroView(true) below shows whatever editedMicronutrients already holds.
        if (DataManager.shared.isMicroNutrientsEnabled()) {
            currentFood?.let {
                currentFood?.calculateFoodMicros(
                    newAmount,
                    currentServingUnit,
                    it.micronutrientsUnit
                )
            }
        }

        setMicroView(true)
        setMacrosView()
    }

    /**
     * Formats each edited value with at most one decimal plus a unit string, showing 0 for a
     * missing value. For example, editedProtein 12.25 shows as "12.2" because DecimalFormat rounds
     * half-even by default.
     */
    private fun setMacrosView() {
        val decimalFormat = DecimalFormat("#0.#")
        binding?.viewDietMacros?.caloriesValueText?.text =
            "${decimalFormat.format(currentFood?.editedCalories ?: 0f)}${getString(R.string.kcal)}"

        binding?.viewDietMacros?.proteinValueText?.text =
            "${decimalFormat.format(currentFood?.editedProtein ?: 0f)}${getString(R.string.g)}"

        binding?.viewDietMacros?.carbsValueText?.text =
            "${decimalFormat.format(currentFood?.editedCarbs ?: 0f)}${getString(R.string.g)}"

        binding?.viewDietMacros?.fatValueText?.text =
            "${decimalFormat.format(currentFood?.editedFat ?: 0f)}${getString(R.string.g)}"
    }

    // region Setup
    private fun setMicroView(useCalculatedValue: Boolean = false) {
        if (useCalculatedValue == true) {
            binding?.microNutrients = currentFood?.editedMicronutrients
        } else {
            if (DataManager.shared.isMicroNutrientsEnabled()) {
                if (isEditMealFood == true) {
                    binding?.microNutrients = currentFood?.calculateMicrosForFood()
                } else {
                    val micronutrients = currentFood?.micronutrients
                        ?: currentFood?.default_nutrition_data?.micronutrients
                    // When both sources are null, the binding keeps its previous micronutrients.
                    micronutrients?.let {
                        binding?.microNutrients = it
                    }
                }
            }
        }
    }

    /**
     * Under the old API the calorie field is read-only and tinted with the secondary background
     * color. Under the new API it stays editable, and its hint carries the computed value.
     */
    private fun setKcalField() {
        if (DataManager.useOldAPINutrition) {
            binding?.caloriesInputText?.isEnabled = false
            binding?.caloriesInputText?.backgroundTintList =
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.BackgroundSecondaryColor,
                        context?.theme
                    )
                )
        } else {
            binding?.caloriesInputText?.isEnabled = true
        }
    }

    /**
     * Applies the accent color to both buttons and to the cursors of six inputs; with no accent
     * color nothing changes.
     */
    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding?.cancelButton?.setTextColor(color)
            binding?.addButton?.backgroundTintList = ColorStateList.valueOf(color)
            binding?.titleInputText?.setCursorColor(requireContext(), color)
            binding?.proteinInputText?.setCursorColor(requireContext(), color)
            binding?.carbsInputText?.setCursorColor(requireContext(), color)
            binding?.fatInputText?.setCursorColor(requireContext(), color)
            binding?.servingSizeInputText?.setCursorColor(requireContext(), color)
            binding?.amountInputText?.setCursorColor(requireContext(), color)
        }
    }
    // endregion

    private fun donePressed(food: KIODietFood?) {
        // An empty amount and an amount of exactly "0" both stop here with an error, while a value
        // such as "0.0" passes this text comparison.
        if (binding?.amountInputText?.text?.isEmpty() == true)
            binding?.amountInputText?.error = getString(R.string.error_zero_amount)
        else if (binding?.amountInputText?.text.toString() != "0") {
            // A null food, which comes from deleteFood, skips every check and normalization and is
            // posted as is.
            food?.let {
                // Full field validation applies only to own foods on the new API when the screen
                // was not opened with editOwnFood. Each empty field shows its error and returns
                // before any result is sent.
                if (editOwnFood == false) {
                    if (!DataManager.useOldAPINutrition) {
                        if (currentFood?.is_own_food == 1) {
                            if (binding?.titleInputText?.text?.toString()
                                    .isNullOrEmpty()
                            ) {
                                binding?.titleInputText?.error =
                                    getString(R.string.field_is_required)
                                return
                            }
                            if (binding?.proteinInputText?.text?.toString()
                                    .isNullOrEmpty()
                            ) {
                                binding?.proteinInputText?.error =
                                    getString(R.string.field_is_required)
                                return
                            }
                            if (binding?.carbsInputText?.text?.toString()
                                    .isNullOrEmpty()
                            ) {
                                binding?.carbsInputText?.error =
                                    getString(R.string.field_is_required)
                                return
                            }
                            if (binding?.fatInputText?.text?.toString()
                                    .isNullOrEmpty()
                            ) {
                                binding?.fatInputText?.error =
                                    getString(R.string.field_is_required)
                                return
                            }
                            if (binding?.servingSizeInputText?.text?.toString()
                                    .isNullOrEmpty()
                            ) {
                                binding?.servingSizeInputText?.error =
                                    getString(R.string.field_is_required)
                                return
                            }
                            if (binding?.amountInputText?.text?.toString()
                                    .isNullOrEmpty()
                            ) {
                                binding?.amountInputText?.error =
                                    getString(R.string.field_is_required)
                                return
                            }

                            // Copies the typed values into the default fields. Calories fall back
                            // from the typed text to the computed hint, then to "0".
                            currentFood?.name = binding?.titleInputText?.text.toString()
                            currentFood?.default_calories = binding?.caloriesInputText?.text?.toString()?.takeIf { it.isNotEmpty() }
                                ?: binding?.caloriesInputText?.hint?.toString() ?: "0"
                            currentFood?.default_protein = binding?.proteinInputText?.text?.toString() ?: "0"
                            currentFood?.default_carbohydrate = binding?.carbsInputText?.text?.toString() ?: "0"
                            currentFood?.default_fat = binding?.fatInputText?.text?.toString() ?: "0"
                            currentFood?.weight = binding?.amountInputText?.text?.toString() ?: "0"

                            // The serving size is stored only when it is non-empty and not exactly
                            // "0".
                            if (isServingSizeValid()) {
                                currentFood?.default_number_of_units =
                                    binding?.servingSizeInputText?.text?.toString()
                                currentFood?.number_of_units =
                                    binding?.servingSizeInputText?.text?.toString()
                            }

                            // Recomputes the macros from the new defaults, with no amount
                            // argument.
                            currentFood?.calculateOwnFoodMacros()
                        }
                    }
                } else {
                    // When editing an own food, the macros are rescaled to the amount. A
                    // non-integer such as "2.5" gives null from toIntOrNull, and that null is
                    // passed on.
                    if (!DataManager.useOldAPINutrition) {
                        currentFood?.calculateOwnFoodMacros(
                            binding?.amountInputText?.text?.toString()?.toIntOrNull()
                        )
                    }
                }
                // Normalizes the food for posting. Each macro is the edited value if present, else
                // the stored string parsed, else 0, and is then formatted with at most one
                // decimal.
                with(it) {
                    val decimalFormat = DecimalFormat("#0.#")
                    name = binding?.titleInputText?.text.toString()
                    // Weight takes the edited weight first, then weight or number_of_units parsed
                    // as an Int. "150" stays "150", but "1.5" fails toIntOrNull and becomes "0".
                    weight = (getEditedWeight()
                        ?: (weight ?: number_of_units ?: "0").toIntOrNull() ?: 0).toString()
                    calories = decimalFormat.format(
                        editedCalories ?: if (calories.isNullOrEmpty()) {
                            0
                        } else {
                            calories?.floatOrNull() ?: 0f
                        }
                    )
                    protein = decimalFormat.format(
                        editedProtein ?: if (protein.isNullOrEmpty()) {
                            0
                        } else {
                            protein?.floatOrNull() ?: 0f
                        }
                    )
                    carbohydrate = decimalFormat.format(
                        editedCarbs ?: if (carbohydrate.isNullOrEmpty()) {
                            0
                        } else {
                            carbohydrate?.floatOrNull() ?: 0f
                        }
                    )
                    fat = decimalFormat.format(
                        editedFat ?: if (fat.isNullOrEmpty()) {
                            0
                        } else {
                            fat?.floatOrNull() ?: 0f
                        }
                    )
                    // Micronutrients are filled before the name check below, so they are already
                    // set on the food even if that check returns.
                    addingMicroNutrientData(it)

                    // A blank name still aborts here, after normalization, and nothing is posted.
                    if (name.isNullOrEmpty()) {
                        binding?.titleInputText?.error = getString(R.string.field_is_required)
                        return
                    }
                    if (weight.isNullOrEmpty()) {
                        binding?.amountInputText?.error = getString(R.string.field_is_required)
                        return
                    }
                }
            }
            // position and destination echo the arguments; Bundle.getInt yields 0 when a key is
            // absent.
            val foodResultModel =
                EditFoodResult(
                    food = food,
                    position = arguments?.getInt("position"),
                    destination = arguments?.getInt("destination")
                )
            val bundle = Bundle().apply {
                putString(RESULT_FROM_EDIT_FOOD, Gson().toJson(foodResultModel))
            }
            // Posted on the parent fragment manager under this fixed key; the listening fragment
            // must register with the same key.
            parentFragmentManager.setFragmentResult(
                "FRAGMENT_LISTENER_KEY",
                bundle
            )
            // Pops back to the full-meal editor without removing it, so it stays on the stack to
            // receive the result.
            findNavController().popBackStack(R.id.editFullMealFragment, false)
        } else {
            binding?.amountInputText?.error = getString(R.string.error_zero_amount)
        }
    }

    /**
     * When micronutrients are enabled, makes sure the food has a Micronutrients object in the
     * food's own unit. It then fills that object from the typed inputs in create mode, or from the
     * per-unit values of the selected serving otherwise.
     */
    private fun addingMicroNutrientData(food: KIODietFood?) {

        if (canInputMicros()) {
            if (food != null && food.micronutrients == null) {
                food.micronutrients = Micronutrients().apply {
                    unit = food.micronutrientsUnit
                }
            }
            binding?.microNutrientInputContainer?.let { microNutrientInputContainer ->

                if (isCreateFood) {
                    food?.micronutrients?.let { micronutrients ->
                        with(microNutrientInputContainer) {
                            micronutrients.fiber = fiberInputText.text?.toString()
                            micronutrients.polyols = polyolsInputText.text?.toString()
                            micronutrients.salt = saltInputText.text?.toString()
                            micronutrients.sugar = sugarInputText.text?.toString()
                            micronutrients.monounsaturated =
                                monounsaturatedInputText.text?.toString()
                            micronutrients.saturated_fat = saturatedInputText.text?.toString()
                            micronutrients.polyunsaturated =
                                polyunsaturatedInputText.text?.toString()
                        }
                    }
                } else {
                    // Values for one unit of the current serving. Any missing value, or a null
                    // result, is stored as an empty string.
                    val microNutrients = food?.calculateMicrosForSingleUnit(currentServingUnit)
                    val defaultSingleUnitValue = ""

                    food?.micronutrients?.let { micronutrients ->
                        with(microNutrients) {
                            micronutrients.fiber =
                                microNutrients?.fiber ?: defaultSingleUnitValue
                            micronutrients.polyols =
                                microNutrients?.polyols ?: defaultSingleUnitValue
                            micronutrients.salt =
                                microNutrients?.salt ?: defaultSingleUnitValue
                            micronutrients.sugar =
                                microNutrients?.sugar ?: defaultSingleUnitValue
                            micronutrients.monounsaturated =
                                microNutrients?.monounsaturated ?: defaultSingleUnitValue
                            micronutrients.saturated_fat =
                                microNutrients?.saturated_fat ?: defaultSingleUnitValue
                            micronutrients.polyunsaturated =
                                microNutrients?.polyunsaturated ?: defaultSingleUnitValue
                        }
                    }
                }

            }
        }
    }

    // region Multiple Servings
    private fun canInputMicros(): Boolean {
        return DataManager.shared.isMicroNutrientsEnabled()
    }

    /**
     * Foods with serving options get the dropdown. Others show a fixed unit label taken from
     * serving_description or measurement_description, and own foods among them recompute their
     * macros with no amount argument.
     */
    private fun setupMultipleServings() {
        currentFood?.serving_options?.let {
            binding?.amountUnitTextView?.isVisible = false
            binding?.servingsDropdown?.isVisible = true
            setupServingAdapter()
        } ?: run {
            binding?.amountUnitTextView?.isVisible = true
            binding?.servingsDropdown?.isVisible = false
            binding?.amountUnitTextView?.text =
                currentFood?.serving_description ?: currentFood?.measurement_description ?: ""
            if (currentFood?.is_own_food == 1) {
                currentFood?.calculateOwnFoodMacros()
                setMacrosView()
            }
        }
    }

    /**
     * Lists the serving titles in the dropdown, selects the one matching serving_description and
     * syncs serving_order to it.
     */
    private fun setupServingAdapter() {
        val servings = currentFood?.serving_options?.map { it.title } ?: emptyList()

        binding?.servingsDropdown?.adapter = RightAlignedSpinnerAdapter(
            requireContext(),
            R.layout.item_spinner,
            servings.toMutableList()
        )

        val listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Every selection updates the unit index. The amount and macros change only after
                // setup has finished and only while the amount field is not empty.
                currentServingUnit = position
                if (binding?.amountInputText?.text?.toString()
                        .isNullOrEmpty() == false && servingDropdownFlag
                ) {
                    val food = currentFood?.serving_options?.getOrNull(currentServingUnit)
                    // Setting the amount text also fires the amount watcher, which runs
                    // textChanged with the new unit index before the calculateMacrosNew call
                    // below. number_of_units becomes "1" when the option has no amount.
                    binding?.amountInputText?.setText(food?.amount.toString())
                    currentFood?.serving_order = food?.serving_order
                    currentFood?.serving_description = food?.title
                    currentFood?.measurement_description = food?.title
                    currentFood?.number_of_units = food?.amount?.toString() ?: "1"
                    currentFood?.calculateMacrosNew(
                        binding?.amountInputText?.text.toString().floatOrNull(),
                        currentServingUnit
                    )
                    setMacrosView()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                return
            }
        }

        // indexOf gives -1 when serving_description matches no title, and getOrNull then leaves
        // serving_order null.
        currentServingUnit =
            servings.indexOf(currentFood?.serving_description)
        currentFood?.serving_order =
            currentFood?.serving_options?.getOrNull(currentServingUnit)?.serving_order
        // The selection is set without animation before the listener is attached. The flag turns
        // true only in the delayed job, so setup does not rewrite the amount.
        binding?.servingsDropdown?.setSelection(currentServingUnit, false)
        binding?.servingsDropdown?.onItemSelectedListener = listener
        runDelayedJobOfTransition(100) {
            servingDropdownFlag = true
        }
    }

    /**
     * True for any non-empty text other than exactly "0", so "0.0" counts as valid.
     */
    private fun isServingSizeValid(): Boolean {
        return binding?.servingSizeInputText?.text?.toString()
            .isNullOrEmpty() == false && binding?.servingSizeInputText?.text.toString() != "0"
    }

    /**
     * Used in create mode only: limits every numeric input, including the seven micronutrient
     * fields, through inputNumbersOnly.
     */
    private fun setupFieldInputType() {
        binding?.caloriesInputText?.inputNumbersOnly()
        binding?.proteinInputText?.inputNumbersOnly()
        binding?.carbsInputText?.inputNumbersOnly()
        binding?.fatInputText?.inputNumbersOnly()
        binding?.microNutrientInputContainer?.let {
            it.fiberInputText.inputNumbersOnly()
            it.sugarInputText.inputNumbersOnly()
            it.polyolsInputText.inputNumbersOnly()
            it.saltInputText.inputNumbersOnly()
            it.polyunsaturatedInputText.inputNumbersOnly()
            it.monounsaturatedInputText.inputNumbersOnly()
            it.saturatedInputText.inputNumbersOnly()
        }
        binding?.servingSizeInputText?.inputNumbersOnly()
        binding?.amountInputText?.inputNumbersOnly()
    }

    /**
     * Used in create mode only: calls addDecimalLimiter(2) on the same fields that
     * setupFieldInputType restricts.
     */
    private fun setupFieldDecimalLimiter() {
        binding?.caloriesInputText?.apply {
            addDecimalLimiter(2)
        }
        binding?.proteinInputText?.apply {
            addDecimalLimiter(2)
        }
        binding?.carbsInputText?.apply {
            addDecimalLimiter(2)
        }
        binding?.fatInputText?.apply {
            addDecimalLimiter(2)
        }
        binding?.microNutrientInputContainer?.let {
            it.fiberInputText.addDecimalLimiter(2)
            it.sugarInputText.addDecimalLimiter(2)
            it.polyolsInputText.addDecimalLimiter(2)
            it.saltInputText.addDecimalLimiter(2)
            it.polyunsaturatedInputText.addDecimalLimiter(2)
            it.monounsaturatedInputText.addDecimalLimiter(2)
            it.saturatedInputText.addDecimalLimiter(2)
        }
        binding?.servingSizeInputText?.apply {
            addDecimalLimiter(2)
        }
        binding?.amountInputText?.apply {
            addDecimalLimiter(2)
        }
    }

    /**
     * Delete shows for any food inside a meal. Outside a meal it shows only for an own food being
     * edited whose user_uuid differs from one fixed value.
     */
    private fun updateDeleteButtonVisibility() {
        if (isEditMealFood == true) {
            binding?.deleteButton?.isVisible = true
        } else {
            binding?.deleteButton?.isVisible = if (editOwnFood == true && currentFood?.user_uuid != "admin_5f158ca32635a") {
                true
            } else {
                false
            }
        }
    }


    // endregion

    private fun callDeleteFoodApi() {

        // On success, the alert's OK button navigates back. If the fragment has lost its activity
        // by the time the response arrives, the response is dropped.
        ApiClient.deleteFood(currentFood?.foodId(), object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val activity = activity ?: return
                activity.showAlert(
                    getString(R.string.delete),
                    getString(R.string.food_has_been_deleted_successfully),
                    getString(R.string.action_ok),
                    { dialog, _ ->
                        dialog.dismiss()
                        activity.onBackPressed()
                    })
            }

            // Failures show the server message only while the fragment is attached to an activity.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.let {
                    it.showFailureMessage(message)
                }
            }
        })
    }
}

/*
 * Lets the user edit one logged food and write it back into the current nutrition log day. The
 * food arrives as JSON in the "food" argument and is parsed into currentFood. The view is filled
 * from currentFood before any text watchers are attached. After that, edits go through
 * textChanged, which updates currentFood and the edited* fields, recomputes macros from the amount
 * and refreshes the calorie and macro views. DataManager.useOldAPINutrition picks one of two
 * paths: changeAmount scales macros locally in proportion to the amount, while changeAmountNew
 * hands the work to the food's own methods and serving options. Pressing add validates and rounds
 * the values, then replaces the food at mealPosition/foodPosition and saves the log.
 */
package com.valterel.kahunas.diet.updateFood

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentUpdateFoodBinding
import com.valterel.kahunas.diet.dietPlan.KIOMicroNutrientTypes
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.addDecimalLimiter
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.toShortStringTwoPlaces
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Edit screen for a single food entry. Every method reads and writes the shared currentFood and
 * the edited* fields below, so their call order decides what the views show.
 */
class UpdateFoodFragment: BaseFragment<FragmentUpdateFoodBinding>(UpdateFoodFragmentClosure){

    /**
     * Parsed from the "food" argument in onViewCreated. It is the object that is edited in place
     * and finally stored into the log.
     */
    internal var currentFood: KIODietFood? = null
    /**
     * Amount currently entered by the user. It is both the scale factor in calculateMacros and the
     * source of number_of_units in donePressed.
     */
    private var editedWeight: Float? = null
    /**
     * The edited* values are the numbers shown by setMacrosView. donePressed rounds them into
     * currentFood's strings, and a null one falls back to the stored string.
     */
    private var editedCalories: Float? = null
    private var editedProtein: Float? = null
    private var editedCarbs: Float? = null
    private var editedFat: Float? = null
    /**
     * Becomes true only at the end of setTargets, so textChanged ignores every call made before
     * the watchers are fully set up.
     */
    private var textWatcherFlag = false
    /**
     * Index into serving_options. setupServingAdapter sets it with indexOf, so it is -1 when
     * serving_description matches no option title.
     */
    private var currentServingUnit: Int = 0
    private var previousSelectedServing: Int? = null
    /**
     * Only ever set to true, on the first dropdown selection, and then passed to
     * calculateMicrosForFood.
     */
    private var isServingChanged = false
    /**
     * Number of units recorded by the first changeAmount call, before that call overwrites
     * number_of_units. Later legacy scaling therefore divides by the original amount and not by
     * the last edited one.
     */
    private var legacyBaseAmount: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gson = Gson()
        val foodGson = arguments?.getString("food")
        // The order below matters: setFood fills the inputs before setTargets adds the watchers,
        // so the initial texts do not go through textChanged.
        currentFood = gson.fromJson(foodGson, KIODietFood::class.java)
        setTheme()
        setupWeightUnit()
        setFood()
        updateMacrosVisibilty()
        updateMicrosVisibility()
        setTargets()
        backPress()
    }

    fun setTheme() {
        // With no accent color from the theme manager, all of these views keep their layout
        // colors.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding?.cancelButton?.setTextColor(accentColor)
            binding?.addButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
            binding?.titleInputText?.setCursorColor(requireContext(), accentColor)
            binding?.proteinInputText?.setCursorColor(requireContext(), accentColor)
            binding?.carbsInputText?.setCursorColor(requireContext(), accentColor)
            binding?.fatInputText?.setCursorColor(requireContext(), accentColor)
            binding?.servingSizeInputText?.setCursorColor(requireContext(), accentColor)
            binding?.amountInputText?.setCursorColor(requireContext(), accentColor)
        }
    }

    private fun setupWeightUnit(){
        val gOption = "g"
        val ozOption = "oz"
        val mlOption = "ml"
        val qtyOption = "qty"
        val cupsOption = "cups"
        val tspOption = "tsp"
        val tbspOption = "tbsp"

        val weightUnitItems = arrayListOf(
            gOption,
            ozOption,
            mlOption,
            qtyOption,
            cupsOption,
            tspOption,
            tbspOption
        )

        // If context is null the adapter is set to null and the spinner shows no units.
        binding?.servingSpinner?.adapter = context?.let { it ->
            ArrayAdapter(
                it,
                R.layout.item_spinner,
                weightUnitItems
            )
        }

        // The listener gets the same list, so list positions line up with the strings above, with
        // g at 0.
        binding?.servingSpinner?.onItemSelectedListener = UpdateFoodFragmentSetupWeightUnitClosure2(weightUnitItems, this)
        binding?.servingSpinner?.setSelection(0)
    }

    private fun setFood(){
        binding?.titleInputText?.setText(currentFood?.name?:"")
        binding?.amountUnitTextView?.text = currentFood?.serving_description?:""
        binding?.amountInputText?.setText(currentFood?.selectedAmount()?:"")
        // The micro-nutrient block is hidden here when the feature is off. updateMicrosVisibility
        // may later hide it even when the feature is on.
        val microNutrientsEnabled = DataManager.shared.isMicroNutrientsEnabled()
        binding?.viewDietMicros?.root?.isVisible = microNutrientsEnabled

        // Runs only when the selected amount parses as a number; otherwise macros and editedWeight
        // stay unset until the amount field is edited.
        currentFood?.selectedAmount()?.floatOrNull()?.let { amount ->
            if (DataManager.useOldAPINutrition) {
                // Legacy path: scales the macros from the stored amount to this same amount and
                // records legacyBaseAmount on this first call.
                changeAmount(amount)
            } else {
                // New path: loads the edited* fields from the stored strings first, so the macro
                // view and the serving setup show stored values before any recalculation.
                updateVariables()
                currentFood?.setDefaultMacros()
                setMacrosView()
                setupMultipleServings()
                if (DataManager.shared.isMicroNutrientsEnabled()) {
                    // A missing or unparsable amount falls back to 1 here.
                    changeAmountNew(currentFood?.selectedAmount()?.floatOrNull() ?: 1F)
                }
            }
        }

        binding?.proteinInputText?.setText(currentFood?.protein)
        binding?.carbsInputText?.setText(currentFood?.carbohydrate)
        binding?.fatInputText?.setText(currentFood?.fat)
        binding?.servingSizeInputText?.setText(currentFood?.selectedAmount())

        // Calories are rebuilt from calories_2 and shown with at most one decimal digit: 250.0
        // shows as "250" and 12.34 as "12.3".
        currentFood?.calories = null
        val df = DecimalFormat("#0.#")
        currentFood?.calories = df.format(currentFood?.calories_2)
        binding?.caloriesInputText?.setText(currentFood?.calories ?: "")
    }

    private fun setTargets(){
        // Limits the amount field to 2 decimal places.
        binding?.amountInputText?.addDecimalLimiter(2)

        binding?.cancelButton?.setOnClickListener {
            context?.getActivity()?.topNavController()?.navigateUp()
        }

        binding?.addButton?.setOnClickListener {
            donePressed()
        }

        binding?.titleInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The title is written straight to currentFood and does not go through textChanged, so
            // the flag does not gate it.
            override fun afterTextChanged(s: Editable?) {
                currentFood?.name = s.toString()
            }
        })

        binding?.proteinInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Protein, carbs, fat and serving-size watchers all send their text to
                // textChanged, which uses the EditText reference to tell them apart.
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

        binding?.amountInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A cleared amount is handled as "0", so the macros are recomputed for zero
                // instead of keeping the old values.
                if (s.toString().isEmpty()) {
                    textChanged(binding?.amountInputText, "0")
                } else {
                    textChanged(binding?.amountInputText, s.toString())
                }
            }
        })

        textWatcherFlag = true
    }

    private fun backPress() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back does the same
        // as cancel.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                context?.getActivity()?.topNavController()?.navigateUp()
            }
        })
    }

    private fun donePressed(){
        // Only an empty field or the exact text "0" is rejected here; texts such as "0.0" pass
        // this check.
        if(binding?.amountInputText?.text?.length == 0 || binding?.amountInputText?.text.toString() == "0") {
            binding?.amountInputText?.error = ""
            return
        }

        // The amount keeps its fraction. Each macro value is stored as a whole-number string: the
        // edited float is rounded when present, otherwise the stored string is parsed, and anything
        // non-integer such as "12.5" becomes 0.
        currentFood?.let { food ->
            val numberOfUnits = editedWeight?.toShortStringTwoPlaces() ?: food.number_of_units ?: "0"
            // After this, number_of_units is never null, but it can still be empty when the stored
            // value was an empty string and no amount was edited.
            food.number_of_units = numberOfUnits
        }

        currentFood?.let { food ->
            val calories = editedCalories?.roundToInt() ?: (food.calories?:"0").toIntOrNull() ?: 0
            food.calories = calories.toString()
        }

        currentFood?.let { food ->
            val protein = editedProtein?.roundToInt() ?: (food.protein?:"0").toIntOrNull() ?: 0
            food.protein = protein.toString()
        }

        currentFood?.let { food ->
            val carbs = editedCarbs?.roundToInt() ?: (food.carbohydrate?:"0").toIntOrNull() ?: 0
            food.carbohydrate = carbs.toString()
        }

        currentFood?.let { food ->
            val fat = editedFat?.roundToInt() ?: (food.fat?:"0").toIntOrNull() ?: 0
            food.fat = fat.toString()
        }

        if(currentFood?.name.isNullOrEmpty()) {
            binding?.titleInputText?.error = getString(R.string.field_is_required)
            return
        }
        if(currentFood?.number_of_units.isNullOrEmpty()) {
            binding?.amountInputText?.error = getString(R.string.field_is_required)
            return
        }

        updateFood()
    }

    private fun updateFood() {
        // Bundle.getInt already returns 0 for a missing key, so the fallback only matters when
        // there are no arguments at all.
        val mealPosition = arguments?.getInt("mealPosition")?: 0
        val foodPosition = arguments?.getInt("foodPosition")?: 0

        currentFood?.let { food ->
            KIONutritionLogManager.shared.currentLogDay?.meals?.get(mealPosition)?.foodMeal?.set(foodPosition, food)
            KIONutritionLogManager.shared.saveData()
            context?.getActivity()?.topNavController()?.navigateUp()
            KIONutritionLogManager.shared.saveFoodToRecent(food)
        }
    }

    /**
     * Central handler for all numeric inputs. It saves the raw text on currentFood, keeps a parsed
     * float (null when the text is not a number) and then refreshes calories.
     */
    fun textChanged(textField: EditText?, updatedText: String) {
        if (textWatcherFlag) {
            if (textField == binding?.proteinInputText) {
                currentFood?.protein = updatedText
                editedProtein = updatedText.floatOrNull()
            } else if (textField == binding?.carbsInputText) {
                currentFood?.carbohydrate = updatedText
                editedCarbs = updatedText.floatOrNull()
            } else if (textField == binding?.fatInputText) {
                currentFood?.fat = updatedText
                editedFat = updatedText.floatOrNull()
            } else if (textField == binding?.servingSizeInputText) {
                // The serving-size field changes only the stored unit count and no edited* value.
                currentFood?.number_of_units = updatedText
            } else if (textField == binding?.amountInputText) {
                val floatUpdatedAmount = updatedText.floatOrNull()
                // An amount that does not parse causes no recalculation, but calories are still
                // refreshed below.
                if (floatUpdatedAmount != null) {
                    if (DataManager.useOldAPINutrition){
                        changeAmount(floatUpdatedAmount)
                    } else {
                        changeAmountNew(floatUpdatedAmount)
                    }
                }
            }

            if (DataManager.useOldAPINutrition) {
                updateCalories()
            } else if (currentFood?.is_own_food == 1) {
                return
            } else {
                updateCalories()
            }
        }
    }

    /**
     * Same formatting as at the end of setFood. It overwrites the calories input text with the
     * value derived from calories_2.
     */
    private fun updateCalories(){
        currentFood?.calories = null
        val df = DecimalFormat("#0.#")
        currentFood?.calories = df.format(currentFood?.calories_2)

        binding?.caloriesInputText?.setText(currentFood?.calories?:"")
    }

    /**
     * Legacy amount change: records the base amount once, stores the new amount as number_of_units
     * (150f becomes "150.0"), then scales the macros and redraws them.
     */
    private fun changeAmount(newAmount: Float) {
        if (legacyBaseAmount == null) legacyBaseAmount = currentFood?.number_of_units
        editedWeight = newAmount
        currentFood?.number_of_units = editedWeight.toString()
        calculateMacros(newAmount)
        setMacrosView()
    }

    private fun setMacrosView(){
        val df = DecimalFormat("#0.#")

        // Calories are shown as a whole number, so 249.6 appears as "250kcal". The other macros
        // use one decimal digit, so 12.34 appears as "12.3g".
        binding?.viewDietMacros?.caloriesValueText?.text = (editedCalories?.roundToInt()?:0.0F).toString() + "kcal"
        binding?.viewDietMacros?.proteinValueText?.text = df.format(editedProtein?:0.0F) + "g"
        binding?.viewDietMacros?.carbsValueText?.text = df.format(editedCarbs?:0.0F) + "g"
        binding?.viewDietMacros?.fatValueText?.text = df.format(editedFat?:0.0F) + "g"
    }

    private fun setMicroView(newAmount: Float? = null) {
        // Binds the micro values calculated by the food for this amount and for the previous and
        // current serving indexes.
        binding?.microNutrients = currentFood?.calculateMicrosForFood(newAmount, previousSelectedServing, currentServingUnit,
            isServingChanged)
    }

    private fun calculateMacros(newAmount: Float? = null) {
        // The base amount comes from default_number_of_units, then legacyBaseAmount, then the
        // current number_of_units. Base macros likewise prefer the default_* strings over the
        // current ones.
        val currentServingAmount = currentFood?.default_number_of_units ?: legacyBaseAmount ?: currentFood?.number_of_units
        val baseAmount = currentServingAmount?.floatOrNull() ?: 0F

        val baseProtein = currentFood?.default_protein ?: currentFood?.protein
        val protein = baseProtein?.floatOrNull()?: 0F

        val baseCarbs = currentFood?.default_carbohydrate ?: currentFood?.carbohydrate
        val carbs = baseCarbs?.floatOrNull() ?: 0F

        val baseFat = currentFood?.default_fat ?: currentFood?.fat
        val fat = baseFat?.floatOrNull() ?: 0F

        // Reads editedWeight, which changeAmount sets just before calling this method, so the
        // scale uses the new amount.
        val oldAmount: Float = editedWeight ?: 0F

        // Simple proportion: a base of 100 with protein 20, scaled to 150, gives 20 * 150 / 100 =
        // 30. A base of 0 gives Infinity or NaN under float division, not an exception.
        editedProtein = (protein * oldAmount / baseAmount)
        editedCarbs = (carbs * oldAmount / baseAmount)
        editedFat = (fat * oldAmount / baseAmount)

        if (DataManager.useOldAPINutrition){
            // Calories are 4 per gram of protein and carbs and 9 per gram of fat. With 30, 15 and
            // 7.5 this gives 247.5, and kotlin.math.round rounds ties to even, giving 248. The !!
            // cannot fail because all three values were just assigned.
            val resultCalories = editedProtein!! * 4F + editedCarbs!! * 4F + editedFat!! * 9F
            editedCalories = kotlin.math.round(resultCalories)
        } else {
            editedCalories = 0F
            // Calories scale from the default calories per default unit count. Without newAmount
            // they stay 0.
            if (newAmount != null) {
                val baseCalories = currentFood?.default_calories?.floatOrNull() ?: 0F
                val baseCaloriesAmount = currentFood?.default_number_of_units?.floatOrNull() ?: 0F
                editedCalories = baseCalories / baseCaloriesAmount * newAmount
            }
        }
    }

    private fun changeAmountNew(newAmount: Float) {
        // Own foods skip calculateMacrosNew and keep their values. updateVariables(true) runs
        // afterwards so it copies whatever the food's edited values hold at that point.
        currentFood?.setEditedWeightNew(newAmount)
        editedWeight = newAmount

        if (currentFood?.is_own_food != 1)
            currentFood?.calculateMacrosNew(newAmount, currentServingUnit)

        updateVariables(true)
        setMicroView(newAmount)
        setMacrosView()
    }

    private fun setupMultipleServings() {
        // With serving options, the dropdown replaces the fixed unit label; without them, the
        // label shows the serving or measurement description.
        if (currentFood?.serving_options != null) {
            binding?.amountUnitTextView?.isVisible = false
            binding?.servingsDropdown?.isVisible = true

            setupServingAdapter()
        } else {
            binding?.amountUnitTextView?.isVisible = true
            binding?.servingsDropdown?.isVisible = false

            binding?.amountUnitTextView?.text = (currentFood?.serving_description ?: currentFood?.measurement_description)
        }
    }

    private fun setupServingAdapter() {
        // Dropdown positions match serving_options positions, so a selected position is also the
        // option index.
        val selectedEntryOptions: List<String?> = currentFood?.serving_options?.map {
            it.title
        }?.toList() ?: arrayListOf<String?>()

        binding?.servingsDropdown?.adapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.item_spinner,
                selectedEntryOptions
            )
        }

        val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Records the old index before replacing it, so calculateMicrosForFood can compare
                // the previous and the new serving.
                isServingChanged = true
                previousSelectedServing = currentServingUnit

                currentServingUnit = p2

                val entryString = binding?.amountInputText?.text?.toString()
                // With an empty amount field, only the indexes change; the amount and the macros
                // are left as they are.
                if (entryString.isNullOrEmpty()) {
                    return
                }
                val selectedOption = currentFood?.serving_options?.getOrNull(currentServingUnit)

                // setText fires the amount watcher at once. That runs textChanged and
                // changeAmountNew with the new unit index before the serving fields below are
                // updated. A null option amount becomes the text "null", which does not parse and
                // so triggers no recalculation.
                binding?.amountInputText?.setText(selectedOption?.amount.toString())

                currentFood?.serving_order = selectedOption?.serving_order
                currentFood?.serving_description = selectedOption?.title
                currentFood?.measurement_description = selectedOption?.title
                // Recomputes on the food with the option's amount and the updated serving fields.
                // setMacrosView then shows the fragment's edited* values.
                currentFood?.calculateMacrosNew(binding?.amountInputText?.text.toString().floatOrNull(), currentServingUnit)

                setMacrosView()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) { }
        }

        // Aligns the index with the stored description. indexOf gives -1 if no title matches, and
        // then serving_order becomes null.
        currentServingUnit = selectedEntryOptions.indexOf(currentFood?.serving_description)
        currentFood?.serving_order = currentFood?.serving_options?.getOrNull(currentServingUnit)?.serving_order

        binding?.servingsDropdown?.setSelection(currentServingUnit, false)
        // Attach the selection listener only after the initial selection has been applied
        runDelayedJobOfTransition(100) {
            binding?.servingsDropdown?.onItemSelectedListener = onItemSelectedListener
        }

    }

    private fun updateVariables(amountChanged: Boolean = false) {
        // Without an amount change, the values come from the stored strings, falling back to the
        // default_* strings, and editedWeight comes from the food. With a change, the food's
        // computed edited values are copied and editedWeight keeps what the caller set.
        if (!amountChanged) {
            editedCalories = (currentFood?.calories ?: currentFood?.default_calories)?.floatOrNull()
            editedProtein = (currentFood?.protein ?: currentFood?.default_protein)?.floatOrNull()
            editedCarbs = (currentFood?.carbohydrate ?: currentFood?.default_carbohydrate)?.floatOrNull()
            editedFat = (currentFood?.fat ?: currentFood?.default_fat)?.floatOrNull()
            editedWeight = currentFood?.getEditedWeight()
        } else {
            editedCalories = currentFood?.editedCalories
            editedCarbs = currentFood?.editedCarbs
            editedProtein = currentFood?.editedProtein
            editedFat = currentFood?.editedFat
        }
    }

    private fun updateMacrosVisibilty() {
        // Hands the macro views to the diet plan in calories, protein, fat, carbs order; with no
        // diet plan, their visibility stays as set in the layout.
        KIONutritionLogManager.shared.currentDietPlan?.let {
            it.updateMacrosVisibility(null, binding?.viewDietMacros?.caloriesView, binding?.viewDietMacros?.proteinView, binding?.viewDietMacros?.fatView, binding?.viewDietMacros?.carbsView)
        }
    }

    private fun updateMicrosVisibility() {
        if (!DataManager.shared.isMicroNutrientsEnabled())
            return

        KIONutritionLogManager.shared.currentDietPlan?.let { dietPlan ->
            if (dietPlan.doesSettingsHaveMicroNutrients()) {
                dietPlan.settings?.let { settings ->
                    binding?.viewDietMicros?.apply {
                        fiberTv.isVisible = settings.contains(KIOMicroNutrientTypes.FIBER.value)
                        saltTv.isVisible = settings.contains(KIOMicroNutrientTypes.SALT.value)
                        sugarTv.isVisible = settings.contains(KIOMicroNutrientTypes.SUGAR.value)
                        polyolsTv.isVisible = settings.contains(KIOMicroNutrientTypes.POLYOLS.value)
                        polyunsaturatedTv.isVisible = settings.contains(KIOMicroNutrientTypes.POLY_UNSATURATED.value)
                        monounsaturatedTv.isVisible = settings.contains(KIOMicroNutrientTypes.MONO_UNSATURATED.value)
                        saturatedFatTv.isVisible = settings.contains(KIOMicroNutrientTypes.SATURATED_FAT.value)
                    }
                }
            }
            else
                binding?.viewDietMicros?.root?.isVisible = false
        }
    }
}

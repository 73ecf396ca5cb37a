/*
 * Screen for creating or editing a food the user owns. onViewCreated reads the JSON "food" and
 * "barcode" arguments, then themes the buttons, fills the unit spinner, prefills the form for an
 * edit and wires the buttons. save validates the fields and derives calories when they are blank.
 * It then sends createFood or editFood through ApiClient, showing progressView until the callback
 * hides it and either leaves the screen or shows the failure message.
 */
package com.valterel.kahunas.diet.createFood

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.view.isVisible
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCreateFoodBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.Micronutrients
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import java.text.DecimalFormat

/**
 * The client's own food: created from the search or after an unknown barcode ("barcode"
 * argument), or edited when a "food" argument is given. Saved with createFood or editFood, then
 * the screen closes.
 */
class CreateFoodFragment : BaseFragment<FragmentCreateFoodBinding>(CreateFoodFragmentClosure) {

    private var ownFood: KIODietFood? = null
    private var barcode: String? = null
    private val weightUnitItems = arrayListOf("g", "oz", "ml", "qty", "cups", "tsp", "tbsp")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A food argument is parsed with Gson into KIODietFood; its presence alone makes this an
        // edit in setFood.
        ownFood = arguments?.getString("food")?.let { Gson().fromJson(it, KIODietFood::class.java) }
        // A passed barcode takes precedence over the one stored on the edited food.
        barcode = arguments?.getString("barcode") ?: ownFood?.barcode
        setTheme()
        // Must come before setFood, which selects a spinner entry and needs the adapter set.
        setupWeightUnit()
        setFood()
        setTargets()
    }

    private fun setTheme() {
        // With no accent color, the buttons keep their layout colors.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding?.cancelButton?.setTextColor(accentColor)
            binding?.addButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
            binding?.saveEditButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
        }
    }

    private fun setupWeightUnit() {
        binding?.servingSpinner?.adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, weightUnitItems)
    }

    private fun setFood() {
        val isEdit = ownFood != null
        binding?.addButton?.isVisible = !isEdit
        binding?.saveEditButton?.isVisible = isEdit
        // Micronutrient inputs show only when the feature is on, and micronutrients() checks the
        // same flag before sending them.
        binding?.microNutrientInputContainer?.root?.isVisible = DataManager.shared.isMicroNutrientsEnabled()
        val food = ownFood ?: return
        binding?.titleInputText?.setText(food.name ?: "")
        binding?.caloriesInputText?.setText(food.calories ?: "")
        binding?.proteinInputText?.setText(food.protein ?: "")
        binding?.carbsInputText?.setText(food.carbohydrate ?: "")
        binding?.fatInputText?.setText(food.fat ?: "")
        binding?.amountInputText?.setText(food.metric_serving_amount ?: food.selectedAmount() ?: "")
        binding?.servingSizeInputText?.setText(food.number_of_units ?: "")
        // indexOf gives -1 for a unit not in weightUnitItems, such as null or "kg", and the
        // spinner then stays on its first entry, "g".
        val unit = weightUnitItems.indexOf(food.serving_description)
        if (unit >= 0) binding?.servingSpinner?.setSelection(unit)
        food.micronutrients?.let { micros ->
            binding?.microNutrientInputContainer?.apply {
                fiberInputText.setText(micros.fiber ?: "")
                monounsaturatedInputText.setText(micros.monounsaturated ?: "")
                polyolsInputText.setText(micros.polyols ?: "")
                polyunsaturatedInputText.setText(micros.polyunsaturated ?: "")
                saltInputText.setText(micros.salt ?: "")
                saturatedInputText.setText(micros.saturated_fat ?: "")
                sugarInputText.setText(micros.sugar ?: "")
            }
        }
    }

    private fun setTargets() {
        binding?.cancelButton?.setOnClickListener {
            context?.getActivity()?.topNavController()?.navigateUp()
        }
        binding?.addButton?.setOnClickListener { save() }
        binding?.saveEditButton?.setOnClickListener { save() }
    }

    /**
     * The first empty required field gets the error and nothing is sent.
     */
    private fun requiredFieldsFilled(): Boolean {
        // Calories are left out because save derives them when blank; amount and serving size are
        // required.
        val fields = listOf(
            binding?.titleInputText, binding?.proteinInputText, binding?.carbsInputText,
            binding?.fatInputText, binding?.amountInputText, binding?.servingSizeInputText
        )
        // Text made only of whitespace counts as blank.
        val empty: EditText? = fields.firstOrNull { it?.text.isNullOrBlank() }
        empty?.error = getString(R.string.field_is_required)
        return empty == null
    }

    /**
     * Returns trimmed text, or empty text when the field is missing, so later checks and the
     * request never see null.
     */
    private fun text(field: EditText?): String = field?.text?.toString()?.trim() ?: ""

    /**
     * Blank inputs are sent as empty strings, not null; the whole object is null only when the
     * feature is off or the view is gone.
     */
    private fun micronutrients(): Micronutrients? {
        if (!DataManager.shared.isMicroNutrientsEnabled()) return null
        val view = binding?.microNutrientInputContainer ?: return null
        return Micronutrients(
            fiber = text(view.fiberInputText),
            monounsaturated = text(view.monounsaturatedInputText),
            polyols = text(view.polyolsInputText),
            polyunsaturated = text(view.polyunsaturatedInputText),
            salt = text(view.saltInputText),
            saturated_fat = text(view.saturatedInputText),
            sugar = text(view.sugarInputText),
        )
    }

    private fun save() {
        if (!requiredFieldsFilled()) return
        // Runs after the blank check, so only a filled amount that comes to zero gets this error.
        if (text(binding?.amountInputText).floatOrNull() == 0f) {
            binding?.amountInputText?.error = getString(R.string.error_zero_amount)
            return
        }
        val protein = text(binding?.proteinInputText)
        val carbs = text(binding?.carbsInputText)
        val fat = text(binding?.fatInputText)
        // Without typed calories they follow from the macros: 4 kcal per g of protein and carbs,
        // 9 per g of fat.
        val calories = text(binding?.caloriesInputText).ifEmpty {
            // For example, protein 20, carbs 30 and fat 10 give 80 + 120 + 90 = 290, formatted
            // "290". Protein 10.3 alone gives 41.2, shown with at most one decimal. A macro with
            // no value counts as 0.
            DecimalFormat("#0.#").format(
                4 * (protein.floatOrNull() ?: 0f) + 4 * (carbs.floatOrNull() ?: 0f) + 9 * (fat.floatOrNull() ?: 0f)
            )
        }
        // The spinner position picks the unit text. Position -1, with nothing selected, gives
        // null, and a missing binding falls back to index 0, "g".
        val unit = weightUnitItems.getOrNull(binding?.servingSpinner?.selectedItemPosition ?: 0)
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Success closes the screen whatever the response holds.
                binding?.progressView?.isVisible = false
                context?.getActivity()?.topNavController()?.navigateUp()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // On failure the form stays filled, so the user can correct it and save again.
                binding?.progressView?.isVisible = false
                activity?.showFailureMessage(message)
            }
        }
        binding?.progressView?.isVisible = true
        val foodUUID = ownFood?.foodId()
        // Edit versus create follows foodId(), not ownFood alone: a food argument without an id is
        // sent to createFood.
        if (foodUUID != null) {
            ApiClient.editFood(
                foodUUID, text(binding?.titleInputText), calories, protein, carbs, fat,
                text(binding?.amountInputText), unit, text(binding?.servingSizeInputText), barcode,
                micronutrients(), callback
            )
        } else {
            ApiClient.createFood(
                text(binding?.titleInputText), calories, protein, carbs, fat,
                text(binding?.amountInputText), unit, text(binding?.servingSizeInputText), barcode,
                micronutrients(), callback
            )
        }
    }
}

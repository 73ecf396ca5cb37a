/*
 * A bottom-sheet dialog where the user types an amount of water in ML, LITRE or OUNCE, sees the
 * new running total, and submits it or clears the day's intake. onCreate builds the accent colour
 * lists first, then wires the clicks, fills the labels from the DataManager strings "quantity",
 * "target" and "unit", and attaches listeners last. Each edit of the input field takes the first
 * number typed, converts it from selectedUnit into the saved unit and adds it to the saved
 * quantity. The submit button is enabled only while that total stays within a cap for the saved
 * unit. Submit and clear report through the submitWaterLevel callback and then run
 * submitWaterIntake or clearWaterIntake inside runBlocking.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialog
import com.valterel.kahunas.base.common.extension.fault
import com.valterel.kahunas.base.common.extension.onTextChanged
import com.valterel.kahunas.dashaboard.ui.extension.formatFloatNumber
import com.valterel.kahunas.databinding.WaterIntakeBottomSheetBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import kotlinx.coroutines.runBlocking
import org.koin.core.component.inject

/**
 * The callback gets two floats: the rounded total and 0 on submit, or 0 and 0 on clear.
 */
class WaterTrackerDialogFragment(context: AppCompatActivity, private val submitWaterLevel: (Float, Float) -> Unit) :
    BaseBottomSheetDialog<WaterIntakeBottomSheetBinding>(context, WaterIntakeBottomSheetBinding::inflate)
{
    /**
     * Injected lazily through Koin. Only its errorEntity is read here, to feed the failure
     * listener.
     */
    private val weightTrackerViewModel: WaterTrackerViewModel by inject()
    /**
     * Starts as ML. handleIntakeValue treats every typed number as being in this unit.
     */
    private var selectedUnit: WATER_UNIT = WATER_UNIT.ML
    /**
     * Assigned only when accentColor() is non-null, so initDialog checks isInitialized before
     * reading it.
     */
    lateinit var  colorStateListWithAlpha: ColorStateList
    lateinit var  colorStateList:ColorStateList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        KIOThemeManager.shared.accentColor()?.let {
            // The alpha variant uses the theme manager's alphaValue, giving the divider a
            // translucent accent.
            colorStateListWithAlpha = ColorStateList.valueOf(ColorUtils.setAlphaComponent(it, KIOThemeManager.shared.alphaValue))
            colorStateList = ColorStateList.valueOf(it)
            binding.colorState = colorStateList
        }
        // Order matters: initDialog sets the input to "0" before attachListeners runs, so that
        // initial text does not trigger the intake calculation.
        setonClickListeners()
        initDialog()
        attachListeners()
    }

    private fun setonClickListeners() {
        binding.mlTv.setOnClickListener {
            // selectedUnit is updated before the input field is rewritten, so the text-change
            // handling that follows reads the new unit.
            handleSelected(WATER_UNIT.ML)
            handleUnitSelection(WATER_UNIT.ML)
        }

        binding.litresTv.setOnClickListener {
            handleSelected(WATER_UNIT.LITRE)
            handleUnitSelection(WATER_UNIT.LITRE)

        }

        binding.ounceTv.setOnClickListener {
            handleSelected(WATER_UNIT.OUNCE)
            handleUnitSelection(WATER_UNIT.OUNCE)
        }

        binding.clearTv.setOnClickListener {
            binding.progressDialog.visibility = View.VISIBLE

            // The callback hears 0 and 0 before clearWaterIntake runs. runBlocking holds the click
            // handler until that call returns.
            submitWaterLevel(0f, 0f)
            runBlocking {
                clearWaterIntake(this@WaterTrackerDialogFragment)
            }
        }

        binding.submitWaterBtn.setOnClickListener {
            // The total is read back from the intakeTv label, for example "1250 ML", and the regex
            // keeps only 1250.
            val intakeValue = extractNumberFromString(binding.intakeTv.text.trim().toString())
            if (intakeValue.toString().isNotEmpty()) {
                binding.progressDialog.visibility = View.VISIBLE
                // The second argument is always 0F on submit.
                submitWaterLevel(Extensions.roundToExactTwoDecimals(intakeValue.toFloat()).toFloat(),0F)
                runBlocking {
                        submitWaterIntake(this@WaterTrackerDialogFragment)
                }
            }
        }
    }

    private fun handleUnitSelection(unit: WATER_UNIT) {
        // The amount is kept as typed, not converted: a 500 stays 500 when switching from ML to
        // LITRE, and only the unit label changes.
        val currentTextValue = extractNumberFromString(binding.waterInputField.text.toString())
        val floatNumb = formatFloatNumber(currentTextValue.toFloat())
        binding.waterInputField.setText("")
        // Unlike initDialog, this shows unit.value without uppercasing it.
        binding.waterInputFieldUnit.setText(unit.value)
        binding.waterInputField.setText(floatNumb)
    }

    private fun attachListeners() {
        // On any error from the view model, the progress indicator is hidden before the error is
        // passed to handleFailure.
        fault(
            this,
            weightTrackerViewModel.errorEntity
        ) {
            binding.progressDialog.visibility = View.GONE

            handleFailure(it)
        }
        binding.waterInputField.onTextChanged {
            // Shown on every edit and hidden again at the end of handleIntakeValue or in the empty
            // branch below.
            binding.progressDialog.visibility = View.VISIBLE

            val input = binding.waterInputField.text.trim()
            if(input.isNotEmpty()){
                handleIntakeValue(extractNumberFromString(input.toString()))

            }else{
                // Clearing the field restores the saved quantity with the saved unit glued on
                // without a space. The submit button keeps whatever state it last had.
                binding.progressDialog.visibility = View.GONE
                val quantity = DataManager.shared.getSavedString("quantity")?.toFloatOrNull()?.let { formatFloatNumber(it) } ?: "0"
                binding.intakeTv.setText(quantity + "${DataManager.shared.getSavedString("unit")}")
            }
        }
    }

    /**
     * Uses colorStateListWithAlpha when onCreate set it. If accentColor() returned null, the
     * divider keeps its default tint.
     */
    private fun initDialog(){
        if (::colorStateListWithAlpha.isInitialized) {
            binding.divider.backgroundTintList = colorStateListWithAlpha
        }
        Extensions.applyTheme(binding.progressBar)
        // A missing or non-numeric saved value falls back to "0".
        val quantity = DataManager.shared.getSavedString("quantity")?.toFloatOrNull()?.let { formatFloatNumber(it) } ?: "0"
        val target = DataManager.shared.getSavedString("target")?.toFloatOrNull()?.let { formatFloatNumber(it) } ?: "0"

        binding.intakeTv.setText(quantity + "${DataManager.shared.getSavedString("unit")}")
        binding.targetTv.setText(target + "${DataManager.shared.getSavedString("unit")}")
        binding.waterInputField.setText("0")
        binding.waterInputFieldUnit.setText(selectedUnit.value.uppercase())
    }

    private fun handleSelected(selectedOption: WATER_UNIT) {
        // Each branch gives the chosen chip AccentColor text and the theme accent tint, and resets
        // the other two to the graphFilter text and background colours. In the LITRE and OUNCE
        // branches the chosen chip is restyled only when accentColor() is non-null.
        selectedUnit = selectedOption

        when (selectedOption) {
            WATER_UNIT.ML -> {
                binding.mlTv.setTextColor(ContextCompat.getColor(context, R.color.AccentColor))
                KIOThemeManager.shared.accentColor()?.let {
                    binding.mlTv.backgroundTintList = ColorStateList.valueOf(it)
                }
                binding.litresTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_text_color
                    )
                )
                binding.litresTv.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_round
                    )
                )
                binding.ounceTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_text_color
                    )
                )
                binding.ounceTv.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_round
                    )
                )
            }

            WATER_UNIT.LITRE -> {
                KIOThemeManager.shared.accentColor()?.let {
                    binding.litresTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.AccentColor
                        )
                    )
                    binding.litresTv.backgroundTintList =
                        ColorStateList.valueOf(it)
                }

                binding.mlTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_text_color
                    )
                )
                binding.mlTv.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_round
                    )
                )
                binding.ounceTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_text_color
                    )
                )
                binding.ounceTv.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_round
                    )
                )
            }

            WATER_UNIT.OUNCE -> {
                KIOThemeManager.shared.accentColor()?.let {
                    binding.ounceTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.AccentColor
                        )
                    )
                    binding.ounceTv.backgroundTintList =
                        ColorStateList.valueOf(it)

                }
                binding.mlTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_text_color
                    )
                )
                binding.mlTv.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_round
                    )
                )
                binding.litresTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_text_color
                    )
                )
                binding.litresTv.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.graphFilter_round
                    )
                )
            }
        }
    }


    private fun handleIntakeValue(
        newItem: Double
    ) {
        var isClickable = false
        // The saved unit is uppercased and compared with each entry's value. No match leaves
        // returnUnit null.
        val savedUnit = DataManager.shared.getSavedString("unit")
        val returnUnit: WATER_UNIT? =
            WATER_UNIT.entries.firstOrNull { it.value == savedUnit?.uppercase() }

        // With no saved quantity this is null, so newIntakeValue is null and every branch below
        // leaves the button disabled.
        val currentIntake = DataManager.shared.getSavedString("quantity")?.let {
            formatFloatNumber(it.toFloat())
        }
        val unitEntered = selectedUnit

        // Example: the saved unit is ML, the saved quantity is 1500, and the user types 2 with
        // LITRE selected. The value converts to 2000, giving a total of 3500, which is under
        // 10000, so submit is enabled.
        val convertedValue = convertValue(newItem, unitEntered, returnUnit!!)
        val newIntakeValue = currentIntake?.let {
            it.toDouble() + convertedValue
        }
        // The caps agree across units: 10 L is 10000 ml, and at 33.8140 oz per litre it is 338.14
        // oz. The ounce total is rounded to two decimals before the comparison.
        when (returnUnit) {
            WATER_UNIT.ML -> {
                isClickable = newIntakeValue?.let {
                    it <= 10000
                } == true
            }

            WATER_UNIT.LITRE -> {
                isClickable = newIntakeValue?.let {
                    it <= 10
                } == true

            }

            WATER_UNIT.OUNCE -> {
                isClickable = newIntakeValue?.let {
                    Extensions.roundToExactTwoDecimals(it.toFloat()).toDouble() <= 338.14
                } == true
            }

            else -> {}
        }
        // isClickable and isEnabled are set together, and the tint switches between AccentColor
        // and newColorPrimaryLight to match.
        binding.submitWaterBtn.isClickable = isClickable
        binding.submitWaterBtn.isEnabled = isClickable
        if(isClickable){
            binding.submitWaterBtn.backgroundTintList = ContextCompat.getColorStateList(context, R.color.AccentColor)
        }else{
            binding.submitWaterBtn.backgroundTintList = ContextCompat.getColorStateList(context, R.color.newColorPrimaryLight)

        }
        // The label previews the saved quantity plus the converted entry, in the saved unit, with
        // a space before the unit.
        binding.intakeTv.setText(String.format("%s %s", newIntakeValue?.let { formatFloatNumber(it.toFloat()) }, savedUnit))
        binding.progressDialog.visibility = View.GONE
    }

    /**
     * Finds the first unsigned decimal: "12.5 ML" gives 12.5, "-3" gives 3, "1,5" gives 1, and
     * text with no digits gives 0.0.
     */
    private fun extractNumberFromString(input: String): Double {
        val regex = Regex("\\d+(?:\\.\\d+)?")
        val match = regex.find(input)
        return match?.value?.toDoubleOrNull() ?: 0.0
    }

     /**
      * Factors used: 1 oz is 29.5735 ml, 1 L is 33.8140 oz, and 1 oz is 0.0295735 L. For example,
      * 500 ML to OUNCE is 500 / 29.5735, about 16.907. Each when has no else branch, so it must
      * name every entry.
      */
     private fun convertValue(
         value: Double,
        fromUnit: WATER_UNIT,
         returnUnit: WATER_UNIT
    ): Double {
       return when (returnUnit) {
            WATER_UNIT.ML -> {
                when (fromUnit) {
                    WATER_UNIT.ML -> value
                    WATER_UNIT.OUNCE -> value * 29.5735
                    WATER_UNIT.LITRE -> value * 1000
                }
            }
            WATER_UNIT.OUNCE -> {
                when (fromUnit) {
                    WATER_UNIT.OUNCE -> value
                    WATER_UNIT.ML -> value / 29.5735
                    WATER_UNIT.LITRE -> value * 33.8140
                    }
            }
            WATER_UNIT.LITRE -> {
                when (fromUnit) {
                    WATER_UNIT.ML -> value / 1000
                    WATER_UNIT.OUNCE -> value * 0.0295735
                    WATER_UNIT.LITRE-> value *1
                    }
            }
        }
    }
}

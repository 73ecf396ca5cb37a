/*
 * Shows a dialog of rest timer settings: three switches and a number picker whose entries come
 * from the countdown_timer_values string array. onCreate inflates the binding, sizes the window by
 * orientation, tints the controls when an accent color exists, then loads each switch and the
 * picker from DataManager.shared. Picker scrolls, the override switch and onRestTimerValueSelected
 * all update the shared selectedValue, selectedIndex and isCustomTimer fields. Save persists those
 * fields, branching on isCustomTimer, stores the override status, then dismisses. The rest timer
 * and notification switches instead persist their status the moment they are toggled.
 */
package com.valterel.kahunas.logWorkout.restTimer

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.LogWorkoutRestTimeDialogBinding
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class RestTimerDialog(context: Context) : Dialog(context), RestTimerValueListener {

    private lateinit var binding: LogWorkoutRestTimeDialogBinding
    /**
     * Placeholder until initNumberPicker, run from onCreate, overwrites it with the picker's
     * current entry.
     */
    private var selectedValue: String = "2:00"
    /**
     * One-based picker position to match minValue 1, so the array entry is at selectedIndex minus
     * one.
     */
    private var selectedIndex: Int = 1
    private val TAG = this.javaClass.simpleName
    /**
     * Picks the DataManager branch on Save: it becomes true on a picker scroll or when override is
     * turned on, and false when override is turned off.
     */
    private var isCustomTimer = false
    private var stopwatchServiceUtils: StopwatchServiceUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LogWorkoutRestTimeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps do nothing, so the close and save buttons are the only
        // ways out, and both go through hideRestTimerDialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setStyle()

        // When no accent color is set, none of the initial tints below are applied and the
        // switches keep their layout thumbs until toggled.
        val accentColor = KIOThemeManager.shared.accentColor()
        if (accentColor != null) {
            binding.restTimerHelpBtn?.imageTintList = ColorStateList.valueOf(accentColor)
            binding.restTimerCloseBtn.imageTintList = ColorStateList.valueOf(accentColor)
            binding.restTimerDialogCustomTimerBtn?.setTextColor(accentColor)
            binding.restTimerDialogSaveBtn.backgroundTintList =
                ColorStateList.valueOf(accentColor)

            val newBackgroundColor =
                context.resources.getColor(R.color.BackgroundSecondaryColor)

            //rest timer switch
            if (DataManager.shared.restTimerSwitchStatus) {
                binding.restTimerSwitch.thumbDrawable?.setTint(accentColor)
            } else {
                binding.restTimerSwitch.thumbDrawable?.setTint(newBackgroundColor)
            }

            //rest timer override switch
            if (DataManager.shared.overrideRestTimerSwitchStatus) {
                binding.restTimerOverrideSwitch?.thumbDrawable?.setTint(accentColor)
            } else {
                binding.restTimerOverrideSwitch?.thumbDrawable?.setTint(newBackgroundColor)
            }

            //rest timer notification switch
            if (DataManager.shared.notificationRestTimerSwitchStatus) {
                binding.restTimerNotificationSwitch?.thumbDrawable?.setTint(accentColor)
            } else {
                binding.restTimerNotificationSwitch?.thumbDrawable?.setTint(newBackgroundColor)
            }
        }

        stopwatchServiceUtils = StopwatchServiceUtils(context)

        initRestTimerSwitch()
        initRestTimerOverrideSwitch()
        initRestTimerNotificationSwitch()
        initNumberPicker()

        binding.restTimerCloseBtn.setOnClickListener {
            hideRestTimerDialog()
        }

        binding.restTimerDialogSaveBtn.setOnClickListener {
            // Custom stores the picker index as the custom value. Otherwise it stores the index as
            // the default. Both store selectedValue, e.g. picker on its third entry gives index 3
            // and countdownTimerValues[2].
            if (isCustomTimer) {
                DataManager.shared.saveRestTimerCutomSelectedValue(selectedIndex)
                DataManager.shared.saveRestTimerValue(selectedValue)
            } else {
                DataManager.shared.saveRestTimerValue(selectedValue)
                DataManager.shared.saveDefaultRestTimerValue(selectedIndex)
            }

            // The override status is written only here, so closing the dialog drops an override
            // change while the other two switches stay saved.
            DataManager.shared.saveOverrideRestTimerSwitchStatus(
                binding.restTimerOverrideSwitch?.isChecked
            )
            hideRestTimerDialog()
        }
    }

    /**
     * Lets another component push a choice. Whichever of this and the picker listener runs last
     * decides what Save writes.
     */
    override fun onRestTimerValueSelected(index: Int, value: String, isCustomTimer: Boolean) {
        selectedValue = value
        selectedIndex = index
        this.isCustomTimer = isCustomTimer
    }

    private fun setStyle() {
        // Orientations other than portrait and landscape match no branch and leave the window size
        // unchanged.
        val orientation = context.resources.configuration.orientation

        // Adjust layout based on orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // set the width of the dialog for portrait mode here

                window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }

            // Landscape fills the height too, unlike portrait's wrap_content.
            Configuration.ORIENTATION_LANDSCAPE ->                 // set the width of the dialog for landscape mode here

                window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
        }
    }

    private fun showNumberPicker() {
        binding.restTimerDialogNumberPicker.visibility = android.view.View.VISIBLE
    }

    private fun hideNumberPicker() {
        binding.restTimerDialogNumberPicker.visibility = android.view.View.GONE
    }

    private fun initNumberPicker() {
        // The stored value is used directly as the picker position, not as an array index.
        val restTimerCustomSelectedValue = DataManager.shared.restTimerCustomSelectedValue

        val accentColor = KIOThemeManager.shared.accentColor()
        if (accentColor != null) {
            binding.restTimerDialogNumberPicker.setDividerColor(accentColor)
        }

        val countdownTimerValues = context.resources.getStringArray(R.array.countdown_timer_values)

        binding.restTimerDialogNumberPicker.apply {
            // The range 1..size lets picker value minus one index the array, e.g. five entries
            // give values 1–5 mapping to indices 0–4.
            minValue = 1
            maxValue = countdownTimerValues.size
            // The range is set before displayedValues so the array length matches it.
            displayedValues = countdownTimerValues
            value = restTimerCustomSelectedValue
        }

        // Reads back the picker's value rather than the stored one, so the initial selection
        // matches what the picker actually shows.
        selectedValue =
            countdownTimerValues[binding.restTimerDialogNumberPicker.value - 1]

        selectedIndex = binding.restTimerDialogNumberPicker.value
        println("Dialog Selected Value: $selectedValue")


        // The picker is visible only when override is on, so a scroll here marks the choice as
        // custom.
        binding.restTimerDialogNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.i(TAG, "initNumberPicker: " + countdownTimerValues[picker.value - 1])
            selectedValue = countdownTimerValues[picker.value - 1]
            selectedIndex = picker.value
            isCustomTimer = true
        }
    }

    private fun initRestTimerSwitch() {
        // The checked state is set before the listener is attached, so loading it does not trigger
        // a redundant save.
        binding.restTimerSwitch.isChecked = DataManager.shared.restTimerSwitchStatus
        binding.restTimerSwitch.setOnCheckedChangeListener { _, isChecked ->
            DataManager.shared.saveRestTimerSwitchStatus(isChecked)

            if (isChecked) {
                val accentColor = KIOThemeManager.shared.accentColor()
                if (accentColor != null) {
                    binding.restTimerSwitch.thumbDrawable?.setTint(accentColor)
                }
            } else {
                val newBackgroundColor =
                    context.resources.getColor(R.color.BackgroundSecondaryColor)
                binding.restTimerSwitch.thumbDrawable?.setTint(newBackgroundColor)
            }
        }
    }

    private fun initRestTimerOverrideSwitch() {
        // This is the same order as the rest timer switch: the state is loaded first, then the
        // listener is attached, so loading does not run the tint and picker logic.
        binding.restTimerOverrideSwitch?.isChecked =
            DataManager.shared.overrideRestTimerSwitchStatus

        // The picker starts visible only when the stored override status is on.
        toggleOverriderContainerVisibility(DataManager.shared.overrideRestTimerSwitchStatus)

        binding.restTimerOverrideSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val accentColor = KIOThemeManager.shared.accentColor()
                if (accentColor != null) {
                    binding.restTimerOverrideSwitch?.thumbDrawable?.setTint(accentColor)
                }

                showNumberPicker()
                // Turning override on makes Save take the custom branch even without a scroll,
                // saving whatever entry the picker already shows.
                isCustomTimer = true
            } else {
                val newBackgroundColor =
                    context.resources.getColor(R.color.BackgroundSecondaryColor)
                binding.restTimerOverrideSwitch?.thumbDrawable?.setTint(newBackgroundColor)

                hideNumberPicker()
                // Turning override off hides the picker and sends Save back to the default branch,
                // though selectedValue keeps the last picker entry.
                isCustomTimer = false
            }
        }
    }

    private fun initRestTimerNotificationSwitch() {

        binding.restTimerNotificationSwitch?.isChecked =
            DataManager.shared.notificationRestTimerSwitchStatus

        binding.restTimerNotificationSwitch?.setOnCheckedChangeListener { _, isChecked ->
            DataManager.shared.saveNotificationRestTimerSwitchStatus(isChecked)
            if (isChecked) {
                val accentColor = KIOThemeManager.shared.accentColor()
                if (accentColor != null) {
                    binding.restTimerNotificationSwitch?.thumbDrawable?.setTint(accentColor)
                }
            } else {
                val newBackgroundColor =
                    context.resources.getColor(R.color.BackgroundSecondaryColor)
                binding.restTimerNotificationSwitch?.thumbDrawable?.setTint(newBackgroundColor)
            }
        }
    }

    private fun toggleOverriderContainerVisibility(isVisible: Boolean) {
        if (isVisible) {
            showNumberPicker()
        } else {
            hideNumberPicker()
        }
    }

    private fun hideRestTimerDialog() {
        // dismiss is called only while the dialog is showing.
        if (isShowing) {
            dismiss()
        }
    }
}

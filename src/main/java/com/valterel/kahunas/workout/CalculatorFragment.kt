/*
 * Bottom-sheet calculator that estimates a one-rep max and the weight to use for a target rep
 * count, from a lifted weight, the reps done, a rep goal and optional reps in reserve. The weight
 * field takes keyboard input, while the three count fields are filled from a shared number picker
 * that opens when one of them is tapped. A text change in any of the four fields re-parses all of
 * them and calls startCalculate once reps, rep goal and weight are non-blank. A blinking cursor in
 * the count fields is drawn by three self-reposting runnables that add and remove a "|" character,
 * so every parse strips that character first. The display flags and cursorOn are shared between
 * the click handlers and these loops.
 */
package com.valterel.kahunas.workout

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentCalculatorBinding
import com.valterel.kahunas.extensions.isViewReady
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.hideKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import java.text.DecimalFormat

class CalculatorFragment :
    BaseBottomSheetDialogFragment<FragmentCalculatorBinding>(FragmentCalculatorBinding::inflate) {
    /**
     * Set from the weight field by a whole-number parse, falling back to 0; the calculation reads
     * its own float parse of the field instead.
     */
    private var weight = 0
    var dialogView: View? = null
    /**
     * Blink phase shared by all three cursor loops: true means the next tick shows the value
     * without "|" and then flips it. Only the loop whose display flag is set toggles it, and every
     * click handler resets it to true so blinking starts from the plain value.
     */
    var cursorOn = true
    /**
     * The click handlers keep at most one of these three flags true, setting their own and
     * clearing the others; the matching loop blinks its field while the others keep their text
     * free of "|".
     */
    var displayCursorReps = false
    var displayCursorRep = false
    var displayCursorRIR = false
    var viewPager: ViewPager2? = null

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTheme()
        setDesclaimerStyle()
        // Each loop runs one tick immediately and then reposts itself every 400 ms.
        runCursorThreadReps()
        runCursorThreadRep()
        runCursorThreadRIR()

        // Only the three count fields share this watcher; the weight field gets its own below,
        // which also updates the weight property.
        val textViews = mutableListOf(
            binding?.repsEditText,
            binding?.repGoalEditText,
            binding?.rirEditText
        )

        // Set the TextWatcher for each TextView
        for (textView in textViews) {
            textView?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Returns without calculating until reps, rep goal and weight all have text;
                    // rir may stay empty.
                    if (binding?.repsEditText?.text.toString()
                            .isBlank() || binding?.repGoalEditText?.text.toString()
                            .isBlank() || binding?.weightEditText?.text.toString().isBlank()
                    ) {
                        return
                    }
                    // The "|" is removed because the cursor loops write it into the text, which
                    // also fires this watcher on every blink.
                    val reps = binding?.repsEditText?.text.toString().replace("|", "").toInt()
                    val repGoal = binding?.repGoalEditText?.text.toString().replace("|", "").toInt()
                    // An empty or unparsable rir counts as 0 reps in reserve.
                    var rir = 0
                    try {
                        rir = binding?.rirEditText?.text.toString().replace("|", "").toInt()
                    } catch (_: Exception) {
                    }
                    // Decimal weights are accepted here; text that is not a number gives 0.
                    val weight = binding?.weightEditText?.text.toString().replace("|", "")
                        .floatOrNull() ?: 0.0f
                    startCalculate(reps, repGoal, rir, weight)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        binding?.weightEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Only a whole number parses here, so "62.5" leaves the property at 0; the
                    // local weight below keeps the decimal.
                    weight = binding?.weightEditText?.text.toString().toInt()
                } catch (_: Exception) {
                    weight = 0
                }

                if (binding?.repsEditText?.text.toString()
                        .isBlank() || binding?.repGoalEditText?.text.toString()
                        .isBlank() || binding?.weightEditText?.text.toString().isBlank()
                ) {
                    return
                }
                val reps = binding?.repsEditText?.text.toString().replace("|", "").toInt()
                val repGoal = binding?.repGoalEditText?.text.toString().replace("|", "").toInt()
                var rir = 0
                try {
                    rir = binding?.rirEditText?.text.toString().replace("|", "").toInt()
                } catch (_: Exception) {
                }
                val weight = binding?.weightEditText?.text.toString().replace("|", "")
                    .floatOrNull() ?: 0.0f
                startCalculate(reps, repGoal, rir, weight)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The weight field uses the system keyboard, so its click hides the picker and clears all
        // cursor flags, letting each loop strip any leftover "|".
        binding?.weightEditText?.setOnClickListener {
            binding?.weightEditText?.isCursorVisible = true
            cursorOn = true
            displayCursorReps = false
            displayCursorRep = false
            displayCursorRIR = false
            binding?.numberPickerLayout?.visibility = View.GONE
        }
        // Each count field hides the keyboard, shows the picker with a matching label and binds
        // the picker to itself; reps and rep goal get 20 choices, rir gets 11.
        binding?.repsEditText?.setOnClickListener {
            hideKeyboard()
            binding?.weightEditText?.isCursorVisible = false
            cursorOn = true
            displayCursorReps = true
            displayCursorRep = false
            displayCursorRIR = false
            binding?.numberPickerLayout?.visibility = View.VISIBLE
            binding?.entrField?.text = getString(R.string.reps)
            setFromNumberPicker(binding?.repsEditText, 20)
        }

        binding?.repGoalEditText?.setOnClickListener {
            binding?.weightEditText?.isCursorVisible = false
            hideKeyboard()
            cursorOn = true
            displayCursorReps = false
            displayCursorRep = true
            displayCursorRIR = false
            binding?.numberPickerLayout?.visibility = View.VISIBLE
            binding?.entrField?.text = getString(R.string.rep_goal)
            setFromNumberPicker(binding?.repGoalEditText, 20)
        }
        binding?.rirEditText?.setOnClickListener {
            binding?.weightEditText?.isCursorVisible = false
            hideKeyboard()
            cursorOn = true
            displayCursorReps = false
            displayCursorRep = false
            displayCursorRIR = true
            binding?.numberPickerLayout?.visibility = View.VISIBLE
            binding?.entrField?.text = getString(R.string.reps_in_reserve_rir)
            setFromNumberPicker(binding?.rirEditText, 11)
        }
        // Done only hides the picker and stops blinking; the field keeps its current value.
        binding?.doneBtn?.setOnClickListener {
            binding?.numberPickerLayout?.visibility = View.GONE
            cursorOn = true
            displayCursorReps = false
            displayCursorRep = false
            displayCursorRIR = false
        }
        binding?.closeCalculatorBtn?.setOnClickListener { dismiss() }
    }

    private fun setDesclaimerStyle() {
        binding?.disclaimerTxt?.text = Html.fromHtml(
            "<b>DISCLAIMER:</b> Please be aware that the above estimates are generalized and provided solely for informational purposes. It is crucial to acknowledge that individual abilities and conditions may vary significantly. You assume complete responsibility for determining the weight you can safely lift, and any attempts to do so are entirely at your own risk."
        )
    }

    private fun setTheme() {
        // When the theme manager gives no accent colour, the button keeps its style colour.
        KIOThemeManager.shared.accentColor()?.toInt()?.let {
            binding?.doneBtn?.setTextColor(ColorStateList.valueOf(it))
        }
    }


// Calculate one rep max
    private fun startCalculate(reps: Int, rep: Int, rir: Int, weight: Float) {
        // Switches the result area from the hint texts to the two value texts on the first
        // calculation.
        binding?.hintWeightText?.visibility = View.GONE
        binding?.hintEstimateText?.visibility = View.GONE
        binding?.weightText?.visibility = View.VISIBLE
        binding?.estimatedText?.visibility = View.VISIBLE

        // With one rep done and a goal of one, both results equal the lifted weight.
        if (reps == 1 && rep == 1) {
            binding?.weightText?.text = weight.toShortString()
            binding?.estimatedText?.text = weight.toShortString()
            return
        }

        // Example: rep 3 and rir 0 give a total of 3, which is kept since 3 - 1 > 0; only a total
        // of 0 or 1 is reduced by one, so rep 1 with rir 0 gives 0.
        val totalRepsPerformed = rep + rir
        val repsToFailure = if ((totalRepsPerformed - 1) <= 0) totalRepsPerformed - 1 else totalRepsPerformed
        DecimalFormat("#0.##")
        // Divides the one-rep max estimate weight × (1 + reps/30) by the same factor for the goal
        // reps. Example: 100 lifted for 5 reps with goal 3 gives 100 × 1.1667 / 1.1 ≈ 106.06. The
        // division is in floating point because the divisor is 30.0f.
        val estimatedOneRepMax = weight * (1 + reps / 30.0f) / (1.0f + repsToFailure / 30.0f)
        binding?.weightText?.text = estimatedOneRepMax.toShortString()
        // estimatedText shows the one-rep max itself (116.67 in the example above), or the lifted
        // weight when a single rep was done.
        binding?.estimatedText?.text =
            if (reps == 1) weight.toShortString() else (weight * (1 + reps / 30.0f)).toShortString()
    }


    /**
     * Sets values to NumberPicker Based on desired EditText Field
     *
     * e.g : In case User wants to set value to repsEditText
     *
     * setFromNumberPicker(binding.repsEditText, 20)
     *
     * */
    private fun setFromNumberPicker(editText: TextView?, size: Int) {
        // Picker index i shows i + 1 for reps and rep goal (1 to 20 when size is 20); for rir,
        // index 0 shows "Empty" and index i shows i (1 to 10 when size is 11).
        val reps = Array(size) {
            if (editText == binding?.rirEditText) {
                if (it == 0) "Empty" else it.toString()
            } else {
                (it + 1).toString()
            }
        }
        binding?.numberPicker?.apply {
            minValue = 0
            // These ranges match the sizes passed by the click handlers: 19 fits 20 labels and 10
            // fits 11.
            maxValue = if (editText == binding?.rirEditText) 10 else 19
            displayedValues = reps
            wrapSelectorWheel = true
        }
        try {
            if (editText != binding?.rirEditText) {
                // Positions the picker on the field's current value by undoing the label offset:
                // reps text "5" selects index 4, while rir text "5" selects index 5.
                binding?.numberPicker?.value = editText!!.text.toString().replace("|", "").toInt() - 1
            } else {
                binding?.numberPicker?.value = editText!!.text.toString().replace("|", "").toInt()
            }
        } catch (e: Exception) {
            // Empty or unparsable text selects index 0; for reps and rep goal the field is also
            // set to "1" to match that label, which fires the watcher. An empty rir already
            // matches "Empty".
            binding?.numberPicker?.value = 0
            if (editText != binding?.rirEditText) {
                editText!!.text = "1"
            }
        }
        // Writes each new choice back through the same mapping; for rir, index 0 clears the field
        // so the calculation treats it as 0.
        binding?.numberPicker?.setOnValueChangedListener { picker, oldVal, newVal ->
            if (editText == binding?.rirEditText) {
                if (binding?.numberPicker?.value == 0) {
                    editText!!.text = ""
                    return@setOnValueChangedListener
                }
                editText!!.text = (binding?.numberPicker?.value).toString()
            } else {
                editText!!.text = (binding?.numberPicker?.value?.plus(1)).toString()
            }
        }
    }

    override fun onDestroyView() {
        dialogView?.viewTreeObserver?.addOnGlobalLayoutListener(null)
        super.onDestroyView()

    }

    /**
     * The runnable reruns by posting itself on the field's view after 400 ms; when binding or the
     * field is null, the safe call skips the repost and the loop ends. An exception is printed and
     * also ends the loop, since the repost sits inside the try.
     */
    private fun runCursorThreadReps() {
        object : Runnable {
            override fun run() {
                try {
                    if (binding?.repsEditText?.isViewReady() == true) {
                        val value = binding?.repsEditText?.text.toString().replace("|", "")
                        // While active, the field alternates between the value and the value plus
                        // "|" on each tick; while inactive, any "|" is stripped so no stale bar
                        // remains.
                        if (displayCursorReps) {
                            if (cursorOn) {
                                binding?.repsEditText?.text = value
                            } else {
                                binding?.repsEditText?.text = "$value|"
                            }
                            // Because cursorOn is shared, only the active loop flips it; the
                            // inactive loops leave it alone.
                            cursorOn = !cursorOn
                        } else {
                            binding?.repsEditText?.text = value
                        }
                    }
                    binding?.repsEditText?.postDelayed(this, 400)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.run()
    }


    /**
     * Same blink loop as runCursorThreadReps, driven by displayCursorRep for the rep goal field.
     */
    private fun runCursorThreadRep() {
        object : Runnable {
            override fun run() {
                try {
                    if (binding?.repGoalEditText?.isViewReady() == true) {
                        val value = binding?.repGoalEditText?.text.toString().replace("|", "")
                        if (displayCursorRep) {
                            if (cursorOn) {
                                binding?.repGoalEditText?.text = value
                            } else {
                                binding?.repGoalEditText?.text = "$value|"
                            }
                            cursorOn = !cursorOn
                        } else {
                            binding?.repGoalEditText?.text = value
                        }
                    }
                    binding?.repGoalEditText?.postDelayed(this, 400)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.run()
    }

    /**
     * Same blink loop for the rir field, which also clears the "(optional)" hint while the field
     * is active and restores it otherwise.
     */
    private fun runCursorThreadRIR() {
        object : Runnable {
            override fun run() {
                try {
                    if (binding?.rirEditText?.isViewReady() == true) {
                        val value = binding?.rirEditText?.text.toString().replace("|", "")
                        if (displayCursorRIR) {
                            binding?.rirEditText?.hint = ""
                            if (cursorOn) {
                                binding?.rirEditText?.text = value
                            } else {
                                binding?.rirEditText?.text = "$value|"
                            }
                            cursorOn = !cursorOn

                        } else {
                            binding?.rirEditText?.text = value
                            binding?.rirEditText?.hint = "(optional)"
                        }
                    }

                    binding?.rirEditText?.postDelayed(this, 400)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.run()
    }
}

package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.ExerciseStopwatch
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.logWorkoutNew.SetMapper
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetReps
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.LoggedData
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutPresenterNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutProviderNew

class ExerciseDataAdapterNew(
    private val exerciseData: List<WorkoutExercise>,
    private val singlePlan: BuilderData?,
    private val context: AppCompatActivity,
    private val isRepeat: Boolean,
    private val showProgressTime: Boolean,
    isNewLogWorkout: Boolean,
    private val isLoggedWorkout: Boolean,
    private val isEditWorkout: Boolean,
    private var unitChangeRequest: (() -> Unit)? = null,
    private var achievementRequest: ((AchievementInfo) -> Unit)? = null,
    private val onGifClicked: (() -> Unit)? = null
) : RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    class ExerciseDataViewHolder(
        init: RecyclerView.ViewHolder,
        val itemBinding: NewItemExerciseLoggableRedesignedBinding,
        private val context: AppCompatActivity,
        private val showProgressTime: Boolean,
        private val isLoggedWorkout: Boolean,
        private val isRepeatWorkout: Boolean
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        // Sets up the weight and reps inputs, filling in the data from an already logged item, if any
        private fun workoutReps(
            item: WorkoutExercise?,
            stopwatch: ExerciseStopwatch,
            unitChangeRequest: (() -> Unit)?,
            achievementRequest: ((AchievementInfo) -> Unit)?,
            defaultWeightUnit: Int? = null,
            isLoggedWorkout: Boolean
        ) {
            // Only the first logged entry is mapped, so this row edits a single set. With no
            // logged item the set is null, and the listeners below then store nothing.
            val loggedSet: ExerciseSetReps? = SetMapper.getExcerciseSetReps(item?.logged_item_workout?.logged_data?.firstOrNull())
            itemBinding.includedTypeReps.root.visibility = View.VISIBLE
            Extensions.addDecimalLimiter(itemBinding.includedTypeReps.repsWeightEditText, 2)
            Extensions.addDecimalLimiter(itemBinding.includedTypeReps.repsRepsEditText, 2)
            // The first entry from the previous session only supplies hints and a fallback unit.
            // It is never written to.
            val loggedSetPrevSession: LoggedData? = item?.prev_logged_data?.logged_data?.firstOrNull()

            // Hints show last session's values, for example a weight of 80.0 shown to at most two
            // decimals, so an empty field still shows what was done before.
            itemBinding.includedTypeReps.repsWeightEditText.setHint(loggedSetPrevSession?.weight?.let {
                Extensions.toShortStringTwoPlaces(it)
            })
            itemBinding.includedTypeReps.repsRepsEditText.setHint(loggedSetPrevSession?.reps?.let {
                Extensions.floatOrNull(it)?.let { it1 -> Extensions.toShortStringTwoPlaces(it1) }
            })

            itemBinding.includedTypeReps.repsTimeEditText.setHint(Extensions.formatSeconds(loggedSetPrevSession?.log_time))

            // An explicit 0 or 1 forces kilograms or pounds on the item, the logged set and the
            // shared DataManager unit, so later rows that fall back to DataManager pick up the
            // same choice. Any other number matches no branch and leaves every unit unchanged.
            when (defaultWeightUnit) {
                0 -> {
                    item?.weightUnit = "kg"
                    item?.weight_unit = 0
                    DataManager.shared.weightUnit = "kg"
                    loggedSet?.weight_unit = 0
                }
                1 -> {
                    item?.weightUnit = "lbs"
                    item?.weight_unit = 1
                    DataManager.shared.weightUnit = "lbs"
                    loggedSet?.weight_unit = 1
                }
                null -> {
                    // Only a null argument takes this branch, and it changes the unit only while
                    // the item has none yet. The unit comes from DataManager first, then is
                    // overridden by the previous session's set when that set recorded one, so a
                    // unit logged last time beats the shared default.
                    if (item?.weightUnit.isNullOrEmpty()) {
                        item?.weightUnit = DataManager.shared.weightUnit
                        when (item?.weightUnit) {
                            "kg" -> {
                                loggedSet?.weight_unit = 0
                            }
                            "lbs" -> {
                                loggedSet?.weight_unit = 1
                            }
                        }
                        loggedSetPrevSession?.weight_unit?.let {
                            println("Checking weight unit from prev data")
                            // Any previous-session value other than 0 is treated as pounds, not
                            // just 1.
                            when (it) {
                                0 -> {
                                    println("Checking weight unit from prev data = 0")
                                    item?.weightUnit = "kg"
                                    loggedSet?.weight_unit = 0
                                }
                                else -> {
                                    println("Checking weight unit from prev data = 1")
                                    item?.weightUnit = "lbs"
                                    loggedSet?.weight_unit = 1
                                }
                            }
                        }
                    }
                }
            }

            itemBinding.includedTypeReps.repsWeightTextview.text = item?.weightUnit
            itemBinding.includedTypeReps.repsRepsEditText.setText(loggedSet?.reps)
            itemBinding.includedTypeReps.repsWeightEditText.setText(loggedSet?.weight)
            // For a logged workout the time comes from the stored log time of the set. Otherwise
            // it comes from the item's time string.
            itemBinding.includedTypeReps.repsTimeEditText.setText(
                if (isLoggedWorkout) {
                    getDate(loggedSet?.log_time)
                } else {
                    item?.time_str
                }
            )

            // Only the value 1 ticks the box. Any other value leaves the checkbox as it already
            // is.
            loggedSet?.bodyweight?.let {
                if (it == 1) {
                    itemBinding.bodyweightCheckbox?.isChecked = true
                }
            }

            // The set is already logged
            if (item?.logged_item_workout?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeReps.repsBackgroundView,
                    itemBinding.includedTypeReps.repsCompleteCheckmark,
                    true,
                    itemBinding.includedTypeReps.root,
                    itemBinding.includedTypeReps.repsWeightEditTextView,
                    itemBinding.includedTypeReps.repsRepsEditTextView,
                    itemBinding.includedTypeReps.repsTimeEditTextView
                )
            } else if (item?.logged_item_workout?.is_logged == 0 || loggedSetPrevSession?.is_logged != null) {
                updateCheckmarkButton(
                    itemBinding.includedTypeReps.repsBackgroundView,
                    itemBinding.includedTypeReps.repsCompleteCheckmark,
                    false,
                    itemBinding.includedTypeReps.root,
                    itemBinding.includedTypeReps.repsWeightEditTextView,
                    itemBinding.includedTypeReps.repsRepsEditTextView,
                    itemBinding.includedTypeReps.repsTimeEditTextView
                )
            }

            // Listeners are attached on every call and capture this call's item and set, so a
            // rebound holder writes to the exercise it shows now.
            itemBinding.bodyweightCheckbox.visibility = View.VISIBLE
            itemBinding.bodyweightCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    loggedSet?.bodyweight = 1
                } else {
                    loggedSet?.bodyweight = 0
                }
            }
            itemBinding.includedTypeReps.repsWeightEditText.setOnFocusChangeListener { view, hasViewFocus ->
                if (defaultWeightUnit == null) {
                    if (hasViewFocus) {
                        LogWorkoutPresenterNew.changeWeightUnitButton?.visibility = View.VISIBLE
                        LogWorkoutPresenterNew.currentWorkoutExercise = item
                        // This is the holder's position at the moment focus is gained, read inside
                        // the callback, so it reflects any reorder since binding.
                        LogWorkoutPresenterNew.currentItemPosition = position

                        LogWorkoutPresenterNew.changeWeightUnitButton?.text =
                            item?.weightUnit ?: DataManager.shared.weightUnit

                        unitChangeRequest?.invoke()
                    } else {
                        LogWorkoutPresenterNew.changeWeightUnitButton?.visibility = View.GONE
                    }
                }
            }
            itemBinding.includedTypeReps.repsWeightEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                // Raw text is stored as typed, including an empty string when the field is
                // cleared. The decimal limiters set up above restrict the input.
                override fun afterTextChanged(editable: Editable?) {
                    loggedSet?.weight = itemBinding.includedTypeReps.repsWeightEditText.text.toString()
                }
            })

            itemBinding.includedTypeReps.repsRepsEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    loggedSet?.reps = itemBinding.includedTypeReps.repsRepsEditText.text.toString()
                }
            })

            itemBinding.includedTypeReps.repsTimeEditText.setOnClickListener {
                showTimerPicker(item, it as EditText, loggedSet, KIOSingleExerciseType.Reps)
            }
            // This button toggles the logged state. Unchecking needs no input, but checking needs
            // both weight and reps to be non-empty. Only a newly checked set is tested for
            // achievements.
            itemBinding.includedTypeReps.repsCompleteButton?.setOnClickListener { button ->
                val getWeight = itemBinding.includedTypeReps.repsWeightEditText.text.toString()
                val getReps = itemBinding.includedTypeReps.repsRepsEditText.text.toString()

                Extensions.performHapticFeedback(button, button,true)

                if (item?.logged_item_workout?.is_logged == 1) {
                    item?.logged_item_workout?.is_logged = 0
                    updateCheckmarkButton(
                        itemBinding.includedTypeReps.repsBackgroundView,
                        itemBinding.includedTypeReps.repsCompleteCheckmark,
                        false,
                        itemBinding.includedTypeReps.root,
                        itemBinding.includedTypeReps.repsWeightEditTextView,
                        itemBinding.includedTypeReps.repsRepsEditTextView,
                        itemBinding.includedTypeReps.repsTimeEditTextView
                    )
                } else if (getWeight.isNotEmpty() && getReps.isNotEmpty()) {
                    item?.logged_item_workout?.is_logged = 1
                    updateCheckmarkButton(
                        itemBinding.includedTypeReps.repsBackgroundView,
                        itemBinding.includedTypeReps.repsCompleteCheckmark,
                        true,
                        itemBinding.includedTypeReps.root,
                        itemBinding.includedTypeReps.repsWeightEditTextView,
                        itemBinding.includedTypeReps.repsRepsEditTextView,
                        itemBinding.includedTypeReps.repsTimeEditTextView
                    )
                    checkForAchievments(item, achievementRequest)
                }

                // Quick save
                LogWorkoutProviderNew.instance?.saveWorkout()
            }

            // Tapping the unit or reps label moves focus to its field. For the weight field this
            // also triggers the unit-toggle listener above.
            itemBinding.includedTypeReps.repsWeightTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding.includedTypeReps.repsWeightEditText)
            }
            itemBinding.includedTypeReps.repsRepsTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding.includedTypeReps.repsRepsEditText)
            }
        }
    }
}

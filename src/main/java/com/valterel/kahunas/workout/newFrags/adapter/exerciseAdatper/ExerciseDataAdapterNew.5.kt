package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.ExerciseStopwatch
import com.valterel.kahunas.supportingFiles.Extensions.addDecimalLimiter
import com.valterel.kahunas.supportingFiles.Extensions.formatSeconds
import com.valterel.kahunas.supportingFiles.Extensions.performHapticFeedback
import com.valterel.kahunas.supportingFiles.Extensions.requestEditTextFocus
import com.valterel.kahunas.supportingFiles.Extensions.toShortStringTwoPlaces
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.logWorkoutNew.SetMapper
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutProviderNew

class ExerciseDataAdapterNew(
    private var workout: Workout?
) : RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Must be assigned before a complete button is tapped, since reading an uninitialised lateinit
     * throws.
     */
    private lateinit var achievementRequest: (AchievementInfo) -> Unit

    class ExerciseDataViewHolder(
        private val itemBinding: NewItemExerciseLoggableRedesignedBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        private fun workoutDistance(
            item: WorkoutExercise?,
            exerciseStopwatch: ExerciseStopwatch?,
            achievementRequest: (AchievementInfo) -> Unit,
            isLoggedWorkout: Boolean
        ) {

            val loggedSet = SetMapper.getExcerciseSetDistance(item?.logged_item_workout?.logged_data?.firstOrNull())
            itemBinding.includedTypeDistance.root.visibility = View.VISIBLE

            // Limits typed distance to two decimal places, matching the two-place hint below.
            addDecimalLimiter(itemBinding.includedTypeDistance.distanceDistanceEditText, 2)

            val dataPrev = item?.prev_logged_data?.logged_data?.firstOrNull()

            // The previous distance is shown only if it parses as a float, trimmed to at most two
            // decimals; a value such as "abc" leaves no hint.
            itemBinding.includedTypeDistance.distanceDistanceEditText.hint =
                dataPrev?.distance?.toFloatOrNull()?.let { it.toShortStringTwoPlaces() }
            // formatSeconds also receives null when there is no previous log
            itemBinding.includedTypeDistance.distanceTimeEditText.hint =
                (dataPrev?.log_time).formatSeconds()

            // setText runs after the hint and before the watcher is added, so restoring the logged
            // value does not trigger a write back into the set.
            itemBinding.includedTypeDistance.distanceDistanceEditText.setText(loggedSet?.distance)
            itemBinding.includedTypeDistance.distanceTimeEditText.setText(
                if (!isLoggedWorkout) item?.time_str else getDate(loggedSet?.log_time)
            )

            if (item?.logged_item_workout?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeDistance.distanceBackgroundView,
                    itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                    true,
                    itemBinding.includedTypeDistance.root,
                    itemBinding.includedTypeDistance.distanceDistanceEditTextView,
                    itemBinding.includedTypeDistance.distanceTimeEditTextView,
                )
            } else if (item?.logged_item_workout?.is_logged == 0 || dataPrev?.is_logged != null) {
                updateCheckmarkButton(
                    itemBinding.includedTypeDistance.distanceBackgroundView,
                    itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                    false,
                    itemBinding.includedTypeDistance.root,
                    itemBinding.includedTypeDistance.distanceDistanceEditTextView,
                    itemBinding.includedTypeDistance.distanceTimeEditTextView,
                )
            }

            // A new watcher is added on every bind and none is removed, so a recycled holder keeps
            // earlier watchers, each writing into the loggedSet captured when it was added.
            itemBinding.includedTypeDistance.distanceDistanceEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Overwrites the shared logged set from the field's current text on every
                    // edit, so the model always holds the raw string, including an empty one; the
                    // unit is copied from the exercise each time so it travels with the value.
                    loggedSet?.distance = this@ExerciseDataViewHolder.itemBinding.includedTypeDistance.distanceDistanceEditText.text.toString()
                    loggedSet?.distance_unit = item?.distance_unit
                }
            })

            /**
             * Time
             */


            itemBinding.includedTypeDistance.distanceTimeEditText.setOnClickListener {
                // The time field opens a picker instead of accepting typed input; the picker
                // receives the same loggedSet so the chosen time lands in the model shared with
                // the distance watcher.
                showTimerPicker(item, it as EditText, loggedSet, KIOSingleExerciseType.Distance)
            }

            itemBinding.includedTypeDistance.distanceCompleteButton.setOnClickListener { view ->
                val dis = itemBinding.includedTypeDistance.distanceDistanceEditText.text.toString()
                val time = itemBinding.includedTypeDistance.distanceTimeEditText.text.toString()
                performHapticFeedback(view, view, true)
                // The button toggles: a logged row is always unchecked, while an unlogged row
                // becomes logged only if the distance field is non-empty; the time field is read
                // but not required.
                if (item?.logged_item_workout?.is_logged == 1) {
                    item?.logged_item_workout?.is_logged = 0
                    updateCheckmarkButton(
                        itemBinding.includedTypeDistance.distanceBackgroundView,
                        itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                        false,
                        itemBinding.includedTypeDistance.root,
                        itemBinding.includedTypeDistance.distanceDistanceEditTextView,
                        itemBinding.includedTypeDistance.distanceTimeEditTextView,
                    )
                } else if (dis.isNotEmpty()) {
                    item?.logged_item_workout?.is_logged = 1
                    updateCheckmarkButton(
                        itemBinding.includedTypeDistance.distanceBackgroundView,
                        itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                        true,
                        itemBinding.includedTypeDistance.root,
                        itemBinding.includedTypeDistance.distanceDistanceEditTextView,
                        itemBinding.includedTypeDistance.distanceTimeEditTextView,
                    )

                    // Achievement checks run only on the transition to logged, never on uncheck or
                    // on a rejected empty entry.
                    checkForAchievments(item, achievementRequest)
                }
                // Saving happens on every tap, including a tap that changes nothing because the
                // distance was empty.
                LogWorkoutProviderNew.instance?.saveWorkout()
            }

            // Tapping the unit label moves focus into the distance field, so the label acts as
            // part of the input's touch area.
            itemBinding.includedTypeDistance.distanceDistanceUnitTextview?.setOnClickListener {
                requestEditTextFocus(itemBinding.includedTypeDistance.distanceDistanceEditText)
            }
        }

        private fun workoutKcal(
            item: WorkoutExercise?,
            exerciseStopwatch: ExerciseStopwatch?,
            achievementRequest: (AchievementInfo) -> Unit,
            isLoggedWorkout: Boolean
        ) {

            // Only the first logged entry is used; this row edits a single set of kcal and time.
            val loggedSet = SetMapper.getExcerciseSetKcal(item?.logged_item_workout?.logged_data?.firstOrNull())
            itemBinding.includedTypeKcal.root.visibility = View.VISIBLE
            // Kcal rows show the stopwatch button; the distance path leaves its visibility
            // untouched.
            itemBinding.stopWatchBtn.visibility = View.VISIBLE



            val dataPrev = item?.prev_logged_data?.logged_data?.firstOrNull()

            // The previous kcal string is used as the hint unparsed, unlike distance, which is
            // reformatted.
            itemBinding.includedTypeKcal.kcalKcalEditText.hint = dataPrev?.kcal
            itemBinding.includedTypeKcal.kcalTimeEditText.hint = (dataPrev?.log_time).formatSeconds()

            itemBinding.includedTypeKcal.kcalKcalEditText.setText(loggedSet?.kcal)
            itemBinding.includedTypeKcal.kcalTimeEditText.setText(
                if (!isLoggedWorkout) item?.time_str else getDate(loggedSet?.log_time)
            )

            if (item?.logged_item_workout?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeKcal.kcalBackgroundView,
                    itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                    true,
                    itemBinding.includedTypeKcal.root,
                    itemBinding.includedTypeKcal.kcalKcalEditTextView,
                    itemBinding.includedTypeKcal.kcalTimeEditTextView,
                )
            } else if (item?.logged_item_workout?.is_logged == 0 || dataPrev?.is_logged != null) {
                updateCheckmarkButton(
                    itemBinding.includedTypeKcal.kcalBackgroundView,
                    itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                    false,
                    itemBinding.includedTypeKcal.root,
                    itemBinding.includedTypeKcal.kcalKcalEditTextView,
                    itemBinding.includedTypeKcal.kcalTimeEditTextView,
                )
            }

            /**
             * Kcal
             */


            itemBinding.includedTypeKcal.kcalKcalEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Stores the raw kcal text on every edit; an empty field stores an empty
                    // string rather than clearing the value.
                    loggedSet?.kcal = itemBinding.includedTypeKcal.kcalKcalEditText.text.toString()
                }
            })

            itemBinding.includedTypeKcal.kcalTimeEditText.setOnClickListener {
                showTimerPicker(item, it as EditText, loggedSet, KIOSingleExerciseType.Kcal)
            }

            itemBinding.includedTypeKcal.kcalCompleteButton?.visibility = View.VISIBLE
            itemBinding.includedTypeKcal.kcalCompleteButton?.setOnClickListener { view ->
                val kcal = itemBinding.includedTypeKcal.kcalKcalEditText.text.toString()
                val time = itemBinding.includedTypeKcal.kcalTimeEditText.text.toString()
                // Haptic feedback here passes false where the distance button passes true.
                performHapticFeedback(view, view, false)
                // Same toggle as distance: uncheck is unconditional, and checking needs a
                // non-empty kcal field.
                if (item?.logged_item_workout?.is_logged == 1) {
                    item?.logged_item_workout?.is_logged = 0
                    updateCheckmarkButton(
                        itemBinding.includedTypeKcal.kcalBackgroundView,
                        itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                        false,
                        itemBinding.includedTypeKcal.root,
                        itemBinding.includedTypeKcal.kcalKcalEditTextView,
                        itemBinding.includedTypeKcal.kcalTimeEditTextView,
                    )
                } else if (kcal.isNotEmpty()) {
                    item?.logged_item_workout?.is_logged = 1
                    updateCheckmarkButton(
                        itemBinding.includedTypeKcal.kcalBackgroundView,
                        itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                        true,
                        itemBinding.includedTypeKcal.root,
                        itemBinding.includedTypeKcal.kcalKcalEditTextView,
                        itemBinding.includedTypeKcal.kcalTimeEditTextView,
                    )

                    // Achievements are checked only when the row moves to logged.
                    checkForAchievments(item, achievementRequest)
                }
                // The workout is saved after every tap, whatever the outcome.
                LogWorkoutProviderNew.instance?.saveWorkout()
            }

            itemBinding.includedTypeKcal.kcalKcalTextview?.setOnClickListener {
                requestEditTextFocus(itemBinding.includedTypeKcal.kcalKcalEditText)
            }
        }
    }
}

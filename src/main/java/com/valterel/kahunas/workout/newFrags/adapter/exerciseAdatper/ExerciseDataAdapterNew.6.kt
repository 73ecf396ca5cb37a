package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.CustomDurationPicker
import com.valterel.kahunas.supportingFiles.ExerciseStopwatch
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.formatSeconds
import com.valterel.kahunas.supportingFiles.Extensions.toShortStringTwoPlaces
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.logWorkoutNew.SetMapper
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutProviderNew

/**
 * Adapter for the exercise rows of a logged workout, supporting drag reordering through
 * ItemTouchHelperContract. It starts with no list and no workout until they are set.
 */
class ExerciseDataAdapterNew :
    RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {



    private var list: ArrayList<WorkoutExercise>? = null
    private var workout: Workout? = null

    private var achievementRequest: ((AchievementInfo) -> Unit)? = null

    private var repsLongTextCallback: ((String, String) -> Unit)? = null



    class ExerciseDataViewHolder(val itemBinding: NewItemExerciseLoggableRedesignedBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Binds the time-type input row. When from is true, the time field is filled from the
         * logged set's log_time; otherwise it comes from the exercise's time_str.
         */
        private fun workoutTime(
            item: WorkoutExercise?,
            exerciseStopwatch: ExerciseStopwatch,
            achievementRequest: (AchievementInfo) -> Unit,
            from : Boolean
        ) {

            // The time row edits only the first logged set, so all later logged entries are
            // ignored.
            val exerciseSetTime =
                SetMapper.getExcerciseSetTime(item?.logged_item_workout?.logged_data?.firstOrNull())



            itemBinding.includedTypeTime.root.visibility = View.VISIBLE

            // Reps and RPE are limited to two decimal places, which matches the two-place
            // formatting used for their hints.
            Extensions.addDecimalLimiter(itemBinding.includedTypeTime.timeRepsEditText, 2)
            Extensions.addDecimalLimiter(itemBinding.includedTypeTime.timeRpeEditText, 2)

            // The RPE field is hidden only when the exercise defines no rpe_rating; otherwise it
            // keeps whatever visibility the recycled view already had.
            if (item?.rpe_rating.isNullOrEmpty()) {
                itemBinding.includedTypeTime?.timeRpeView?.visibility = View.GONE
            }

            itemBinding.stopWatchBtn.visibility = View.VISIBLE

            val prevLogged = item?.prev_logged_data?.logged_data?.firstOrNull()
            itemBinding.includedTypeTime.timeRepsEditText.hint = prevLogged?.reps?.floatOrNull()?.toShortStringTwoPlaces()
            itemBinding.includedTypeTime.timeHeartrateEditText.hint = prevLogged?.heart_rate
            itemBinding.includedTypeTime.timeTimeEditText.hint = prevLogged?.log_time.formatSeconds()
            itemBinding.includedTypeTime.timeRpeEditText.hint = prevLogged?.rpe_rating?.toFloatOrNull()?.toShortStringTwoPlaces()

            itemBinding.includedTypeTime.timeRepsEditText.setText(exerciseSetTime?.reps)
            itemBinding.includedTypeTime.timeHeartrateEditText.setText(exerciseSetTime?.heart_rate)
            itemBinding.includedTypeTime.timeTimeEditText.setText(item?.time_str)
            itemBinding.includedTypeTime.timeRpeEditText.setText(exerciseSetTime?.rpe)
            // Overwrites the time text set two lines above, so the time_str value survives only
            // when from is false; with from true the logged set's log_time is shown through
            // getDate.
            itemBinding.includedTypeTime.timeTimeEditText.setText( if(from)  getDate(exerciseSetTime?.log_time) else item?.time_str)



            if (item?.logged_item_workout?.is_logged == 1) {
                itemBinding.includedTypeTime.timeBackgroundView.updateCheckmarkButton(
                    itemBinding.includedTypeTime.timeCompleteCheckmark,
                    true,
                    itemBinding.includedTypeTime.root,
                    itemBinding.includedTypeTime.timeRepsEditTextView,
                    itemBinding.includedTypeTime.timeTimeEditTextView,
                    itemBinding.includedTypeTime.timeHeartrateEditTextView,
                    itemBinding.includedTypeTime.timeRpeEditTextView
                )
            } else if (item?.logged_item_workout?.is_logged == 0 || prevLogged?.is_logged != null) {
                itemBinding.includedTypeTime.timeBackgroundView.updateCheckmarkButton(
                    itemBinding.includedTypeTime.timeCompleteCheckmark,
                    false,
                    itemBinding.includedTypeTime.root,
                    itemBinding.includedTypeTime.timeRepsEditTextView,
                    itemBinding.includedTypeTime.timeTimeEditTextView,
                    itemBinding.includedTypeTime.timeHeartrateEditTextView,
                    itemBinding.includedTypeTime.timeRpeEditTextView
                )

            }


            // Each bind adds another watcher without removing earlier ones, so after rebinding,
            // typing can also write into the set of the item previously bound to this holder.
            itemBinding.includedTypeTime.timeRpeEditText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val anwerText =
                        itemBinding.includedTypeTime.timeRpeEditText.text.toString()
                    // Edits go straight into the mapped set object; when there is no logged set,
                    // exerciseSetTime is null and the typed value is dropped.
                    exerciseSetTime?.rpe = anwerText
                }
            })




            itemBinding.includedTypeTime.timeRepsEditText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val anwerText =
                        itemBinding.includedTypeTime.timeRepsEditText.text.toString()
                    exerciseSetTime?.reps = anwerText

                }
            })




            itemBinding.includedTypeTime.timeHeartrateEditText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val anwerText =
                        itemBinding.includedTypeTime.timeHeartrateEditText.text.toString()
                    exerciseSetTime?.heart_rate = anwerText

                }
            })


            itemBinding.includedTypeTime.timeTimeEditText.setOnClickListener {
                showTimerPicker(item,it as EditText,exerciseSetTime,KIOSingleExerciseType.Time)
            }


            // Button for complete Row action.
            itemBinding.includedTypeTime.timeCompleteButton?.visibility = View.VISIBLE

            // Tapping toggles the state: a logged row is unlogged with no further check, while an
            // unlogged row is only marked logged when both reps and heart rate are non-empty. The
            // time field is read but never checked.
            itemBinding.includedTypeTime.timeCompleteButton?.setOnClickListener {
                val reps =
                    itemBinding.includedTypeTime.timeRepsEditText.text.toString()
                val hRate =
                    itemBinding.includedTypeTime.timeHeartrateEditText.text.toString()
                val timeTime =
                    itemBinding.includedTypeTime.timeTimeEditText.text.toString()

                Extensions.performHapticFeedback( it,it, false)

                if (item?.logged_item_workout?.is_logged == 1) {
                    item.logged_item_workout?.is_logged = 0

                    itemBinding.includedTypeTime.timeBackgroundView.updateCheckmarkButton(
                        itemBinding.includedTypeTime.timeCompleteCheckmark,
                        false,
                        itemBinding.includedTypeTime.root,
                        itemBinding.includedTypeTime.timeRepsEditTextView,
                        itemBinding.includedTypeTime.timeTimeEditTextView,
                        itemBinding.includedTypeTime.timeHeartrateEditTextView,
                        itemBinding.includedTypeTime.timeRpeEditTextView
                    )

                } else if (reps.isNotEmpty() && hRate.isNotEmpty()) {
                    item?.logged_item_workout?.is_logged = 1


                    itemBinding.includedTypeTime.timeBackgroundView.updateCheckmarkButton(
                        itemBinding.includedTypeTime.timeCompleteCheckmark,
                        true,
                        itemBinding.includedTypeTime.root,
                        itemBinding.includedTypeTime.timeRepsEditTextView,
                        itemBinding.includedTypeTime.timeTimeEditTextView,
                        itemBinding.includedTypeTime.timeHeartrateEditTextView,
                        itemBinding.includedTypeTime.timeRpeEditTextView
                    )
                    // Achievements are looked up only when a row goes from unlogged to logged,
                    // never when it is unchecked.
                    item.let {
                        checkForAchievments(
                            item,
                            achievementRequest
                        )
                    }
                }



                // Saves after every tap, even when neither branch changed anything because reps or
                // heart rate was empty.
                LogWorkoutProviderNew.instance?.saveWorkout()

            }

            // Listeners for better edittext interaction.
            itemBinding.includedTypeTime?.timeRepsTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding?.includedTypeTime?.timeRepsEditText)
            }

            itemBinding.includedTypeTime?.timeHeartrateTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding?.includedTypeTime?.timeHeartrateEditText)
            }

            itemBinding.includedTypeTime?.timeRpeTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding?.includedTypeTime?.timeRpeEditText)
            }


        }
        private fun showTimerPicker(
            item: WorkoutExercise?,
            v: EditText,
            exerciseSetTime: Any?,
            type: KIOSingleExerciseType
        ) {
            val context = v.context
            val timerLayout = CustomDurationPicker(context)

            // The picker starts from the hint, i.e. the previously logged time, not from the text
            // the user has typed.
            val sTime: String = v.hint.toString()

            var min = 0
            var se = 0
            var setContent = 0
            // The hint is expected in the form "h:m:s".
            if (!sTime.isNullOrEmpty()) {
                // The outer catch covers a non-numeric first part, which resets the hours to 0;
                // the inner catch covers a hint with fewer than three parts or non-numeric later
                // parts, which keeps any fields already parsed and leaves the rest at 0.
                try {
                    val arrayTime = sTime.split(":")

                    setContent = arrayTime[0].toInt()
                    try {
                        // Positions are read as hour, second, minute, in that order: for a hint
                        // "1:30:45" this gives setContent 1, se 30, min 45, and they are passed to
                        // setSelectedValues in that same order.
                        se = arrayTime[1].toInt()
                        min = arrayTime[2].toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    setContent = 0
                    e.printStackTrace()
                }
            }

            timerLayout.setOnNewTimerValue(
                ExerciseDataAdapterNewExerciseDataViewHolderShowTimerPickerClosure(v, item, type, exerciseSetTime)
            )
            timerLayout.setSelectedValues(setContent, se, min)
            timerLayout.show()
        }


        fun setSets(sets: String?) {
            // Hides the sets block when sets is null, empty or the literal "0", so a zero count
            // never appears as a value.
            if (sets.isNullOrEmpty() || sets == "0") {
                itemBinding.exerciseSetsViewNew?.visibility = View.GONE
                return
            }

            itemBinding.exerciseSetsViewNew?.visibility = View.VISIBLE
            itemBinding.setsTextViewSecondNew?.setText(sets)
        }


        /**
         * The click passes the full reps text together with the view id of editTextDataCol1 as a
         * string, so the callback can tell which row the long text came from.
         */
        fun setReps(reps: String?, repsLongTextCallback: ((String,String) -> Unit) ) {
            if (reps.isNullOrEmpty() ) {
                itemBinding.repsViewNew?.visibility = View.GONE
                return
            }
            itemBinding.repsViewNew?.visibility = View.VISIBLE

            itemBinding.repsTextViewSecondNew?.setText(reps)

            itemBinding.repsViewNew?.setOnClickListener {
                // reps is non-empty at this point because of the early return, so the empty-string
                // fallback is never used.
                repsLongTextCallback(reps ?: "", itemBinding.editTextDataCol1.id.toString())
            }
        }

    }


}

/*
 * Shows one workout exercise's logged sets as a list of rows, each with weight, reps and an
 * optional RIR or RPE field plus a completion checkmark. The adapter sizes the list from
 * workoutLoggedSets and hands the exercise and its rest period to each holder's bind. Bind maps
 * the set at its position through SetMapper, fills the fields, shows hints from the previous log,
 * and attaches watchers that write edits back into the mapped set. The checkmark toggles
 * is_logged, may fill empty fields from the hints, may broadcast a rest-timer start, and then asks
 * LogWorkoutProviderNew to save. The RIR/RPE mode flags live on the adapter and the unit button is
 * static on LogWorkoutPresenterNew, so every row reads and writes the same values.
 */
package com.valterel.kahunas.workout.newFrags.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.NewItemLogSetsRepsSingleSetBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.logWorkoutNew.SetMapper
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetSetsAndReps
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutPresenterNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutProviderNew

/**
 * Adapter for the sets of one exercise. The exercise object is shared with the rest of the screen,
 * and rows read and change it directly. defaultWeightUnit decides whether bind derives a weight
 * unit and how the weight field reacts to focus. The two callbacks are handed on to each holder.
 */
class LogSetAdapterNew(
    var exercise: WorkoutExercise,
    var achievementCallback: (() -> Unit)?,
    var defaultWeightUnit: Int?, var isLoggedWorkout: Boolean,
    var unitChangeRequest: (() -> Unit)?
) :
    RecyclerView.Adapter<LogSetAdapterNew.LogSetViewHolder>() {


    /**
     * Inflates one set row without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogSetViewHolder {
        val binding = NewItemLogSetsRepsSingleSetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LogSetViewHolder(binding)
    }

    /**
     * A null workoutLoggedSets list counts as zero rows, so an exercise with no sets shows an
     * empty list.
     */
    override fun getItemCount(): Int {
        return exercise.workoutLoggedSets?.size ?: 0
    }

    /**
     * Binds only when the set at this position and the exercise type are both non-null. Otherwise
     * the holder's views are left as they were.
     */
    override fun onBindViewHolder(holder: LogSetViewHolder, position: Int) {

        if (exercise.workoutLoggedSets?.get(position) != null) {
            if (exercise.exercise_type != null) {
                // The when has only an else branch, so every exercise type takes the same bind
                // path.
                when (exercise.exercise_type!!.toInt()) {

                    else -> {
                        // rest_period goes through toString, so a null rest period arrives as the
                        // text "null", which triggerRestTimer checks for.
                        holder.bind(
                            exercise,
                            exercise.rest_period.toString(),
                            unitChangeRequest = { unitChangeRequest?.invoke() },
                            achievementCallback = achievementCallback
                        )
                    }
                }
            }
        }

    }

    /**
     * Besides the removal animation, this rebinds every row from itemPosition on. bind builds the
     * two-digit set label from the holder position, so rows that moved up get their numbers again.
     * For example, removing the 2nd of 4 sets relabels the old 03 and 04 as 02 and 03. The range
     * count is the list size as it is read now.
     */
    fun updateListOnItemRemoved(itemPosition: Int) {
        val newSize = exercise.workoutLoggedSets?.size ?: 0
        notifyItemRemoved(itemPosition)
        notifyItemRangeChanged(itemPosition, newSize)
    }

    /**
     * RIR and RPE mode flags. bind sets them and the completion button and placeholder logic read
     * them. They are declared on the adapter, so every row shares them.
     */
    var isRIR = false
    var isRPE = false

    /**
     * Inner class, so the holder can read the adapter's defaultWeightUnit, isRIR, isRPE and
     * exercise.
     */
    inner class LogSetViewHolder(val itemBinding: NewItemLogSetsRepsSingleSetBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Keyed by EditText, so each field has at most one tracked watcher from this holder. This
         * lets a recycled holder detach the previous bind's watchers before binding again.
         */
        private val watchers = mutableMapOf<EditText, TextWatcher>()

        /**
         * Records the watcher before attaching it, so the next bind can remove exactly this
         * listener.
         */
        private fun addWatcher(editText: EditText, watcher: TextWatcher) {
            watchers[editText] = watcher
            editText.addTextChangedListener(watcher)
        }


        /**
         * Runs on every bind or rebind of a recycled holder. It resets watchers, fills values and
         * hints, picks RIR or RPE visibility, sets the weight unit and checkmark state, and
         * replaces all click and focus listeners.
         */
        fun bind(exercise: WorkoutExercise, coachRestPeriod: String, unitChangeRequest: (() -> Unit)?,achievementCallback: (() -> Unit)?) {

            // Formats the zero-based holder position as a two-digit, one-based label, so position
            // 0 shows 01 and position 11 shows 12.
            itemBinding.setsRepsSetsValue.text = String.format("%02d", position + 1)

            // The old watchers must be removed before the setText calls below. Otherwise filling
            // the fields would fire the previous bind's watchers and write this row's values into
            // the set object that was bound before.
            watchers.forEach { (editText, watcher) -> editText.removeTextChangedListener(watcher) }
            watchers.clear()

            Extensions.addDecimalLimiter(itemBinding.setsRepsRepsEditText, 2)
            Extensions.addDecimalLimiter(itemBinding.setsRepsWeightEditText, 2)
            Extensions.addDecimalLimiter(itemBinding.setsRepsRirEditText, 2)
            Extensions.addDecimalLimiter(itemBinding.setsRepsRpeEditText, 2)

            // The watchers and the placeholder logic below write into this mapped object, so it is
            // a var that the closures capture.
            var excerciseSetSetsAndReps =
                SetMapper.getExcerciseSetSetsAndReps(exercise.workoutLoggedSets?.get(position))

            val excerciseSetSetsAndRepsLast =
                SetMapper.getExcerciseSetSetsAndReps(exercise.workoutLoggedSets?.lastOrNull())

            if (excerciseSetSetsAndRepsLast != null) {
                itemBinding.setsRepsWeightEditText.setText(excerciseSetSetsAndRepsLast.weight)
                itemBinding.setsRepsRepsEditText.setText(excerciseSetSetsAndRepsLast.reps)
                itemBinding.setsRepsRirEditText.setText(excerciseSetSetsAndRepsLast.rir)
                itemBinding.setsRepsRpeEditText.setText(excerciseSetSetsAndRepsLast.rpe)
            }

            // RIR takes priority over RPE. If the exercise has both rir and rpe_rating set, only
            // the RIR field shows and isRIR becomes true. If both are empty, neither field shows
            // and neither flag changes.
            if (exercise.rir.isNullOrEmpty() && exercise.rpe_rating.isNullOrEmpty()) {
                itemBinding.setsRepsRirView.visibility = View.GONE
                itemBinding.setsRepsRpeView.visibility = View.GONE
            } else if (!exercise.rir.isNullOrEmpty()) {
                isRIR = true
                itemBinding.setsRepsRirView.visibility = View.VISIBLE
                itemBinding.setsRepsRpeView.visibility = View.GONE
            } else if (!exercise.rpe_rating.isNullOrEmpty()) {
                isRPE = true
                itemBinding.setsRepsRirView.visibility = View.GONE
                itemBinding.setsRepsRpeView.visibility = View.VISIBLE
            }

            // Pairs this row with the set at the same index in the previous log. getOrNull gives
            // null when that log had fewer sets than this one.
            val prevLogged = exercise.prev_logged_data?.logged_data?.getOrNull(position)

            // When prevLogged is null, null != 0 is true, so the block still runs and every hint
            // is set to null. The hints are skipped only when a previous entry exists with sets
            // equal to 0.
            if (prevLogged?.sets != 0) {
                itemBinding.setsRepsWeightEditText.hint =
                    prevLogged?.weight?.let { Extensions.toShortStringTwoPlaces(it) }


                // Reps from the previous log are parsed to a float first, so a value that does not
                // parse leaves the reps hint null.
                val prevReps    = prevLogged?.reps?.let { Extensions.floatOrNull(it) }
                    ?.let { Extensions.toShortStringTwoPlaces(it) }

                itemBinding.setsRepsRepsEditText.hint = prevReps

                itemBinding.setsRepsRirEditText.hint =
                    prevLogged?.rir?.toFloatOrNull()?.let { Extensions.toShortStringTwoPlaces(it) }

                itemBinding.setsRepsRpeEditText.hint =
                    prevLogged?.rpe_rating?.toFloatOrNull()?.let { Extensions.toShortStringTwoPlaces(it) }
            }

            // Runs only when no default unit is given. An exercise with no unit takes the previous
            // log's unit. The numeric unit is then turned into its label, with 0 as kg and 1 as
            // lbs, and any other value leaves weightUnit as it was.
            if (defaultWeightUnit == null) {
                if (exercise.weight_unit == null) {
                    exercise.weight_unit =
                        if (prevLogged?.weight_unit != null) prevLogged.weight_unit else defaultWeightUnit
                }
                if (exercise.weight_unit == 0) {
                    exercise.weightUnit = "kg"
                } else if (exercise.weight_unit == 1) {
                    exercise.weightUnit = "lbs"
                }
            }

            // These calls set the field text from this row's own set. A null mapped set clears the
            // fields.
            itemBinding.setsRepsWeightEditText.setText(excerciseSetSetsAndReps?.weight)
            itemBinding.setsRepsRepsEditText.setText(excerciseSetSetsAndReps?.reps )
            itemBinding.setsRepsRirEditText.setText(excerciseSetSetsAndReps?.rir)
            itemBinding.setsRepsRpeEditText.setText(excerciseSetSetsAndReps?.rpe)
            // Only a weight_unit of 0 shows kg. Every other value, null included, shows lbs.
            itemBinding.setsRepsWeightUnitTextview.text = if(excerciseSetSetsAndReps?.weight_unit == 0) "kg" else "lbs"


            // A set counts as logged only when its own flag is 1; every other case shows the
            // unlogged state.
            if (excerciseSetSetsAndReps?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.setsRepsCompleteBackgroundView,
                    itemBinding.setsRepsCompleteCheckmark,
                    true
                )
            } else {
                updateCheckmarkButton(
                    itemBinding.setsRepsCompleteBackgroundView,
                    itemBinding.setsRepsCompleteCheckmark,
                    false
                )
            }

            // Watchers from an earlier bind are removed at the start of bind, so only this bind's
            // set object receives the edits.
            addWatcher(itemBinding.setsRepsWeightEditText, object : TextWatcher {
                // Only afterTextChanged matters here. Each watcher copies the whole field text, or
                // null, into the matching property of the mapped set.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    excerciseSetSetsAndReps?.weight = s?.toString()
                }
            })
            addWatcher(itemBinding.setsRepsRepsEditText, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    excerciseSetSetsAndReps?.reps = s?.toString()
                }
            })
            addWatcher(itemBinding.setsRepsRirEditText, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    excerciseSetSetsAndReps?.rir = s?.toString()
                }
            })
            addWatcher(itemBinding.setsRepsRpeEditText, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    excerciseSetSetsAndReps?.rpe = s?.toString()
                }
            })



            // setOnFocusChangeListener replaces any earlier listener, so a recycled row keeps only
            // this bind's handler.
            itemBinding.setsRepsWeightEditText.setOnFocusChangeListener { v, hasFocus ->
                // With a default unit, only react when the previous weight was logged in another unit
                if (defaultWeightUnit != null && (!((prevLogged?.weight ?: 0f) > 0f) || prevLogged?.weight_unit == defaultWeightUnit)) return@setOnFocusChangeListener
                if (hasFocus) {
                    // The unit button is a single static view shared by all rows. Focus shows it
                    // with the exercise's unit label, falling back to the app-wide unit, and
                    // losing focus hides it.
                    LogWorkoutPresenterNew.changeWeightUnitButton?.visibility = View.VISIBLE
                    LogWorkoutPresenterNew.changeWeightUnitButton?.text =
                        exercise.weightUnit ?: DataManager.shared.weightUnit
                    unitChangeRequest?.invoke()
                } else {
                    LogWorkoutPresenterNew.changeWeightUnitButton?.visibility = View.GONE
                }
            }

            // The click handler maps the set at the holder's position at click time, so it acts on
            // the current entry even after earlier rows were removed. It shadows the bind-time
            // object.
            itemBinding.setsRepsCompleteButton?.setOnClickListener {
                Extensions.performHapticFeedback(it, it, false)
                val excerciseSetSetsAndReps = SetMapper.getExcerciseSetSetsAndReps(exercise.workoutLoggedSets?.get(position))
                // if is completed or not
                if (excerciseSetSetsAndReps?.is_logged == 1) {
                    // Un-logging clears the flag, repaints the row and saves right away. It does
                    // not start a rest timer.
                    setIsLogged(excerciseSetSetsAndReps, 0, false)
                    LogWorkoutProviderNew.instance?.saveWorkout()
                    return@setOnClickListener
                } else {
                    // if placeholders are empty
                    if (setPlacholdersAsValues(excerciseSetSetsAndReps)) {
                        triggerRestTimer(coachRestPeriod)
                    } else {
                        // get real data
                        val weight = itemBinding.setsRepsWeightEditText.text.toString()
                        val reps = itemBinding.setsRepsRepsEditText.text.toString()

                        val extra = if (isRIR) {
                            val rir = itemBinding.setsRepsRirEditText.text.toString()
                            rir
                        } else if (isRPE) {
                            val rpe = itemBinding.setsRepsRpeEditText.text.toString()
                            rpe
                        } else ""

                        if (excerciseSetSetsAndReps?.is_logged == 1) {
                            setIsLogged(excerciseSetSetsAndReps, 0, false)
                        } else if (weight.isNotEmpty() && reps.isNotEmpty()) {
                            setIsLogged(excerciseSetSetsAndReps, 1, true)

                           // The achievement callback fires only for the row whose one-based
                           // number equals the size of logged_item_workout's logged_data. For
                           // example, with 4 entries it fires for position 3. A null list never
                           // fires it.
                           val lastSet = exercise.logged_item_workout?.logged_data?.size

                            if ( lastSet !=null && lastSet == position+1) {
                                achievementCallback?.invoke()
                            }
                            triggerRestTimer(coachRestPeriod)
                        }

                    }

                    // Saves after every completion tap, whether or not the set's state changed.
                    LogWorkoutProviderNew.instance?.saveWorkout()

                }
            }
            // Tapping a field's label moves focus to the matching input.
            itemBinding.setsRepsWeightUnitTextview.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding.setsRepsWeightEditText)
            }
            itemBinding.setsRepsRepsTextview.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding.setsRepsRepsEditText)
            }
            itemBinding.setsRepsRirTextview.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding.setsRepsRirEditText)
            }
            itemBinding.setsRepsRpeTextview.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding.setsRepsRpeEditText)
            }

        }

        /**
         * A broadcast needs both the global rest-timer switch and the exercise's isNeedRest. With
         * the override switch on, the timer starts whatever the rest period is. Without it, the
         * coach period must be non-empty, not "null" and not zero. For example, "90" sends and "0"
         * does not.
         */
        private fun triggerRestTimer(coachRestPeriod: String) {
            if (DataManager.shared.restTimerSwitchStatus && exercise.isNeedRest) {
                val restTimerSwitchStatus = DataManager.shared.restTimerSwitchStatus

                val overrideRestTimerSwitchStatus =
                    DataManager.shared.overrideRestTimerSwitchStatus

                if (restTimerSwitchStatus) {
                    if (overrideRestTimerSwitchStatus) {
                        sendRestTimerBroadcast(coachRestPeriod)
                    } else {
                        if (coachRestPeriod.isNotEmpty() && coachRestPeriod != "null" && coachRestPeriod.toInt() != 0) {
                            sendRestTimerBroadcast(coachRestPeriod)
                        }
                    }
                }
            }
        }

        /**
         * Returns true only when it filled the fields from the hints and marked the set logged.
         * The outer check needs weight and reps empty and at least one of RIR or RPE empty. Each
         * mode then needs non-empty hints for its own fields. For example, in RPE mode with
         * weight, reps and RPE hints present, all three hints are copied into the fields.
         */
        private fun setPlacholdersAsValues(excerciseSetSetsAndReps: ExerciseSetSetsAndReps?): Boolean {
            if (itemBinding.setsRepsWeightEditText.text.toString().isEmpty() &&
                itemBinding.setsRepsRepsEditText.text.toString().isEmpty() &&
                (itemBinding.setsRepsRirEditText.text.toString().isEmpty() || itemBinding.setsRepsRpeEditText.text.toString().isEmpty())
            ) {

                // In each branch, the setText calls fire this bind's watchers, so the hint values
                // are also written into the mapped set before it is marked logged.
                if (isRIR) {
                    if (!itemBinding.setsRepsWeightEditText.getHint()
                            ?.toString().orEmpty().isNullOrEmpty() &&
                        !itemBinding.setsRepsRepsEditText.getHint()
                            ?.toString().orEmpty().isNullOrEmpty() &&
                        !itemBinding.setsRepsRirEditText.getHint()
                            ?.toString().orEmpty().isNullOrEmpty()
                    ) {
                        itemBinding.setsRepsWeightEditText.setText(
                            itemBinding.setsRepsWeightEditText.getHint().toString()
                        )
                        itemBinding.setsRepsRepsEditText.setText(itemBinding.setsRepsRepsEditText.getHint().toString())
                        itemBinding.setsRepsRirEditText.setText(itemBinding.setsRepsRirEditText.getHint().toString())

                        setIsLogged(excerciseSetSetsAndReps, 1, true)
                        return true
                    }
                } else if (isRPE) {
                    if (!itemBinding.setsRepsWeightEditText.getHint()
                            ?.toString().orEmpty().isNullOrEmpty() &&
                        !itemBinding.setsRepsRepsEditText.getHint()
                            ?.toString().orEmpty().isNullOrEmpty() &&
                        !itemBinding.setsRepsRpeEditText.getHint()
                            ?.toString().orEmpty().isNullOrEmpty()
                    ) {
                        itemBinding.setsRepsWeightEditText.setText(
                            itemBinding.setsRepsWeightEditText.getHint().toString()
                        )
                        itemBinding.setsRepsRepsEditText.setText(itemBinding.setsRepsRepsEditText.getHint().toString())
                        itemBinding.setsRepsRpeEditText.setText(itemBinding.setsRepsRpeEditText.getHint().toString())

                        setIsLogged(excerciseSetSetsAndReps, 1, true)
                        return true
                    }
                } else {
                    if (!itemBinding.setsRepsWeightEditText.getHint()
                            ?.toString().orEmpty().isNullOrEmpty() &&
                        !itemBinding.setsRepsRepsEditText.getHint()
                            ?.toString().orEmpty().isNullOrEmpty()
                    ) {
                        itemBinding.setsRepsWeightEditText.setText(
                            itemBinding.setsRepsWeightEditText.getHint().toString()
                        )
                        itemBinding.setsRepsRepsEditText.setText(itemBinding.setsRepsRepsEditText.getHint().toString())
                        setIsLogged(excerciseSetSetsAndReps, 1, true)
                        return true
                    }
                }

            }
            return false
        }

        /**
         * Starts the countdown through a local broadcast and carries the coach rest period as a
         * string extra. If the provider instance or its manager is null, nothing is sent.
         */
        private fun sendRestTimerBroadcast(coachRestPeriod: String) {
            val startTimeIntent = Intent("com.valterel.kahunas.countdown.start.timer.action")
            startTimeIntent.putExtra(
                "com.valterel.kahunas.workout.log.rest.timer.coach.extra",
                coachRestPeriod
            )
            LogWorkoutProviderNew.instance?.localBroadcastManager?.sendBroadcast(startTimeIntent)
        }

        /**
         * The flag goes on the mapped set, and the Boolean picks the row style, so the two values
         * are passed together: 1 with true and 0 with false.
         */
        private fun setIsLogged(
            excerciseSetSetsAndReps: ExerciseSetSetsAndReps?,
            isLogged: Int?,
            isLoggedOrNot: Boolean
        ) {
            excerciseSetSetsAndReps?.is_logged = isLogged
            updateCheckmarkButton(
                itemBinding.setsRepsCompleteBackgroundView,
                itemBinding.setsRepsCompleteCheckmark,
                isLoggedOrNot
            )
        }

        /**
         * true gives the completed style: a tinted row and fields, an accent circle and a white
         * checkmark. false brings back a transparent row, the secondary field color, the outlined
         * circle and the icon tint. Both branches set all four field backgrounds, so a recycled
         * row never keeps the other state's colors.
         */
        private fun updateCheckmarkButton(
            backgroundView: View,
            checkmark: ImageView,
            accentColor: Boolean
        ) {
            if (accentColor) {
                backgroundView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)

                itemBinding.root.setBackgroundColor(
                    itemView.resources.getColor(
                        R.color.tagBackgroundColorAlphar,
                        itemView.context.theme
                    )
                )

                Extensions.changeDrawableBackgroundColor(
                    itemBinding.setsRepsWeightView,
                    itemBinding.setsRepsWeightView,
                    itemView.resources.getColor(
                        R.color.tagBackgroundColorAlphar,
                        itemView.context.theme
                    )
                )
                Extensions.changeDrawableBackgroundColor(
                    itemBinding.setsRepsRepsView,
                    itemBinding.setsRepsRepsView,
                    itemView.resources.getColor(
                        R.color.tagBackgroundColorAlphar,
                        itemView.context.theme
                    )
                )
                Extensions.changeDrawableBackgroundColor(
                    itemBinding.setsRepsRirView,
                    itemBinding.setsRepsRirView,
                    itemView.resources.getColor(
                        R.color.tagBackgroundColorAlphar,
                        itemView.context.theme
                    )
                )
                Extensions.changeDrawableBackgroundColor(
                    itemBinding.setsRepsRpeView,
                    itemBinding.setsRepsRpeView,
                    itemView.resources.getColor(
                        R.color.tagBackgroundColorAlphar,
                        itemView.context.theme
                    )
                )

                Extensions.changeDrawableBackgroundColor(
                    backgroundView,
                    backgroundView,
                    itemView.resources.getColor(
                        R.color.tagBackgroundColor,
                        itemView.context.theme
                    )
                )
                checkmark.imageTintList = ColorStateList.valueOf(
                    itemView.resources.getColor(
                        R.color.white,
                        itemView.context.theme
                    )
                )
            } else {
                itemBinding.root.setBackgroundColor(
                    itemView.resources.getColor(
                        R.color.transparent,
                        itemView.context.theme
                    )
                )
                Extensions.changeDrawableBackgroundColor(
                    itemBinding.setsRepsWeightView,
                    itemBinding.setsRepsWeightView,
                    itemView.resources.getColor(
                        R.color.newBackgroundSecondaryColor,
                        itemView.context.theme
                    )
                )
                Extensions.changeDrawableBackgroundColor(
                    itemBinding.setsRepsRepsView,
                    itemBinding.setsRepsRepsView,
                    itemView.resources.getColor(
                        R.color.newBackgroundSecondaryColor,
                        itemView.context.theme
                    )
                )
                Extensions.changeDrawableBackgroundColor(
                    itemBinding.setsRepsRirView,
                    itemBinding.setsRepsRirView,
                    itemView.resources.getColor(
                        R.color.newBackgroundSecondaryColor,
                        itemView.context.theme
                    )
                )
                Extensions.changeDrawableBackgroundColor(
                    itemBinding.setsRepsRpeView,
                    itemBinding.setsRepsRpeView,
                    itemView.resources.getColor(
                        R.color.newBackgroundSecondaryColor,
                        itemView.context.theme
                    )
                )
                backgroundView.setBackgroundResource(R.drawable.new_circular_background)
                checkmark.imageTintList = ColorStateList.valueOf(
                    itemView.resources.getColor(
                        R.color.iconTintColor,
                        itemView.context.theme
                    )
                )

            }
        }

    }


}

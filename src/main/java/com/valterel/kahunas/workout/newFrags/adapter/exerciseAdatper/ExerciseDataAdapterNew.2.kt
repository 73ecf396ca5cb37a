package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.ExerciseStopwatch
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutProviderNew

/**
 * Wraps the main exercise list handed back through ExerciseSelectionRequest.
 */
data class Step1Selection(
    val mainExercises: ArrayList<ExerciseList>
)

/**
 * Callback interface for passing a Step1Selection out of the adapter.
 */
fun interface ExerciseSelectionRequest {
    fun callBack(step1Selection: Step1Selection)
}

class ExerciseDataAdapterNew(
    private val isLoggableWorkout: Boolean
) : RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Backing list for the rows; it also serves the drag-reordering contract from
     * ItemMoveCallback.
     */
    private val items: MutableList<WorkoutExercise> = mutableListOf()
    private var workout: Workout? = null

    /**
     * Callbacks are nullable and set by the host after construction; each one does nothing until
     * it is assigned.
     */
    var itemClickedLambda: ((item: WorkoutExercise?) -> Unit)? = null
    var onDragStartedLambda: ((viewHolder: RecyclerView.ViewHolder) -> Unit)? = null
    var unitChangeRequest: (() -> Unit)? = null
    var achievementRequest: ((achievements: AchievementInfo) -> Unit)? = null
    var exerciseSelectionRequest: ExerciseSelectionRequest? = null

    class ExerciseDataViewHolder(
        itemView: View,
        val itemBinding: NewItemExerciseLoggableRedesignedBinding
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Background accent will be equal to 100% of accent color then render other buttons based on alpha
         */
        private fun setTheme(isLoggable: Boolean?) {
            with(KIOThemeManager.shared) {
                // With no accent color set, no tint is applied and the views keep their layout
                // defaults.
                this.accentColor()?.let { color ->
                    val alphaColor = ColorUtils.setAlphaComponent(color, this.alphaValue)

                    itemBinding.exerciseAlphaTagContainer.backgroundTintList = ColorStateList.valueOf(color)
                    // Stat chips use the accent with alphaValue as its alpha component, so they
                    // read as a lighter shade of the full-strength tag background.
                    itemBinding.exerciseSetsViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.repsViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.restViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.rirViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.rpeViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.intensityViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.kcalViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.tempoViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.heartRateViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.distanceViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.timeViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)

                    // The add-set button exists only in the included sets/reps layout, which may
                    // be absent, hence the safe calls.
                    if (isLoggable == true)
                        itemBinding.includedTypeSetsReps?.setsRepsAddSetBtn?.setBackgroundColor(alphaColor)
                }
            }
        }

        private fun setLoggableMyNotes(
            mainExercises: ExerciseList?,
            item: WorkoutExercise?,
            isLoggable: Boolean?,
            exerciseMainType: Int?,
            mainPosition: Int?
        ) {
            if (isLoggable == true) {
                // A new TextWatcher is attached on every call, and watchers already on this
                // EditText are not removed, so a recycled holder keeps writing notes into each
                // item it was bound to before.
                itemBinding.myNotesEdittext.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val text = itemBinding.myNotesEdittext.text.toString()
                        // The note is written to myNotes first so the container-visibility rule
                        // below sees it on the next bind, then also copied into the logged item
                        // that the exercise type stores notes in.
                        item?.let { it.myNotes = text }
                        when {
                            // Warmup and cooldown keep sets/reps notes on logged_item_workout and
                            // every other single type on logged_item_simple; a workout exercise
                            // always uses logged_item_workout. Any other main type only updates
                            // myNotes.
                            exerciseMainType == KIOExerciseType.WARMUP.value || exerciseMainType == KIOExerciseType.COOLDOWN.value -> {
                                if (item?.exercise_type == KIOSingleExerciseType.SetsReps.value) {
                                    item?.logged_item_workout?.notes = text
                                } else {
                                    item?.logged_item_simple?.notes = text
                                }
                            }
                            exerciseMainType == KIOExerciseType.WORKOUT.value -> {
                                item?.logged_item_workout?.notes = text
                            }
                        }
                    }
                })

                // if item has a note or is marked as my notes then show the my notes container
                if ((item?.myNotes != null && item.myNotes!!.isNotEmpty()) || item?.isMyNotes == true) {
                    itemBinding.myNotesContainer.visibility = View.VISIBLE
                    // setText fires afterTextChanged on the watcher just added, which writes the
                    // same text back into myNotes and the logged item.
                    itemBinding.myNotesEdittext.setText(item?.myNotes)
                }
            }
        }

        private fun setLoggableItems(
            exerciseStopwatch: ExerciseStopwatch,
            item: WorkoutExercise?,
            exerciseMainType: Int?,
            isLoggable: Boolean?,
            isCircuitSet: Boolean,
            unitChangeRequest: (() -> Unit),
            achievementRequest: ((achievements: AchievementInfo) -> Unit),
            defaultWeightUnit: Int?,
            isLoggedWorkout: Boolean = false
        ) {
            // Non-loggable rows get none of the logging controls; views made visible here are
            // never hidden again, so a recycled holder may keep them.
            if (isLoggable == true) {
                when {
                    // Warmup and cooldown use a simple complete checkmark for every type except
                    // sets/reps, which gets the full sets-and-reps logging UI like a workout
                    // exercise.
                    exerciseMainType == KIOExerciseType.WARMUP.value ->
                        if (item?.exercise_type != KIOSingleExerciseType.SetsReps.value) {
                            itemBinding.warmupCooldownCompleteButton.visibility = View.VISIBLE
                            // Only exactly 1 or 0 updates the checkmark; a null is_logged leaves
                            // whatever state the recycled view last showed.
                            if (item?.logged_item_simple?.is_logged == 1)
                                updateCheckmarkButton(
                                    itemBinding.warmupCooldownBackgroundView,
                                    itemBinding.warmupCooldownCompleteCheckmark,
                                    true
                                )
                            else if (item?.logged_item_simple?.is_logged == 0)
                                updateCheckmarkButton(
                                    itemBinding.warmupCooldownBackgroundView,
                                    itemBinding.warmupCooldownCompleteCheckmark,
                                    false
                                )

                            // warmup toggles its logged state from the checkmark only
                            itemBinding.warmupCooldownCompleteCheckmark?.setOnClickListener {
                                with(Extensions) {
                                    it.performHapticFeedback(it, true)
                                }
                                // A checkmark that has never been logged (is_logged null) falls
                                // into the else branch and is set to 0, so the first tap on an
                                // unlogged warmup clears rather than marks it.
                                if (item?.logged_item_simple?.is_logged == 0) {
                                    item.logged_item_simple?.is_logged = 1
                                    updateCheckmarkButton(
                                        itemBinding.warmupCooldownBackgroundView,
                                        itemBinding.warmupCooldownCompleteCheckmark,
                                        true
                                    )
                                } else {
                                    item?.logged_item_simple?.is_logged = 0
                                    updateCheckmarkButton(
                                        itemBinding.warmupCooldownBackgroundView,
                                        itemBinding.warmupCooldownCompleteCheckmark,
                                        false
                                    )
                                }
                                // Every toggle saves the whole workout at once; if the provider
                                // instance is null the change stays only in memory.
                                LogWorkoutProviderNew.getInstance()?.saveWorkout()
                            }
                        } else {
                            itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                            workoutSetsAndReps(
                                item,
                                unitChangeRequest,
                                achievementRequest,
                                defaultWeightUnit,
                                isLoggedWorkout
                            )
                        }

                    exerciseMainType == KIOExerciseType.COOLDOWN.value ->
                        if (item?.exercise_type != KIOSingleExerciseType.SetsReps.value) {
                            itemBinding.warmupCooldownCompleteButton.visibility = View.VISIBLE
                            if (item?.logged_item_simple?.is_logged == 1)
                                updateCheckmarkButton(
                                    itemBinding.warmupCooldownBackgroundView,
                                    itemBinding.warmupCooldownCompleteCheckmark,
                                    true
                                )
                            else if (item?.logged_item_simple?.is_logged == 0)
                                updateCheckmarkButton(
                                    itemBinding.warmupCooldownBackgroundView,
                                    itemBinding.warmupCooldownCompleteCheckmark,
                                    false
                                )

                            // Cooldown listens on the whole complete button while warmup listens
                            // only on the checkmark, and the haptic flag differs (false here, true
                            // there); keep these in step with the layout if the touch target
                            // changes.
                            itemBinding.warmupCooldownCompleteButton?.setOnClickListener {
                                with(Extensions) {
                                    it.performHapticFeedback(it, false)
                                }
                                // As with warmup, a null is_logged is treated as logged, so the
                                // first tap writes 0 and shows the unchecked state.
                                if (item?.logged_item_simple?.is_logged == 0) {
                                    item.logged_item_simple?.is_logged = 1
                                    updateCheckmarkButton(
                                        itemBinding.warmupCooldownBackgroundView,
                                        itemBinding.warmupCooldownCompleteCheckmark,
                                        true
                                    )
                                } else {
                                    item?.logged_item_simple?.is_logged = 0
                                    updateCheckmarkButton(
                                        itemBinding.warmupCooldownBackgroundView,
                                        itemBinding.warmupCooldownCompleteCheckmark,
                                        false
                                    )
                                }
                                LogWorkoutProviderNew.getInstance()?.saveWorkout()
                            }
                        } else {
                            itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                            workoutSetsAndReps(
                                item,
                                unitChangeRequest,
                                achievementRequest,
                                defaultWeightUnit,
                                isLoggedWorkout
                            )
                        }

                    exerciseMainType == KIOExerciseType.WORKOUT.value -> {
                        itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                        // Circuit sets show only the menu button and skip per-type logging views
                        // entirely.
                        if (isCircuitSet) {
                            itemBinding.newMenuBtn.visibility = View.VISIBLE
                        } else {
                            // Unknown or null exercise types show the loggable container with no
                            // content inside.
                            when (item?.exercise_type) {
                                // Sets/reps takes no stopwatch, while reps, kcal, distance and
                                // time do; only sets/reps and reps need the unit change callback
                                // and default weight unit.
                                KIOSingleExerciseType.SetsReps.value -> workoutSetsAndReps(
                                    item,
                                    unitChangeRequest,
                                    achievementRequest,
                                    defaultWeightUnit,
                                    isLoggedWorkout
                                )
                                KIOSingleExerciseType.Reps.value -> workoutReps(
                                    item,
                                    exerciseStopwatch,
                                    unitChangeRequest,
                                    achievementRequest,
                                    defaultWeightUnit,
                                    isLoggedWorkout
                                )
                                KIOSingleExerciseType.Kcal.value -> workoutKcal(
                                    item,
                                    exerciseStopwatch,
                                    achievementRequest,
                                    isLoggedWorkout
                                )
                                KIOSingleExerciseType.Distance.value -> workoutDistance(
                                    item,
                                    exerciseStopwatch,
                                    achievementRequest,
                                    isLoggedWorkout
                                )
                                KIOSingleExerciseType.Time.value -> workoutTime(
                                    item,
                                    exerciseStopwatch,
                                    achievementRequest,
                                    isLoggedWorkout
                                )
                                else -> {
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }

    }
}

/*
 * Renders a list of logged workout exercises as cards in a RecyclerView, showing each exercise's
 * planned values, media and notes and, when loggable, its logged results. The adapter only
 * inflates the item layout and hands the whole list, the row's item and its constructor flags to
 * ExerciseDataViewHolder.bind, which does all the work. bind themes the card from
 * KIOThemeManager's accent colour and fills the summary chips through the set* helpers. It then
 * calls setLoggableItems, which picks one of the workout* layouts from the section type and the
 * exercise type. Input fields in those layouts are made read-only, and a tap on them, or on the
 * card in exercise-details mode, reports a Float position through the shared onItemClick callback.
 * In exercise-details mode cards show a workout name and date header instead of the exercise tag,
 * and positions count from the end of the list.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.animation.TimeInterpolator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import at.blogc.android.views.ExpandableTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.convertNumberToChar
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.KIOMediaType
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.stfalcon.imageviewer.StfalconImageViewer

import java.util.concurrent.TimeUnit

/**
 * Holds the exercises and the display flags shared by every row. itemTag, isSuperSet and
 * isCircuitSet decide the letter tag, and exerciseMainType selects warmup, cooldown or workout
 * rendering. onItemClick receives a row position as a Float. The list is read directly by
 * getItemCount and onBindViewHolder, so after the owner replaces or mutates it, RecyclerView needs
 * a matching notify call before the next layout.
 */
class LogedExerciseDataAdapterNew(var list:ArrayList<WorkoutExercise>,
                                  var itemTag:String?,
                                  var isSuperSet:Boolean,
                                  var isCircuitSet:Boolean,
                                  var isLoggable:Boolean,
                                  var exerciseMainType: Int,
                                  var isFromExerciseDetails: Boolean,
                                  var onItemClick: ((hiddenInterval: Float) -> Unit)? = null):RecyclerView.Adapter<LogedExerciseDataAdapterNew.ExerciseDataViewHolder>() {




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseDataViewHolder {
        // Inflates with attachToParent false because RecyclerView attaches the row view itself
        // when it lays out the holder.
        val binding = NewItemExerciseLoggableRedesignedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ExerciseDataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row count is the size of the list as it is at the moment RecyclerView asks.
        return list.size
    }

    override fun onBindViewHolder(holder: ExerciseDataViewHolder, position: Int) {
        // Every row receives the whole list as well as its own item, because bind needs list.size
        // to turn the adapter position into a count from the end in exercise-details mode.
        holder.bind(list, list[position], itemTag, isSuperSet, isCircuitSet, exerciseMainType, isLoggable, isFromExerciseDetails, onItemClick)
    }



    /**
     * Wraps one inflated card binding, and all view updates go through itemBinding. Views keep
     * their state when the holder is recycled, so anything a bind call leaves untouched keeps the
     * value it had for the previous row shown in this holder.
     */
    class ExerciseDataViewHolder(val itemBinding: NewItemExerciseLoggableRedesignedBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Fills one card from item and the adapter flags. The summary chips come first, then the
         * logged-result layout chosen by setLoggableItems, and last the header: either the
         * exercise name with its tag, or the workout name with its date.
         */
        fun bind(
            list: ArrayList<WorkoutExercise>,
            item: WorkoutExercise?,
            itemTag: String?,
            isSuperSet: Boolean,
            isCircuitSet: Boolean,
            exerciseMainType: Int,
            isLoggable: Boolean,
            isFromExerciseDetails: Boolean,
            onItemClick: ((hiddenInterval: Float) -> Unit)?
        ) {

            // A null accent colour leaves every chip background with whatever tint it already had.
            // The chips get the accent with KIOThemeManager's alpha value put in place of its
            // alpha channel by ColorUtils.setAlphaComponent, which keeps the RGB part. Only the
            // tag container gets the fully opaque colour.
            val accentColor = KIOThemeManager.shared.accentColor()
            accentColor?.let {
                val alphaMainColor = ColorUtils.setAlphaComponent(it, KIOThemeManager.shared.alphaValue)
                itemBinding.exerciseAlphaTagContainer.backgroundTintList = ColorStateList.valueOf(it)
                itemBinding.exerciseSetsViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.repsViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.restViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.rirViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.rpeViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.intensityViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.kcalViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.tempoViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.heartRateViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.distanceViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.timeViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
            }

            //go to exercise details
            if (isFromExerciseDetails) {
                // Counts from the end of the list: with 5 items, position 0 reports 4 and position
                // 4 reports 0. The number is captured when the row is bound, so the listener
                // reports it until the row is bound again.
                val detailsPosition = list.size - 1 - position
                itemView.setOnClickListener {
                    // Invokes the callback only when one was supplied to the adapter.
                    onItemClick?.invoke(detailsPosition.toFloat() )
                }
            }
            //item and item view theme
            setTheme(isLoggable)

            // Each helper shows its chip only when the value is present, so a card displays only
            // the fields the exercise carries.
            setSets(item?.sets)
            setReps(item?.reps)
            setRest(item?.rest_period)
            setRir(item?.rir)
            setRpe(item?.rpe_rating)
            setIntensity(item?.intensity)
            setTempo(item?.tempo)
            setMedia(item?.media)
            setNotes(item?.user_notes)
            setKcal(item?.kcal)
            setHeartRate(item?.heart_rate)
            // A missing time_period becomes 0, which setTime treats as nothing to show.
            setTime(item?.time_period ?: 0)
            setDistance(item?.distance, item?.distance_unit)

            //if isLoggable
            val clickPosition = if(isFromExerciseDetails) {
                (list.size - 1 - position).toFloat()
            }
            else {
                // Outside exercise-details mode every row reports 0 to onItemClick, so the
                // receiver cannot tell rows apart by this value.
                0f
            }
            // In exercise-details mode this call also puts the highlight background on the logged
            // container, before the header block below runs.
            setLoggableItems(item, exerciseMainType, isLoggable, isCircuitSet, isSuperSet, onItemClick, clickPosition, isFromExerciseDetails)

            //EXERCISE NUMBER OR TAG
            if (isFromExerciseDetails) {
                // Exercise-details mode swaps the exercise body for a header that shows the
                // workout name and the creation date.
                itemBinding.exerciseBody.visibility = View.GONE
                itemBinding.exerciseDetailsHeader.visibility = View.VISIBLE
                itemBinding.exerciseNameDetailsTextView.text = (item?.workout_name ?: "")
                item?.created_at_utc?.let {
                    try {
                        // created_at_utc is converted as a Unix timestamp to local time and
                        // formatted with the "d MMM, yyyy" pattern. Any exception from conversion
                        // or formatting leaves the date blank instead of failing the bind. When
                        // created_at_utc is null, the date text is not touched.
                        val convertedTimeUMC = DateTimeUtils.convertUnixTimestampToLocalDateTime(it)
                        itemBinding.dataTextView.text = DateTimeUtils.formatDateTime(convertedTimeUMC, "d MMM, yyyy")
                    }
                    catch (e: Exception) {
                        itemBinding.dataTextView.text = ""
                    }
                }
            }
            else {
                itemBinding.exerciseBody.visibility = View.VISIBLE
                itemBinding.exerciseDetailsHeader.visibility = View.GONE
                // A null item or a null exercise name shows an empty title.
                itemBinding.exerciseNameTextView.text = (item?.exercise_name ?: "")
                // In a superset or circuit, the tag gets the 1-based position appended, so tag "B"
                // at position 2 shows "B3". Otherwise the tag is shown as it is.
                itemTag?.let {
                    if (isSuperSet) {
                        itemBinding.exerciseAlphaTag.text = "$it${position + 1}"
                    } else if (isCircuitSet) {
                        itemBinding.exerciseAlphaTag.text = "$it${position + 1}"
                    } else {
                        itemBinding.exerciseAlphaTag.text = it
                    }
                } ?: run {
                    // Without a tag, convertNumberToChar turns the 0-based position into the
                    // label.
                    itemBinding.exerciseAlphaTag.text = position.convertNumberToChar()
                }
            }
        }

        /**
         * Chooses which logged-result layout the card shows, and does nothing unless isLoggable is
         * true. Warmup and cooldown sections show the sets table only for SetsReps exercises; for
         * any other type they show a single complete button whose state reflects item.is_logged.
         * Workout sections dispatch on exercise_type to one of five workout* renderers. Circuit
         * rows only make the container visible.
         */
        private fun setLoggableItems(
            item: WorkoutExercise?,
            exerciseMainType: Int,
            isLoggable: Boolean,
            isCircuitSet: Boolean,
            isSuperSet: Boolean,
            onItemClick: ((hiddenInterval: Float) -> Unit)?,
            onItemClickPosition: Float,
            isFromExerciseDetails: Boolean
        ) {
            //highlight the item which user clicked from exercise details
            if (isFromExerciseDetails) {
                // Highlights the container of the row that was opened from exercise details.
                setBackgraundForItem(itemBinding.loggableWorkoutContainer)
            }

            if (isLoggable) {
                // Tints the stopwatch icon, the timer text and the timer background with the
                // accent colour. The timer container is then hidden in the warmup and cooldown
                // branches, and by each workout* renderer.
                val accentColor = KIOThemeManager.shared.accentColor()
                accentColor?.let {
                    itemBinding.stopWatchBtn.imageTintList = ColorStateList.valueOf(it)
                    itemBinding.itemTimerTextview.setTextColor(it)
                    val alphaMainColor = ColorUtils.setAlphaComponent(it, KIOThemeManager.shared.alphaValue)
                    itemBinding.itemTimerView.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                }
                val exerciseType = item?.exercise_type
                // exerciseMainType is compared with the KIOExerciseType values. A value that
                // matches none of WARMUP, COOLDOWN or WORKOUT renders no logged layout.
                if (exerciseMainType == KIOExerciseType.WARMUP.value) {
                    itemBinding.newMenuBtn.visibility = View.GONE
                    itemBinding.exerciseTimerContainer.visibility = View.GONE
                    println("EXERCISE_TYPE " + exerciseType)
                    // Only a non-null item whose type is SetsReps gets the full sets table. Any
                    // other exercise type, or a null item or type, falls through to the complete
                    // button.
                    if (item != null && exerciseType != null && exerciseType == KIOSingleExerciseType.SetsReps.value) {
                        itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                        workoutSetsAndReps(item, onItemClick, onItemClickPosition)
                    } else {
                        itemBinding.warmupCooldownCompleteButton.visibility = View.VISIBLE
                        //Set warmup button
                        if (item?.is_logged == 1) {
                            // is_logged equal to 1 draws the filled checkmark. 0, null or any
                            // other value draws the outlined one.
                            updateCheckmarkButton(
                                itemBinding.warmupCooldownBackgroundView,
                                itemBinding. warmupCooldownCompleteCheckmark,
                                true
                            )
                        }
                        else {
                            updateCheckmarkButton(
                                itemBinding.warmupCooldownBackgroundView,
                                itemBinding. warmupCooldownCompleteCheckmark,
                                false
                            )
                        }
                    }
                } else if (exerciseMainType == KIOExerciseType.COOLDOWN.value) {
                    // Cooldown follows the same rules as warmup: the sets table for SetsReps,
                    // otherwise the complete button.
                    itemBinding.newMenuBtn.visibility = View.GONE
                    itemBinding.exerciseTimerContainer.visibility = View.GONE
                    if (item != null && exerciseType != null && exerciseType == KIOSingleExerciseType.SetsReps.value) {
                        itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                        workoutSetsAndReps(item, onItemClick, onItemClickPosition)
                    } else {
                        itemBinding.warmupCooldownCompleteButton.visibility = View.VISIBLE
                        //Set cooldown button
                        if (item?.is_logged == 1) {
                            updateCheckmarkButton(
                                itemBinding.warmupCooldownBackgroundView,
                                itemBinding. warmupCooldownCompleteCheckmark,
                                true
                            )
                        }
                        else {
                            updateCheckmarkButton(
                                itemBinding.warmupCooldownBackgroundView,
                                itemBinding.warmupCooldownCompleteCheckmark,
                                false
                            )
                        }
                    }

                } else if (exerciseMainType == KIOExerciseType.WORKOUT.value) {
                    // A workout section shows the logged container before dispatching. An
                    // unrecognised or null exercise_type leaves it visible with no type layout
                    // filled in.
                    itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                    // Superset rows hide the menu button, then dispatch on exercise_type. A null
                    // type matches none of the comparisons.
                    if (isSuperSet) {
                        itemBinding.newMenuBtn.visibility = View.GONE
                        if (exerciseType == KIOSingleExerciseType.SetsReps.value) {
                            workoutSetsAndReps(item, onItemClick, onItemClickPosition)
                        } else if (exerciseType == KIOSingleExerciseType.Reps.value) {
                            workoutReps(item, onItemClick, onItemClickPosition)
                        } else if (exerciseType == KIOSingleExerciseType.Distance.value) {
                            workoutDistance(item, onItemClick, onItemClickPosition)
                        } else if (exerciseType == KIOSingleExerciseType.Time.value) {
                            workoutTime(item, onItemClick, onItemClickPosition)
                        } else if (exerciseType == KIOSingleExerciseType.Kcal.value) {
                            workoutKcal(item, onItemClick, onItemClickPosition)
                        }
                    } else if (!isCircuitSet) {
                        // Plain rows, neither superset nor circuit, dispatch only when
                        // exercise_type is non-null. A circuit row reaches no branch here.
                        exerciseType?.let {
                            if (it == KIOSingleExerciseType.SetsReps.value) {
                                workoutSetsAndReps(item, onItemClick, onItemClickPosition)
                            } else if (it == KIOSingleExerciseType.Reps.value) {
                                workoutReps(item, onItemClick, onItemClickPosition)
                            } else if (it == KIOSingleExerciseType.Distance.value) {
                                workoutDistance(item, onItemClick, onItemClickPosition)
                            } else if (it == KIOSingleExerciseType.Time.value) {
                                workoutTime(item, onItemClick, onItemClickPosition)
                            } else if (it == KIOSingleExerciseType.Kcal.value) {
                                workoutKcal(item, onItemClick, onItemClickPosition)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Applies the accent colour to the chip backgrounds and to each chip's title and value
         * text. With a null accent colour nothing changes.
         */
        private fun setTheme(isLoggable: Boolean?) {
            //Set exercise item theme
            val accentColor = KIOThemeManager.shared.accentColor()
            accentColor?.let { color ->
                val alphaMainColor = ColorUtils.setAlphaComponent(color, KIOThemeManager.shared.alphaValue)
                itemBinding.exerciseAlphaTagContainer.backgroundTintList = ColorStateList.valueOf(color)
                itemBinding.exerciseSetsViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.repsViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.restViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.rirViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.rpeViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.intensityViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.kcalViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.tempoViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.heartRateViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.distanceViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.timeViewNew.backgroundTintList = ColorStateList.valueOf(alphaMainColor)
                itemBinding.setsTextViewTitle.setTextColor(color)
                itemBinding.setsTextViewSecondNew.setTextColor(color)
                itemBinding.repsTextViewTitle.setTextColor(color)
                itemBinding.repsTextViewSecondNew.setTextColor(color)
                itemBinding.restTextViewTitle.setTextColor(color)
                itemBinding.restTextViewSecondNew.setTextColor(color)
                itemBinding.rirTextViewTitle.setTextColor(color)
                itemBinding.rirTextViewSecondNew.setTextColor(color)
                itemBinding.rpeTextViewTitle.setTextColor(color)
                itemBinding.rpeTextViewSecondNew.setTextColor(color)
                itemBinding.intensityTextViewTitle.setTextColor(color)
                itemBinding.intensityTextViewSecondNew.setTextColor(color)
                itemBinding.kcalTextViewTitle.setTextColor(color)
                itemBinding.kcalTextViewSecondNew.setTextColor(color)
                itemBinding.tempoTextViewTitle.setTextColor(color)
                itemBinding.tempoTextViewSecondNew.setTextColor(color)
                itemBinding.heartRateTextViewTitle.setTextColor(color)
                itemBinding.heartRateTextViewSecondNew.setTextColor(color)
                itemBinding.distanceTextViewTitle.setTextColor(color)
                itemBinding.distanceTextViewSecondNew.setTextColor(color)
                itemBinding.distanceUnitTextViewTitle.setTextColor(color)
                itemBinding.timeTextViewSecondNew.setTextColor(color)

                if (isLoggable == true) {
                    // isLoggable is nullable, so only an explicit true tints the add-set button
                    // with the translucent accent.
                    itemBinding.includedTypeSetsReps?.setsRepsAddSetBtn?.setBackgroundColor(alphaMainColor)
                }
            }
        }


        /**
         * Shows the sets-and-reps block and hides the timer, the menu and the add-set controls.
         * The logged sets go to a nested LogedSetAdaperNew, which is given the same click position
         * and callback.
         */
        private fun workoutSetsAndReps(
            item: WorkoutExercise?,
            onItemClick: ((hiddenInterval: Float) -> Unit)?,
            onItemClickPosition: Float
        ) {
            // Type layouts are only made visible here; nothing in this holder hides the block
            // again when the view is later bound to another type.
            itemBinding.includedTypeSetsReps.root.visibility = View.VISIBLE
            itemBinding.exerciseTimerContainer.visibility = View.GONE
            itemBinding.newMenuBtn.visibility = View.GONE
            itemBinding.includedTypeSetsReps.setsRepsAddSetBtn.visibility = View.GONE
            itemBinding.includedTypeSetsReps.setsRepsWeightUnit.text = DataManager.shared.weightUnit
            itemBinding.includedTypeSetsReps.setsRepsWeightUnit.text = item?.convertUnit()

            //SETS TITLE
            if (item?.rir?.isNotEmpty() == true) {
                //rir is not empty
                itemBinding.includedTypeSetsReps.setsRepsRirTitle.visibility =
                    View.VISIBLE
                // The column title follows the first non-empty value. If RIR and RPE are both
                // present, RIR wins. If neither is present, neither title's visibility changes.
                itemBinding.includedTypeSetsReps.setsRepsRpeTitle.visibility =
                    View.GONE
            } else if (item?.rpe_rating?.isNotEmpty() == true) {
                //rpe is not empty
                itemBinding.includedTypeSetsReps.setsRepsRpeTitle.visibility =
                    View.VISIBLE
                itemBinding.includedTypeSetsReps.setsRepsRirTitle.visibility =
                    View.GONE
            }

            //if bodyweight value is 0 don't display bodyweight check
            if (item?.bodyweight == 0) {
                // A bodyweight of exactly 0 hides the checkbox. Any other value, including null,
                // shows it, and it is checked only for 1.
                itemBinding.bodyweightCheckbox.visibility = View.GONE
            } else {

                KIOThemeManager.shared.accentColor()?.let {
                    itemBinding.includedTypeSetsReps.setsRepsBodyweightCheckbox.buttonTintList =
                        ColorStateList.valueOf(it)
                }
                itemBinding.notesBwContainer?.visibility = View.VISIBLE
                itemBinding.bodyweightCheckbox.visibility = View.VISIBLE
                itemBinding.bodyweightCheckbox.isChecked = item?.bodyweight == 1
                // The checkbox only displays the flag: it is neither clickable nor focusable, so
                // the user cannot change it from this card.
                itemBinding.bodyweightCheckbox.isClickable = false
                itemBinding.bodyweightCheckbox.isFocusable = false
            }

            //init adapter and rec view
            item?.logged_data?.let {
                // A new adapter is built on each bind. With null logged_data, no adapter is set
                // here.
                itemBinding.includedTypeSetsReps.setsRepsRecyclerview?.adapter = LogedSetAdaperNew(
                    it,
                    onItemClickPosition,
                    onItemClick
                )
            }
        }

        /**
         * Renders a reps-type result from the first logged_data entry only: reps, weight, log time
         * and bodyweight. With empty or null logged_data, each field shows its empty fallback, and
         * the time shows "00:00:00". The three fields become read-only click targets. The
         * checkmark follows the exercise's own is_logged.
         */
        private fun workoutReps(
            item: WorkoutExercise?,
            onItemClick: ((hiddenInterval: Float) -> Unit)?,
            onItemClickPosition: Float
        ) {
            println("WORKOUT_EXERCISE " + item)
            itemBinding.includedTypeReps.root.visibility = View.VISIBLE
            itemBinding.exerciseTimerContainer.visibility = View.GONE
            itemBinding.includedTypeReps.repsWeightUnit.text = (item?.convertUnit())
            itemBinding.includedTypeReps.repsWeightTextview.text = (item?.logged_data?.firstOrNull()?.convertUnit())

            // The reps row is hidden when the first entry has no reps, or when there is no entry
            // at all.
            if (item?.logged_data?.firstOrNull()?.reps?.isNotEmpty() == true) {
                itemBinding.includedTypeReps.repsRepsView.visibility = View.VISIBLE
                // Inside this branch item is known to be non-null, so the smart cast allows
                // item.logged_data without a safe call on item.
                itemBinding.includedTypeReps.repsRepsEditText.setText(item.logged_data?.firstOrNull()?.reps)
            } else {
                itemBinding.includedTypeReps.repsRepsView.visibility = View.GONE
            }

            // getDate reads log_time as a count of seconds. A null value becomes an empty string,
            // so the field shows "00:00:00".
            itemBinding.includedTypeReps.repsTimeEditText.setText(getDate((item?.logged_data?.firstOrNull()?.log_time ?: "").toString()))
            // The weight goes through Extensions.toShortStringTwoPlaces; a null weight leaves the
            // field empty.
            itemBinding.includedTypeReps.repsWeightEditText.setText(item?.logged_data?.firstOrNull()?.weight?.let { weight -> Extensions.toShortStringTwoPlaces(weight) } ?: "")

            // Same bodyweight rule as the sets layout, but read from the first logged entry: 0
            // hides the checkbox, anything else shows it, and it is checked only for 1.
            if (item?.logged_data?.firstOrNull()?.bodyweight == 0) {
                itemBinding.bodyweightCheckbox.visibility = View.GONE
            } else {
                KIOThemeManager.shared.accentColor()?.let {
                    itemBinding.includedTypeReps.repsBodyweightCheckbox.buttonTintList = ColorStateList.valueOf(it)
                }
                itemBinding.notesBwContainer?.visibility = View.VISIBLE
                itemBinding.bodyweightCheckbox?.visibility = View.VISIBLE
                itemBinding.bodyweightCheckbox.isChecked = item?.logged_data?.firstOrNull()?.bodyweight == 1
                itemBinding.bodyweightCheckbox.isClickable = false
                itemBinding.bodyweightCheckbox.isFocusable = false
            }

           // Each field becomes a button that forwards onItemClickPosition, instead of an editable
           // input.
           setEnable(itemBinding.includedTypeReps.repsRepsEditText, itemBinding.includedTypeReps.repsRepsEditTextView, onItemClick, onItemClickPosition)
           setEnable(itemBinding.includedTypeReps.repsWeightEditText, itemBinding.includedTypeReps.repsWeightEditTextView, onItemClick, onItemClickPosition)
           setEnable(itemBinding.includedTypeReps.repsTimeEditText, itemBinding.includedTypeReps.repsTimeEditTextView, onItemClick, onItemClickPosition)

            // Reads the exercise-level is_logged. The distance, kcal and time renderers read
            // is_logged from the first logged entry instead.
            if (item?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeReps.repsBackgroundView,
                    itemBinding.includedTypeReps.repsCompleteCheckmark,
                    true
                )
            }
            else {
                updateCheckmarkButton(
                    itemBinding.includedTypeReps.repsBackgroundView,
                    itemBinding.includedTypeReps.repsCompleteCheckmark,
                    false
                )
            }
        }

        /**
         * Renders a distance-type result from the first logged entry. The distance row appears
         * only for a non-empty value, and the time field shows log_time as hh:mm:ss. Both fields
         * forward clicks, and the checkmark follows that entry's is_logged.
         */
        private fun workoutDistance(
            item: WorkoutExercise?,
            onItemClick: ((hiddenInterval: Float) -> Unit)?,
            onItemClickPosition: Float
        ) {
            itemBinding.includedTypeDistance?.root?.visibility = View.VISIBLE
            itemBinding.exerciseTimerContainer.visibility = View.GONE
            // No entry, or an empty distance, hides the row.
            if (item?.logged_data?.firstOrNull()?.distance?.isNotEmpty() == true) {
                itemBinding.includedTypeDistance?.distanceDistanceView?.visibility = View.VISIBLE
                itemBinding.includedTypeDistance.distanceDistanceEditText.setText(item.logged_data?.firstOrNull()?.distance)
            } else {
                itemBinding.includedTypeDistance?.distanceDistanceView?.visibility = View.GONE
            }
            // A missing log_time shows "00:00:00".
            itemBinding.includedTypeDistance.distanceTimeEditText?.setText(getDate((item?.logged_data?.firstOrNull()?.log_time ?: "").toString()))
            setEnable(itemBinding.includedTypeDistance.distanceDistanceEditText, itemBinding.includedTypeDistance.distanceDistanceEditTextView, onItemClick, onItemClickPosition)
            setEnable(itemBinding.includedTypeDistance.distanceTimeEditText, itemBinding.includedTypeDistance.distanceTimeEditTextView, onItemClick, onItemClickPosition)
            // Only an is_logged of 1 on the first entry draws the filled checkmark; a missing
            // entry counts as not logged.
            if (item?.logged_data?.firstOrNull()?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeDistance.distanceBackgroundView,
                    itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                    true
                )
            }
            else {
                updateCheckmarkButton(
                    itemBinding.includedTypeDistance.distanceBackgroundView,
                    itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                    false
                )
            }
        }

        /**
         * The kcal counterpart of workoutDistance. The kcal row shows only for a non-empty value
         * from the first logged entry, the time is formatted by getDate, and the checkmark reads
         * that entry's is_logged.
         */
        private fun workoutKcal(
            item: WorkoutExercise?,
            onItemClick: ((hiddenInterval: Float) -> Unit)?,
            onItemClickPosition: Float
        ) {
            itemBinding.exerciseTimerContainer.visibility = View.GONE
            itemBinding.includedTypeKcal.root.visibility = View.VISIBLE
            if (item?.logged_data?.firstOrNull()?.kcal?.isNotEmpty() == true) {
                itemBinding.includedTypeKcal?.kcalKcalView?.visibility = View.VISIBLE
                itemBinding.includedTypeKcal.kcalKcalEditText.setText(item.logged_data?.firstOrNull()?.kcal)
            } else {

                itemBinding.includedTypeKcal?.kcalKcalView?.visibility = View.GONE
            }
            // The time is formatted the same way as in the other renderers: seconds shown as
            // hh:mm:ss, with "00:00:00" when the value is missing.
            itemBinding.includedTypeKcal?.kcalTimeEditText?.setText(getDate((item?.logged_data?.firstOrNull()?.log_time ?: "").toString()))
            setEnable(itemBinding.includedTypeKcal.kcalKcalEditText, itemBinding.includedTypeKcal.kcalKcalEditTextView, onItemClick, onItemClickPosition)
            setEnable(itemBinding.includedTypeKcal.kcalTimeEditText, itemBinding.includedTypeKcal.kcalTimeEditTextView, onItemClick, onItemClickPosition)

            if (item?.logged_data?.firstOrNull()?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeKcal.kcalBackgroundView,
                    itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                    true
                )
            }
            else {
                updateCheckmarkButton(
                    itemBinding.includedTypeKcal.kcalBackgroundView,
                    itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                    false
                )
            }
        }

        /**
         * Time-type result. The reps, heart-rate and RPE rows each appear only when the first
         * logged entry has a non-empty value for them. The time field shows log_time as hh:mm:ss,
         * and all four fields forward clicks to onItemClick.
         */
        private fun workoutTime(
            item: WorkoutExercise?,
            onItemClick: ((hiddenInterval: Float) -> Unit)?,
            onItemClickPosition: Float
        ) {
            itemBinding.includedTypeTime?.root?.visibility = View.VISIBLE
            itemBinding.exerciseTimerContainer.visibility = View.GONE
            if (item?.logged_data?.firstOrNull()?.reps?.isNotEmpty() == true) {
                itemBinding.includedTypeTime?.timeRepsView?.visibility = View.VISIBLE
                itemBinding.includedTypeTime.timeRepsEditText.setText(item.logged_data?.firstOrNull()?.reps)
            } else {
                itemBinding.includedTypeTime?.timeRepsView?.visibility = View.GONE
            }
            if (item?.logged_data?.firstOrNull()?.heart_rate?.isNotEmpty() == true) {
                itemBinding.includedTypeTime?.timeHeartrateView?.visibility = View.VISIBLE
                itemBinding.includedTypeTime.timeHeartrateEditText.setText(item.logged_data?.firstOrNull()?.heart_rate)
            } else {
                itemBinding.includedTypeTime?.timeHeartrateView?.visibility = View.GONE
            }
            if (item?.logged_data?.firstOrNull()?.rpe_rating?.isNotEmpty() == true) {
                itemBinding.includedTypeTime?.timeRpeView?.visibility = View.VISIBLE
                itemBinding.includedTypeTime?.timeRpeEditText?.setText(item.logged_data?.firstOrNull()?.rpe_rating)
            } else {
                itemBinding.includedTypeTime?.timeRpeView?.visibility = View.GONE
            }

            // Filled whether or not the optional rows above are shown.
            itemBinding.includedTypeTime?.timeTimeEditText?.setText(getDate((item?.logged_data?.firstOrNull()?.log_time ?: "").toString()))
            setEnable(itemBinding.includedTypeTime.timeRepsEditText, itemBinding.includedTypeTime.timeRepsEditTextView, onItemClick, onItemClickPosition)
            setEnable(itemBinding.includedTypeTime.timeHeartrateEditText, itemBinding.includedTypeTime.timeHeartrateEditTextView, onItemClick, onItemClickPosition)
            setEnable(itemBinding.includedTypeTime.timeTimeEditText, itemBinding.includedTypeTime.timeTimeEditTextView, onItemClick, onItemClickPosition)
            setEnable(itemBinding.includedTypeTime.timeRpeEditText, itemBinding.includedTypeTime.timeRpeEditTextView, onItemClick, onItemClickPosition)
            // The checkmark reads the first entry's is_logged. Without an entry it draws the
            // outlined state.
            if (item?.logged_data?.firstOrNull()?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeTime.timeBackgroundView,
                    itemBinding.includedTypeTime.timeCompleteCheckmark,
                    true
                )
            }
            else {
                updateCheckmarkButton(
                    itemBinding.includedTypeTime.timeBackgroundView,
                    itemBinding.includedTypeTime.timeCompleteCheckmark,
                    false
                )
            }
        }


        /**
         * Null or empty hides both the chip and its value text. Most other chip setters hide only
         * the chip container.
         */
        fun setSets(sets: String?) {
            if (!sets.isNullOrEmpty()) {
                itemBinding.exerciseSetsViewNew?.visibility = View.VISIBLE
                itemBinding.setsTextViewSecondNew?.visibility = View.VISIBLE
                itemBinding.setsTextViewSecondNew?.text = sets
            } else {
                itemBinding.exerciseSetsViewNew?.visibility = View.GONE
                itemBinding.setsTextViewSecondNew?.visibility = View.GONE
            }
        }

        /**
         * Only the chip container is toggled here. The value text keeps its own visibility.
         */
        fun setReps(reps: String?) {
            if (!reps.isNullOrEmpty()) {
                itemBinding.repsViewNew?.visibility = View.VISIBLE
                itemBinding.repsTextViewSecondNew?.text = reps
            } else {
                itemBinding.repsViewNew?.visibility = View.GONE
            }

        }

        /**
         * Rest is numeric. Null hides the chip, 0 shows "0 sec" directly, and any other value goes
         * through Extensions.getMinsAndSecs.
         */
        fun setRest(restPeriod: Long?) {
            if (restPeriod != null) {
                itemBinding.restViewNew?.visibility = View.VISIBLE
                if (restPeriod.toInt() == 0) {
                    itemBinding.restTextViewSecondNew?.text = "0 sec"
                } else {
                    itemBinding.restTextViewSecondNew?.text = Extensions.getMinsAndSecs(restPeriod)
                }
            } else {
                itemBinding.restViewNew?.visibility = View.GONE
            }

        }

        fun setRir(rir: String?) {
            if (!rir.isNullOrEmpty()) {
                itemBinding.rirViewNew?.visibility = View.VISIBLE
                itemBinding.rirTextViewSecondNew?.text = rir
            } else {
                itemBinding.rirViewNew?.visibility = View.GONE
            }
        }

        fun setRpe(rpe: String?) {
            if (!rpe.isNullOrEmpty()) {
                itemBinding.rpeViewNew?.visibility = View.VISIBLE
                itemBinding.rpeTextViewSecondNew?.text = rpe
            } else {
                itemBinding.rpeViewNew?.visibility = View.GONE
            }
        }

        fun setIntensity(intensity: String?) {
            if (!intensity.isNullOrEmpty()) {
                itemBinding.intensityViewNew?.visibility = View.VISIBLE
                itemBinding.intensityTextViewSecondNew?.text = intensity
            } else {
                itemBinding.intensityViewNew?.visibility = View.GONE
            }
        }


        fun setTempo(tempo: String?) {
            if (!tempo.isNullOrEmpty()) {
                itemBinding.tempoViewNew?.visibility = View.VISIBLE
                itemBinding.tempoTextViewSecondNew?.text = tempo
            } else {
                itemBinding.tempoViewNew?.visibility = View.GONE
            }

        }

        /**
         * "0" is treated as no reading and hides the chip, like null or empty. Any other string is
         * shown unchanged, so "00" would still display.
         */
        fun setHeartRate(heartRate: String?) {
            if (!heartRate.isNullOrEmpty()) {
                if (heartRate == "0") {
                    itemBinding.heartRateViewNew?.visibility = View.GONE
                } else {
                    itemBinding.heartRateViewNew?.visibility = View.VISIBLE
                    itemBinding.heartRateTextViewSecondNew?.text = heartRate
                }

            } else {
                itemBinding.heartRateViewNew?.visibility = View.GONE
            }

        }

        private fun setMedia(mediaList: List<Media>?) {
            if (mediaList != null && mediaList.isNotEmpty()) {
                var videoUrl: String? = null
                var imageUrl: String? = null

                for (media in mediaList) {
                    if (media == null) continue

                    if (media.file_type == KIOMediaType.Video.value ||
                        media.file_type == KIOMediaType.Vimeo.value ||
                        media.file_type == KIOMediaType.Youtube.value) {

                        imageUrl = media.file_url
                        videoUrl = media.mobile_file_url
                    }
                    if (media.file_type == KIOMediaType.Image.value) {
                        imageUrl = media.file_url
                    }
                }

                if (!videoUrl.isNullOrEmpty()) {
                    // With no image URL, the thumbnail path is derived from the stream URL:
                    // ".../clip/playlist.m3u8" becomes ".../clip/thumbnail.jpg". A URL without
                    // that suffix is used unchanged.
                    val thumbnailUrl = imageUrl ?: videoUrl.replace("/playlist.m3u8", "/thumbnail.jpg")

                    // Crops the picture to fill the view, then rounds its corners with a 12 pixel
                    // radius.
                    val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(12))
                    // The thumbnail request goes through ApiHelper().getUrlWithHeaders, while the
                    // image branch below loads the plain URL.
                    Glide.with(itemView.context)
                        .load(ApiHelper().getUrlWithHeaders(thumbnailUrl))
                        .apply(options)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide carry on with its own failure
                                // handling. Both buttons are hidden, so no broken thumbnail can be
                                // tapped.
                                itemBinding.newVideoButton?.visibility = View.GONE
                                itemBinding.newVideoPlayButton?.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFromMemoryCache: Boolean
                            ): Boolean {
                                // The buttons appear only once a thumbnail has loaded. Until then
                                // they keep their previous visibility.
                                itemBinding.newVideoButton?.visibility = View.VISIBLE
                                itemBinding.newVideoPlayButton?.visibility = View.VISIBLE
                                itemBinding.newVideoThumbnail.setImageDrawable(resource)
                                // Returning true tells Glide the listener consumed the result,
                                // which is why the drawable is set on the thumbnail view directly
                                // just above.
                                return true
                            }
                        })
                        .into(itemBinding.newVideoThumbnail)

                    // Video button click
                    itemBinding.newVideoButton?.setOnClickListener { view ->
                        videoUrl?.let { url ->
                            AttachmentsHelper.playVideo(url, view.context)
                        }
                    }
                }
                else if (!imageUrl.isNullOrEmpty()) {
                    // Same crop and corner rounding as the video thumbnail, loaded straight from
                    // imageUrl.
                    val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(12))
                    Glide.with(itemView.context)
                        .load(imageUrl)
                        .apply(options)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed image load hides the button, so the viewer cannot open
                                // on a broken picture.
                                itemBinding.newVideoButton?.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFromMemoryCache: Boolean
                            ): Boolean {
                                itemBinding.newVideoButton?.visibility = View.VISIBLE
                                // setImageDrawable returns Unit, so when the thumbnail view exists
                                // the elvis branch does not run and the button stays visible.
                                itemBinding.newVideoThumbnail?.setImageDrawable(resource)
                                    ?: run { itemBinding.newVideoButton?.visibility = View.GONE }
                                return true
                            }
                        })
                        .into(itemBinding.newVideoThumbnail)

                    // Image button click
                    itemBinding.newVideoButton?.setOnClickListener {
                        // Opens a single-image viewer for imageUrl and loads the picture into its
                        // page with Glide. The status bar stays visible.
                        StfalconImageViewer.Builder<String?>(itemView.context, listOf(imageUrl)) { view, image ->
                            Glide.with(view.context).load(image).into(view)
                        }
                            .withHiddenStatusBar(false)
                            .show()
                    }

                } else {
                    // Entries were present, but none gave a usable video or image URL.
                    itemBinding.newVideoButton?.visibility = View.GONE
                }

            } else {
                // A null or empty media list hides the media button.
                itemBinding.newVideoButton?.visibility = View.GONE
            }
        }


        /**
         * Shows the notes area using an expandable text view. The toggle button collapses or
         * expands the text with a 500 ms overshoot animation and flips its arrow icon. After
         * layout, the button is shown only when the text is ellipsized, that is, when there is
         * more to reveal.
         */
        private fun setNotes(notes: String?) {
            if (!notes.isNullOrEmpty()) {
                // Show notes layout if notes are not empty
                itemBinding.notesBwContainer?.visibility = View.VISIBLE
                itemBinding.notesView?.visibility = View.VISIBLE

                // The notes view is looked up by id instead of through the binding, typed as
                // ExpandableTextView so that expand and collapse are available.
                val notesTextView = itemView.findViewById<ExpandableTextView>(R.id.notes_text_view)
                notesTextView.setAnimationDuration(500L)
                notesTextView.setInterpolator(OvershootInterpolator() as TimeInterpolator)
                // The arrow shows the action the next tap performs: down after collapsing, up
                // after expanding.
                itemBinding.notesBtn?.setOnClickListener { view ->
                    if (notesTextView.isExpanded) {
                        notesTextView.collapse()
                        itemBinding.notesBtn.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                view.context.resources,
                                R.drawable.ic_arrow_down,
                                view.context.theme
                            )
                        )
                    } else {
                        notesTextView.expand()
                        itemBinding.notesBtn.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                view.context.resources,
                                R.drawable.ic_arrow_up,
                                view.context.theme
                            )
                        )
                    }
                }
                // The text is set after the listener is installed, and before the posted ellipsis
                // check reads it.
                notesTextView.text = notes

                // Post to ensure notesTextView is measured after layout
                notesTextView?.post {
                    // Extensions.hasEllipsis decides whether the toggle is worth showing. When the
                    // text fits, the button is hidden.
                    if (!Extensions.hasEllipsis(notesTextView)) {
                        itemBinding.notesBtn?.visibility = View.GONE
                    } else {
                        itemBinding.notesBtn?.visibility = View.VISIBLE
                    }
                }
            } else {
                // Hide notes layout if notes are empty
                itemBinding.notesView?.visibility = View.GONE
            }
        }


        /**
         * Null or empty hides the kcal chip; any other string is shown as it is.
         */
        fun setKcal(kcal: String?) {
            if (!kcal.isNullOrEmpty()) {
                itemBinding.kcalTextViewSecondNew?.text = kcal
                itemBinding.kcalViewNew?.visibility = View.VISIBLE

            } else {
                itemBinding.kcalViewNew?.visibility = View.GONE
            }
        }

        /**
         * The unit follows after a space, so distance "5" with unit "km" shows "5 km". A null unit
         * leaves "5 " with a trailing space.
         */
        fun setDistance(distance: String?, distanceUnit: String?) {
            if (!distance.isNullOrEmpty()) {
                itemBinding.distanceTextViewSecondNew?.text = distance + " " + (distanceUnit ?: "")
                itemBinding.distanceViewNew?.visibility = View.VISIBLE
            } else {
                itemBinding.distanceViewNew?.visibility = View.GONE
            }
        }

        /**
         * Only a positive time goes through Extensions.getMinsAndSecs. Zero or a negative value
         * hides the chip.
         */
        fun setTime(time: Int) {
            if (time > 0) {
                itemBinding.timeTextViewSecondNew?.text = Extensions.getMinsAndSecs(time)
                itemBinding.timeViewNew?.visibility = View.VISIBLE
            } else {
                itemBinding.timeViewNew?.visibility = View.GONE
            }
        }

        /**
         * Replaces the background drawable with the edit-text style to highlight the container. A
         * null view is ignored.
         */
        private fun setBackgraundForItem(itemToBackground: View?) {
            itemToBackground?.setBackgroundResource(R.drawable.new_edit_text_background)
        }

        //Makes the field read-only and forwards its clicks to onItemClick
        private fun setEnable(
            editText:EditText,
            editTextContainer: ConstraintLayout,
            onItemClick: ((hiddenInterval: Float) -> Unit)?,
            onItemClickPosition: Float) {
            //Don't show keyboard on edit text click
            editText.isFocusable = false
            editText.isClickable = true
            // Each click reports the position captured at bind time, through the callback passed
            // to bind.
            editText.setOnClickListener {
                println("CLIACK_HESR_IS_WORK $onItemClickPosition")
                onItemClick?.invoke(onItemClickPosition)
            }

            // Recolours the container background to the secondary background colour and sets its
            // stroke to colour 0, which is fully transparent as an ARGB int. Any exception from
            // either call is caught and ignored, so a failure leaves the field partly or wholly
            // styled as before.
            try {
                Extensions.changeDrawableBackgroundColor(
                    editTextContainer,
                    editTextContainer,
                    itemView.resources.getColor(R.color.newBackgroundSecondaryColor,itemView.context.theme)
                )
                Extensions.changeDrawableStrokeColor(editTextContainer, editTextContainer, 0)
            }
            catch (e: Exception) {
                null
            }
        }

        /**
         * Formats a count of seconds, given as a string, as hh:mm:ss. The value is multiplied by
         * 1000 and split with TimeUnit: 3725 becomes 3725000 ms, giving 1 hour, 62 − 60 = 2
         * minutes and 3725 − 3720 = 5 seconds, so "01:02:05". Hours do not wrap at 24, so 90000
         * gives "25:00:00". Empty input returns "00:00:00". A non-numeric string makes toLong
         * throw NumberFormatException, which is not caught here.
         */
        private fun getDate(totalTime: String) : String{
            println("GET_TIME " + totalTime)
            if (totalTime.isNotEmpty()) {
                val totalTimeConver = java.lang.String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(totalTime.toLong() * 1000),
                    TimeUnit.MILLISECONDS.toMinutes(totalTime.toLong() * 1000)
                            - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            totalTime.toLong() * 1000
                        )
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(totalTime.toLong() * 1000)
                            - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            totalTime.toLong() * 1000
                        )
                    )
                )

                println("TIME_CONVERT_TOMILL " + totalTimeConver)
                return totalTimeConver
            }
            return "00:00:00"
        }

        /**
         * Draws the completion circle. true gives a filled circle in tagBackgroundColor with a
         * white checkmark. false gives an outlined circle with the checkmark in iconTintColor. The
         * Boolean parameter named accentColor only selects between these two states.
         */
        fun updateCheckmarkButton(
            backgroundView: View,
            checkmark: ImageView,
            accentColor: Boolean
        ) {
            // The filled state recolours its new background drawable through
            // Extensions.changeDrawableBackgroundColor. The outlined state keeps the drawable's
            // own colours.
            if (accentColor) {
                backgroundView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
                Extensions.changeDrawableBackgroundColor(backgroundView, backgroundView, itemView.resources.getColor(R.color.tagBackgroundColor,itemView.context.theme))
                checkmark.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.white,itemView.context.theme))
            } else {
                backgroundView.setBackgroundResource(R.drawable.new_circular_background)
                checkmark.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.iconTintColor,itemView.context.theme))
            }
        }



    }
}

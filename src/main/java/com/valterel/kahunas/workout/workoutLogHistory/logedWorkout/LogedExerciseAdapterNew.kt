/*
 * Builds the rows of a logged workout list, one container row per Workout group, each holding its
 * own nested exercise list. Binding a row restyles it by the group's type string ("superset",
 * "circuit" or anything else), then picks the exercises to show and hands them to a fresh vertical
 * LogedExerciseDataAdapterNew. Loggable circuits also get a horizontal LoggedCircuitAdapter built
 * from the circuit's first exercise. Warm-up and cool-down report a single row that shows the
 * whole extractedExerciseList, while workout rows show each group's own list.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.databinding.ItemExerciseContainerNewBinding
import com.valterel.kahunas.supportingFiles.DividerItemDecorator
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise

/**
 * exerciseMainType is compared with KIOExerciseType values to choose the row count and the data
 * source, and loggable defaults to false, which keeps the circuit logging controls hidden.
 */
class LogedExerciseAdapterNew(
    var mainExercises: ExerciseList?,
    var exerciseList: List<Workout?>?,
    var extractedExerciseList: ArrayList<WorkoutExercise>?,
    var exerciseMainType: Int,
    var loggable: Boolean = false
) : RecyclerView.Adapter<LogedExerciseAdapterNew.ExerciseViewHolder>() {

    /**
     * The holder keeps the inflated binding so that bind can reach the views directly without
     * looking them up again.
     */
    class ExerciseViewHolder(val itemBinding: ItemExerciseContainerNewBinding) : RecyclerView.ViewHolder(itemBinding.root) {


        /**
         * Holders are recycled, so every branch of bind calls this first; otherwise a row last
         * bound as a circuit would keep showing circuit containers when rebound as a superset or a
         * plain group.
         */
        fun hideSuperSetAndCircuit() {
            itemBinding.circuitSetTopContainer.visibility = View.GONE
            itemBinding.circuitSetPropertiesContainer.visibility = View.GONE
            itemBinding.supersetTitle.visibility = View.GONE
            itemBinding.circuitSetTitle.visibility = View.GONE
            itemBinding.circuitSetBottomContainer.visibility = View.GONE
            itemBinding.circuitSetNotesContainer.visibility = View.GONE

        }

        fun bind(
            mainExercises: ExerciseList?,
            item: Workout?,
            extractedExerciseList: ArrayList<WorkoutExercise>?,
            exerciseMainType: Int,
            isLoggable: Boolean
        ) {
            // These flags are set by the type branch and passed to the nested data adapter, which
            // gets them through its constructor.
            var isSuperSet = false
            var isCircuitSet = false

            // A new list is built on each bind, so the nested adapter never holds the caller's
            // list.
            val exerciseList: ArrayList<WorkoutExercise> = arrayListOf<WorkoutExercise>()
            // Only workout rows get a character, taken from the holder's position through
            // Extensions.convertNumberToChar; all other types pass null.
            val exerciseCharacter =
                if (exerciseMainType == KIOExerciseType.WORKOUT.value) Extensions.convertNumberToChar(
                    position
                ) else null

            // The match is exact on the type string, so a null item, a null type or any other
            // value falls to the plain styling branch.
            when (item?.type) {
                "superset" -> {
                    hideSuperSetAndCircuit()
                    itemBinding.othersSpacer.visibility = View.GONE
                    itemBinding.supersetCircuitSpacer.visibility = View.VISIBLE
                    itemBinding.supersetTitle.visibility = View.VISIBLE
                    // When the theme gives no accent color, the title tint and the container
                    // stroke are left as they were.
                    KIOThemeManager.shared.accentColor()?.let { accentColor ->
                        itemBinding.supersetTitleTextview.backgroundTintList =
                            ColorStateList.valueOf(
                                accentColor
                            )
                        Extensions.changeDrawableStrokeColor(
                            itemBinding.container,
                            itemBinding.container,
                            accentColor
                        )
                    }
                    isSuperSet = true

                }
                "circuit" -> {
                    hideSuperSetAndCircuit()
                    itemBinding.othersSpacer.visibility = View.GONE
                    KIOThemeManager.shared.accentColor()?.let { accentColor ->
                        val transparentAccentColor =
                            ColorUtils.setAlphaComponent(
                                accentColor,
                                KIOThemeManager.shared.alphaValue
                            )
                        itemBinding.circuitSetRestContainer.backgroundTintList =
                            ColorStateList.valueOf(
                                transparentAccentColor
                            )

                        itemBinding.circuitSetRoundsContainer.backgroundTintList =
                            ColorStateList.valueOf(
                                transparentAccentColor
                            )

                        itemBinding.circuitSetTitleTextview.backgroundTintList =
                            ColorStateList.valueOf(
                                accentColor
                            )
                        Extensions.changeDrawableStrokeColor(
                            itemBinding.container,
                            itemBinding.container,
                            accentColor
                        )
                    }
                    // The circuit title, notes, rounds and rest are all read from the group's
                    // first exercise; with an empty list the texts are set to null and the
                    // containers stay hidden.
                    val firstExercise = item?.list?.firstOrNull()

                    itemBinding.circuitSetName.text = firstExercise?.circuit_detail?.title
                    itemBinding.circuitSetNotesTextview.text = firstExercise?.circuit_detail?.notes

                    if (firstExercise != null) {
                        itemBinding.supersetCircuitSpacer.visibility = View.VISIBLE
                        itemBinding.circuitSetTopContainer.visibility = View.VISIBLE
                        itemBinding.circuitSetTitle.visibility = View.VISIBLE
                        itemBinding.circuitSetPropertiesContainer.visibility = View.VISIBLE
                        itemBinding.circuitSetNotesContainer.visibility = View.VISIBLE
                        // A missing rounds or rest value shows "-" rather than an empty field.
                        itemBinding.circuitSetRoundsValue.text =
                            firstExercise?.circuit_detail?.rounds ?: "-"
                        itemBinding.circuitSetRestValue.text =
                            firstExercise?.circuit_detail?.rest_period?.toString() ?: "-"

                    }
                    // The bottom container and its checkmark list appear only in loggable mode;
                    // otherwise they stay hidden from the reset above.
                    if (isLoggable) {
                        itemBinding.circuitSetBottomContainer.visibility = View.VISIBLE
                        itemBinding.circuitMenuBtn?.setOnClickListener {

                        }
                        itemBinding.circuitCheckmarkRecyclerview?.let {
                            val circuitExercise = item?.list?.firstOrNull()
                            circuitExercise?.populateIsCheckedListFromEdit()

                            val context = itemView.context
                            val horizontalAdapter = LoggedCircuitAdapter(
                                mainExercises,
                                circuitExercise
                            )
                            // Items stack from the end of the horizontal list, and scrolling to
                            // position 0 then brings the first item into view.
                            val horizontalLayoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            horizontalLayoutManager.setStackFromEnd(true)
                            it.layoutManager = horizontalLayoutManager
                            it.adapter = horizontalAdapter
                            it.scrollToPosition(0)
                        }

                    }



                    isCircuitSet = true
                }
                else -> {
                    hideSuperSetAndCircuit()
                    itemBinding.supersetCircuitSpacer.visibility = View.GONE
                    itemBinding.othersSpacer.visibility = View.VISIBLE

                }
            }

            // For a warm-up with five extracted exercises, getItemCount is 1, and the single row
            // shows all five here; its item is used only to choose the styling.
            if (exerciseMainType == KIOExerciseType.WORKOUT.value) {
                item?.list?.let { it1 -> exerciseList.addAll(it1) }
            } else {
                extractedExerciseList?.let {
                    exerciseList.addAll(
                        it
                    )
                }
            }

            // A new adapter and layout manager are attached on every bind, replacing whatever the
            // recycled holder showed before.
            itemBinding.exerciseRecyclerview?.let {
                val context = itemView.context
                it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                it.adapter = LogedExerciseDataAdapterNew(
                    exerciseList,
                    exerciseCharacter,
                    isSuperSet,
                    isCircuitSet,
                    isLoggable,
                    exerciseMainType,
                    false
                )
                it.addItemDecoration(DividerItemDecorator(itemView.context, false))
            }


        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        val binding = ItemExerciseContainerNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ExerciseViewHolder(binding)
    }

    override fun getItemCount(): Int {

        // Warm-up and cool-down show all their exercises in a single row
        val size = when (exerciseMainType) {
            KIOExerciseType.WARMUP.value, KIOExerciseType.COOLDOWN.value -> 1
            else -> this.exerciseList?.size ?: 0
        }
        return size
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {

        // For warm-up and cool-down the position is always 0, so the first Workout only supplies
        // the type used for styling.
        holder.bind(this.mainExercises, this.exerciseList?.get(position), this.extractedExerciseList, this.exerciseMainType, this.loggable)

    }
}

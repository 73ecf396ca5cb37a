package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.ExerciseStopwatch
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragReorderListener
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import java.util.Collections

// Adapter for the exercise rows of a workout section; rows can be reordered by dragging their handle.
class ExerciseDataAdapterNew(
    var mainExercises: ExerciseList?,
    var workout: Workout?,
    var list: ArrayList<WorkoutExercise>,
    var itemTag: String?,
    var isSuperSet: Boolean,
    var isCircuitSet: Boolean,
    var isLoggable: Boolean?,
    var exerciseMainType: Int?,
    var mainPosition: Int?,
    var isLoggedWorkout: Boolean = false,
    var unitChangeRequest: (() -> Unit)?,
    var exerciseDeteleRequest: ((exerciseMainType: Int?, mainPosition: Int?, position: Int?) -> Unit)?,
    var exerciseEditRequest: ((exercise: WorkoutExercise?, exercisePosition: Int?, mainPosition: Int?) -> Unit)?,
    var achievementRequest: ((achievement: AchievementInfo?) -> Unit)?,
    var repsLongTextCallback: ((sets: String, reps: String) -> Unit)?,
    var defaultWeightUnit: Int? = null,
    var isEditPlan: Boolean = false,
    var reorderExercises: Boolean =  false,
    var reorderExercisesCallback: (() -> Unit)?,
) : RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>() , ItemMoveCallback.ItemTouchHelperContract {
    /**
     * Set from outside the constructor, so it can be null when rows are first bound. It is used
     * both to start a drag and to report its end.
     */
    var internalDragListener: StartDragReorderListener? = null

    class ExerciseDataViewHolder(val itemBinding: NewItemExerciseLoggableRedesignedBinding) :
            RecyclerView.ViewHolder(itemBinding.root){

        fun bind(mainExercises: ExerciseList?,
                 exerciseStopwatch: ExerciseStopwatch,
                 workout: Workout?, item: WorkoutExercise?,
                 itemTag: String?,
                 isSuperSet: Boolean,
                 isCircuitSet: Boolean,
                 exerciseMainType: Int?,
                 isLoggable: Boolean?,
                 isLoggedWorkout: Boolean = false,
                 mainPosition: Int?,
                 unitChangeRequest: (() -> Unit)?,
                 exerciseDeteleRequest: ((exerciseMainType: Int?, mainPosition: Int?, position: Int?) -> Unit)?,
                 exerciseEditRequest: ((exercise: WorkoutExercise?, exercisePosition: Int?, mainPosition:Int?) -> Unit)?,
                 achievementRequest: ((achievement: AchievementInfo?) -> Unit)?,
                 repsLongTextCallback: ((sets: String, reps: String) -> Unit)?,
                 defaultWeightUnit: Int?,
                 isEditPlan: Boolean = false,
                 reorderExercises: Boolean = false,
                 dragListener: StartDragReorderListener?,
                 reorderExercisesCallback: (() -> Unit)?
        ) {
            // The exercise name is set again by setExerciseTitle on the next line, with the same
            // value.
            itemBinding.exerciseNameTextView.text = item?.exercise_name?:""
            setTheme(isLoggable)
            setExerciseTitle(item)
            setSets(item?.sets)
            setReps(item?.reps, repsLongTextCallback)
            setRest(item?.rest_period)
            setRir(item?.rir)
            setRpe(item?.rpe_rating)
            setIntensity(item?.intensity)
            setTempo(item?.tempo)
            setMedia(item?.media)
            setNotes(item?.notes, isLoggable)
            setKcal(item?.kcal)
            setHeartRate(item?.heart_rate)
            // A missing time period is shown as 0.
            setTime(item?.time_period ?: 0)
            setDistance(item?.distance, item?.distance_unit, isLoggable)
            setLoggableMyNotes(mainExercises, item, isLoggable, exerciseMainType, mainPosition )

            setLoggableItems(exerciseStopwatch, item, exerciseMainType, isLoggable, isCircuitSet, unitChangeRequest, achievementRequest, defaultWeightUnit, isLoggedWorkout)
            setReorderExercises(dragListener, reorderExercises, this, isCircuitSet, isSuperSet, exerciseMainType, mainPosition, position )

            if (itemTag != null) {
                if (isSuperSet) {
                    // Superset and circuit rows add their 1-based index to the tag, e.g. tag "B"
                    // at position 0 shows "B1".
                    itemBinding.exerciseAlphaTag.text = itemTag + (position + 1)
                }else if (isCircuitSet) {
                    itemBinding.exerciseAlphaTag.text = itemTag + (position + 1)
                } else{
                    itemBinding.exerciseAlphaTag.text = itemTag
                }
            } else {
                // Without a tag the label comes from the row position alone.
                itemBinding.exerciseAlphaTag.text = Extensions.convertNumberToChar(position)
            }
            // The loggable menu listener is set first. When isEditPlan is also true, the listener
            // below replaces it, so the edit-plan menu wins.
            if(isLoggable == true){
                itemBinding.newMenuBtn?.visibility = View.VISIBLE
                itemBinding.newMenuBtn?.setOnClickListener { view ->

                    showExerciseMenu(this.itemView.context, view, item,
                        exerciseMainType, mainPosition, isCircuitSet,
                        exerciseDeteleRequest, reorderExercisesCallback)
                }
            }

            // The menu button is never hidden here. A recycled holder can keep a VISIBLE button
            // and an old listener from an earlier bind.
            if (isEditPlan) {
                itemBinding.newMenuBtn?.visibility = View.VISIBLE
                itemBinding.newMenuBtn?.setOnClickListener { view ->
                    setEditPlanMenu(
                        this.itemView.context,
                        view,
                        item,
                        isEditPlan,
                        exerciseMainType,
                        mainPosition,
                        exerciseDeteleRequest,
                        exerciseEditRequest,
                        reorderExercisesCallback
                    )
                }
            }
        }

        private fun setReorderExercises(
            dragListener: StartDragReorderListener?,
            reorderExercises: Boolean,
            viewHolder: ExerciseDataViewHolder,
            superset: Boolean?,
            circuitSet: Boolean?,
            mainExerciseType: Int?,
            mainPosition: Int?,
            internalPosition: Int?
        ) {
            // In reorder mode the letter tag is hidden so the handle can be shown instead.
            if (reorderExercises == true) {
                itemBinding.exerciseAlphaTag.visibility = View.GONE

                // Rows outside a workout section can always be dragged.
                if (mainExerciseType != KIOExerciseType.WORKOUT.value) {
                    itemBinding.dragHandle.visibility = View.VISIBLE
                    itemBinding.dragHandle.setOnTouchListener { view, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                Log.w("reorder", "internal - Action down")
                                if (dragListener != null) {
                                    // Drag only starts if a listener has been set; with none,
                                    // touching the handle does nothing.
                                    dragListener.requestDrag(viewHolder)
                                }
                            }
                        }
                        // Returning false leaves the touch unconsumed, so the event still reaches
                        // the rest of the view's touch handling after the drag request.
                        return@setOnTouchListener false
                    }
                } else {
                    // Within a workout section only superset and circuit rows can be dragged
                    if(superset == true || circuitSet == true) {
                        itemBinding.dragHandle.visibility = View.VISIBLE
                        itemBinding.dragHandle.setOnTouchListener { view, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    Log.w("reorder", "internal - Action down")
                                    if (dragListener != null) {
                                        dragListener.requestDrag(viewHolder)
                                    }
                                }
                            }
                            return@setOnTouchListener false
                        }
                    }
                }
            }
        }

        private fun setExerciseTitle(item: WorkoutExercise?) {
            itemBinding.exerciseNameTextView.text = item?.exercise_name ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseDataViewHolder {
        return ExerciseDataViewHolder(
            NewItemExerciseLoggableRedesignedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ExerciseDataViewHolder, position: Int) {
        // A new stopwatch is created on every bind, so no stopwatch state carries over when a row
        // is rebound or scrolled back into view.
        val exerciseStopwatch = ExerciseStopwatch()
        // The whole item is passed without a bounds check. The position must be valid for list, so
        // list has to change together with its notify calls.
        holder.bind(mainExercises, exerciseStopwatch, workout, list[position],itemTag, isSuperSet, isCircuitSet, exerciseMainType, isLoggable, isLoggedWorkout, mainPosition, unitChangeRequest, exerciseDeteleRequest, exerciseEditRequest, achievementRequest, repsLongTextCallback, defaultWeightUnit, isEditPlan, reorderExercises, internalDragListener, reorderExercisesCallback)
    }

    /**
     * Moves one row by swapping it with each neighbour in turn, so rows between the two positions
     * shift by one and keep their order. Example: from 1 to 4 swaps (1,2), (2,3), (3,4); from 4 to
     * 1 swaps (4,3), (3,2), (2,1). Equal positions swap nothing.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
        // The list must already hold the new order here, because RecyclerView rebinds the moved
        // rows from it.
        notifyItemMoved(fromPosition, toPosition)
        // Passes the section position and type with both row positions, so the listener can apply
        // the same move outside this adapter's list.
        internalDragListener?.requestDragEnd(mainPosition, exerciseMainType,  fromPosition,  toPosition, true)
    }

    override fun onRowClear(myViewHolder: SectionsAdapter.SectionViewHolder?) {

    }

    /**
     * Only logs. Any clean-up after a drag is left to the listener's requestDragEnd.
     */
    override fun onRowClearExternalExercise(myViewHolder: ExerciseAdapterNew.ExerciseViewHolder?) {
        Log.w("reorder", "onRowClear: Internal")
    }

    override fun onRowSelected(myViewHolder: SectionsAdapter.SectionViewHolder?) {

    }
}

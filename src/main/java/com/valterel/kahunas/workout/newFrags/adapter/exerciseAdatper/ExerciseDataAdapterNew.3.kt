package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.logWorkoutNew.SetMapper
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetSetsAndReps
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.adapter.LogSetAdapterNew

class ExerciseDataAdapterNew : RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {
    private var unitChangeRequest: (() -> Unit)? = null
    private var achievementRequest: ((AchievementInfo) -> Unit)? = null

    class ExerciseDataViewHolder(itemView: View, private val itemBinding: NewItemExerciseLoggableRedesignedBinding) :
        RecyclerView.ViewHolder(itemView) {
        private fun workoutSetsAndReps(
            item: WorkoutExercise?,
            unitChangeRequest: (() -> Unit),
            achievementRequest: ((AchievementInfo) -> Unit),
            weightUnit: Int? = null,
            isLoggedWorkout: Boolean
        ) {
            val color =  KIOThemeManager.shared.accentColor()
            if(color != null)
            {
                val transparentColor = ColorUtils.setAlphaComponent(color, KIOThemeManager.shared.alphaValue)
                itemBinding.includedTypeSetsReps.setsRepsAddSetBtn?.setBackgroundColor(transparentColor)
            }
            itemBinding.includedTypeSetsReps.root.visibility = View.VISIBLE
            // Marks the item as needing rest whenever this layout is bound.
            item?.needRest = true

            // A logged workout with no unit of its own takes the unit of its first logged set.
            // This runs before the override below, so an explicit weightUnit still wins.
            if (isLoggedWorkout) {
                if (item?.weight_unit == null) {
                    item?.weight_unit = item?.logged_data?.firstOrNull()?.weight_unit
                    item?.weightUnit = item?.convertUnit()
                }
            }
            // When a weightUnit is passed (0 is kg, 1 is lbs), it sets the unit on the item and
            // also on the shared DataManager. That means it changes the default shown on rows
            // bound after this one. A null weightUnit leaves both unchanged.
            when (weightUnit) {
                0 -> {
                    item?.weightUnit = "kg"
                    item?.weight_unit = 0
                    DataManager.shared.weightUnit = "kg"
                }

                1 -> {
                    item?.weightUnit = "lbs"
                    item?.weight_unit = 1
                    DataManager.shared.weightUnit = "lbs"
                }

                null -> {}
            }

            itemBinding.includedTypeSetsReps.setsRepsWeightUnit.text = DataManager.shared.weightUnit
            // An item without a unit falls back to the shared unit, so the label is never left
            // blank while DataManager has a value.
            if (item?.weightUnit.isNullOrEmpty()) {
                item?.weightUnit = DataManager.shared.weightUnit
            }
            itemBinding.includedTypeSetsReps.setsRepsWeightUnit.text = item?.weightUnit

            val isBwTrue = SetMapper.getExcerciseSetSetsAndReps(item?.logged_item_workout?.logged_data?.firstOrNull())?.bodyweight == 1
            // The checkbox is only set when the first logged set is bodyweight. A recycled holder
            // that is already checked stays checked for an item that isn't.
            if (isBwTrue) {
                itemBinding.bodyweightCheckbox.isChecked = isBwTrue
            }

            // RIR takes priority: when both RIR and RPE are present, only the RIR title is shown.
            if (item?.rir.isNullOrEmpty() && item?.rpe_rating.isNullOrEmpty()) {
                itemBinding.includedTypeSetsReps.setsRepsRirTitle.visibility = View.GONE
                itemBinding.includedTypeSetsReps.setsRepsRpeTitle.visibility = View.GONE
            } else if (!item?.rir.isNullOrEmpty()) {
                itemBinding.includedTypeSetsReps.setsRepsRirTitle.visibility = View.VISIBLE
                itemBinding.includedTypeSetsReps.setsRepsRpeTitle.visibility = View.GONE
            } else if (!item?.rpe_rating.isNullOrEmpty()) {
                itemBinding.includedTypeSetsReps.setsRepsRpeTitle.visibility = View.VISIBLE
                itemBinding.includedTypeSetsReps.setsRepsRirTitle.visibility = View.GONE
            }

            itemBinding.notesBwContainer?.visibility = View.VISIBLE
            itemBinding.bodyweightCheckbox?.visibility = View.VISIBLE
            // Toggling only writes bodyweight (1 or 0) onto sets-and-reps entries. Other logged
            // set types in the list are left untouched.
            itemBinding.bodyweightCheckbox.setOnCheckedChangeListener { _, isSelected ->
                val loggedDataList = item?.logged_item_workout?.logged_data
                if (isSelected) {
                    loggedDataList?.forEach { data ->
                        if (data is ExerciseSetSetsAndReps)
                            data.bodyweight = 1
                    }
                } else {
                    loggedDataList?.forEach { data ->
                        if (data is ExerciseSetSetsAndReps)
                            data.bodyweight = 0
                    }
                }
            }
            itemBinding.includedTypeSetsReps.setsRepsRecyclerview?.apply {
                val deleteIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.new_ic_trash)
                val backgroundColor = context.getColor(R.color.colorNoHabit)
                val swipeHandler = ExerciseDataAdapterNewExerciseDataViewHolderWorkoutSetsAndRepsSwipeToDeleteCallbackClosure3x1(item, this@ExerciseDataViewHolder, itemView.context, deleteIcon, backgroundColor)
                // With a null item no new adapter is assigned, so the recycler keeps whatever
                // adapter it already had. The swipe handler is still attached.
                if(item!= null) {
                    adapter = LogSetAdapterNew(
                        item, {checkForAchievments(item,achievementRequest) }, weightUnit, isLoggedWorkout, ExerciseDataAdapterNewExerciseDataViewHolderWorkoutSetsAndRepsClosure3x1x2(item, this@ExerciseDataViewHolder, unitChangeRequest)
                    )
                }
                // Each bind attaches another ItemTouchHelper to the same recycler.
                ItemTouchHelper(swipeHandler).attachToRecyclerView(this)
            }
            itemBinding.includedTypeSetsReps.setsRepsAddSetBtn.setOnClickListener {
                item?.addSetsAndRepsSet()
                // The new set is taken to be the last entry, so its index is size - 1. When the
                // list is null this gives index 0.
                itemBinding.includedTypeSetsReps.setsRepsRecyclerview.adapter?.notifyItemInserted((item?.workoutLoggedSets?.size ?: 1) - 1)
            }
        }

    }
}

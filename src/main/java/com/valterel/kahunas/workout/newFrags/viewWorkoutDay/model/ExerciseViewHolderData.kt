/*
 * Models every row kind of a workout-day RecyclerView list as one sealed type, so an adapter can
 * pick a layout by matching subclasses. Fixed rows are singleton objects, while rows with content
 * are data classes whose equality covers their constructor values. The companion DiffUtil callback
 * relies on that equality for both its checks.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model

import android.content.res.ColorStateList
import androidx.recyclerview.widget.DiffUtil
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.common.BorderCategory

/**
 * Being sealed, every subclass is declared here, so a when over the type can be exhaustive.
 */
sealed class ExerciseViewHolderData() {

    /**
     * Each object is a single instance, so any two RESTDAY rows compare equal.
     */
    object RESTDAY : ExerciseViewHolderData()
    object EMPTY : ExerciseViewHolderData()

    object GREY_DIVIDER : ExerciseViewHolderData()
    object LAST_UI_LOGGED_WORKOUT : ExerciseViewHolderData()

    /**
     * Equality includes the two mutable expansion flags as well as the border, tag, type, exercise
     * and both color lists.
     */
    data class Exercise(
        val borderType: BorderCategory,
        val itemTag: String,
        val workoutType: String,
        val data: WorkoutExercise,
        @Transient val colorStateListWithAlpha: ColorStateList,
        @Transient val colorStateList: ColorStateList,
        var circuitNotesExpanded: Boolean = false,
        var notesExpanded: Boolean = false,

        ) : ExerciseViewHolderData()

    data class Title(val title: String) : ExerciseViewHolderData()
    data class VolumeTag(val title: String, val accentColor: Int) : ExerciseViewHolderData()
    data class Instructions(val data: String) : ExerciseViewHolderData()
    data class Attachments(val data: Media) : ExerciseViewHolderData()


    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ExerciseViewHolderData>() {

            override fun areItemsTheSame(
                oldItem: ExerciseViewHolderData,
                newItem: ExerciseViewHolderData
            ): Boolean {

                // Because identity uses full equality, any changed field makes DiffUtil see a
                // removed row plus a new row, not an update.
                return oldItem == newItem

            }

            override fun areContentsTheSame(
                oldItem: ExerciseViewHolderData,
                newItem: ExerciseViewHolderData
            ): Boolean {
                // This is only reached for rows already judged the same, so it always returns
                // true.
                return oldItem == newItem
            }
        }
    }
}

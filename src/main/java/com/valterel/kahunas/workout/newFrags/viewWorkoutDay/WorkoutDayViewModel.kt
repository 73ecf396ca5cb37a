/*
 * Turns a WorkoutDay into the ordered rows that a day page shows. It also holds the plan and the
 * selected day, which the plan screen and its day pages share through activity scope. Tint lists
 * come from the theme accent, or from the app's accent colour resource when the theme has none.
 * They are handed to extension functions that each append one section.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutDay

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.addCoolDownExercises
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.addVolumeTags
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.addWarmupExercises
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.addWorkoutExercises
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData

/**
 * Shared by ViewWorkoutPlanFragment and its day pages (activity scope): the plan being shown and
 * the day selected in its tabs.
 */
class WorkoutDayViewModel : ViewModel() {

    /**
     * Written by ViewWorkoutPlanPresenter.setPlan each time a plan is shown.
     */
    var currentPlan: KIOWorkoutPlanNew? = null
    /**
     * Updated by the presenter's page-change callback whenever the day pager settles on a page.
     */
    var selectedDayPosition: Int = 0

    /**
     * The rows of one day: its instructions, then warm-up, workout, volume tags and cool-down. A
     * rest day gives no rows.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapWorkoutDay(context: Context, day: WorkoutDay?): ArrayList<ExerciseViewHolderData> {
        val rows = ArrayList<ExerciseViewHolderData>()
        // A null day or a rest day returns the empty list, never null.
        if (day == null || day.isARestDay()) return rows
        val accentColor = KIOThemeManager.shared.accentColor() ?: ContextCompat.getColor(context, R.color.AccentColor)
        val colorStateList = ColorStateList.valueOf(accentColor)
        // The second tint is the same accent with the theme manager's alpha. It is passed to each
        // section before the full colour.
        val colorStateListWithAlpha = ColorStateList.valueOf(ColorUtils.setAlphaComponent(accentColor, KIOThemeManager.shared.alphaValue))
        // The note heads the list, and only when it holds non-whitespace text.
        if (!day.additional_note.isNullOrBlank()) rows.add(ExerciseViewHolderData.Instructions(day.additional_note ?: ""))
        val exercises = day.exercise_list
        // A missing exercise_list or a missing section reaches the extension as null.
        rows.addWarmupExercises(context, exercises?.warmup as ArrayList<Workout>?, colorStateListWithAlpha, colorStateList)
        rows.addWorkoutExercises(context, exercises?.workout as ArrayList<Workout>?, colorStateListWithAlpha, colorStateList)
        // Volume tags come from the workout section only and are placed after its exercises,
        // before the cool-down.
        rows.addVolumeTags(context, exercises?.workout as ArrayList<Workout>?)
        rows.addCoolDownExercises(context, exercises?.cooldown as ArrayList<Workout>?, colorStateListWithAlpha, colorStateList)
        return rows
    }
}

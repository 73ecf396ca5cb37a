/*
 * Builds the flat row list for a workout-day screen by appending to an ArrayList of
 * ExerciseViewHolderData. The warm-up, main workout, cool-down and volume functions each add a
 * Title row only when they have something to show, then one row per item. The order of rows is the
 * order in which callers invoke these functions, and the receiver list is the only shared state.
 * Main workout groups are sent by type to the normal or grouped populators, which set each row's
 * border and tag. Volume rows sum body-part volume times sets and are produced only for a coach.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseGroupTypeStr
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.common.BorderCategory
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData

/**
 * Adds cool down exercises to the exercise list.
 */
fun ArrayList<ExerciseViewHolderData>.addCoolDownExercises(context: Context, cooldownExercises: ArrayList<Workout>?, colorStateListWithAlpha: ColorStateList, colorStateList: ColorStateList) {
    val coolDownTitle = context.getString(R.string.cool_down)
    // A null list adds no rows at all, not even the title.
    if (cooldownExercises != null) {
        // The title is skipped for an empty list so that no empty section header appears.
        if (cooldownExercises.isNotEmpty()) {
            add(ExerciseViewHolderData.Title(coolDownTitle))
        }
        // Null groups, and groups with a null list, are skipped, but they still take up an index.
        // The tags and borders of later groups therefore follow their position in the input list.
        cooldownExercises.forEachIndexed { index, cooldownItem ->
            cooldownItem?.list?.let {
                // Each exercise in a group shares the group's border. A lone group is fully
                // rounded. With several groups, the first gets a top edge, the last a bottom edge
                // and the middle ones none, for example TOP, EMPTY, BOTTOM for three groups.
                var borderCategory: BorderCategory = BorderCategory.WHOLE_ROUND_SECONDARY
                if (cooldownExercises.size > 1) {
                    borderCategory = when (index) {
                        0 -> BorderCategory.TOP_SECONDARY
                        cooldownExercises.size - 1 -> BorderCategory.BOTTOM_SECONDARY
                        else -> BorderCategory.EMPTY
                    }
                }
                it.forEach { exercise ->
                    exercise?.let { cooldownExercise ->
                        add(
                            ExerciseViewHolderData.Exercise(
                                borderCategory,
                                index.convertNumberToChar(),
                                cooldownItem.type ?: KIOExerciseGroupTypeStr.NORMAL.value,
                                cooldownExercise,
                                colorStateListWithAlpha,
                                colorStateList
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds workout exercises to the exercise list.
 */
fun ArrayList<ExerciseViewHolderData>.addWorkoutExercises(context: Context, workoutExercises: ArrayList<Workout>?, colorStateListWithAlpha: ColorStateList, colorStateList: ColorStateList) {
    val workoutTitle = context.getString(R.string.workout)
    if (workoutExercises != null) {
        if (workoutExercises.isNotEmpty()) {
            add(ExerciseViewHolderData.Title(workoutTitle))
        }
            // The group's tag comes from its position in the list. A null workout fails the NORMAL
            // type check and goes to the else branch, where the null-safe list access skips it.
            workoutExercises.forEachIndexed { index, workout ->
            if (workout?.type == KIOExerciseGroupTypeStr.NORMAL.value) {
                // A normal group with a null list adds nothing.
                workout.list?.let {
                    populateNormalWorkoutViewHolderDataList(
                        itemTag = index.convertNumberToChar(), // item tag
                        list = it, // exercises
                        colorStateListWithAlpha, // colorStateListWithAlpha
                        colorStateList // colorStateList
                    )
                }
            } else {
                workout?.list?.let {
                    // Any type other than NORMAL, including a null type, is treated as a grouped
                    // workout.
                    populateMultipleWorkoutViewHolderDataList(
                        itemTag = index.convertNumberToChar(), // item tag
                        list = it, // exercises
                        workout.type, // workoutType
                        colorStateListWithAlpha, // colorStateListWithAlpha
                        colorStateList // colorStateList
                    )
                }
            }
        }
    }
}

/**
 * Populates a list of exercise view holder data for a grouped (non-normal) workout.
 */
fun ArrayList<ExerciseViewHolderData>.populateMultipleWorkoutViewHolderDataList(
    itemTag: String,
    list: ArrayList<WorkoutExercise>,
    workoutType: String?,
    colorStateListWithAlpha: ColorStateList,
    colorStateList: ColorStateList
) {
    // Each row's tag is the group tag followed by the 1-based position, so the third exercise of
    // group tag T becomes "T3".
    list.forEachIndexed { exerciseIndex, it ->
        var exerciseBorderCategory: BorderCategory = BorderCategory.BETWEEN
        // The first row's border carries the group type, or an empty string when the type is null.
        if (exerciseIndex == 0) {
            exerciseBorderCategory = BorderCategory.TOP(workoutType ?: "")
        }
        // This check runs after the first-row check and overrides it. A one-exercise group
        // therefore ends up with BOTTOM, not TOP.
        if (exerciseIndex == list.size - 1) {
            exerciseBorderCategory = BorderCategory.BOTTOM
        }
        // A null exercise is skipped but keeps its index. If the first entry is null, no row gets
        // the TOP border, and later numbers are not shifted.
        it?.let { workoutExercise ->
            add(
                ExerciseViewHolderData.Exercise(
                    borderType = exerciseBorderCategory, // border
                    itemTag = itemTag + (exerciseIndex + 1), // item tag
                    workoutType = workoutType
                        ?: KIOExerciseGroupTypeStr.NORMAL.value, // workout type
                    data = workoutExercise, // exercise
                    colorStateListWithAlpha = colorStateListWithAlpha, // colorStateListWithAlpha
                    colorStateList = colorStateList // colorStateList
                )
            )
        }
    }
}

/**
 * Populates a list of exercise view holder data for normal workouts.
 */
fun ArrayList<ExerciseViewHolderData>.populateNormalWorkoutViewHolderDataList(
    itemTag: String,
    list: ArrayList<WorkoutExercise>,
    colorStateListWithAlpha: ColorStateList,
    colorStateList: ColorStateList
) {
    // Every exercise in a normal group gets the same fully rounded border and the bare group tag
    // with no position suffix. The type is always NORMAL, whatever the group holds.
    list.forEach {
        it?.let { workoutExercise ->
            add(
                ExerciseViewHolderData.Exercise(
                    borderType = BorderCategory.WHOLE_ROUND_SECONDARY, // border
                    itemTag = itemTag, // item tag
                    workoutType = KIOExerciseGroupTypeStr.NORMAL.value, // workout type
                    data = workoutExercise, // exercise
                    colorStateListWithAlpha = colorStateListWithAlpha, // colorStateListWithAlpha
                    colorStateList = colorStateList // colorStateList
                )
            )
        }
    }
}

/**
 * Adds warmup exercises to the exercise list.
 */
fun ArrayList<ExerciseViewHolderData>.addWarmupExercises(context: Context, warmupExercises: ArrayList<Workout>?, colorStateListWithAlpha: ColorStateList, colorStateList: ColorStateList) {
    // This follows the same steps as the cool-down builder: the title only for a non-empty list,
    // and the border chosen by group position and shared by all of that group's exercises.
    val warmUpTitle = context.getString(R.string.warm_up)
    if (warmupExercises != null) {
        if (warmupExercises.isNotEmpty()) {
            add(ExerciseViewHolderData.Title(warmUpTitle))
        }
        warmupExercises.forEachIndexed { index, warmupItem ->
            warmupItem?.list?.let {
                var borderCategory: BorderCategory = BorderCategory.WHOLE_ROUND_SECONDARY
                // Example: with two warm-up groups, the first gets TOP_SECONDARY and the second
                // gets BOTTOM_SECONDARY.
                if (warmupExercises.size > 1) {
                    borderCategory = when (index) {
                        0 -> BorderCategory.TOP_SECONDARY
                        warmupExercises.size - 1 -> BorderCategory.BOTTOM_SECONDARY
                        else -> BorderCategory.EMPTY
                    }
                }
                it.forEach { exercise ->
                    exercise?.let { warmupExercise ->
                        add(
                            ExerciseViewHolderData.Exercise(
                                borderCategory,
                                index.convertNumberToChar(),
                                warmupItem.type ?: KIOExerciseGroupTypeStr.NORMAL.value,
                                warmupExercise,
                                colorStateListWithAlpha,
                                colorStateList
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds volume tags to the exercise list.
 */
fun ArrayList<ExerciseViewHolderData>.addVolumeTags(context: Context, workoutExercises: ArrayList<Workout>?) {
    // The title depends only on the computed tags, so non-coaches get neither a title nor any tag
    // rows.
    val volumeTitle = context.getString(R.string.volume)
    val volumeTags = workoutExercises.getVolumeTags()
    if (volumeTags.isNotEmpty()) {
        add(ExerciseViewHolderData.Title(volumeTitle))
    }
    // Each tag row uses the theme's accent color, falling back to the AccentColor resource when
    // the theme returns null.
    volumeTags.forEach { volumeTag ->
        add(
            ExerciseViewHolderData.VolumeTag(
                volumeTag,
                (KIOThemeManager.shared.accentColor()
                    ?: ContextCompat.getColor(context, R.color.AccentColor))
            )
        )
    }
}

/**
 * Calculates volume tags per body part from a list of workouts; tags are only produced for coaches.
 */
private fun List<Workout?>?.getVolumeTags(): ArrayList<String> {
    // The running totals are keyed by body-part name. Because this is a HashMap, the output order
    // does not follow the order of the input exercises.
    val tags = HashMap<String, Float>()
    val selectedExerciseBodyTags = ArrayList<String>()
    this?.forEach { workout ->
        workout?.list?.forEach { exercise ->
            val sets = exercise?.sets?.floatOrNull() ?: 1f
            exercise?.bodypart?.forEach {
                // A missing volume counts as zero. A non-numeric string makes toFloat throw
                // NumberFormatException.
                val vol = it?.body_volume ?: "0.00"
                val bodyVolume = vol.toFloat()
                // Body parts with no name all merge under the empty-string key.
                val partName = it?.body_part_name ?: ""
                // Example: chest at 1.5 with 3 sets gives 4.5. A second exercise with chest at 2
                // and 2 sets adds 4, for a total of 8.5.
                tags[partName] = (tags[partName] ?: 0f) + (bodyVolume * sets)
            }
        }
    }
    if (tags.isNotEmpty()) {
        // The user check runs against a nullable Boolean. A missing user or a non-coach leaves the
        // result empty.
        when (DataManager.shared.getCurrentUser()?.isCoach()) {
            true -> tags.entries.forEach {
                val key = it.key
                // A whole total such as 8.0 loses its ".0" and shows as "8". A total such as 8.5
                // is kept as it is, so the tag reads "name 8.5".
                val value = it.value.toString().removeSuffix(".0")
                selectedExerciseBodyTags.add("$key $value")
            }

            false -> {
                // No action is taken if the user is not a coach.
            }

            else -> {
                // No action is taken if the user type is null.
            }
        }
    }
    // The result is empty when there are no workouts, no body parts, or no coach.
    return selectedExerciseBodyTags
}

/*
 * Each public getter names a target class and its empty value, then calls map. map passes a
 * matching entry through, answers null with an empty set, or converts anything else through a Gson
 * tree.
 */
package com.valterel.kahunas.supportingFiles.logWorkoutNew

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetDistance
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetKcal
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetReps
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetSetsAndReps
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetTime

/**
 * Turns a logged set of unknown shape into its typed class. A set already of that class is
 * returned as it is (so changes to it stay in the list); anything else is re-read through JSON,
 * and a missing or unreadable set gives an empty one.
 */
object SetMapper {

    fun getExcerciseSetSetsAndReps(set: Any?): ExerciseSetSetsAndReps = map(set, ExerciseSetSetsAndReps::class.java) { ExerciseSetSetsAndReps() }

    fun getExcerciseSetReps(set: Any?): ExerciseSetReps = map(set, ExerciseSetReps::class.java) { ExerciseSetReps() }

    fun getExcerciseSetKcal(set: Any?): ExerciseSetKcal = map(set, ExerciseSetKcal::class.java) { ExerciseSetKcal() }

    fun getExcerciseSetTime(set: Any?): ExerciseSetTime = map(set, ExerciseSetTime::class.java) { ExerciseSetTime() }

    fun getExcerciseSetDistance(set: Any?): ExerciseSetDistance = map(set, ExerciseSetDistance::class.java) { ExerciseSetDistance() }

    private fun <T : Any> map(set: Any?, type: Class<T>, empty: () -> T): T {
        // isInstance is false for null, so null always reaches the empty fallback below.
        if (type.isInstance(set)) return type.cast(set)!!
        if (set == null) return empty()
        return try {
            val gson = Extensions.gsonWithNumberPolicy
            // A raw map from an earlier Gson read becomes a JSON tree and is bound to the target
            // class without a string round trip; a null result also yields an empty set.
            gson.fromJson(gson.toJsonTree(set), type) ?: empty()
        } catch (e: Exception) {
            // Any conversion error is printed and replaced by an empty set, so callers never get
            // an exception.
            e.printStackTrace()
            empty()
        }
    }
}

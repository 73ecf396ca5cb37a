/*
 * Models an exercise record with only nullable fields that default to null, and converts it into a
 * WorkoutExercise by passing its values positionally to that constructor, filling the remaining
 * positions with null or fixed defaults.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * Every property defaults to null, so an instance can be built from any subset of fields; data
 * class equality and copy cover all of them.
 */
data class Exercise(
    val circuit_uuid: String? = null,
    val created_at_utc: Long? = null,
    val distance: String? = null,
    val distance_unit: String? = null,
    val exercise_name: String? = null,
    val exercise_type: Int? = null,
    val exercise_uuid: String? = null,
    val heart_rate: String? = null,
    val intensity: String? = null,
    val is_media_changed: Int? = null,
    val kcal: String? = null,
    val media: List<Media>? = null,
    val notes: String? = null,
    val reps: String? = null,
    val rest_period: Long? = null,
    val rir: String? = null,
    val rpe_rating: String? = null,
    val sets: String? = null,
    val tempo: String? = null,
    val time_period: Int? = null,
    val updated_at_utc: Long? = null,
    val uuid: String? = null,
) {
    fun exerciseToWorkoutExercise(): WorkoutExercise {
        // The arguments are positional, so their order must match the WorkoutExercise constructor
        // exactly. exercise_name fills two positions. The leading empty list, trailing 0, new
        // empty Boolean list and false are fixed values, not copied fields.
        return WorkoutExercise(
            emptyList<Bodypart>(),
            circuit_uuid,
            created_at_utc,
            updated_at_utc,
            distance,
            distance_unit,
            exercise_name,
            null,
            exercise_type,
            exercise_uuid,
            null,
            heart_rate,
            null,
            intensity,
            null,
            is_media_changed,
            kcal,
            media,
            exercise_name,
            notes,
            null,
            null,
            reps,
            rest_period,
            time_period,
            rir,
            rpe_rating,
            sets,
            null,
            tempo,
            null,
            uuid,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0,
            arrayListOf<Boolean>(),
            null,
            null,
            false
        )
    }
}

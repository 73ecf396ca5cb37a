/*
 * Holds one set's sets, reps, weight and effort fields. weight_unit and is_logged default to 0,
 * and every other field defaults to null.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class ExerciseSetSetsAndReps(
    var sets: String? = null,
    var reps: String? = null,
    var weight: String? = null,
    var rir: String? = null,
    var rpe: String? = null,
    var weight_unit: Int? = 0,
    var bodyweight: Int? = null,
    var is_logged: Int? = 0,
    var rpe_rating: String? = null,
    var uuid: String? = null,
) {
    /**
     * Overwrites rpe with rpe_rating, so rpe becomes null whenever rpe_rating is null.
     */
    fun convertPre() {
        this.rpe = rpe_rating
    }
}

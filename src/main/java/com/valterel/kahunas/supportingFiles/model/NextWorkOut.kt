/*
 * Gson model naming the assigned workout program and the next workout; fields stay null when the
 * JSON omits them.
 */
package com.valterel.kahunas.supportingFiles.model

import com.google.gson.annotations.SerializedName

data class NextWorkOut(
    @SerializedName("assigned_workout_program")
    val assignedWorkoutProgram: String? = null,
    @SerializedName("next_workout_name")
    val nextWorkoutName: String? = null
)

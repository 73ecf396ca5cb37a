/*
 * Carries an edited exercise plus three nullable positions; all fields stay mutable.
 */
package com.valterel.kahunas.coach.editPlan.workout

import com.valterel.kahunas.supportingFiles.model.KIOExercise

data class EditExerciseResult(
    var exercise: KIOExercise?,
    var topPosition: Int?,
    var position: Int?,
    var destination: Int?
)

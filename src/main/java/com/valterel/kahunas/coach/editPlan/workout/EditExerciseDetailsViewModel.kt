/*
 * Holds the exercise under edit; it stays null until assigned.
 */
package com.valterel.kahunas.coach.editPlan.workout

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOExercise

class EditExerciseDetailsViewModel: ViewModel() {

    var exercise: KIOExercise? = null
}

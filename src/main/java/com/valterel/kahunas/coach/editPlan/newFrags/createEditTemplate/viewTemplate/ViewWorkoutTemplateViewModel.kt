/*
 * Keeps the viewed template's uuid and its loaded workout day across view recreation; both start
 * null.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.viewTemplate

import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay

/**
 * The template being viewed: its uuid from the arguments, and the workout day loaded for it.
 */
class ViewWorkoutTemplateViewModel : ViewModel() {
    var uuid: String? = null
    var currentTemplate: WorkoutDay? = null
}

/*
 * Carries a nullable meal together with nullable position and destination indices.
 */
package com.valterel.kahunas.coach.editPlan.diet

import com.valterel.kahunas.supportingFiles.model.KIODietMeal

data class EditMealResult(var meal: KIODietMeal?, var position: Int?, var destination: Int?)

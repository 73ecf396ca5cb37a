/*
 * Carries an edited food with its position and destination, all nullable.
 */
package com.valterel.kahunas.coach.editPlan.diet

import com.valterel.kahunas.supportingFiles.model.KIODietFood

data class EditFoodResult (
     var food: KIODietFood?,
     var position: Int?,
     var destination: Int?
)

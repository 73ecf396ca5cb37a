/*
 * Holds one nullable meal across configuration changes, starting as null.
 */
package com.valterel.kahunas.coach.editPlan.diet

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODietMeal

class EditFullMealViewModel : ViewModel() {
    var currentMeal: KIODietMeal? = null

}

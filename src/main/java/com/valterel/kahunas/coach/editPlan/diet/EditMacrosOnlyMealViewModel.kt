/*
 * Keeps one nullable meal and a type string, empty by default, across configuration changes.
 */
package com.valterel.kahunas.coach.editPlan.diet

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODietMeal

class EditMacrosOnlyMealViewModel : ViewModel() {
    var currentMeal: KIODietMeal? = null
    var type: String = ""

}

/*
 * Returns the heading text for the nutrition-plan section; the DataManager flag is checked, but
 * both branches give the same text.
 */
package com.valterel.kahunas.uiUtils

import com.valterel.kahunas.supportingFiles.DataManager

internal fun getNutritionPlanTitle(): String{
    return if(DataManager.useOldAPINutrition){
         "Nutrition Plans"
    } else{
        "Nutrition Plans"
    }
}

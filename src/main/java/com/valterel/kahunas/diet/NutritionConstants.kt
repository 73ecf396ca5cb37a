/*
 * Shared string constants for diet screens, including a navigation argument key.
 */
package com.valterel.kahunas.diet

object NutritionConstants {

    const val ARG_VIEW_FOOD_DETAILS = "foodDetails"
    const val OLD_FOOD_ID = "admin_5f158ca32635a"
}

/*
 * Lists seven micronutrient kinds with lowercase text values; only saturated_fat contains an
 * underscore.
 */
package com.valterel.kahunas.diet.dietPlan

enum class KIOMicroNutrientTypes(var value: String) {
    FIBER("fiber"),
    SUGAR("sugar"),
    POLYOLS("polyols"),
    SALT("salt"),
    POLY_UNSATURATED("polyunsaturated"),
    MONO_UNSATURATED("monounsaturated"),
    SATURATED_FAT("saturated_fat")
}

/*
 * Maps each kind of diet plan to the string code held in value.
 */
package com.valterel.kahunas.supportingFiles.model

enum class KIODietPlanType(var value: String){
    Full("1"),
    MacrosOnly("2"),
    Documents("3"),
    TotalForDay("4")
}

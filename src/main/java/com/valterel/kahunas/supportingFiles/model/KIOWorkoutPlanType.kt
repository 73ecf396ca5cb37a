/*
 * Pairs each workout plan kind with its string code.
 */
package com.valterel.kahunas.supportingFiles.model

enum class KIOWorkoutPlanType(var value: String) {
    Detailed("1"),
    Simple("2"),
    Documents("3");


}

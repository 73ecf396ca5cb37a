/*
 * Detailed, Simple and PDF carry 1 to 3, each one above its ordinal.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * Workout program type id, numbered like KIOWorkoutPlanType of the old API.
 */
enum class KIOPlanType(var value: Int) {
    Detailed(1), Simple(2), PDF(3)
}

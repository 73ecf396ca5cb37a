/*
 * WARMUP through COOLDOWN carry 1 to 3 in declaration order; value holds the code.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * Section of a workout day an exercise belongs to.
 */
enum class KIOExerciseType(var value: Int) {
    WARMUP(1), WORKOUT(2), COOLDOWN(3)
}

/*
 * Codes run 1 to 5 in declaration order, so value is always ordinal plus one.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * What is logged for an exercise; value is the exercise_type sent by the server.
 */
enum class KIOSingleExerciseType(var value: Int) {
    SetsReps(1), Reps(2), Kcal(3), Time(4), Distance(5)
}

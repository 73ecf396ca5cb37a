/*
 * Enumerates two exercise search modes, each paired with a lowercase string value.
 */
package com.valterel.kahunas.workout.swapExercise

enum class ExerciseSearchType(val value: String) {
    NAME("name"),
    TAG("tag");
}

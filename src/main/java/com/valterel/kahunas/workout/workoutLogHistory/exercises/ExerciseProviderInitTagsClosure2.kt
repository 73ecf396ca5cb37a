package com.valterel.kahunas.workout.workoutLogHistory.exercises

/**
 * Tag callback that does nothing with the chosen tag.
 */
internal object ExerciseProviderInitTagsClosure2 : (String) -> Unit {
    // Selected tags are ignored.
    override fun invoke(it: String) {
    }

}

package com.valterel.kahunas.logWorkout.addExercise

import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * ExerciseChangeResult is a data class used to hold information about an exercise that has been added or swapped.
 * It contains details such as the new exercise, its position in the list, and any other relevant information.
 * This data class allows for easy retrieval and manipulation of exercise changes.
 */
data class ExerciseChangeResult(
    var exercise: KIOExercise? = null,  // The exercise object (KIOExercise) that has been added or swapped
    var topPosition: Int? = null,       // The position of the top item in the list
    var position: Int? = null,          // The position of the item in the list
    var destination: Int? = null        // The destination passed in the fragment arguments
)

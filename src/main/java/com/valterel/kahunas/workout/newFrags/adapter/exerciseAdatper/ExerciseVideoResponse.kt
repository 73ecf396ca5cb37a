package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

/**
 * Exercise video data handed to ExerciseDataAdapterNew.updateExerciseVideoResponse.
 */
class ExerciseVideoResponse

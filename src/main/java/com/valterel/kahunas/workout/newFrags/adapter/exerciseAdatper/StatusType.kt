package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

/**
 * Status passed to ExerciseDataAdapterNew's actionCallback.
 */
enum class StatusType

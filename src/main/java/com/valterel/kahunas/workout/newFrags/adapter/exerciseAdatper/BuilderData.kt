package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

/**
 * Plan-builder data an ExerciseDataAdapterNew can be given (singlePlan); the adapter only holds it.
 */
class BuilderData

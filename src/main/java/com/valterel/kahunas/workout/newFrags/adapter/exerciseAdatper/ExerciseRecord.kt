package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

/**
 * One exercise record row held by ExerciseDataAdapterNew.exerciseRecordsList.
 */
class ExerciseRecord

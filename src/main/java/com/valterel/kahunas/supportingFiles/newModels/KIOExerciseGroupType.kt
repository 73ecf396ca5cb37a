/*
 * Codes start at 1, one above each ordinal, so matches must use value.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * group_type of a logged exercise: 1 normal, 2 superset, 3 circuit.
 */
enum class KIOExerciseGroupType(var value: Int) {
    Normal(1), SuperSet(2), Circuit(3)
}

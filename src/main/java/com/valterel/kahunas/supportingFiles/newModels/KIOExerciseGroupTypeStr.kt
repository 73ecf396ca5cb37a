/*
 * Names three exercise group kinds, each paired with its lowercase string value.
 */
package com.valterel.kahunas.supportingFiles.newModels

enum class KIOExerciseGroupTypeStr(var value: String) {
    NORMAL("normal"), SUPERSET("superset"), CIRCUIT("circuit")
}

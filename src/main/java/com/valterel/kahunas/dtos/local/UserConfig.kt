/*
 * Holds an optional workout program title and id; either may be null.
 */
package com.valterel.kahunas.dtos.local

data class UserConfig(
    val workoutProgramTitle: String?,
    val workoutProgramUUID: String?
)

/*
 * Holds two optional integer fields, each null when absent from the data.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class ReconfirmEditProgram(
    val assigned_to: Int? = null,
    val child_coach_editing_others_plan: Int? = null
)

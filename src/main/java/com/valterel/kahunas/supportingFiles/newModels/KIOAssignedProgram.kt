/*
 * Wraps an optional list of AssignedProgram entries in the assigned_program property.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOAssignedProgram(
    val assigned_program: List<AssignedProgram>? = null
)

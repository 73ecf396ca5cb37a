/*
 * Wraps an optional list of CEBodyPart entries in the bodyparts property.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOBodyparts(
    val bodyparts: List<CEBodyPart>? = null
)

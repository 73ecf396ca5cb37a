/*
 * Pairs an id with a name; both are nullable and default null.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class Type(
    val id: Int? = null,
    val name: String? = null
)

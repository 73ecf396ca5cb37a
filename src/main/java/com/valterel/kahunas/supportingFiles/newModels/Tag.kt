/*
 * Wraps a single tag title, which is null when absent.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class Tag(
    val title: String? = null
)

/*
 * Holds an optional body part id and title, both null by default.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class CEBodyPart(
    val bodypart_id: Int? = null,
    val title: String? = null
)

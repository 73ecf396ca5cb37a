/*
 * Links a body part to an exercise uuid; the class is Serializable, and body_volume is its only
 * mutable field.
 */
package com.valterel.kahunas.supportingFiles.newModels

import java.io.Serializable

data class Bodypart(
    val id: Int? = null,
    val uuid: String? = null,
    val exercise_uuid: String? = null,
    val body_part: Int? = null,
    val body_part_name: String? = null,
    var body_volume: String? = null
) : Serializable

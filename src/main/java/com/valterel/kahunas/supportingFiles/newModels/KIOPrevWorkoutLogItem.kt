/*
 * Holds one exercise entry of a previous workout log, with its achievements and logged data; all
 * fields default to null, and the class implements Serializable.
 */
package com.valterel.kahunas.supportingFiles.newModels

import java.io.Serializable

data class KIOPrevWorkoutLogItem(
    val achievement: List<Achievement> ?= null,
    val exercise_name: String ?= null,
    val exercise_order: Int ?= null,
    val exercise_type: Int ?= null,
    val exercise_uuid: String ?= null,
    val logged_data: List<LoggedData> ?= null,
    val logid: String ?= null,
    val workout_exercise_uuid: String ?= null
): Serializable

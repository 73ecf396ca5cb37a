/*
 * Holds one logged workout entry: nullable plan, workout and exercise identifiers, log id,
 * creation time, user notes and a search handle, plus an optional read-only list of LogedData
 * records.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.newModels.LogedData

data class LogedWorkout(
            var program_name:String?=null ,
            var logid:String?=null,
            var plan_uuid:String?=null,
            var workout_uuid: String? = null,
            var created_at: String?=null,
            var workout_name:String?=null,
            var exercise_type:String?=null,
            var user_notes:String?=null,
            var exercise_uuid:String?=null,
             var search_handle:String?=null,
             val logged_data: List<LogedData>? = null
)

package com.valterel.kahunas.supportingFiles.model

/**
 * One nullable summary row: day title, date, set count, reps, weight and unit.
 */
data class KIOLoggedExerciseResponseItem(var day_title:String? = null,var sets:Int? = null,var reps:Float? = null,var date:String? = null,var weight:Float? = null,var weight_unit:String? = null)

/*
 * Models a workout plan whose day list can be extended with new or copied days, and converts it
 * into a WorkoutPlanNoDays that keeps the same fields but reduces each day to a simplified form.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class WorkoutPlan(
    var long_desc: String? = null,
    val media: List<Media?>? = null,
    var short_desc: String? = null,
    var tags: List<String?>? = null,
    var title: String? = null,
    var type: Type? = null,
    val updated_at_utc: Long? = null,
    val user_uuid: String? = null,
    val uuid: String? = null,
    val workout_days: ArrayList<WorkoutDay?>? = null,
    var default_weight_unit:Int? = null
) {
    fun addDay(isRestDay:Boolean){
        if (isRestDay){
            workout_days?.add(WorkoutDay(is_restday = 1, title = "Rest Day"))
        }else{
            // Numbering follows the current list size, so a plan with three days gets "New Day 4".
            workout_days?.add(WorkoutDay(is_restday = 0, title = "New Day ${(workout_days?.size!!) +1}"))
        }
    }

    fun copyDay(index:Int){
        var day = workout_days?.get(index)
        // The copy takes the source day's fields but is appended at the end of the list, not next
        // to the original.
        var newDay = WorkoutDay(day?.additional_note,day?.exercise_list,day?.is_restday,day?.is_template,day?.title+" (copy)","",log_date_utc = day?.log_date_utc,logid = day?.logid,workout_uuid = day?.workout_uuid,user_uuid = day?.user_uuid,plan_uuid = day?.plan_uuid,workout_name = day?.workout_name,difficulty_level = day?.difficulty_level,notes = day?.notes,total_time = day?.total_time,prev_workout_log = day?.prev_workout_log,)
        workout_days?.add(newDay)
    }

    fun getWorkoutDayTitle(index: Int) : String{
        // Returns an empty string when the list, the day or its title is null.
        return workout_days?.get(index)?.title?:""
    }
    fun getWorkoutType():Type?{
        return type
    }
    fun getNoDaysPlan() : WorkoutPlanNoDays {
        return WorkoutPlanNoDays(long_desc,media,short_desc,tags,title,type,updated_at_utc,user_uuid,uuid,getWorkoutDaySimplifiedList(),default_weight_unit)
    }

    private fun getWorkoutDaySimplifiedList(): List<WorkoutDaySimplified?>? {
        var newList = mutableListOf<WorkoutDaySimplified>()
        // A null list gives an empty list, and a null entry becomes a simplified day with every
        // field null.
        this.workout_days?.forEach {
            newList.add(WorkoutDaySimplified(it?.additional_note,it?.is_restday,it?.is_template,it?.title,it?.user_uuid))
        }
        return newList
    }
}

/*
 * Holds one page of saved workouts with paging details and a record count.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOSavedWorkoutPlans(
    val pagination: KIOPaginationNew? = null,
    val total_records: Int? = null,
    val workouts: ArrayList<SavedWorkout>? = null
){
    fun gettingTitlesList(): ArrayList<String> {
        var arrayList = arrayListOf<String>()
        this.workouts?.forEach {
            // A null workout or null title becomes an empty string, so the result has one entry
            // per workout, in list order.
            arrayList.add(it?.title?:"")
        }
        return arrayList
    }
}

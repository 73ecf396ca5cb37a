/*
 * Holds one logged exercise whose set reps and weights are kept as strings, with optional
 * sub-exercises. It derives a summed volume and a KIOExercise copy without changing itself.
 * Neither method reads sub_exercise.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import java.util.ArrayList

data class KIOLoggedExercise(var workout_data:ArrayList<KIOLoggedExerciseSet>? = null
               ,var excname:String? = null
               ,var uuid:String? = null
               ,var excId:String? = null
               ,var created_on:String? = null
               ,var notes:String? = null
               ,var sub_exercise:ArrayList<KIOLoggedExercise>? = null
               ,var is_sub_exercise:Boolean? = null
                ,var parentexc_id:String? = null) {

    /**
     * Adds reps times weight over every set. A missing or unparsable value counts as 0, so sets of
     * 10 x 20 and 5 x (none) give 200. Returns 0 when workout_data is null.
     */
    fun  getTotalWeight():Float {
        var total:Float = 0f
        if (workout_data != null) {
            for (set in workout_data!!) {
                var reps = set.reps?.floatOrNull() ?: 0f
                var weight = set.weight?.floatOrNull() ?: 0f
                total+=(reps * weight)
            }
        }
        return total
    }

    fun getExercise():KIOExercise {
        var ex = KIOExercise()
        ex.uuid = uuid
        ex.exercises = excname
        ex.notes = notes

        if (workout_data != null) {
            // logged_sets stays empty, and converted sets go only into previous_sets. When
            // workout_data is null, both lists keep whatever KIOExercise starts with.
            ex.logged_sets = arrayListOf()
            ex.previous_sets = arrayListOf()

            val data = workout_data
            if (data != null) {
                for (set in data) {
                    var exset = KIOExerciseSet()
                    exset.bodyweight = set.bodyweight
                    exset.weight_unit = set.weight_unit

                    // An unparsable reps or weight leaves that field at its KIOExerciseSet default
                    // rather than 0.
                    if (set.reps != null) set.reps?.floatOrNull()?.let { exset.reps = (it) }
                    if (set.weight != null) set.weight?.floatOrNull()?.let { exset.weight = (it) }

                    ex.previous_sets?.add(exset)
                }
            }

        }
        return ex
    }



}

/*
 * Holds a workout as exercises with optional sub exercises and turns it into maps for saving or
 * logging. getDict and getLogDict build nested maps by calling each exercise's own map method.
 * replaceExercise swaps an exercise in place and copies the old one's instructions onto the
 * replacement. setPrevWorkoutData fills the workout from a logged workout: it either builds the
 * list or passes each exercise the logged data along with its index.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOWorkout(
        var exercises_list : ArrayList<KIOExercise>? = null,
        var name : String? = null,
        var additional_note : String? = null,
        var created_date : String? = null,
        var uuid : String? = null,
        var total_time : String? = null,
        var difficulty_level : String? = null,
        var toEdit : Boolean? = null
){

    /**
     * Defaults reach top-level exercises and one level of sub exercises.
     */
    fun setDefaultSets(){
        this.exercises_list?.forEach { exercise ->
            exercise.setDefaultSets()
            exercise.sub_exercise?.forEach { subExercise ->
                subExercise.setDefaultSets()
            }
        }
    }

    fun getDict(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        // A missing name or note becomes an empty string, but a null exercise list stays null in
        // the map.
        hashMap["name"] = this.name ?: ""
        hashMap["additional_note"] = this.additional_note ?: ""
        hashMap["exercises_list"] = this.exercises_list?.map {
            it.getDict()
        }
        return hashMap
    }

    /**
     * Like getDict, but uses each exercise's log map and adds total time and difficulty, which may
     * be null.
     */
    fun getLogDict(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["name"] = this.name ?: ""
        hashMap["additional_note"] = this.additional_note ?: ""
        hashMap["exercises_list"] = this.exercises_list?.map {
            it.getLogDict()
        }
        hashMap["total_time"] = this.total_time
        hashMap["difficulty_level"] = this.difficulty_level
        return hashMap
    }

    /**
     * A negative subIndex targets the top-level exercise at index; otherwise the sub exercise at
     * subIndex under it. An index out of range makes get throw.
     */
    fun replaceExercise(index: Int, subIndex: Int, exercise: KIOExercise) {
        if (subIndex >= 0) {
            this.exercises_list?.get(index)?.sub_exercise?.get(subIndex)?.let { oldExc ->
                exercise.copyInstructions(oldExc)
                this.exercises_list?.get(index)?.sub_exercise?.set(subIndex, exercise)
            }
        } else {
            this.exercises_list?.get(index)?.let { oldExc ->
                exercise.copyInstructions(oldExc)
                // The replacement inherits the old exercise's sub exercises, so replacing a parent
                // keeps its children.
                exercise.sub_exercise = oldExc.sub_exercise
                this.exercises_list?.set(index, exercise)
            }
        }
    }

    fun setPrevWorkoutData(prev: KIOLoggedWorkout) {
        // With no exercises, the list is rebuilt from the logged workout.
        if (this.exercises_list.isNullOrEmpty()) {
            this.exercises_list = ArrayList()
            prev.exercises_list?.forEach {
                val exercise = it.getExercise()
                val isSubExercise = it.is_sub_exercise
                if (isSubExercise == true) {
                    // A sub exercise attaches to an already added parent whose uuid equals
                    // parentexc_id. It is dropped if no such parent appears earlier in the logged
                    // list.
                    this.exercises_list?.find { exc ->
                        exc.uuid == it.parentexc_id
                    }?.addSubExercise(exercise)
                } else {
                    this.exercises_list?.add(exercise)
                }
            }
        } else {
            this.exercises_list?.forEach {
                // Each exercise and sub exercise is passed its position among exercises with the
                // same exercises value.
                it.setPrevWorkoutData(prev, this.getGlobalExerciseIndex(it))
                it.sub_exercise?.forEach {
                    it.setPrevWorkoutData(prev, this.getGlobalExerciseIndex(it))
                }
            }
        }
        // Runs after either branch, on top-level exercises only.
        this.exercises_list?.forEach {
            it.setEmtySetsForPrevious()
        }
    }

    // Position of the exercise among all exercises (including sub exercises) that share its exercise id
    private fun getGlobalExerciseIndex(exercise: KIOExercise): Int {
        // The flattened order is each parent followed by its sub exercises, for example A, A1, A2,
        // B.
        val globalExercises = arrayListOf<KIOExercise>()
        this.exercises_list?.forEach {
            globalExercises.add(it)
            if (!it.sub_exercise.isNullOrEmpty()) {
                globalExercises.addAll(it.sub_exercise ?: arrayListOf())
            }
        }

        val exercisesWithMatchingId = globalExercises.filter {
            it.exercises == exercise.exercises
        }

        // Returns -1 if no entry is equal to the exercise.
        return exercisesWithMatchingId.indexOfFirst { it == exercise }

    }

}

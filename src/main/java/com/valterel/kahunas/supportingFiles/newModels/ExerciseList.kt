/*
 * Holds a plan's warmup, workout and cooldown groups and builds parallel lists of logged records
 * from them, which are later edited by position and serialized into a log JSON. addDetaultSets
 * gives each exercise default sets and then runs prepareLoggedExerciseListSimple for warmup and
 * cooldown and prepareLoggedExerciseList for the workout. Each record built is also stored back on
 * its exercise (logged_item_simple or logged_item_workout), so the exercise and the list share one
 * object and later changes to either are seen by both. The swap and delete methods index into the
 * logged lists, so callers must use positions that follow the order the prepare methods produced.
 * The build methods only append, and the lists stay as they are until clearAllLoggedLists empties
 * them.
 */
package com.valterel.kahunas.supportingFiles.newModels

import android.util.Log
import com.valterel.kahunas.supportingFiles.logWorkoutNew.LogDataHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The warmup and cooldown logged lists are typed Any because they mix LoggedExercise and
 * LoggedExerciseWorkout entries. The workout logged list holds one inner list per logged group.
 */
data class ExerciseList(
    var cooldown: ArrayList<Workout?>? = arrayListOf(),
    var warmup: ArrayList<Workout?>? = arrayListOf(),
    var workout: ArrayList<Workout?>? = arrayListOf(),
    val warmupLoggedExercises: ArrayList<Any> = arrayListOf(),
    val cooldownLoggedExercises: ArrayList<Any> = arrayListOf(),
    val workoutLoggedExerciseWorkouts: ArrayList<ArrayList<LoggedExerciseWorkout>> = arrayListOf()
) {

    /**
     * Sets are added before the two prepare calls because those calls read each exercise's
     * workoutLoggedSets when building records. Warmup and cooldown exercises use
     * addDefaultSetsSimple, while workout exercises use addDefaultSets.
     */
    fun addDetaultSets() {
        warmup?.forEach {
            it?.list?.forEach {exercise ->
                exercise?.addDefaultSetsSimple()
            }
        }

        cooldown?.forEach {
            it?.list?.forEach {exercise ->
                exercise?.addDefaultSetsSimple()
            }
        }

        workout?.forEach {
            it?.list?.forEach {exercise ->
                exercise?.addDefaultSets()
            }
        }

        prepareLoggedExerciseListSimple()
        prepareLoggedExerciseList()
    }

    /**
     * Every warmup and cooldown exercise becomes a LoggedExercise carrying its own is_logged and
     * logged_data, with no special case for SetsReps exercises. The same object goes into
     * warmupLoggedSet or cooldownLoggedSet, into logged_item_simple, and onto the end of the
     * matching logged list.
     */
    fun convertFromEditToLogCoolDownWarmUp() {
        warmup?.forEach { warmup ->
            warmup?.list?.forEach { exercise ->
                val loggedExercise = LoggedExercise(
                    exercise?.uuid ?: "",
                    exercise?.exercise_uuid ?: "",
                    exercise?.exercise_name ?: "",
                    exercise?.exercise_type,
                    exercise?.is_logged,
                    exercise?.logged_data,
                    exercise?.myNotes ?: "",
                )
                exercise?.warmupLoggedSet = loggedExercise
                exercise?.logged_item_simple = loggedExercise
                warmupLoggedExercises.add(loggedExercise)
            }
        }
        cooldown?.forEach { cooldown ->
            cooldown?.list?.forEach { exercise ->
                val loggedExercise = LoggedExercise(
                    exercise?.uuid ?: "",
                    exercise?.exercise_uuid ?: "",
                    exercise?.exercise_name ?: "",
                    exercise?.exercise_type,
                    exercise?.is_logged,
                    exercise?.logged_data,
                    exercise?.myNotes ?: "",
                )
                exercise?.cooldownLoggedSet = loggedExercise
                exercise?.logged_item_simple = loggedExercise
                cooldownLoggedExercises.add(loggedExercise)
            }
        }
    }
    /**
     * Default sets are added first so that the record built next takes the exercise's
     * workoutLoggedSets.
     */
    fun addDefaultSetForNewWorkoutExercise(workoutExercise: WorkoutExercise?) {
        workoutExercise?.addDefaultSets()
        addLogginSetForNewWorkoutExercise(workoutExercise)
    }

    /**
     * Appends a new one-element Normal group at the end of the workout logged list. The exercise
     * is therefore expected to sit in its own group after all existing ones, and the record's uuid
     * and notes stay null when workoutExercise is null.
     */
    private fun addLogginSetForNewWorkoutExercise(workoutExercise: WorkoutExercise?) {
        val loggedExerciseWorkouts = arrayListOf<LoggedExerciseWorkout>()
        val loggedExerciseWorkout = LoggedExerciseWorkout(
            workoutExercise?.uuid, workoutExercise?.exercise_uuid,
            workoutExercise?.exercise_name, workoutExercise?.exercise_type,
            KIOExerciseGroupType.Normal.value, null, null,
            workoutExercise?.is_logged_workout, workoutExercise?.rest_period?.toString(),
            workoutExercise?.workoutLoggedSets, workoutExercise?.myNotes?:"" )
        workoutExercise?.logged_item_workout = loggedExerciseWorkout
        loggedExerciseWorkouts.add(loggedExerciseWorkout)
        this.workoutLoggedExerciseWorkouts.add(loggedExerciseWorkouts)
    }

    /**
     * In both warmup and cooldown, a SetsReps exercise becomes a LoggedExerciseWorkout of SuperSet
     * group type whose parent uuid is its own uuid. Every other exercise becomes a LoggedExercise
     * with warmupIsLogged (defaulting to 0) and null logged data. The cooldown block also reads
     * warmupIsLogged.
     */
    fun prepareLoggedExerciseListSimple(isLoggedWorkout: Boolean? = false) {
        Log.w("duplicate", "prepareLoggedExerciseListSimple: Called", )
        warmup?.forEach { warmup ->
            warmup?.list?.forEach { exercise ->
                if (exercise?.exercise_type != null && exercise.exercise_type == KIOSingleExerciseType.SetsReps.value){
                    val parentUuidForWarUpSuperSet = exercise.uuid?:""
                    val loggedExerciseWorkout = LoggedExerciseWorkout(
                        exercise.uuid?:"", exercise.exercise_uuid?:"",
                        exercise.exercise_name?:"", exercise.exercise_type,
                        KIOExerciseGroupType.SuperSet.value, null, null,
                        exercise.logged_item_workout?.is_logged?: exercise.is_logged, exercise.rest_period?.toString()?: "0",
                        exercise.workoutLoggedSets, exercise.myNotes?:"", parentUuidForWarUpSuperSet
                    )
                    exercise.logged_item_workout = loggedExerciseWorkout
                    warmupLoggedExercises.add(loggedExerciseWorkout)
                }else{
                    val loggedExercise = LoggedExercise(
                        exercise?.uuid?:"", exercise?.exercise_uuid?:"",
                        exercise?.exercise_name?:"", exercise?.exercise_type,
                        exercise?.warmupIsLogged?:0, null, exercise?.myNotes?:""
                    )

                    // For a null exercise uuid, the constructor received "", and this line sets
                    // uuid back to null. isLoggedWorkout has no effect on the SetsReps branch.
                    if (isLoggedWorkout == true){
                        loggedExercise.uuid = exercise?.uuid
                    }

                    exercise?.logged_item_simple = loggedExercise
                    warmupLoggedExercises.add(loggedExercise)
                }
            }
        }
        cooldown?.forEach { cooldown ->
            cooldown?.list?.forEach { exercise ->
                if (exercise?.exercise_type != null && exercise.exercise_type == KIOSingleExerciseType.SetsReps.value){
                    val parentUuidForWarUpSuperSet = exercise.uuid?:""
                    val loggedExerciseWorkout = LoggedExerciseWorkout(
                        exercise.uuid?:"", exercise.exercise_uuid?:"",
                        exercise.exercise_name?:"", exercise.exercise_type,
                        KIOExerciseGroupType.SuperSet.value, null, null,
                        exercise.logged_item_workout?.is_logged?: exercise.is_logged, exercise.rest_period?.toString()?: "0",
                        exercise.workoutLoggedSets, exercise.myNotes?:"", parentUuidForWarUpSuperSet
                    )
                    exercise.logged_item_workout = loggedExerciseWorkout
                    cooldownLoggedExercises.add(loggedExerciseWorkout)
                }else{
                    val loggedExercise = LoggedExercise(
                        exercise?.uuid?:"", exercise?.exercise_uuid?:"",
                        exercise?.exercise_name?:"", exercise?.exercise_type,
                        exercise?.warmupIsLogged?:0, null, exercise?.myNotes?:""
                    )

                    if (isLoggedWorkout == true){
                        loggedExercise.uuid = exercise?.uuid
                    }

                    exercise?.logged_item_simple = loggedExercise
                    cooldownLoggedExercises.add(loggedExercise)
                }
            }
        }
    }
    /**
     * Builds one inner list for each superset group and each circuit group, and one for every
     * exercise of any other group. For example, a normal group [a, b] followed by a superset [c,
     * d, e] gives [[a], [b], [c, d, e]], so outer indices do not match workout indices.
     */
    fun prepareLoggedExerciseList(isLoggedWorkout: Boolean? = false) {
        workout?.forEach { workout ->
            if (workout?.type == "superset") {
                val loggedExerciseWorkouts = arrayListOf<LoggedExerciseWorkout>()
                workout.list?.forEach { exercise ->
                    val loggedExerciseWorkout = LoggedExerciseWorkout(
                        exercise?.uuid?:"", exercise?.exercise_uuid?:"",
                        exercise?.exercise_name?:"", exercise?.exercise_type,
                        KIOExerciseGroupType.SuperSet.value, null, null,
                        exercise?.logged_item_workout?.is_logged?: exercise?.is_logged, exercise?.rest_period?.toString()?: "0",
                        exercise?.workoutLoggedSets, exercise?.myNotes?:""
                    )

                    if (isLoggedWorkout == true){
                        loggedExerciseWorkout.uuid = exercise?.uuid
                    }

                    exercise?.logged_item_workout = loggedExerciseWorkout
                    loggedExerciseWorkouts.add(loggedExerciseWorkout)
                }
                workoutLoggedExerciseWorkouts.add(loggedExerciseWorkouts)
            } else if (workout?.type == "circuit") {
                val loggedExerciseWorkouts = arrayListOf<LoggedExerciseWorkout>()
                workout.list?.forEach { exercise ->
                    val loggedExerciseWorkout = LoggedExerciseWorkout(
                        exercise?.uuid, exercise?.exercise_uuid,
                        exercise?.exercise_name, exercise?.exercise_type,
                        KIOExerciseGroupType.Circuit.value, exercise?.circuit_uuid?.toString(), exercise?.circuit_detail?.rounds?.toInt(),
                        exercise?.is_logged_workout, exercise?.circuit_detail?.rest_period?.toString() ?: "0",
                        arrayListOf(),  exercise?.myNotes?:""
                        )

                    // For an already logged workout, the exercise's is_logged is copied onto both
                    // the record and the exercise's is_logged_workout, with null becoming 0.
                    if (isLoggedWorkout == true){
                        loggedExerciseWorkout.uuid = exercise?.uuid
                        loggedExerciseWorkout.is_logged = exercise?.is_logged
                        exercise?.is_logged_workout = exercise?.is_logged?:0
                    }

                    loggedExerciseWorkouts.add(loggedExerciseWorkout)
                    exercise?.logged_item_workout = loggedExerciseWorkout
                }
                workoutLoggedExerciseWorkouts.add(loggedExerciseWorkouts)
            } else {
                workout?.list?.forEach { exercise ->
                    println("ELSE_TYPE_OF_EXERCISE ${exercise?.is_logged_workout} || ${exercise?.is_logged}")
                    val loggedExerciseWorkouts = arrayListOf<LoggedExerciseWorkout>()
                    val loggedExerciseWorkout = LoggedExerciseWorkout(
                        exercise?.uuid, exercise?.exercise_uuid,
                        exercise?.exercise_name, exercise?.exercise_type,
                        KIOExerciseGroupType.Normal.value, null, null,
                        exercise?.logged_item_workout?.is_logged?: exercise?.is_logged, exercise?.rest_period?.toString()?: "0",
                        exercise?.workoutLoggedSets, exercise?.myNotes?:""
                    )

                    if (isLoggedWorkout == true){
                        loggedExerciseWorkout.uuid = exercise?.uuid
                    }

                    exercise?.logged_item_workout = loggedExerciseWorkout
                    loggedExerciseWorkouts.add(loggedExerciseWorkout)
                    workoutLoggedExerciseWorkouts.add(loggedExerciseWorkouts)
                }
            }

        }
    }

    /**
     * Replaces one record at [mainPosition][internalPosition] with a fresh Normal record, whatever
     * the group's type is. An exception is printed and swallowed, including one for an
     * out-of-range index. In that case the default sets and logged_item_workout already set on the
     * exercise stay in place.
     */
    fun swapWorkoutExercise(workoutExercise: WorkoutExercise, mainPosition: Int, internalPosition: Int) {
        try {
            workoutExercise.addDefaultSets()
            val loggedExerciseWorkout = LoggedExerciseWorkout(
                workoutExercise.uuid, workoutExercise.exercise_uuid,
                workoutExercise.exercise_name, workoutExercise.exercise_type,
                KIOExerciseGroupType.Normal.value, null, null,
                workoutExercise.is_logged_workout, workoutExercise.rest_period?.toString(),
                workoutExercise.workoutLoggedSets,
                workoutExercise.myNotes)

            workoutExercise.logged_item_workout = loggedExerciseWorkout

            workoutLoggedExerciseWorkouts[mainPosition][internalPosition] = loggedExerciseWorkout

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SetsReps exercises get default sets and a Normal LoggedExerciseWorkout, and only this branch
     * is outside the try, so a bad position throws IndexOutOfBoundsException to the caller. Other
     * exercises get a LoggedExercise, and a failure there is printed and swallowed.
     */
    fun swapWarmupExercise(workoutExercise: WorkoutExercise, position: Int) {
        if (workoutExercise.exercise_type == KIOSingleExerciseType.SetsReps.value){

            workoutExercise.addDefaultSets()
            val loggedExerciseWorkout = LoggedExerciseWorkout(
                workoutExercise.uuid, workoutExercise.exercise_uuid,
                workoutExercise.exercise_name, workoutExercise.exercise_type,
                KIOExerciseGroupType.Normal.value, null, null,
                workoutExercise.is_logged_workout, workoutExercise.rest_period?.toString(),
                workoutExercise.workoutLoggedSets,
                workoutExercise.myNotes)

            workoutExercise.logged_item_workout = loggedExerciseWorkout
            warmupLoggedExercises[position] = loggedExerciseWorkout
        }else {
            try {
                val loggedExercise = LoggedExercise(
                    workoutExercise.uuid ?: "", workoutExercise.exercise_uuid ?: "",
                    workoutExercise.exercise_name ?: "", workoutExercise.exercise_type,
                    workoutExercise.warmupIsLogged ?: 0, null, workoutExercise.myNotes
                )
                workoutExercise.logged_item_simple = loggedExercise
                warmupLoggedExercises[position] = loggedExercise
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Mirrors swapWarmupExercise for the cooldown list, including the uncaught index error in the
     * SetsReps branch and the use of warmupIsLogged.
     */
    fun swapCooldownExercise(workoutExercise: WorkoutExercise, position: Int) {
        if (workoutExercise.exercise_type == KIOSingleExerciseType.SetsReps.value){
            workoutExercise.addDefaultSets()
            val loggedExerciseWorkout = LoggedExerciseWorkout(workoutExercise.uuid, workoutExercise.exercise_uuid,
                workoutExercise.exercise_name, workoutExercise.exercise_type,
                KIOExerciseGroupType.Normal.value, null, null,
                workoutExercise.is_logged_workout, workoutExercise.rest_period?.toString(),
                workoutExercise.workoutLoggedSets,
                workoutExercise.myNotes)

            workoutExercise.logged_item_workout = loggedExerciseWorkout
            cooldownLoggedExercises[position] = loggedExerciseWorkout
        }else {

            try {
                val loggedExercise = LoggedExercise(
                    workoutExercise.uuid ?: "", workoutExercise.exercise_uuid ?: "",
                    workoutExercise.exercise_name ?: "", workoutExercise.exercise_type,
                    workoutExercise.warmupIsLogged ?: 0, null, workoutExercise.myNotes
                )
                workoutExercise.logged_item_simple = loggedExercise
                cooldownLoggedExercises[position] = loggedExercise
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Warmup and cooldown deletes index only by internalPosition and ignore position. Workout
     * deletes need both indices non-null, and an unmatched mainType does nothing. For example,
     * deleting internal 0 from superset group [c, d] leaves [d], whose group_type becomes 1.
     */
    fun deleteLoggedExercise(mainType: Int?, position: Int?, internalPosition: Int?, isSuperSet : Boolean= false, isCircuit: Boolean = false) {

        when(mainType) {
            KIOExerciseType.WARMUP.value -> internalPosition?.let { warmupLoggedExercises.removeAt(it) }

            KIOExerciseType.COOLDOWN.value -> internalPosition?.let { cooldownLoggedExercises.removeAt(it) }

            KIOExerciseType.WORKOUT.value -> if (position != null && internalPosition != null) {
                when {
                    isSuperSet -> {
                        workoutLoggedExerciseWorkouts[position].removeAt(internalPosition)

                        // A superset reduced to a single exercise becomes a normal group
                        if (workoutLoggedExerciseWorkouts[position].size == 1) {
                            workoutLoggedExerciseWorkouts[position].firstOrNull()?.group_type = 1
                        }

                        // Reached when the superset held only one record. The empty inner list is
                        // dropped so that later outer indices shift down by one.
                        if (workoutLoggedExerciseWorkouts[position].size == 0) {
                            workoutLoggedExerciseWorkouts.removeAt(position)
                        }
                    }

                    // Circuits and normal groups lose the whole inner list whatever
                    // internalPosition is.
                    isCircuit -> {
                        workoutLoggedExerciseWorkouts.removeAt(position)
                    }

                    else -> {
                        workoutLoggedExerciseWorkouts.removeAt(position)
                    }
                }
            }
        }
    }

    /**
     * Returns the backing list itself, not a copy, so callers' edits change this object's state.
     */
    fun getWarmupLoggedExerciseList(): ArrayList<Any> {
        return warmupLoggedExercises
    }

    fun getCooldownLoggedExerciseList(): ArrayList<Any> {
        return cooldownLoggedExercises
    }

    fun getWorkoutLoggedExerciseList(): ArrayList<ArrayList<LoggedExerciseWorkout>> {
        return workoutLoggedExerciseWorkouts
    }

    /**
     * Clears through the getters, which works because they return the backing lists.
     */
    fun clearAllLoggedLists() {
        getWarmupLoggedExerciseList().clear()
        getCooldownLoggedExerciseList().clear()
        getWorkoutLoggedExerciseList().clear()
    }

    /**
     * Each list is passed through a LogDataHelper filter and then turned into a JSON array by
     * Gson. The arrays are added under the keys "warmup", "workout" and "cooldown".
     */
    fun getLogDict(): JsonObject {
        val gson: Gson = GsonBuilder().create()
        val warmup: JsonArray = gson.toJsonTree(LogDataHelper.filterSimpleListForEmptyLoggedSets(getWarmupLoggedExerciseList())).asJsonArray
        val cooldown: JsonArray = gson.toJsonTree(LogDataHelper.filterSimpleListForEmptyLoggedSets(getCooldownLoggedExerciseList())).asJsonArray
        val workout: JsonArray = gson.toJsonTree(LogDataHelper.filterWorkoutListForEmptyLoggedSets(getWorkoutLoggedExerciseList())).asJsonArray
        val jsonObject = JsonObject()
        with(jsonObject) {
            add("warmup", warmup)
            add("workout", workout)
            add("cooldown", cooldown)
        }
        return jsonObject
    }

    /**
     * Updates every record in every group whose circuit_uuid equals uuid. Normal and superset
     * records built here have a null circuit_uuid, so a null uuid matches all of them.
     */
    fun updateCircuitIsLogged(uuid: String?, isLogged: Int) {
        getWorkoutLoggedExerciseList().forEach { circuit ->
            circuit.forEach {
                if (it.circuit_uuid == uuid) {
                    it.is_logged = isLogged
                }
            }
        }
    }

    /**
     * Sets group_type 1 on the map that editDetailedPlanDict returns, in exercise order. A null
     * exercise or map adds a null entry to the result.
     */
    fun getEditDetailedPlanDictWarmup(): ArrayList<HashMap<String?,Any?>?> {
        val warmupArr = arrayListOf<HashMap<String?,Any?>?>()
        warmup?.forEach { warmup ->
            warmup?.list?.forEach { exercise ->
                val dict = exercise?.editDetailedPlanDict
                dict?.set("group_type", 1)
                warmupArr.add(dict)
            }
        }
        return warmupArr
    }

    /**
     * Cooldown counterpart of getEditDetailedPlanDictWarmup, also tagging every entry with
     * group_type 1.
     */
    fun getEditDetailedPlanDictCooldown(): ArrayList<HashMap<String?,Any?>?> {
        val cooldownArr = arrayListOf<HashMap<String?,Any?>?>()
        cooldown?.forEach { cooldown ->
            cooldown?.list?.forEach { exercise ->
                val dict = exercise?.editDetailedPlanDict
                dict?.set("group_type", 1)
                cooldownArr.add(dict)
            }
        }
        return cooldownArr
    }

    /**
     * Normal groups give one single-entry list per exercise tagged 1, superset groups give one
     * list tagged 2, and circuit groups give one list tagged 3. Groups of any other or null type
     * are skipped. For example, normal [a, b] and circuit [c, d] give [[a], [b], [c, d]].
     */
    fun getEditDetailedPlanDictWorkout(): ArrayList<ArrayList<HashMap<String?,Any?>?>> {
        val workoutArr = arrayListOf<ArrayList<HashMap<String?,Any?>?>>()
        workout?.forEach { workout ->
            if (workout?.type == KIOExerciseGroupTypeStr.NORMAL.value) {
                workout.list?.forEach {exercise ->
                    val dict = exercise?.editDetailedPlanDict
                    dict?.set("group_type", 1)
                    val list = arrayListOf(dict)
                    workoutArr.add(list)
                }
            } else if (workout?.type == KIOExerciseGroupTypeStr.SUPERSET.value) {
                val supersetArray = arrayListOf<HashMap<String?,Any?>?>()
                workout.list?.forEach {exercise ->
                    val dict = exercise?.editDetailedPlanDict
                    dict?.set("group_type", 2)
                    supersetArray.add(dict)
                }
                workoutArr.add(supersetArray)
            } else if (workout?.type == KIOExerciseGroupTypeStr.CIRCUIT.value) {
                val circuitArray = arrayListOf<HashMap<String?,Any?>?>()
                workout.list?.forEach {exercise ->
                    val dict = exercise?.editDetailedPlanDict
                    dict?.set("group_type", 3)
                    circuitArray.add(dict)
                }
                workoutArr.add(circuitArray)
            }
        }
        return workoutArr
    }
}

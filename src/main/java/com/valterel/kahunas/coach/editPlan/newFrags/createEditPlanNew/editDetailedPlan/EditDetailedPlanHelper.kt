/*
 * Edits one WorkoutDay's exercise_list in place and turns days into Gson JSON trees for saving. An
 * exercise_list holds warmup, workout and cooldown lists of Workout groups, and each group holds a
 * list of WorkoutExercise plus a type string: NORMAL, SUPERSET or CIRCUIT. Replace and delete
 * calls find an entry by section type, by mainPosition (the group's index in workout) and by
 * internalPosition (the member's index in that group, or the group's index in warmup and
 * cooldown). The add functions create a missing exercise_list or section list before appending a
 * new group. The JSON builders then read these same lists back out through the exercise_list's
 * getEditDetailedPlanDict functions.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.Circuit
import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail
import com.valterel.kahunas.supportingFiles.newModels.Exercise
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseGroupTypeStr
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Holds no state, so every change lands on the objects the caller passes in, and the caller sees
 * the edits through its own references.
 */
object EditDetailedPlanHelper {

    //for changing an exercise
    fun replaceExerciseInstrucitons(
        currentWorkoutDay: WorkoutDay?,
        exercise: KIOExercise?,
        exerciseType: Int?,
        mainPosition: Int?,
        internalPosition: Int?
    ) {
        // addExerciseInCurrentDay puts each warmup and cooldown exercise into its own one-member
        // group, so here the new exercise overwrites slot 0 of the group at internalPosition, and
        // mainPosition is not used.
        if (exerciseType == KIOExerciseType.WARMUP.value) {
            try {
                internalPosition?.let {
                    // If exercise is null or converts to null, the elvis returns from the whole
                    // function before set runs. A bad index throws, and the catch below only
                    // prints the stack trace.
                    currentWorkoutDay?.exercise_list?.warmup?.get(it)?.list?.set(
                        0,
                        exercise?.exerciseToWorkoutExercise() ?: return
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (exerciseType == KIOExerciseType.COOLDOWN.value) {

            try {
                internalPosition?.let {
                    currentWorkoutDay?.exercise_list?.cooldown?.get(it)?.list?.set(
                        0,
                        exercise?.exerciseToWorkoutExercise() ?: return
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (exerciseType == KIOExerciseType.WORKOUT.value) {
            // getOrNull turns an out-of-range mainPosition into null, so nothing changes. This
            // branch has no try, so an out-of-range internalPosition in set is thrown to the
            // caller.
            val workout = mainPosition?.let { currentWorkoutDay?.exercise_list?.workout?.getOrNull(it) }
            val type = workout?.type
            // In grouped types, internalPosition picks the member. For example, with workout = [A,
            // superset[B, C]], mainPosition 1 and internalPosition 1 replace C.
            if (type == KIOExerciseGroupTypeStr.SUPERSET.value ||
                type == KIOExerciseGroupTypeStr.CIRCUIT.value
            ) {
                internalPosition?.let {
                    workout?.list?.set(
                        it,
                        exercise?.exerciseToWorkoutExercise() ?: return
                    )
                }
            } else if (type == KIOExerciseGroupTypeStr.NORMAL.value) {
                // Fetches the same group again with get(mainPosition), which must be in range
                // because getOrNull above returned it, and replaces the member at
                // internalPosition.
                internalPosition?.let {
                    mainPosition?.let { it1 ->
                        currentWorkoutDay?.exercise_list?.workout?.get(
                            it1
                        )?.list?.set(
                            it,
                            exercise?.exerciseToWorkoutExercise() ?: return
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes the whole group at mainPosition, whatever its type. There is no catch, so an
     * out-of-range index throws.
     */
    fun deleteFullCircuit(currentWorkoutDay: WorkoutDay?, mainPosition: Int?){
        mainPosition?.let {
            currentWorkoutDay?.exercise_list?.workout?.removeAt(it)
        }
    }

    //for deleting an exercise
    fun deleteExercise(
        currentWorkoutDay: WorkoutDay?,
        exerciseType: Int?,
        mainPosition: Int?,
        internalPosition: Int?
    ) {

        // Because warmup and cooldown groups are one-member groups, removing at internalPosition
        // deletes the whole group.
        if (exerciseType == KIOExerciseType.WARMUP.value) {
            try {
                internalPosition?.let {
                    currentWorkoutDay?.exercise_list?.warmup?.removeAt(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (exerciseType == KIOExerciseType.COOLDOWN.value) {
            try {
                internalPosition?.let {
                    currentWorkoutDay?.exercise_list?.cooldown?.removeAt(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (exerciseType == KIOExerciseType.WORKOUT.value) {
            val workout =
                mainPosition?.let { currentWorkoutDay?.exercise_list?.workout?.getOrNull(it) }
            val type = workout?.type
            if (type == KIOExerciseGroupTypeStr.SUPERSET.value) {
                internalPosition?.let {
                    workout?.list?.removeAt(
                        it
                    )
                }
                // a superset left with a single exercise becomes a normal entry
                if (workout?.list?.size == 1) {
                    workout?.type = KIOExerciseGroupTypeStr.NORMAL.value
                }

                // Example: deleting the only member of a superset leaves size 0, and the group
                // itself is then removed from workout at mainPosition. A superset of [B, C] that
                // loses B keeps [C] and becomes NORMAL instead.
                if (workout?.list?.size == 0) {
                    mainPosition?.let {
                        currentWorkoutDay?.exercise_list?.workout?.removeAt(
                            it
                        )
                    }
                }
            } else if (type == KIOExerciseGroupTypeStr.CIRCUIT.value) {
                internalPosition?.let {
                    workout?.list?.removeAt(
                        it
                    )
                }
                // A circuit is never downgraded. It stays CIRCUIT with one member, and the group
                // is removed only once its list is empty.
                if (workout?.list?.size == 0) {
                    mainPosition?.let {
                        currentWorkoutDay?.exercise_list?.workout?.removeAt(
                            it
                        )
                    }
                }
            } else if (type == KIOExerciseGroupTypeStr.NORMAL.value) {
                // A NORMAL group holds one exercise, so the whole group at mainPosition is removed
                // and internalPosition is ignored.
                mainPosition?.let { currentWorkoutDay?.exercise_list?.workout?.removeAt(it) }
            }
        }
    }


    /**
     * Changes the passed day itself and then appends that same instance to the plan's
     * workout_days.
     */
    fun addTemplateToWorkoutPlan(currentPlan: KIOWorkoutPlanNew?, workoutDay: WorkoutDay?) {
        // Setting is_restday to 0 makes getSingleDayJsonMap include this day's exercise_list when
        // the plan is serialised.
        workoutDay?.is_restday = 0
        // Blanks the uuid of the day and of every exercise in all three sections, so the saved
        // JSON carries empty uuids instead of the template's.
        workoutDay?.uuid = ""

        workoutDay?.exercise_list?.warmup?.forEach { it?.list?.forEach { it?.uuid = "" } }
        workoutDay?.exercise_list?.workout?.forEach { it?.list?.forEach { it?.uuid = "" } }
        workoutDay?.exercise_list?.cooldown?.forEach { it?.list?.forEach { it?.uuid = "" } }
        // Logs the day's text, passing toString() as both arguments.
        Extensions.logLargeString(workoutDay.toString(), workoutDay.toString())
        currentPlan?.workout_plan?.workout_days?.add(workoutDay)
    }


    fun addCircuitInCurrentDay(currentWorkoutDay: WorkoutDay?, circuit: Circuit?) {
        // The unchecked cast expects circuit.exercises to be an ArrayList or null. Null
        // conversions are dropped, and the rest become one CIRCUIT group.
        val newExerciseData =
            Workout(
                ArrayList(convertExerciseListToWorkoutExercisesList(
                    circuit,
                    circuit?.exercises as ArrayList<Exercise?>?
                ).filterNotNull()),
                KIOExerciseGroupTypeStr.CIRCUIT.value
            )

        // Creates exercise_list with only a workout list when it is missing. The next check covers
        // an exercise_list that exists but has a null workout. If currentWorkoutDay is null, every
        // step is a no-op.
        if (currentWorkoutDay?.exercise_list == null) {
            currentWorkoutDay?.exercise_list =
                ExerciseList(workout = arrayListOf())
        }
        if (currentWorkoutDay?.exercise_list?.workout == null) {
            currentWorkoutDay?.exercise_list?.workout = arrayListOf()
        }
        currentWorkoutDay?.exercise_list?.workout?.add(newExerciseData)
    }

    fun addSupersetInCurrentDay(
        currentWorkoutDay: WorkoutDay?,
        exercisesList: List<KIOExercise?>?
    ) {
        // Null entries are filtered out but the group stays SUPERSET, even if only one exercise is
        // left. deleteExercise is where a superset gets downgraded to NORMAL.
        val newExerciseData =
            Workout(
                ArrayList(convertListToWorkoutExercisesList(exercisesList).filterNotNull()),
                KIOExerciseGroupTypeStr.SUPERSET.value
            )

        if (currentWorkoutDay?.exercise_list == null) {
            currentWorkoutDay?.exercise_list =
                ExerciseList(workout = arrayListOf())
        }
        if (currentWorkoutDay?.exercise_list?.workout == null) {
            currentWorkoutDay?.exercise_list?.workout = arrayListOf()
        }
        currentWorkoutDay?.exercise_list?.workout?.add(newExerciseData)
    }

    fun addExerciseInCurrentDay(
        currentWorkoutDay: WorkoutDay?,
        newExercise: KIOExercise,
        daySection: String?
    ) {
        // The new exercise always becomes a one-member NORMAL group. daySection chooses the
        // section, and any other key adds nothing.
        val newExerciseData =
            Workout(
                arrayListOf(newExercise.exerciseToWorkoutExercise()),
                KIOExerciseGroupTypeStr.NORMAL.value
            )
        when (daySection) {
            "addExerciseWarmup" -> {
                if (currentWorkoutDay?.exercise_list == null) {
                    currentWorkoutDay?.exercise_list =
                        ExerciseList(warmup = arrayListOf())
                }
                if (currentWorkoutDay?.exercise_list?.warmup == null) {
                    currentWorkoutDay?.exercise_list?.warmup = arrayListOf()
                }


                currentWorkoutDay?.exercise_list?.warmup?.add(newExerciseData)


            }

            "addExerciseWorkout" -> {
                if (currentWorkoutDay?.exercise_list == null) {
                    currentWorkoutDay?.exercise_list =
                        ExerciseList(workout = arrayListOf())
                }
                if (currentWorkoutDay?.exercise_list?.workout == null) {
                    currentWorkoutDay?.exercise_list?.workout = arrayListOf()
                }
                currentWorkoutDay?.exercise_list?.workout?.add(newExerciseData)

            }
            "addExerciseCooldown" -> {
                if (currentWorkoutDay?.exercise_list == null) {
                    currentWorkoutDay?.exercise_list =
                        ExerciseList(cooldown = arrayListOf())
                }

                if (currentWorkoutDay?.exercise_list?.cooldown == null) {
                    currentWorkoutDay?.exercise_list?.cooldown = arrayListOf()
                }

                currentWorkoutDay?.exercise_list?.cooldown?.add(newExerciseData)

            }
        }

    }

    /**
     * A null plan gives an empty array, and null days are skipped, so the array's order is the
     * order of the non-null days.
     */
    fun getPlanJsonMap(currenPlan: KIOWorkoutPlanNew?): JsonArray {
        val array = JsonArray()
        currenPlan?.workout_plan?.workout_days?.forEach {
            if (it != null) {
                array.add(getSingleDayJsonMap(it).asJsonObject)
            }
        }

        return array
    }

    /**
     * Builds only the exercise content, with no uuid, title or rest flag. The sections end up
     * nested under exercise_list twice: {"exercise_list": {"exercise_list": {warmup, workout,
     * cooldown}}}.
     */
    fun getSaveTemplateMap(
        day: WorkoutDay
    ): JsonObject {
        val gson = GsonBuilder().create()
        val mainJSonObject = JsonObject()
        val dayJsonObjet = JsonObject()
        val header = day.exercise_list?.getEditDetailedPlanDictWarmup()
        val workout = day.exercise_list?.getEditDetailedPlanDictWorkout()
        val cooldown = day.exercise_list?.getEditDetailedPlanDictCooldown()


        val exercisesMap = hashMapOf<String, Any?>()
        exercisesMap["warmup"] = header
        exercisesMap["workout"] = workout
        exercisesMap["cooldown"] = cooldown

        dayJsonObjet.add("exercise_list", gson.toJsonTree(exercisesMap))

        mainJSonObject.add("exercise_list", dayJsonObjet)
        return mainJSonObject
    }

    private fun getSingleDayJsonMap(
        day: WorkoutDay
    ): JsonObject {
        val gson = GsonBuilder().create()
        val mainJSonObject = JsonObject()
        mainJSonObject.add("uuid", gson.toJsonTree(day.uuid))
        mainJSonObject.add("title", gson.toJsonTree(day.title))
        // notes and long_desc are both filled from additional_note, and a null note becomes an
        // empty string.
        mainJSonObject.add("notes", gson.toJsonTree(day.additional_note ?: ""))
        mainJSonObject.add("long_desc", gson.toJsonTree(day.additional_note ?: ""))
        mainJSonObject.add("is_restday", gson.toJsonTree(day.is_restday))


        // exercise_list is written only when is_restday is exactly 0. A null or any other value,
        // such as 1, leaves the key out.
        if (day.is_restday != null && day.is_restday == 0) {
            val header = day.exercise_list?.getEditDetailedPlanDictWarmup()
            val workout = day.exercise_list?.getEditDetailedPlanDictWorkout()
            val cooldown = day.exercise_list?.getEditDetailedPlanDictCooldown()


            val exercisesMap = hashMapOf<String, Any?>()
            exercisesMap["warmup"] = header
            exercisesMap["workout"] = workout
            exercisesMap["cooldown"] = cooldown

            mainJSonObject.add("exercise_list", gson.toJsonTree(exercisesMap))
        }

        return mainJSonObject
    }

    /**
     * A null list gives an empty result. Null elements, or elements that convert to null, stay in
     * as nulls, so callers such as addSupersetInCurrentDay filter them out.
     */
    fun convertListToWorkoutExercisesList(list: List<KIOExercise?>?): ArrayList<WorkoutExercise?> {
        val outputList = arrayListOf<WorkoutExercise?>()
        list?.forEach {
            val workoutEx = it?.exerciseToWorkoutExercise()
            outputList.add(workoutEx)
        }
        return outputList
    }

    // converts circuit exercises and attaches the circuit's details to each of them
    private fun convertExerciseListToWorkoutExercisesList(
        model: Circuit?,
        list: ArrayList<Exercise?>?
    ): ArrayList<WorkoutExercise?> {
        // Each converted exercise gets its own new CircuitDetail copied from the circuit's fields.
        // A null circuit gives a CircuitDetail of all nulls.
        val outputList = arrayListOf<WorkoutExercise?>()
        list?.forEach {
            val workoutEx = it?.exerciseToWorkoutExercise()
            if (workoutEx != null) {
                workoutEx.circuit_detail = CircuitDetail(
                    model?.notes,
                    model?.rest_period,
                    model?.rounds,
                    model?.tagsList,
                    model?.title,
                    model?.uuid,
                    model?.created_utc,
                    model?.updated_at_utc
                )
            }
            // Null conversions are still added here, and addCircuitInCurrentDay drops them with
            // filterNotNull.
            outputList.add(workoutEx)
        }
        return outputList
    }


}

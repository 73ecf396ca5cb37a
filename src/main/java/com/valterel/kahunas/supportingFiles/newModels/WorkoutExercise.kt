/*
 * Holds one exercise inside a workout plan, combining the plan fields read from the server with
 * per-session logging state such as notes, timer status and logged sets. Display helpers turn
 * nullable raw fields into view strings or null, so empty or zero values can be hidden. The
 * edit-to-log methods and the default-set methods fill workoutLoggedSets with typed set objects
 * chosen by exercise_type, reading the account's weight unit from DataManager.shared. Further
 * methods convert the exercise to Exercise or KIOExercise, or build a map of plan fields for
 * editing.
 */
package com.valterel.kahunas.supportingFiles.newModels

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo

/**
 * The default for isExerciseTimer is worked out at construction from the uuid argument given to
 * the same constructor call, so copies made with copy() keep the timer status rather than looking
 * it up again.
 */
data class WorkoutExercise(
        val bodypart: List<Bodypart>? = null,
        var circuit_uuid: Any? = null,
        val created_at_utc: Long? = null,
        val updated_at_utc: Long? = null,
        val distance: String? = null,
        val distance_unit: String? = null,
        val exercise_name: String? = null,
        val exercise_order: Int? = null,
        val exercise_type: Int? = null,
        val exercise_uuid: String? = null,
        val group_order: Int? = null,
        val heart_rate: String? = null,
        val id: Int? = null,
        val intensity: String? = null,
        val is_deleted: Int? = null,
        val is_media_changed: Int? = null,
        val kcal: String? = null,
        val media: List<Media>? = null,
        val name: Any? = null,
        val notes: String? = null,
        val user_notes: String? = null,
        val plan_uuid: String? = null,
        val reps: String? = null,
        val rest_period: Long? = null,
        val time_period: Int? = null,
        val rir: String? = null,
        val rpe_rating: String? = null,
        val sets: String? = null,
        val tags: List<String>? = null,
        val tempo: String? = null,
        val type: Int? = null,
        var uuid: String? = null,
        val workout_uuid: String? = null,
        var circuit_detail: CircuitDetail? = null,
        val is_logged: Int? = null,
        var weight_unit: Int? = null,
        val bodyweight: Int? = null,
        val workout_name: String? = null,

        var myNotes: String? = null,
        var isMyNotes: Boolean? = false,
        var isExerciseTimer: Boolean? = DataManager.shared.getExerciseTimerStatus(uuid),
        var weightUnit: String? = null,
        var time_str: String? = null,
        var workoutLoggedSets: ArrayList<Any>? = ArrayList(),
        var warmupLoggedSet: LoggedExercise? = null,
        var cooldownLoggedSet: LoggedExercise? = null,

        var logged_item_simple: LoggedExercise? = null,
        var logged_item_workout: LoggedExerciseWorkout? = null,
        val logged_data: ArrayList<LogedData>? = null,

        var is_logged_workout: Int = 0,

        var is_checked_list: ArrayList<Boolean> = ArrayList(),
        var prev_logged_data: KIOPrevWorkoutLogItem? = null,
        var new_achievements_list: ArrayList<AchievementInfo>? = ArrayList(),
        var isNeedRest: Boolean = false

) {

    // Prefers an image over a video. When several media items share a kind, the last one in the
    // list wins.
    fun getThumbnailLinkForView(): String? {
        var image: String? = null
        var video: String? = null

        media?.let {
            for (item in it) {
                // Media elements are nullable, so null entries are skipped instead of ending the
                // loop.
                item?.let { data ->
                    if (data.file_type == KIOMediaType.Image.value) {
                        image = data.file_url
                    } else if (data.file_type == KIOMediaType.Vimeo.value
                            || data.file_type == KIOMediaType.Youtube.value
                            || data.file_type == KIOMediaType.Video.value) {
                        video = data.mobile_file_url
                        if (video.isNullOrEmpty().not()) {
                            // The thumbnail is found by swapping the stream file for a sibling
                            // image path, so ".../abc/playlist.m3u8" becomes
                            // ".../abc/thumbnail.jpg". A URL without that segment is returned
                            // unchanged.
                            video = video?.replace("/playlist.m3u8", "/thumbnail.jpg")
                        }
                    }
                }
            }
        }

        // A video is only returned when the media list holds no image.
        if (image != null)
            return image

        return video
    }

    // Vimeo, YouTube and plain video all count as video here, and the last such item decides the
    // result, even if its mobile URL is null.
    fun getVideoLink(): String? {
        var video: String? = null

        media?.let {
            for (item in it) {
                item?.let { data ->
                    if (data.file_type == KIOMediaType.Vimeo.value
                            || data.file_type == KIOMediaType.Youtube.value
                            || data.file_type == KIOMediaType.Video.value) {
                        video = data.mobile_file_url
                    }
                }
            }
        }

        return video
    }

    // Returns the file_url of the last image item, or null when there is none.
    fun getImageLink(): String? {
        var image: String? = null

        media?.let {
            for (item in it) {
                item?.let { data ->
                    if (data.file_type == KIOMediaType.Image.value) {
                        image = data.file_url
                    }
                }
            }
        }

        return image
    }

    fun getRestForView(): String? {
        var data: String? = null

        rest_period?.let {
            // Zero is shown as a literal "0 sec" rather than being formatted. A null rest_period
            // yields null.
            data = if (it.toInt() == 0)
                "0 sec"
            else
                Extensions.getMinsAndSecs(it)
        }

        return data
    }

    fun getTimePeriodForView(): String? {
        var data: String? = null

        time_period?.let {
            // Zero or negative durations give null, so the view can hide the field.
            if (it > 0)
                data = Extensions.getMinsAndSecs(it)
        }

        return data
    }

    fun getSetForView(): String? {
        var data: String? = null

        // Null, empty and exactly "0" all give null. Other strings, such as "3-4", pass through as
        // they are.
        if (sets.isNullOrEmpty().not() && sets != "0")
            data = sets

        return data
    }

    fun getHeartRateDataForView(): String? {
        var data: String? = null

        heart_rate?.let {
            // Uses the same hiding rule as getSetForView: empty or "0" gives null.
            if (it.isNotEmpty() && it != "0")
                data = heart_rate
        }

        return data
    }

    fun getDistanceDataForView(): String? {
        var data: String? = null

        distance?.let {
            if (it.isNotEmpty())
                // The result starts with a space and may end with one, so "5" with "km" gives " 5
                // km" and "5" with no unit gives " 5 ".
                data = " ${distance} ${distance_unit ?: ""}"
        }

        return data
    }

    // Arguments are positional, so their order must match the Exercise constructor exactly.
    fun convertToExercise(): Exercise {
        return Exercise(
                circuit_uuid.toString(), created_at_utc, distance, distance_unit,
                exercise_name, exercise_type, exercise_uuid, heart_rate,
                intensity, is_media_changed, kcal, media, notes, reps, rest_period,
                rir, rpe_rating, sets, tempo, time_period, updated_at_utc, uuid
        )
    }

    fun convertToKIOExercise(): KIOExercise {
        // A non-null name takes priority over exercise_name. rest_period is narrowed from Long to
        // Int for this type.
        return KIOExercise(
                id, exercise_uuid, name?.toString() ?: exercise_name,
                sets, reps, rir, rpe_rating, intensity, rest_period?.toInt(),
                notes, type, exercise_type, tempo, kcal, heart_rate,
                distance, distance_unit, time_period, created_at_utc, updated_at_utc,
                null, tags, media, bodypart, null
        )
    }

    // Only the SetsReps branch checks that workoutLoggedSets is empty first. The other types
    // append one entry on every call.
    fun convertFromEditToLogWorkout() {
        if (exercise_type != null && exercise_type == KIOSingleExerciseType.SetsReps.value) {
            if (workoutLoggedSets?.size == 0) {
                // logged_data takes priority over sets, even when it is empty. A non-numeric or
                // missing sets value, such as "3-4", counts as zero.
                val count = logged_data?.count()
                        ?: sets?.toIntOrNull() ?: 0
                // With logged_data null and sets "3", three sets are built, each with sets "1",
                // reps "", weight "0" and is_logged 0.
                for (i in 0 until count) {
                    val weightUnitSelected: Int? =
                            if (DataManager.shared.weightUnit == "kg") {
                                0
                            } else if (DataManager.shared.weightUnit == "lbs") {
                                1
                            } else {
                                null
                            }
                    val data = ExerciseSetSetsAndReps("", "", "", "", "", weightUnitSelected, 0, 0, "")

                    data.sets = logged_data?.get(i)?.sets?.toString() ?: "1"
                    data.reps = logged_data?.get(i)?.reps ?: ""
                    data.rir = logged_data?.get(i)?.rir ?: ""
                    data.rpe = logged_data?.get(i)?.rpe ?: ""
                    // Numeric weights are written in short form through Extensions.toShortString.
                    // A missing weight becomes "0".
                    data.weight = logged_data?.get(i)?.weight?.let { Extensions.toShortString(it) } ?: "0"
                    data.weight_unit = logged_data?.get(i)?.weight_unit ?: weight_unit
                    data.bodyweight = logged_data?.get(i)?.bodyweight ?: 0
                    data.is_logged = logged_data?.get(i)?.is_logged ?: 0

                    workoutLoggedSets?.add(data)
                }
            }
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Reps.value) {
            // Maps the account setting "kg" to 0 and "lbs" to 1. Any other value gives null.
            val weightUnitSelected: Int? =
                    if (DataManager.shared.weightUnit == "kg") {
                        0
                    } else if (DataManager.shared.weightUnit == "lbs") {
                        1
                    } else {
                        null
                    }
            val reps = logged_data?.firstOrNull()?.reps
            // A missing log_time becomes an empty string instead of the text of null.
            val logTime = (logged_data?.firstOrNull()?.log_time ?: "").toString()
            val weight = logged_data?.firstOrNull()?.weight?.toString() ?: "0"
            // Unlike the SetsReps path, a missing logged unit falls back to the account unit here,
            // not the exercise's weight_unit.
            val wu = logged_data?.firstOrNull()?.weight_unit ?: weightUnitSelected
            val bW = logged_data?.firstOrNull()?.bodyweight ?: 0
            val data = ExerciseSetReps(reps, logTime, weight, wu, bW)

            workoutLoggedSets?.add(data)
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Kcal.value) {
            // Only the first logged entry is read, because these types hold a single set.
            val kcal = logged_data?.firstOrNull()?.kcal
            val logTime = (logged_data?.firstOrNull()?.log_time ?: "").toString()
            val data = ExerciseSetKcal(kcal, logTime)

            workoutLoggedSets?.add(data)
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Time.value) {
            val hr = logged_data?.firstOrNull()?.heart_rate
            val reps = logged_data?.firstOrNull()?.reps
            val logTime = (logged_data?.firstOrNull()?.log_time ?: "").toString()
            val data = ExerciseSetTime(hr, reps, logTime)

            workoutLoggedSets?.add(data)
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Distance.value) {
            val distance = logged_data?.firstOrNull()?.distance
            // A missing distance unit defaults to "Miles".
            val distanceunit: String = logged_data?.firstOrNull()?.distance_unit ?: "Miles"
            val logTime = (logged_data?.firstOrNull()?.log_time ?: "").toString()
            val data = ExerciseSetDistance(distance, distanceunit, logTime)

            workoutLoggedSets?.add(data)
        }
    }

    // Builds one flag per circuit round, marking the first is_logged rounds as done. With 4 rounds
    // and is_logged 2 it appends true, true, false, false. It appends without clearing, so any
    // earlier flags stay in front.
    fun populateIsCheckedListFromEdit() {
        val round = circuit_detail?.rounds?.toInt() ?: 0
        val count = is_logged ?: 0
        // With no circuit_detail the round count is 0 and nothing is added.
        for (i in 0 until round) {
            if (count > i)
                is_checked_list.add(true)
            else
                is_checked_list.add(false)
        }
    }

    // Branches on type, not exercise_type. It returns 0 rather than null when the relevant logged
    // item is missing.
    val warmupIsLogged: Int? get() {
        return if (type == KIOSingleExerciseType.SetsReps.value) {
            logged_item_workout?.is_logged ?: 0
        } else {
            logged_item_simple?.is_logged ?: 0
        }
    }

    // Uses the same rule as warmupIsLogged, reading whichever logged item matches the type.
    fun getCooldownIsLogged(): Int? {
        return if (type == KIOSingleExerciseType.SetsReps.value) {
            logged_item_workout?.is_logged ?: 0
        } else {
            logged_item_simple?.is_logged ?: 0
        }
    }

    // Handles only SetsReps, and only when no sets exist yet. A sets value of "0" or non-numeric
    // text makes the range 1..0 empty, so nothing is added.
    fun addDefaultSetsSimple() {
        if (exercise_type != null && exercise_type == KIOSingleExerciseType.SetsReps.value) {
            if (workoutLoggedSets?.size == 0) {
                val count = this.sets?.toIntOrNull() ?: 0
                for (i in 1..count)
                    // Each new set copies the one before it, so every default set repeats the
                    // first blank template.
                    addSetsAndRepsSet()
            }
        }
    }

    // Beyond SetsReps, each call appends one blank entry of the matching type, with no check for
    // existing entries.
    fun addDefaultSets() {
        if (exercise_type != null && exercise_type == KIOSingleExerciseType.SetsReps.value) {
            if (workoutLoggedSets?.size == 0) {
                val count = this.sets?.toIntOrNull() ?: 0
                for (i in 1..count)
                    addSetsAndRepsSet()
            }
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Reps.value) {
            val weightUnitSelected: Int? =
                    if (DataManager.shared.weightUnit == "kg") {
                        0
                    } else if (DataManager.shared.weightUnit == "lbs") {
                        1
                    } else {
                        null
                    }
            val data = ExerciseSetReps("", "", "", weightUnitSelected, 0)

            workoutLoggedSets?.add(data)
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Kcal.value) {
            val data = ExerciseSetKcal("", "")

            workoutLoggedSets?.add(data)
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Time.value) {
            val data = ExerciseSetTime("", "", "", "")

            workoutLoggedSets?.add(data)
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Distance.value) {
            // Keeps the plan's distance unit so the logged value is recorded in the same unit.
            val data = ExerciseSetDistance("", distance_unit, "")

            workoutLoggedSets?.add(data)
        }
    }

    // Changes logged_item_workout.logged_data, not workoutLoggedSets. Only entries with a blank
    // weight take the new unit, so weights already entered keep the unit they were typed in.
    fun changeExerciseWeightUnit(newWeightUnit: Int) {
        if (exercise_type != null && exercise_type == KIOSingleExerciseType.Reps.value) {
            // When there is no first entry, the chain yields null and counts as blank, but the
            // assignment below then does nothing through its safe calls.
            val isEmpty = (logged_item_workout?.logged_data?.firstOrNull() as? ExerciseSetReps)?.weight.isNullOrBlank()
            if (isEmpty) {
                (logged_item_workout?.logged_data?.firstOrNull() as? ExerciseSetReps)?.weight_unit = newWeightUnit
            }
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.SetsReps.value) {
            logged_item_workout?.logged_data?.forEach {
                // A hard cast: every logged entry of a SetsReps exercise must be an
                // ExerciseSetSetsAndReps, or this throws ClassCastException.
                val data = it as ExerciseSetSetsAndReps
                if (data.weight.isNullOrBlank()) {
                    data.weight_unit = newWeightUnit
                }
            }
        }
    }

    // Appends a set prefilled from the previous SetsReps set, so adding a set repeats the last
    // entry's values. The very first set starts blank and uses the account's weight unit.
    fun addSetsAndRepsSet() {
        val weightUnitSelected: Int? =
                if (DataManager.shared.weightUnit == "kg") {
                    0
                } else if (DataManager.shared.weightUnit == "lbs") {
                    1
                } else {
                    null
                }
        val lastItem = workoutLoggedSets?.lastOrNull()
        val dup = lastItem as? ExerciseSetSetsAndReps
        val data = ExerciseSetSetsAndReps("", "", "", "", "", weightUnitSelected, 0, 0, "")

        dup?.let {
            data.sets = it.sets ?: ""
            data.reps = it.reps ?: ""
            data.rir = it.rir ?: ""
            data.rpe = it.rpe ?: ""
            data.weight = it.weight ?: "0"
            // If the previous set has no unit, this falls back to the exercise's weight_unit,
            // which can replace the account unit with null.
            data.weight_unit = it.weight_unit ?: weight_unit
            data.bodyweight = it.bodyweight ?: 0
            // The copied set always starts unlogged, even when its source was logged.
            data.is_logged = 0
        }

        workoutLoggedSets?.add(data)
    }

    // Stored unit 0 maps to "kg" and 1 to "lbs". Anything else uses the account setting, and then
    // "kg" if that is null.
    fun convertUnit(): String {
        return when (weight_unit) {
            0 -> "kg"
            1 -> "lbs"

            else -> {
                DataManager.shared.weightUnit ?: "kg"
            }
        }
    }

    // Clears the session notes and both logged items' notes. The plan's notes and user_notes are
    // left alone.
    fun removeNotes() {
        myNotes = ""

        logged_item_workout?.notes = ""
        logged_item_simple?.notes = ""
    }

    // A getter that builds a new map on every access, so changes to the returned map are not kept
    // on the exercise.
    val editDetailedPlanDict: HashMap<String?, Any?> get() {
        val exerciseDict = HashMap<String?, Any?>()

        // uuid is always sent empty, whatever this exercise's own uuid is.
        exerciseDict["uuid"] = ""
        exerciseDict["exercise_name"] = exercise_name
        exerciseDict["exercise_uuid"] = exercise_uuid
        exerciseDict["exercise_type"] = exercise_type
        exerciseDict["circuit_uuid"] = circuit_uuid
        exerciseDict["notes"] = notes ?: ""

        // The circuit block is added whenever circuit_uuid's string form is not empty.
        if (circuit_uuid.toString().isNotEmpty()) {
            val circuitDict = HashMap<String, Any?>()

            circuitDict["notes"] = circuit_detail?.notes
            circuitDict["rest_period"] = circuit_detail?.rest_period
            circuitDict["rounds"] = circuit_detail?.rounds
            circuitDict["title"] = circuit_detail?.title
            circuitDict["uuid"] = circuit_detail?.uuid

            // Tags are flattened to a single string by Extensions.convertTagsListToStr before
            // being added.
            circuitDict["tags"] = Extensions.convertTagsListToStr(circuit_detail?.tags)

            exerciseDict["circuit_uuid"] = circuit_uuid
            exerciseDict["circuit_detail"] = circuitDict
        }

        // Each type sends only its own plan fields. An exercise_type that matches none of them
        // sends just the shared fields above.
        if (exercise_type != null && exercise_type == KIOSingleExerciseType.SetsReps.value) {
            exerciseDict["sets"] = sets
            exerciseDict["reps"] = reps
            // rest_period is sent as a string here, while time_period below stays numeric and
            // defaults to 0.
            exerciseDict["rest_period"] = rest_period.toString()
            exerciseDict["rir"] = rir
            exerciseDict["rpe_rating"] = rpe_rating
            exerciseDict["intensity"] = intensity
            exerciseDict["tempo"] = tempo
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Reps.value) {
            exerciseDict["reps"] = reps
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Distance.value) {
            exerciseDict["distance"] = distance
            exerciseDict["rpe_rating"] = rpe_rating
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Kcal.value) {
            exerciseDict["kcal"] = kcal
        } else if (exercise_type != null && exercise_type == KIOSingleExerciseType.Time.value) {
            exerciseDict["rest_period"] = rest_period.toString()
            exerciseDict["heart_rate"] = heart_rate
            exerciseDict["reps"] = reps
            exerciseDict["rpe_rating"] = rpe_rating
            exerciseDict["time_period"] = time_period ?: 0
        }

        return exerciseDict
    }

}

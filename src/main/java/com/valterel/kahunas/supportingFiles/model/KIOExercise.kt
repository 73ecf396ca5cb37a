/*
 * Models one workout exercise: its prescribed instructions, nested sub-exercises, the sets a user
 * logs, and the sets from an earlier workout. Instances are filled in by mutation. setDefaultSets
 * or setEmtySetsForPrevious seed placeholder sets, and addSet appends sets that copy the last
 * one's values. setPrevWorkoutData pulls earlier sets and notes from a KIOLoggedWorkout and then
 * syncs the bodyweight flag. getDict serializes the prescription side and getLogDict the logged
 * side into maps, and several methods recurse through sub_exercise so one call covers the whole
 * tree.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions

data class KIOExercise(
    var id: String? = null,
    var uuid: String? = null,
    var excId: String? = null,
    var exercises: String? = null,
    var name: String? = null,
    var tags: String? = null,
    var video_value: String? = null,
    var video: String? = null,
    var video_type: String? = null,
    var tempo: String? = null,
    var rpe: String? = null,
    var rir: String? = null,
    var rest_period: String? = null,
    var reps: String? = null,
    var intensity: String? = null,
    var sets: String? = null,
    var sub_exercise: ArrayList<KIOExercise>? = null,
    var notes: String? = null,
    var userNotes: String? = null,
    var image: String? = null,
    var logged_sets: ArrayList<KIOExerciseSet>? = null,
    var previous_sets: ArrayList<KIOExerciseSet>? = null,
    var bodyweight: Boolean? = null,
    var needRest:Boolean? = true
) {
    /**
     * Builds an HTML fragment separated by <br> tags; Sets and Reps always appear, showing "-"
     * when null, while each other line is added only when its field is non-null and non-empty.
     */
    fun getMoreInfoString(): String {
        var str = ""
        str += "Sets: ${this.sets ?: "-"}<br><br>"
        str += "Reps: ${this.reps ?: "-"}<br><br>"
        if (this.rir.isNullOrEmpty().not()) {
            str += "RIR: ${this.rir ?: "-"}<br><br>"
        }
        if (this.rest_period.isNullOrEmpty().not()) {
            str += "Rest period: ${this.rest_period ?: "-"}<br><br>"
        }
        if (this.intensity.isNullOrEmpty().not()) {
            str += "Intensity: ${this.intensity ?: "-"}<br><br>"
        }
        if (this.rpe.isNullOrEmpty().not()) {
            str += "RPE: ${this.rpe ?: "-"}<br><br>"
        }
        if (this.tempo.isNullOrEmpty().not()) {
            str += "Tempo: ${this.tempo ?: "-"}<br><br>"
        }
        if (this.notes.isNullOrEmpty().not()) {
            str += "Notes: ${this.notes ?: "-"}<br><br>"
        }
        return str
    }

    fun addSet() {
        var weightUnit : String? = null
        // The unit comes from the first logged set, or from the shared DataManager unit when no
        // sets exist or the first set has no unit.
        if (!this.logged_sets.isNullOrEmpty()) {
            weightUnit = this.logged_sets?.firstOrNull()?.weight_unit
        }
        if (weightUnit ==  null) {
            weightUnit = DataManager.getShared().weightUnit
        }
        var reps: Float? = null
        var weight: Float? = null
        var weightUnitLast : String? = weightUnit
        // Reps and weight are copied from the last logged set, so a last set of 8 reps at 60 gives
        // a new set prefilled with 8 and 60; with no logged sets both stay null.
        if (this.logged_sets.isNullOrEmpty().not()) {
            reps = this.logged_sets?.last()?.reps
            weight = this.logged_sets?.last()?.weight
            weightUnitLast = this.logged_sets?.last()?.weight_unit
        }
        if (this.logged_sets == null) {
            this.logged_sets = arrayListOf()
        }
        this.logged_sets?.add(KIOExerciseSet().apply {
            this.weight_unit = weightUnit
            // The set stores bodyweight as the string "1" or "0", mirrored from this exercise's
            // Boolean.
            this.bodyweight = if (this@KIOExercise.bodyweight == true) "1" else "0"
            this.reps = reps
            this.weight = weight
            // This assignment overrides the one above, so a new set takes the unit of the last
            // logged set, falling back to the unit computed above when no sets are logged.
            this.weight_unit = weightUnitLast
        })
    }

    /**
     * Acts only when no sets are logged, creating one placeholder per prescribed set; sets "3"
     * gives three sets, while a non-numeric sets string gives an empty list.
     */
    fun setDefaultSets(){
        if(logged_sets.isNullOrEmpty()){
            logged_sets = arrayListOf()
            for (i in 0 until (sets?.toIntOrNull() ?: 0)) {
                logged_sets?.add(KIOExerciseSet().apply { default_reps = with(Extensions) { this@KIOExercise.reps?.floatOrNull() } })
            }
        }
    }

    /**
     * Overwrites the unit on every logged set; does nothing when logged_sets is null.
     */
    fun setWeightUnit(unit: String) {
        this.logged_sets?.forEach{it.weight_unit = unit}
    }

    fun addSubExercise(exercise: KIOExercise) {
        if (this.sub_exercise == null) this.sub_exercise = arrayListOf()
        this.sub_exercise?.add(exercise)
    }

    /**
     * The "exercises" key carries uuid, falling back to id. The map always includes
     * is_other_details, adds is_multiple only when sub-exercises exist, and holds null under
     * sub_exercise when that list is null.
     */
    fun getDict(): HashMap<String, Any?> {
        val dict = hashMapOf<String, Any?>()
        val uuid = this.uuid ?: this.id
        dict["exercises"] = uuid ?: ""
        dict["video_value"] = this.video_value ?: ""
        dict["sets"] =  this.sets ?: ""
        dict["tempo"] =  this.tempo ?: ""
        dict["rir"] =  this.rir ?: ""
        dict["intensity"] =  this.intensity ?: ""
        dict["video_type"] = this.video_type ?: ""
        dict["rest_period"] = this.rest_period ?: ""
        dict["reps"] = this.reps ?: ""
        dict["rpe"] = this.rpe ?: ""
        dict["image"] = this.image ?: ""
        dict["video"] = this.video ?: ""
        dict["notes"] = this.notes ?: ""
        dict["is_other_details"] = arrayOf("on")

        val subItems = this.sub_exercise?.map { it.getDict() }
        dict["sub_exercise"] = subItems
        if (subItems != null && subItems.isNotEmpty()) {
            dict["is_multiple"] = arrayOf("on")
        }

        return dict
    }

    /**
     * The label prefers name over exercises, and notes are taken from userNotes rather than the
     * prescribed notes.
     */
    fun getLogDict(): HashMap<String, Any?> {
        val dict = hashMapOf<String, Any?>()

        dict["exercises"] = this.name ?: this.exercises ?: ""
        val id = this.uuid ?: this.id
        dict["id"] = id ?: ""

        dict["notes"] = this.userNotes ?: ""

        val subItems = mutableListOf<Any?>()
        // only sets that are completed or have logged reps or weight are sent
        this.logged_sets?.forEach { subEx ->
            if (subEx.isMarkedComplete == true || ((subEx.reps ?: 0f) > 0f) || ((subEx.weight ?: 0f) > 0f))   subItems.add(subEx.getLogDict())
        }
        dict["logged_sets"] = subItems

        // Sub-exercises are serialized recursively; the value is null when sub_exercise is null.
        val subEx = this.sub_exercise?.map { it.getLogDict() }
        dict["sub_exercise"] =  subEx

        return dict
    }

    /**
     * Copies only prescription fields and user notes; identity, media and set lists stay
     * unchanged.
     */
    fun copyInstructions(item: KIOExercise) {
        this.reps = item.reps
        this.tempo = item.tempo
        this.rpe = item.rpe
        this.rir = item.rir
        this.rest_period = item.rest_period
        this.intensity = item.intensity
        this.sets = item.sets
        this.notes = item.notes
        this.userNotes = item.userNotes
    }

    fun setPrevWorkoutData(prev: KIOLoggedWorkout, index: Int = 0) {
        var prevExercise: KIOLoggedExercise? = null
        // A previous exercise matches by uuid, by excId equal to this uuid, or by excname equal to
        // exercises.
        val exercisesIds = prev.exercises_list?.filter{it.uuid == this.uuid || it.excId == this.uuid || it.excname == this.exercises }
        if (exercisesIds?.isNotEmpty() == true) prevExercise = exercisesIds.firstOrNull()
        // index picks among repeated matches and falls back to the first match when out of range;
        // with two matches, index 1 takes the second and index 5 takes the first.
        if (exercisesIds?.size ?: 0 > index) prevExercise = exercisesIds?.get(index)
        prevExercise?.getExercise()?.let { prevData ->
            this.previous_sets = prevData.previous_sets
            // Earlier notes fill userNotes only while it is still null, so notes the user already
            // entered are kept.
            if (!prevData.notes.isNullOrEmpty() && this.userNotes == null) {
                this.userNotes = prevData.notes
            }
        }

        // The exercise becomes bodyweight if any logged or previous set is flagged "1"; otherwise
        // it is set to false, replacing any earlier value.
        var isBodyweight = false
        if (this.logged_sets?.any{ it.bodyweight == "1"} == true)  {
            isBodyweight =  true
        } else {
            if (this.previous_sets?.any{ it.bodyweight == "1"} == true)  {
                isBodyweight = true
            }
        }
        this.setBodyweight(isBodyweight)

        // Sub-exercises always use the default index 0.
        this.sub_exercise?.forEach { it ->
            it.setPrevWorkoutData(prev)
        }
    }

    fun setBodyweight(value: Boolean) {
        this.bodyweight = value
        this.logged_sets?.forEach{it.bodyweight = if (value) "1" else "0"}
    }

    /**
     * Only when logged_sets is null or empty, adds placeholder sets up to the count of previous
     * sets, so 4 previous sets give 4 placeholders; then recurses into sub-exercises.
     */
    fun setEmtySetsForPrevious() {
        val previousSize = previous_sets?.size ?: 0
        if (this.logged_sets.isNullOrEmpty()) {
            if ((logged_sets?.size ?: 0) < previousSize) {
                if (this.logged_sets == null) {
                    this.logged_sets = arrayListOf()
                }
                for (i in (logged_sets?.size?: 0) until  previousSize) {
                    logged_sets?.add(KIOExerciseSet().apply { default_reps = with(Extensions) { this@KIOExercise.reps?.floatOrNull() } })
                }
            }
        }

        this.sub_exercise?.forEach { it ->
            it.setEmtySetsForPrevious()
        }
    }
}

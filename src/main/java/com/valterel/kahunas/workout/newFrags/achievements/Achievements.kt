/*
 * Compares an exercise's newly logged sets with the records stored in its previous log, and builds
 * one display entry for each record that was beaten. checkForAchievements walks each stored record
 * and picks a rule by the record's type. It reads the new values through SetMapper and passes the
 * old value, new value and gain to createAchievementInfo, which fills an AchievementInfo with
 * display-ready strings. Set-and-rep records scan every logged set against a running best, while
 * kcal, distance, time and non-set reps look only at the first logged entry.
 */
package com.valterel.kahunas.workout.newFrags.achievements

import com.valterel.kahunas.supportingFiles.Extensions.convertSeconds
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.toShortStringTwoPlaces
import com.valterel.kahunas.supportingFiles.logWorkoutNew.SetMapper
import com.valterel.kahunas.supportingFiles.newModels.KIOAchievementTypes
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import kotlin.math.roundToInt

/**
 * Holds no state, and each call builds and returns a fresh list.
 */
object Achievements {

    /**
     * Returns an empty list when item, its previous log or its records are null. Each stored
     * record is checked on its own, so two records of the same type can each add an entry.
     */
    fun checkForAchievements(item : WorkoutExercise?): ArrayList<AchievementInfo> {
        val list = arrayListOf<AchievementInfo>()

        item?.prev_logged_data?.achievement?.forEach { achievement ->
            if (achievement?.type == KIOAchievementTypes.MAX_SET_VOLUME.value) {
                var maxWeight = achievement.weight?:0f
                // Missing or unparsable stored values count as zero, so any positive set beats an
                // empty record.
                var maxReps = achievement.reps?.toFloatOrNull()?:0f
                // Only the last improving set is reported
                var info: AchievementInfo? = null
                // Entries that SetMapper cannot read as weight and reps are dropped here, before
                // any comparison.
                val it = item.logged_item_workout?.logged_data?.mapNotNull { it ->
                    SetMapper.getExcerciseSetSetsAndReps(it)
                }
                it?.mapNotNull { x ->

                    val weight = x.weight?.toFloatOrNull()?:0f
                    val reps = x.reps?.toFloatOrNull()?:0f

                    // The set volume, weight times reps, must beat the running best, so a heavier
                    // set with fewer reps can count. Each success raises the bar: with a record of 50x8, sets
                    // 60x10 then 70x12 both pass, and the last one is kept.
                    if (weight*reps>maxWeight*maxReps){

                        // The unit follows each set's own weight_unit: 1 means lbs, and any other
                        // value means kg.
                        val unit =
                            if (x.weight_unit==1){
                                "lbs"
                            }else "kg"

                        // The gain is measured against the stored record, not the running best.
                        // For the 70x12 set above it is 840-400=440, not 840-600.
                        val difference =
                            (weight*reps) - ((achievement.weight?:0f)*(achievement.reps?.toFloatOrNull()?:0f))
                        maxReps = reps
                        maxWeight = weight

                        // The old value shows the stored weight with the new set's unit, and
                        // missing stored reps show as 0.
                        val oldData = "${achievement.weight?.toShortStringTwoPlaces()}${unit}x${achievement.reps?.toFloatOrNull()?.toShortStringTwoPlaces()?:0}"

                        val stringBuilder = StringBuilder()
                            .append(weight.toShortStringTwoPlaces())
                            .append(unit)
                            .append("x")
                            .append(reps.toShortStringTwoPlaces())

                        info = createAchievementInfo(
                            item.exercise_name?:"",
                            oldData.toString(),
                            stringBuilder.toString(),
                            difference.roundToInt().toString(),
                            unit,
                            KIOAchievementTypes.MAX_SET_VOLUME
                        )
                        x
                    } else null
                }
                // Adds at most one entry for each volume record.
                info?.let { list.add(it) }
            }
            if (achievement?.type == KIOAchievementTypes.MAX_KCAL.value) {
                // Reads only the first logged entry, and later entries are ignored.
                SetMapper.getExcerciseSetKcal(item.logged_item_workout?.logged_data?.getOrNull(0))?.let {
                    // Both values are compared as whole numbers, and text that does not parse as
                    // an integer counts as 0.
                    val maxKcal = achievement.kcal?.toIntOrNull()?:0
                    val newKcal = it.kcal?.toIntOrNull()?:0

                    if (newKcal>maxKcal){
                        list.add(createAchievementInfo(
                            item.exercise_name?:"",
                            maxKcal.toString(),
                            newKcal.toString(),
                            (newKcal-maxKcal).toString(),
                            "Kcal",
                            KIOAchievementTypes.MAX_KCAL
                        ))
                    }
                }
            }
            if (achievement?.type == KIOAchievementTypes.MAX_REPS.value) {
                // Set-and-rep exercises compare every set, while other exercise types read only
                // the first logged entry.
                if (item.exercise_type==KIOSingleExerciseType.SetsReps.value){
                    var maxReps = achievement.reps?.toFloatOrNull()?:0f
                    // Only the last improving set is reported
                    var info: AchievementInfo? = null
                    val its = item.logged_item_workout?.logged_data?.mapNotNull { it ->
                        SetMapper.getExcerciseSetSetsAndReps(it)
                    }
                    its?.forEach { x ->
                        val reps = x.reps?.toFloatOrNull()?:0f
                        // Example: a record of 8 and sets of 10, 9 and 12. The 10 passes and
                        // raises the bar to 10, the 9 fails, and the 12 passes. The entry then
                        // shows 8 to 12.
                        if (reps>maxReps){
                            val oldData = achievement.reps?.toFloatOrNull()?.toShortStringTwoPlaces()

                            info = createAchievementInfo(
                                item.exercise_name?:"",
                                oldData.toString(),
                                reps.toShortStringTwoPlaces(),
                                (reps-(achievement.reps?.toIntOrNull()?:0)).roundToInt().toString(),
                                "Reps",
                                KIOAchievementTypes.MAX_REPS
                            )
                            maxReps = reps
                        }
                    }
                    info?.let { list.add(it) }
                }else{
                    // For exercises that are not set-and-rep, this reads only the first logged
                    // entry, through the reps mapper.
                    val it = item.logged_item_workout?.logged_data?.getOrNull(0)
                    val newReps = achievement.reps?.toFloatOrNull()?:0f
                    SetMapper.getExcerciseSetReps(it)?.let { x ->
                        val reps = x.reps?.toFloatOrNull()?:0f
                        if (reps>newReps){
                            list.add(createAchievementInfo(
                                item.exercise_name?:"",
                                newReps.toShortStringTwoPlaces(),
                                reps.toShortStringTwoPlaces(),
                                (reps-newReps).roundToInt().toString(),
                                "Reps",
                                KIOAchievementTypes.MAX_REPS
                            ))
                        }
                    }
                }
            }
            if (achievement?.type == KIOAchievementTypes.MAX_DISTANCE.value) {
                SetMapper.getExcerciseSetDistance(item.logged_item_workout?.logged_data?.getOrNull(0))?.let {
                    // The stored distance is already a number, while the new one is parsed from
                    // text, with 0 for missing values.
                    val maxDistance = achievement.distance?:0f
                    val newDistance = it.distance?.toFloatOrNull()?:0f
                    if (newDistance>maxDistance){
                        // The unit comes from the exercise, not from the set.
                        list.add(createAchievementInfo(
                            item.exercise_name?:"",
                            maxDistance.toString(),
                            newDistance.toShortStringTwoPlaces(),
                            (newDistance-maxDistance).roundToInt().toString(),
                            item.distance_unit?:"",
                            KIOAchievementTypes.MAX_DISTANCE
                        ))
                    }
                }
            }
            if (achievement?.type == KIOAchievementTypes.MAX_TIME.value) {
                SetMapper.getExcerciseSetTime(item.logged_item_workout?.logged_data?.getOrNull(0))?.let {
                    // Times are whole seconds. convertSeconds turns the old value, new value and
                    // gain into display text, and the unit is left empty.
                    val maxTime = achievement.log_time?:0
                    val newTime = it.log_time?.toIntOrNull()?:0
                    if (newTime>maxTime){
                        list.add(createAchievementInfo(
                            item.exercise_name?:"",
                            maxTime.convertSeconds().toString(),
                            newTime.convertSeconds().toString(),
                            (newTime-maxTime).convertSeconds().toString(),
                            "",
                            KIOAchievementTypes.MAX_TIME
                        ))
                    }
                }
            }
            if (achievement?.type == KIOAchievementTypes.MAX_WEIGHT.value) {
                // Only set-and-rep exercises get weight entries, so for other exercise types this
                // record adds nothing.
                if (item.exercise_type==KIOSingleExerciseType.SetsReps.value){
                    var maxWeight = achievement.weight?:0f
                    var maxReps = achievement.reps?.toFloatOrNull()?:0f
                    // Only the last improving set is reported
                    var info: AchievementInfo? = null
                    val its = item.logged_item_workout?.logged_data?.mapNotNull { it ->
                        SetMapper.getExcerciseSetSetsAndReps(it)
                    }
                    its?.mapNotNull { x ->
                        val weight = x.weight?.floatOrNull()?:0f
                        val reps = x.reps?.toFloatOrNull()?:0f

                        // Only the weight is compared, and reps play no part. With a record of 100
                        // and sets of 105, 102 and 110, the first and last pass, and the entry
                        // reports 110 with a gain of 10.
                        if (weight>maxWeight){

                         val unit =
                             if (x.weight_unit==1){
                                 "lbs"
                             }else "kg"

                        // The gain is again measured from the stored record and is then rounded to
                        // a whole number for display.
                        val difference =
                            weight-(achievement.weight?:0f)
                        maxReps = reps
                        maxWeight = weight

                        val oldData = achievement.weight?.toShortStringTwoPlaces().toString()
                        val newData = weight.toShortStringTwoPlaces()

                        info = createAchievementInfo(
                            item.exercise_name?:"",
                            oldData.toString(),
                            newData.toString(),
                            difference.roundToInt().toString(),
                            unit,
                            KIOAchievementTypes.MAX_WEIGHT
                        )
                        x
                    } else null
                }
                    info?.let { list.add(it) }

                }
            }
        }

        // Entries follow the order of the stored records.
        return list
    }


    /**
     * Packs already formatted strings into an AchievementInfo, and does no comparing or number
     * formatting itself.
     */
    private fun createAchievementInfo(
        title: String,
        oldData: String,
        newData: String,
        difference: String,
        weightUnit: String,
        achievementType: KIOAchievementTypes
    ): AchievementInfo {
        val achievementInfo = AchievementInfo()
        achievementInfo.title = title
        achievementInfo.oldData = oldData
        achievementInfo.newData = newData
        achievementInfo.achievementType = achievementType.value
        // The gain gets a space and the unit appended, for example "440 kg".
        achievementInfo.difference = "$difference $weightUnit"
        // The unit is also stored on its own, so for kcal, reps and distance records this field
        // holds those labels rather than a weight unit.
        achievementInfo.weightUnit = weightUnit

        return achievementInfo
    }
}

/*
 * Holds one exercise set's reps, weight and completion flag, and turns them into a map for
 * logging. setCompleted fills missing reps and weight from the previous set before marking the set
 * complete. getLogDict then reads those values and substitutes defaults for anything still null.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.DataManager

import java.text.DecimalFormat

data class KIOExerciseSet (
    var default_reps: Float? = null,
    var reps: Float? = null,
    var weight: Float? = null,
    var weight_unit: String? = null,
    var bodyweight: String? = null,
    var isMarkedComplete: Boolean? = null
) {
        fun getLogDict(): HashMap<String, Any> {
        val setData = hashMapOf<String, Any>()

        // Reps fall back to default_reps, then 0f, so the map never holds a null count.
        setData["reps"] = reps ?: default_reps ?: 0f

        val rawWeight = weight ?: 0f
        // Keeps at most two decimals and turns a comma separator into a dot, so 2.5 prints "2.5"
        // in any locale and 3.0 prints "3".
        val formattedWeight = DecimalFormat("#0.##")
            .format(rawWeight)
            .replace(",", ".")
        setData["weight"] = formattedWeight

        // The unit falls back to the shared DataManager unit, then "kg".
        setData["weight_unit"] = weight_unit ?: DataManager.shared.weightUnit ?: "kg"

        setData["bodyweight"] = bodyweight ?: "0"
        return setData
    }

    /**
     * Marks the set complete, filling missing reps and weight from the previous set.
     * Returns whether the set was marked complete.
     */
    fun setCompleted(prevSetData: KIOExerciseSet?): Boolean {
        if (reps == null) {
            if (default_reps != null) {
                // Reps are filled only when default_reps is set, preferring the previous set's
                // reps over the default.
                reps = prevSetData?.reps ?: default_reps
            }
        }
        // Weight is copied from the previous set, or set to 0f, only for sets with bodyweight "1"
        // or with positive reps.
        if (bodyweight == "1" || (reps ?: 0f) > 0f) {
            if (weight == null) {
                weight = prevSetData?.weight ?: 0f
            }
        }
        if ((reps ?: 0f) > 0f) {
            isMarkedComplete = true
            return true
        }
        // Without positive reps, the set still completes if the previous set had positive reps or
        // weight, and both values are copied over.
        if ((prevSetData?.reps ?: 0f) > 0f || (prevSetData?.weight ?: 0f) > 0f) {
            reps = prevSetData?.reps
            weight = prevSetData?.weight
            isMarkedComplete = true
            return true
        }
        return false
    }
}

/*
 * Holds one logged exercise entry with mutable, nullable measurements, and turns its numeric
 * weight unit code into a unit label.
 */
package com.valterel.kahunas.supportingFiles.newModels

import com.valterel.kahunas.supportingFiles.DataManager

data class LogedData(
	var reps: String? = null,
	var weight: Float? = null,
	var weight_unit: Int? = null,
	var bodyweight: Int? = null,
	var log_time: Int? = null,
	var is_logged: Int? = null,
	var distance: String? = null,
	var heart_rate: String? = null,
	val time_period: Int? = null,
	var kcal: String? = null,
	var sets: Int? = null,
	var rir: String? = null,
	var rpe: String? = null,
	var rpe_rating: String? = null,
	var distance_unit: String? = null,

) {
	fun convertPre() {
		// Overwrites rpe_rating with rpe, so a null rpe clears any existing rating.
		rpe_rating = rpe
	}

	fun convertUnit(): String {

		// For example, code 1 yields "lbs", while a null or any other code falls through to the
		// else branch.
		return when (weight_unit) {
			0 -> "kg"
			1 -> "lbs"
			else -> {
				// Falls back to the user's configured unit, or "kg" when none is set
				DataManager.shared.weightUnit ?: "kg"
			}
		}
	}

}

/*
 * Copies one HealthConnectData snapshot into the check-in's wearable fields. Each metric is turned
 * into text and handed to the provider together with the key of its WearableFields entry. The
 * class is itself a suspending function of a CoroutineScope, so nothing happens until a coroutine
 * invokes it, and it always reads the data captured at construction.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import com.valterel.kahunas.checkIn.fillCheckIn.model.HealthConnectData
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.wearables.WearableFields
import com.valterel.kahunas.supportingFiles.wearables.WearableHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Populates the wearable data fields of the check-in from the given Health Connect data.
 */
internal class FillDailyCheckInProviderLoadUserWearableDataClosure2x1(
    private val provider: FillDailyCheckInProvider,
    private val data: HealthConnectData
) : suspend (CoroutineScope) -> Unit {

    /**
     * Makes fourteen provider calls in a fixed sequence, one per field, each passing the formatted
     * text first and the field key second.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        provider.populateFieldsWithWearableData(data.steps.toString(), WearableFields.FIELD_STEPS.value)
        provider.populateFieldsWithWearableData(data.totalActiveMinutes.toString(), WearableFields.FIELD_EXERCISE_MINUTES.value)
        // Distance, calories, HRV, respiratory rate and flights climbed are formatted with
        // toShortString, while the other metrics use plain toString.
        provider.populateFieldsWithWearableData(data.totalDistance.toShortString(), WearableFields.FIELD_DISTANCE.value)

        provider.populateFieldsWithWearableData(data.saturation.toString(), WearableFields.FIELD_OXYGEN_SATURATION.value)
        // Sleep time is the only field whose value is not just stringified: its minutes go through
        // WearableHelper.convertMinutesToHoursMinutes first.
        provider.populateFieldsWithWearableData(WearableHelper.convertMinutesToHoursMinutes(data.averageSleepMinutes), WearableFields.FIELD_SLEEP_TIME.value)
        provider.populateFieldsWithWearableData(data.totalCalories.toShortString(), WearableFields.FIELD_ENERGY_KCAL.value)
        provider.populateFieldsWithWearableData(data.restingHeartRate.toString(), WearableFields.FIELD_RESTING_HEART_RATE.value)
        provider.populateFieldsWithWearableData(data.restingHeartRateVariability.toShortString(), WearableFields.FIELD_HRV.value)
        provider.populateFieldsWithWearableData(data.respiratoryRate.toShortString(), WearableFields.FIELD_RESPIRATORY_RATE.value)
        provider.populateFieldsWithWearableData(data.sleepRestful.toString(), WearableFields.FIELD_SLEEP_RESTFUL.value)
        provider.populateFieldsWithWearableData(data.sleepLight.toString(), WearableFields.FIELD_SLEEP_LIGHT.value)
        provider.populateFieldsWithWearableData(data.flightsClimbed.toShortString(), WearableFields.FIELD_FLIGHT_CLIMBED.value)
        provider.populateFieldsWithWearableData(data.vO2Max.toString(), WearableFields.FIELD_VO2_MAX.value)
        provider.populateFieldsWithWearableData(data.walkingHeartRate.toString(), WearableFields.FIELD_WALKING_HEART_RATE.value)

    }
}

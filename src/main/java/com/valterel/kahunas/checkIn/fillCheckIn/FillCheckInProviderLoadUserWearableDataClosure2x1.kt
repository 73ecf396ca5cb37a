/*
 * Copies each metric of a HealthConnectData snapshot into the check-in form. It does this by
 * handing the provider a display string together with a WearableFields key. It runs as a suspend
 * function that receives a CoroutineScope but never uses it. The provider decides how each key
 * maps onto a form field. All fourteen writes run one after another in the listed order within a
 * single invocation.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import com.valterel.kahunas.checkIn.fillCheckIn.model.HealthConnectData
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.wearables.WearableFields
import com.valterel.kahunas.supportingFiles.wearables.WearableHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the provider that receives the values and the snapshot that supplies them; both are fixed
 * at construction, so a fresh instance is needed for each new snapshot.
 */
internal class FillCheckInProviderLoadUserWearableDataClosure2x1(
    private val provider: FillCheckInProvider,
    private val data: HealthConnectData
) : suspend (CoroutineScope) -> Unit {

    /**
     * Formatting differs per metric: some values use plain toString, others go through
     * toShortString, so switching a metric between the two changes the text the form shows.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        provider.populateFieldsWithWearableData(
            data.steps.toString(),  WearableFields.FIELD_STEPS.value
        )
        provider.populateFieldsWithWearableData(
            data.totalActiveMinutes.toString(), WearableFields.FIELD_EXERCISE_MINUTES.value
        )
        provider.populateFieldsWithWearableData(
            data.totalDistance.toShortString(), WearableFields.FIELD_DISTANCE.value
        )
        provider.populateFieldsWithWearableData(
            data.saturation.toString(), WearableFields.FIELD_OXYGEN_SATURATION.value
        )
        // Sleep is the only metric passed through WearableHelper instead of being stringified
        // directly, so the field gets that helper's hours-and-minutes text rather than a raw
        // minute count.
        provider.populateFieldsWithWearableData(
            WearableHelper.convertMinutesToHoursMinutes(data.averageSleepMinutes),
            WearableFields.FIELD_SLEEP_TIME.value
        )
        provider.populateFieldsWithWearableData(
            data.totalCalories.toShortString(), WearableFields.FIELD_ENERGY_KCAL.value
        )
        provider.populateFieldsWithWearableData(
            data.restingHeartRate.toString(), WearableFields.FIELD_RESTING_HEART_RATE.value
        )
        provider.populateFieldsWithWearableData(
            data.restingHeartRateVariability.toShortString(), WearableFields.FIELD_HRV.value
        )
        provider.populateFieldsWithWearableData(
            data.respiratoryRate.toShortString(), WearableFields.FIELD_RESPIRATORY_RATE.value
        )
        provider.populateFieldsWithWearableData(
            data.sleepRestful.toString(), WearableFields.FIELD_SLEEP_RESTFUL.value
        )
        provider.populateFieldsWithWearableData(
            data.sleepLight.toString(), WearableFields.FIELD_SLEEP_LIGHT.value
        )
        provider.populateFieldsWithWearableData(
            data.flightsClimbed.toShortString(), WearableFields.FIELD_FLIGHT_CLIMBED.value
        )
        provider.populateFieldsWithWearableData(
            data.vO2Max.toString(), WearableFields.FIELD_VO2_MAX.value
        )
        provider.populateFieldsWithWearableData(
            data.walkingHeartRate.toString(), WearableFields.FIELD_WALKING_HEART_RATE.value
        )
    }
}

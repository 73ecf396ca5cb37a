/*
 * Reads health data from the Android Health Connect client and reports whether the provider app,
 * its SDK and the app's required permissions are in place. Each public method gets its own client
 * from HealthConnectClient.getOrCreate, so the object holds no state of its own.
 * getHealthConnectData turns a zoned start and end into one shared time filter and asks
 * WearableHelper for each metric, bundling the results into a HealthConnectData.
 * readStepsByTimeRange is a separate one-shot read of raw step records wrapped in a Flow.
 */
package com.valterel.kahunas.supportingFiles.wearables

import android.content.Context

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter

import com.valterel.kahunas.checkIn.fillCheckIn.model.HealthConnectData
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions

import java.time.Instant
import java.time.ZonedDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object HealthConnectProvider {

    private fun getHealthConnectClient(context: Context): HealthConnectClient =
        HealthConnectClient.getOrCreate(context)

    fun isHealthConnectAvaialable(context: Context): Boolean =
        Extensions.isPackageInstalled(context.packageManager, "com.google.android.apps.healthdata")

    fun isHealthConnectSDKAvailable(context: Context, packageName: String): Boolean {
        // A true result does not mean the provider is current, because the update-required status
        // is counted as available. Any status other than the listed ones gives false.
        return when (HealthConnectClient.getSdkStatus(context, packageName)) {
            HealthConnectClient.SDK_UNAVAILABLE -> false
            HealthConnectClient.SDK_AVAILABLE, HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> true
            else -> false
        }
    }


    suspend fun isAllHealthPermissionsGranted(context: Context): Boolean {
        val granted = getHealthConnectClient(context).permissionController.getGrantedPermissions()
        // The flag starts true, so an empty required list gives true. The loop keeps scanning
        // after the first miss. For example, if granted is {A, B} and required is {A, C}, the
        // result is false.
        var isAllPermissionsGranted = true
        for (permission in DataManager.googleHealthConnectPermissions) {
            if (!granted.contains(permission))
                isAllPermissionsGranted = false
        }
        return isAllPermissionsGranted
    }

    suspend fun getHealthConnectData(
        context: Context,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime,
        checkInType: CheckInType
    ): HealthConnectData {
        val healthClient = getHealthConnectClient(context)

        // Converting to Instant drops the zone, so 09:00+02:00 and 07:00Z mark the same bound.
        // Every loader below reads this one filter.
        val timeRangeFilter = TimeRangeFilter.between(
            startTime.toInstant(),
            endTime.toInstant()
        )

        // The loaders run one after another, in argument order, inside this suspend call. Weight,
        // saturation, sleepRestful and sleepLight are not passed checkInType.
        return HealthConnectData(
            steps = WearableHelper.loadUserSteps(healthClient, timeRangeFilter,checkInType),
            averageSleepMinutes = WearableHelper.loadUserWearableSleepTimeData(
                healthClient, timeRangeFilter,checkInType),
            totalCalories = WearableHelper.loadUserWearableEnergyData(healthClient, timeRangeFilter,checkInType),
            weight = WearableHelper.loadUserWeight(healthClient, timeRangeFilter),
            totalActiveMinutes = WearableHelper.loadUserExerciseMinutes(
                healthClient, timeRangeFilter,checkInType),
            totalDistance = WearableHelper.loadUserDistance(
                healthClient, timeRangeFilter,checkInType),
            saturation = WearableHelper.loadUserBloodOxygen(healthClient, timeRangeFilter),
            restingHeartRate = WearableHelper.loadUserRestingHeartRate(
                healthClient, timeRangeFilter,checkInType),
            restingHeartRateVariability = WearableHelper.loadUserRestingHeartRateVariability(
                healthClient, timeRangeFilter,checkInType),
            respiratoryRate = WearableHelper.loadUserRespiratoryRate(
                healthClient, timeRangeFilter,checkInType),
            sleepRestful = WearableHelper.loadUserSleepRestful(healthClient, timeRangeFilter),
            sleepLight = WearableHelper.loadUserSleepLight(healthClient, timeRangeFilter),
            flightsClimbed = WearableHelper.loadUserFlightsClimbed(
                healthClient, timeRangeFilter,checkInType),
            vO2Max = WearableHelper.loadUserVO2Max(healthClient, timeRangeFilter,checkInType),
            walkingHeartRate = WearableHelper.loadUserWalkingHeartRate(
                healthClient, timeRangeFilter,checkInType),
        )
    }

    suspend fun readStepsByTimeRange(
        healthConnectClient: HealthConnectClient,
        startTime: Instant,
        endTime: Instant
    ): Flow<List<StepsRecord>> {
        return try {
            val response =
                healthConnectClient.readRecords(
                    ReadRecordsRequest(
                        StepsRecord::class,
                        timeRangeFilter = TimeRangeFilter.between(startTime, endTime)
                    )
                )
            // flowOf emits the whole record list once and then completes, so later records are not
            // streamed.
            flowOf(response.records)
        } catch (e: Exception) {
            flowOf(emptyList())
        }
    }

}

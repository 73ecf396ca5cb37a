/*
 * Holds shared string keys, the Health Connect package name and two sets of Health Connect read
 * permissions for wearable data.
 */
package com.valterel.kahunas.supportingFiles.wearables

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.Vo2MaxRecord
import androidx.health.connect.client.records.WeightRecord

object WearableConstants {
    /**
     * Plain string values rather than resource IDs; any code that compares against them depends on
     * the exact text.
     */
    val HEALTH_CONNECT_PERMISSION_KEY = "healh_connect_permission_request"
    val HEALTH_CONNECT_PACKAGE = "com.google.android.apps.healthdata"
    val HEALTH_CONNECT_FIRST_TIME_CONNECTION = "healthconnectfirstconnection"
    /**
     * Declared var, so unlike the other keys it can be reassigned at runtime, and every reader
     * sees the latest value.
     */
    var IS_HEALTH_CONNECT_CONNECTED = "health_connect_connection"
    /**
     * Twelve read permissions, one per record type; no write permission is requested. Because this
     * is a set, a repeated entry would collapse into one.
     */
    val GOOGLE_HEALTH_CONNECT_PERMISSIONS = setOf(
        HealthPermission.getReadPermission(HeartRateRecord::class),
        HealthPermission.getReadPermission(StepsRecord::class),
        HealthPermission.getReadPermission(WeightRecord::class),
        HealthPermission.getReadPermission(DistanceRecord::class),
        HealthPermission.getReadPermission(SleepSessionRecord::class),
        HealthPermission.getReadPermission(OxygenSaturationRecord::class),
        HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class),
        HealthPermission.getReadPermission(ExerciseSessionRecord::class),
        HealthPermission.getReadPermission(HeartRateVariabilityRmssdRecord::class),
        HealthPermission.getReadPermission(RespiratoryRateRecord::class),
        HealthPermission.getReadPermission(FloorsClimbedRecord::class),
        HealthPermission.getReadPermission(Vo2MaxRecord::class)
    )
    /**
     * Resting heart rate and total calories are kept apart from the main set, so code can request
     * or check them separately; they are also read-only.
     */
    val SENSORS_PERMISSIONS = setOf(
        HealthPermission.getReadPermission(RestingHeartRateRecord::class),
        HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class)
    )
}

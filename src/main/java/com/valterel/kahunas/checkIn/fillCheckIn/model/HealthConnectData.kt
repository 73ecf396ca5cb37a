/*
 * Immutable holder for one set of health readings, mixing Int, Long, Double and String types; only
 * saturation may be null, and nothing here checks or converts values.
 */
package com.valterel.kahunas.checkIn.fillCheckIn.model

data class HealthConnectData(
    val steps: Int,
    val averageSleepMinutes: Long,
    val totalCalories: Double,
    val weight: Double,
    val totalActiveMinutes: Long,
    val totalDistance: Double,
    val saturation: String?,
    val restingHeartRate: Int,
    val restingHeartRateVariability: Double,
    val respiratoryRate: Double,
    val sleepRestful: Int,
    val sleepLight: Int,
    val flightsClimbed: Double,
    val vO2Max: Double,
    val walkingHeartRate: Long
)

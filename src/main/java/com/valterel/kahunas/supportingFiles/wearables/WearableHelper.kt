/*
 * Reads health metrics from Health Connect, using a client and time range supplied by the caller,
 * and reduces each metric to one number or string for a daily or weekly check-in. The loaders use
 * one of two query shapes. One is readRecords for raw samples, which the code then groups or
 * averages itself. The other is aggregateGroupByDuration with one-day slices, where the platform
 * totals each day; for most sliced metrics the daily path reads only the first slice, while the
 * other path averages the slices that hold a non-zero value. Every loader catches any exception,
 * logs it under one tag and returns zero (or null for blood oxygen), so a failed read looks like
 * an empty range. The object holds no mutable state, and the last three functions only format
 * durations or test strings.
 */
package com.valterel.kahunas.supportingFiles.wearables

import android.util.Log
import androidx.health.connect.client.HealthConnectClient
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
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.valterel.kahunas.supportingFiles.Extensions
import java.time.Duration
import java.time.ZoneOffset

/**
 * Stateless singleton. Every loader is a suspend function, so it must be called from a coroutine,
 * and each loader sends its own Health Connect requests, so calling several loaders reads the
 * store several times.
 */
object WearableHelper {
    /**
     * Tag for every error log below; each loader writes a different message, so the log shows
     * which metric failed.
     */
    private val TAG = "HealthConnect"

    // Load weight data
    suspend fun loadUserWeight(healthConnectClient: HealthConnectClient, timeRangeFilter: TimeRangeFilter): Double {
        // The try covers both building and sending the request, so a permission or connection
        // failure ends in the catch and returns 0.0.
        try {
            val request = ReadRecordsRequest(WeightRecord::class, timeRangeFilter)
            val response = healthConnectClient.readRecords(request)
            // The request keeps ReadRecordsRequest's default ascending time order, so the last
            // record is the newest weight in the range; an empty range gives 0.0 before the
            // Extensions.checkForNAN call.
            val lastWeight = response.records.lastOrNull()?.weight?.inKilograms?: 0.0
            return Extensions.checkForNAN(lastWeight)

        } catch (e: Exception) {
            // A failed read returns the same 0.0 as a range with no weight, so callers cannot tell
            // the two apart from the value alone.
            Log.e(TAG, "Error reading weight data: ${e.localizedMessage}")
            return 0.0
        }
    }

    // Load steps data
    suspend fun loadUserSteps(healthConnectClient: HealthConnectClient, timeRangeFilter: TimeRangeFilter, checkInType: CheckInType): Int {
        // Returns whole steps: the first day's count for DAILY, otherwise the mean over the days
        // that have steps.
        try {
            // Each slice's COUNT_TOTAL is a Long, which is narrowed with toInt below.
            val stepsRequest = AggregateGroupByDurationRequest(
                metrics = setOf(StepsRecord.COUNT_TOTAL),
                timeRangeFilter = timeRangeFilter,
                timeRangeSlicer = Duration.ofDays(1)) // Slices data by one day

            val response = healthConnectClient.aggregateGroupByDuration(stepsRequest)
            if(checkInType == CheckInType.DAILY){
                // For DAILY only the first one-day slice counts, so if the filter spans several
                // days the later days are ignored; a slice with no step data gives 0.
                return response.firstOrNull()?.result?.get(StepsRecord.COUNT_TOTAL)?.toInt()?: 0
            }
            // Days with zero or missing steps are dropped, so days on which the wearable recorded
            // nothing do not lower the average.
            val filteredValues = response.filter {
                (it.result?.get(StepsRecord.COUNT_TOTAL)?.toInt()?: 0) != 0
            }
            var weightToConvert = 0

            for (value in filteredValues){
                weightToConvert +=  value.result?.get(StepsRecord.COUNT_TOTAL)?.toInt()?: 0
            }
            // Integer division truncates: daily totals of 8000, 0 and 10001 keep two days, sum to
            // 18001 and give 9000. With no non-zero day the guard skips the division and 0 is
            // returned.
            if(filteredValues.isNotEmpty()) weightToConvert /=  filteredValues.size
            return weightToConvert

        } catch (e: Exception) {
            Log.e(TAG, "Error reading steps data: ${e.localizedMessage}")
            return 0
        }
    }

    // Load exercise data
    suspend fun loadUserExerciseMinutes(healthConnectClient: HealthConnectClient, timeRangeFilter: TimeRangeFilter, checkInType: CheckInType): Long {
        // Returns whole minutes of exercise: the first slice for DAILY, otherwise the mean over
        // the days with at least one counted minute.
        try {
            val weeklyRequest = AggregateGroupByDurationRequest(
                setOf(ExerciseSessionRecord.EXERCISE_DURATION_TOTAL),
                timeRangeFilter,
                Duration.ofDays(1)
            )
            val response = healthConnectClient.aggregateGroupByDuration(weeklyRequest)
            if (checkInType == CheckInType.DAILY) {
                // Duration.toMinutes truncates, so a first day with 59 seconds of exercise returns
                // 0.
                return response.firstOrNull()?.result?.get(ExerciseSessionRecord.EXERCISE_DURATION_TOTAL)?.toMinutes() ?: 0L
            } else {
                // Because of the same truncation, a day with under a minute of exercise counts as
                // zero and is left out of the average rather than counted as a low day.
                val filteredValues = response.filter {
                    (it.result?.get(ExerciseSessionRecord.EXERCISE_DURATION_TOTAL)?.toMinutes()?: 0) != 0L
                }
                var weightToConvert = 0L

                for (value in filteredValues){
                    weightToConvert +=  value.result?.get(ExerciseSessionRecord.EXERCISE_DURATION_TOTAL)?.toMinutes()?: 0
                }
                // Long division of the sum by the number of kept days: 30, 45 and 20 minutes give
                // 95 / 3 = 31. An empty list leaves 0.
                if(filteredValues.isNotEmpty()) weightToConvert /=  filteredValues.size

                return weightToConvert
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error reading exercise data: ${e.localizedMessage}")
            return 0
        }
    }

    /**
     * Returns meters: the first day's distance for DAILY, otherwise the mean over the days with
     * non-zero distance. Both paths end in Extensions.checkForNAN.
     */
    suspend fun loadUserDistance(healthConnectClient: HealthConnectClient, timeRangeFilter: TimeRangeFilter, checkInType: CheckInType): Double {
        try {
            val distanceRequest = AggregateGroupByDurationRequest(
                setOf(DistanceRecord.DISTANCE_TOTAL),
                timeRangeFilter,
                Duration.ofDays(1)
            )
            val distanceResponse = healthConnectClient.aggregateGroupByDuration(distanceRequest)
            var totalDistanceInMeters = 0.0
            if (checkInType == CheckInType.DAILY) {
                totalDistanceInMeters = distanceResponse.firstOrNull()?.result?.get(DistanceRecord.DISTANCE_TOTAL)?.inMeters ?: 0.0
            } else {
                // Daily totals of 3000.0, 0.0 and 5000.0 meters keep two days and give 4000.0.
                val filteredValues = distanceResponse.filter {
                    (it.result?.get(DistanceRecord.DISTANCE_TOTAL)?.inMeters?: 0.0) != 0.0
                }
                for (value in filteredValues){
                    totalDistanceInMeters +=  value.result?.get(DistanceRecord.DISTANCE_TOTAL)?.inMeters?: 0.0
                }
                if(filteredValues.isNotEmpty()) totalDistanceInMeters /=  filteredValues.size
            }
            return Extensions.checkForNAN(totalDistanceInMeters)


        } catch (e: Exception) {
            Log.e(TAG, "Error reading distance data: ${e.localizedMessage}")
            return 0.0
        }
    }

    // Load Blood Oxygen Data
    suspend fun loadUserBloodOxygen(healthConnectClient: HealthConnectClient, timeRangeFilter: TimeRangeFilter): String? {
        // The result is text in one of three shapes: an empty string when the range has no
        // samples, one percentage such as 97.0 when there is one sample, or a min-max range such
        // as 95.0 - 99.0 when there are more. Null is returned only on failure.
        try {
            val bloodOxygenRequest = ReadRecordsRequest(OxygenSaturationRecord::class, timeRangeFilter)
            val bloodOxygenData = healthConnectClient.readRecords(bloodOxygenRequest).records

            return when {
                bloodOxygenData.isEmpty() -> {
                    ""
                }
                bloodOxygenData.size == 1 -> {
                    bloodOxygenData.first().percentage.value.toString()
                }
                else -> {
                    // Min and max are taken over all samples in the range regardless of time, so
                    // repeated equal readings give a range such as 97.0 - 97.0.
                    val minPercentage = bloodOxygenData.minOf { it.percentage.value }
                    val maxPercentage = bloodOxygenData.maxOf { it.percentage.value }
                    "$minPercentage - $maxPercentage"
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error reading blood oxygen data: ${e.localizedMessage}")
            return null
        }
    }

    /**
     * Returns minutes of sleep from raw session records: DAILY gives the total over every day in
     * the range, WEEKLY gives the mean per day that has a session, and any other check-in type
     * gives 0.
     */
    suspend fun loadUserWearableSleepTimeData(
        healthConnectClient: HealthConnectClient,
        timeRangeFilter: TimeRangeFilter,
        checkInType: CheckInType
    ): Long {
        return try {
            val totalMinutesMap = mutableMapOf<String, Duration>()
            val sleepRequest = ReadRecordsRequest(SleepSessionRecord::class, timeRangeFilter)
            val sleepRecords = healthConnectClient.readRecords(sleepRequest).records
            // Sessions are grouped by the UTC date of their start, so a session running across
            // midnight counts wholly toward the day it began, and an evening session in local time
            // may fall on a different UTC date.
            val groupedRecords = sleepRecords.groupBy { record ->
                record.startTime.atZone(ZoneOffset.UTC).toLocalDate().toString()
            }

            if (checkInType == CheckInType.DAILY || checkInType == CheckInType.WEEKLY) {
                groupedRecords.forEach { (day, records) ->
                    val totalDuration = records.sumOf { record ->
                        val duration = Duration.between(record.startTime, record.endTime)
                        // Each session is truncated to whole minutes before summing, so sessions
                        // of 30.5 and 20.5 minutes add up to 50, not 51.
                        duration.toMinutes()
                    }
                    totalMinutesMap[day] = Duration.ofMinutes(totalDuration)
                }

                // totalMinutes sums all days, so for DAILY a range covering two nights returns
                // both nights together.
                val totalMinutes = totalMinutesMap.values.sumOf { it.toMinutes() }

                if (checkInType == CheckInType.WEEKLY && totalMinutesMap.isNotEmpty()) {
                    // Example: sessions starting on two UTC dates and totalling 420 and 480
                    // minutes give 900 for DAILY and 900 / 2 = 450 for WEEKLY. The isNotEmpty
                    // check avoids dividing by zero when there are no sessions.
                    totalMinutes / totalMinutesMap.size
                } else {
                    totalMinutes
                }
            } else 0L

        } catch (e: Exception) {
            Log.e(TAG, "Failed to aggregate sleep time data: ${e.message}")
            0L
        }

    }

    /**
     * Returns kilocalories. Unlike the other sliced loaders, DAILY sums every one-day slice in the
     * range instead of taking the first, so a filter spanning two days adds both days' energy.
     * Other types average the non-zero days.
     */
    suspend fun loadUserWearableEnergyData(
        healthConnectClient: HealthConnectClient,
        timeRangeFilter: TimeRangeFilter,
        checkInType: CheckInType
    ): Double {
        return try {
            val weeklyRequest = AggregateGroupByDurationRequest(
                metrics = setOf(TotalCaloriesBurnedRecord.ENERGY_TOTAL),
                timeRangeFilter = timeRangeFilter,
                timeRangeSlicer = Duration.ofDays(1))

            val response = healthConnectClient.aggregateGroupByDuration(weeklyRequest)
            if (checkInType == CheckInType.DAILY) {
                Extensions.checkForNAN(response.sumOf { it.result?.get(TotalCaloriesBurnedRecord.ENERGY_TOTAL)?.inKilocalories ?: 0.0 })
            } else {
                // Day totals of 2100.0, 0.0 and 2300.0 kcal keep two days and give 2200.0.
                val filteredValues = response.filter {
                    (it.result?.get(TotalCaloriesBurnedRecord.ENERGY_TOTAL)?.inKilocalories?: 0.0) != 0.0
                }
                var weightToConvert = 0.0
                for (value in filteredValues){
                    weightToConvert +=  value.result?.get(TotalCaloriesBurnedRecord.ENERGY_TOTAL)?.inKilocalories?: 0.0
                }
                if(filteredValues.isNotEmpty()) weightToConvert /=  filteredValues.size

                // This return leaves the function directly from inside the try expression; the
                // catch still covers it.
                return Extensions.checkForNAN(weightToConvert)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to aggregate energy data: ${e.message}")
            0.0
        }
    }

    /**
     * Returns beats per minute from the daily BPM_AVG aggregate; BPM_MIN and BPM_MAX are requested
     * but never read.
     */
    suspend fun loadUserRestingHeartRate(
        healthConnectClient: HealthConnectClient,
        timeRangeFilter: TimeRangeFilter,
        checkInType: CheckInType
    ): Int {
        return try {
            val weeklyRequest = AggregateGroupByDurationRequest(
                setOf(
                    RestingHeartRateRecord.BPM_MIN,
                    RestingHeartRateRecord.BPM_MAX,
                    RestingHeartRateRecord.BPM_AVG
                ),
                timeRangeFilter,
                Duration.ofDays(1)
            )

            val response = healthConnectClient.aggregateGroupByDuration(weeklyRequest)

            if (checkInType == CheckInType.DAILY) {
                // For DAILY the first slice's average is narrowed to Int; a first slice with no
                // resting samples gives 0.
                response.firstOrNull()?.result?.get(RestingHeartRateRecord.BPM_AVG)?.toInt() ?: 0
            } else {
                var weightToConvert = 0
                val filteredValues = response.filter {
                    (it.result?.get(RestingHeartRateRecord.BPM_AVG)?.toInt()?: 0) != 0
                }
                for (value in filteredValues){
                    weightToConvert +=  value.result?.get(RestingHeartRateRecord.BPM_AVG)?.toInt()?: 0
                }
                // The result is a mean of per-day averages, with each day weighted alike
                // regardless of its sample count and with integer truncation: 60, 0 and 63 keep
                // two days, and 123 / 2 = 61.
                if(filteredValues.isNotEmpty()) weightToConvert /=  filteredValues.size

                weightToConvert
            }

        } catch (e: Exception) {
            Log.e(TAG, "Failed to loadUserRestingHeartRate: ${e.message}")
            0
        }
    }

    /**
     * Returns RMSSD in milliseconds from raw samples. DAILY averages every sample in the range as
     * one pool, while other types average per-day averages.
     */
    suspend fun loadUserRestingHeartRateVariability(
        healthConnectClient: HealthConnectClient,
        timeRangeFilter: TimeRangeFilter,
        checkInType: CheckInType
    ): Double {
        return try {
            val restingHeartVariabilityRequest =
                healthConnectClient.readRecords(
                    ReadRecordsRequest(
                        HeartRateVariabilityRmssdRecord::class,
                        timeRangeFilter
                    )
                )

            if (checkInType == CheckInType.DAILY) {
                var totalJRHRV = 0.0
                for (record in restingHeartVariabilityRequest.records){
                    totalJRHRV += record.heartRateVariabilityMillis
                }
                // No filter is applied on this path, so zero values count toward the mean. With no
                // records, 0.0 divided by 0 is NaN, which is then passed to
                // Extensions.checkForNAN.
                val averageJRHRV = totalJRHRV / restingHeartVariabilityRequest.records.size

                return Extensions.checkForNAN(averageJRHRV)
            } else {
                // Samples that are not positive are excluded before the values are averaged per UTC
                // day.
                val dayData = restingHeartVariabilityRequest.records
                    .filter { it.heartRateVariabilityMillis > 0.0 }
                    .groupBy { record -> record.time.atZone(ZoneOffset.UTC).toLocalDate().toString() }
                    .mapValues { (_, samples) -> samples.sumOf { it.heartRateVariabilityMillis } / samples.size }

                var weightToConvert = 0.0

                // Each day counts once, however many samples it had: a first day with 40 and 60 ms
                // averages 50, a second day with 70 ms gives 70, and the result is 60, whereas
                // pooling the samples would give 56.67.
                for (value in dayData.values){
                    weightToConvert +=  value
                }

                // If there are no samples, or every sample was non-positive, dayData is empty and
                // this divides 0.0 by 0.
                return Extensions.checkForNAN(weightToConvert / dayData.size)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to loadUserRestingHeartRateVariability: ${e.message}")
            0.0
        }
    }

    /**
     * Returns breaths per minute averaged per UTC day from raw samples. Only DAILY and WEEKLY
     * produce a value; other check-in types give 0.0.
     */
    suspend fun loadUserRespiratoryRate(
        healthConnectClient: HealthConnectClient, 
        timeRangeFilter: TimeRangeFilter,
        checkInType: CheckInType
    ): Double {
        return try {
            val respiratoryRequest = ReadRecordsRequest(RespiratoryRateRecord::class, timeRangeFilter)
            val respiratoryData = healthConnectClient.readRecords(respiratoryRequest).records

            // Samples at or below zero are dropped before grouping. groupBy keeps the order in
            // which dates first appear, so the map's first entry is the day of the first record in
            // the response.
            val respiratoryRateAverages = respiratoryData
                .filter { it.rate > 0 }
                .groupBy { record -> record.time.atZone(ZoneOffset.UTC).toLocalDate().toString() }
                .mapValues { (_, samples) -> samples.map { it.rate }.sum() / samples.size }

            if(checkInType == CheckInType.DAILY){
                // DAILY takes only that first day's average, so later days in the range are
                // ignored; an empty map gives 0.0.
                respiratoryRateAverages.entries.firstOrNull()?.value ?: 0.0
            } else if (checkInType == CheckInType.WEEKLY) {
                var weightToConvert = 0.0
                for (value in respiratoryRateAverages.values){
                    weightToConvert +=  value
                }
                // Mean of the day means: 14.0 and 16.0 give 15.0. With no valid samples, 0.0 is
                // divided by 0, giving NaN before Extensions.checkForNAN.
                val averageRespRate = weightToConvert / respiratoryRateAverages.entries.size

                return Extensions.checkForNAN(averageRespRate)
            } else 0.0

        } catch (e: Exception) {
            Log.e(TAG, "Failed to loadUserRespiratoryRate: ${e.message}")
            0.0
        }
    }

    /**
     * Returns minutes in deep-sleep stages, summed across all sessions in the range. There is no
     * check-in type, so a multi-day range gives the total, not a daily mean. Sessions without
     * stage data add nothing.
     */
    suspend fun loadUserSleepRestful(healthConnectClient: HealthConnectClient, timeRangeFilter: TimeRangeFilter): Int {
        return try {
            val request = ReadRecordsRequest(
                recordType = SleepSessionRecord::class,
                timeRangeFilter = timeRangeFilter
            )
            val response = healthConnectClient.readRecords(request)
            var totalSleepDuration = 0
            for (session in response.records) {
                val stages = session.stages
                for (stage in stages) {
                    if (stage.stage == SleepSessionRecord.STAGE_TYPE_DEEP) {
                        // Each stage is truncated to whole minutes on its own: a 90-second stage
                        // adds 1 and a 59-second stage adds 0, so many short stages add up to less
                        // than their real length.
                        val duration = (stage.endTime.toEpochMilli() - stage.startTime.toEpochMilli()) / 1000 / 60
                        totalSleepDuration += duration.toInt()
                    }
                }
            }
            totalSleepDuration
        } catch (e: Exception) {
            Log.e(TAG, "Failed to loadUserSleepRestful: ${e.message}")
            0
        }
    }

    /**
     * Works like loadUserSleepRestful but counts STAGE_TYPE_LIGHT stages, with the same per-stage
     * truncation to whole minutes.
     */
    suspend fun loadUserSleepLight(healthConnectClient: HealthConnectClient, timeRangeFilter: TimeRangeFilter): Int {
        return try {
            val request = ReadRecordsRequest(
                recordType = SleepSessionRecord::class,
                timeRangeFilter = timeRangeFilter
            )
            val response = healthConnectClient.readRecords(request)
            var totalSleepDuration = 0

            for (session in response.records) {

                val stages = session.stages
                for (stage in stages) {
                    if (stage.stage == SleepSessionRecord.STAGE_TYPE_LIGHT) {
                        val duration = (stage.endTime.toEpochMilli() - stage.startTime.toEpochMilli()) / 1000 / 60
                        totalSleepDuration += duration.toInt()
                    }
                }
            }
            totalSleepDuration
        } catch (e: Exception) {
            Log.e(TAG, "Failed to loadUserSleepLight: ${e.message}")
            0
        }
    }

    /**
     * Returns floors climbed as a Double aggregate: the first day's total for DAILY, otherwise the
     * mean over the days with non-zero floors.
     */
    suspend fun loadUserFlightsClimbed(
        healthConnectClient: HealthConnectClient,
        timeRangeFilter: TimeRangeFilter,
        checkInType: CheckInType
    ): Double {
        return try {
            val flightsRequest = AggregateGroupByDurationRequest(
                metrics = setOf(FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL),
                timeRangeFilter = timeRangeFilter,
                timeRangeSlicer = Duration.ofDays(1))

            val flightsResponse = healthConnectClient.aggregateGroupByDuration(flightsRequest)
            
            if(checkInType == CheckInType.DAILY){
                Extensions.checkForNAN(flightsResponse.firstOrNull()?.result?.get(FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL)
                    ?: 0.0)
            } else {
                // Day totals of 12.0, 0.0 and 8.0 keep two days and give 10.0.
                val filteredValues = flightsResponse.filter {
                    (it.result?.get(FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL)
                        ?: 0.0) != 0.0
                }
                var weightToConvert = 0.0
                for (value in filteredValues){
                    weightToConvert += (value.result?.get(FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL)
                        ?: 0.0)
                }
                if(filteredValues.isNotEmpty()) weightToConvert /=  filteredValues.size

                return Extensions.checkForNAN(weightToConvert)
            }

        } catch (e: Exception) {
            Log.e(TAG, "Failed to loadUserFlightsClimbed: ${e.message}")
            0.0
        }
    }

    /**
     * Returns VO2 max in mL/min/kg. DAILY averages every sample in the range without filtering; an
     * empty range divides 0.0 by 0, and the NaN goes to Extensions.checkForNAN. Other types take
     * the mean of per-UTC-day means after dropping non-positive samples.
     */
    suspend fun loadUserVO2Max(
        healthConnectClient: HealthConnectClient,
        timeRangeFilter: TimeRangeFilter,
        checkInType: CheckInType
    ): Double {
        return try {

            val vo2MaxRequest = ReadRecordsRequest(Vo2MaxRecord::class, timeRangeFilter)
            val vo2MaxData = healthConnectClient.readRecords(vo2MaxRequest).records

            if(checkInType == CheckInType.DAILY){
                Extensions.checkForNAN(vo2MaxData.sumOf { it.vo2MillilitersPerMinuteKilogram } / vo2MaxData.size)
            } else {
                var weightToConvert = 0.0


                // A day with samples of 40.0 and 42.0 averages 41.0 and counts the same as a day
                // with a single 45.0, so together they give 43.0.
                val dayData = vo2MaxData
                    .filter { it.vo2MillilitersPerMinuteKilogram > 0.0 }
                    .groupBy { record -> record.time.atZone(ZoneOffset.UTC).toLocalDate().toString() }
                    .mapValues { (_, samples) -> samples.sumOf { it.vo2MillilitersPerMinuteKilogram } / samples.size }


                for (value in dayData.values){
                    weightToConvert +=  value
                }

                // Each day's entry is the average of that day's samples, and this divides the total by
                // the number of days. An empty map gives NaN here.
                return Extensions.checkForNAN(weightToConvert /  dayData.size)
            }


        } catch (e: Exception) {
            Log.e(TAG, "Failed to loadUserVO2Max: ${e.message}")
            0.0
        }
    }

    /**
     * Returns a walking heart rate in BPM as a Long. Walking sessions are read first, then one
     * aggregate request is sent per session, so the number of Health Connect calls grows with the
     * number of walks in the range.
     */
    suspend fun loadUserWalkingHeartRate(
        healthConnectClient: HealthConnectClient,
        timeRangeFilter: TimeRangeFilter,
        checkInType: CheckInType
    ): Long {
        return try {

            // Only the session list is read here; sessions of any other exercise type are dropped
            // before any heart-rate query.
            val walkingSessions = healthConnectClient.readRecords(
                ReadRecordsRequest(ExerciseSessionRecord::class, timeRangeFilter)
            ).records.filter { it.exerciseType == ExerciseSessionRecord.EXERCISE_TYPE_WALKING }

            if(checkInType == CheckInType.DAILY){
                var totalJRHRW = 0L
                var countJRHRW = 0
                for (walkingSession in walkingSessions) {
                    // The filter is the session's own start and end, so only heart-rate samples
                    // taken during the walk count. Slices run for one day from the session start,
                    // so a walk shorter than a day yields one slice. BPM_MAX, BPM_MIN and
                    // MEASUREMENTS_COUNT are requested but not read.
                    val heartRateAggregateRequest = AggregateGroupByDurationRequest(
                        setOf(
                            HeartRateRecord.BPM_AVG,
                            HeartRateRecord.BPM_MAX,
                            HeartRateRecord.BPM_MIN,
                            HeartRateRecord.MEASUREMENTS_COUNT
                        ),
                        TimeRangeFilter.between(walkingSession.startTime, walkingSession.endTime),
                        Duration.ofDays(1)
                    )

                    val heartRateResponse =
                        healthConnectClient.aggregateGroupByDuration(heartRateAggregateRequest)

                    // The daily value averages the average BPM of the first slice of each
                    // walking session. Two walks averaging 100 and 110 give 105.
                    val sessionAvg = heartRateResponse.firstOrNull()?.result?.get(HeartRateRecord.BPM_AVG)
                    // A walk with no heart-rate samples yields no BPM_AVG and is skipped rather
                    // than counted as 0.
                    if (sessionAvg != null) {
                        totalJRHRW += sessionAvg
                        countJRHRW++
                    }
                }
                // Long division truncates: walks averaging 100 and 111 give 105.
                if (countJRHRW > 0) totalJRHRW /= countJRHRW

                totalJRHRW
            } else {
                // countDays goes up once per walk, not per calendar date, so two walks on the same
                // day count as 2.
                var countDays = 0
                var weightToConvert = 0L
                for (walkingSession in walkingSessions) {
                    val heartRateAggregateRequest = AggregateGroupByDurationRequest(
                        setOf(
                            HeartRateRecord.BPM_AVG,
                            HeartRateRecord.BPM_MAX,
                            HeartRateRecord.BPM_MIN,
                            HeartRateRecord.MEASUREMENTS_COUNT
                        ),
                        TimeRangeFilter.between(walkingSession.startTime, walkingSession.endTime),
                        Duration.ofDays(1)
                    )

                    val heartRateResponse =
                        healthConnectClient.aggregateGroupByDuration(heartRateAggregateRequest)

                    val filteredValues = heartRateResponse.filter {
                        (it.result?.get(HeartRateRecord.BPM_AVG) ?: 0 ) != 0L
                    }
                    for (value in filteredValues){
                        // All of a walk's non-zero slices are added, so a walk spanning two slices
                        // contributes both averages but raises countDays only once.
                        weightToConvert +=  value.result?.get(HeartRateRecord.BPM_AVG) ?: 0L
                    }
                    if(filteredValues.isNotEmpty()) countDays++
                }
                // Only the weekly check-in is averaged over the sessions with data
                if(checkInType == CheckInType.WEEKLY && countDays > 0) weightToConvert /=  countDays

                weightToConvert
            }

        } catch (e: Exception) {
            Log.e(TAG, "Failed to loadUserWalkingHeartRate: ${e.message}")
            0L
        }
    }

    /**
     * Formats whole minutes as hours and minutes, each padded to two digits: 135 gives 02:15.
     * Hours do not wrap at 24, so 1500 gives 25:00.
     */
    fun convertMinutesToHoursMinutes(totalMinutes: Long): String {
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return String.format("%02d:%02d", hours, minutes)
    }

    /**
     * Drops leftover seconds and milliseconds: 5,430,000 ms is 5430 s, which is 1 hour with 1830 s
     * left over, or 30 minutes, giving 01:30.
     */
    fun convertMillisToHoursAndMinutes(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        return String.format("%02d:%02d", hours, minutes)
    }

    /**
     * Only the three exact spellings 0, 0L and 0.0 count as invalid; other zero forms such as 0.00
     * or 00:00 return true.
     */
    fun isValidValue(value: String): Boolean {
        return value != "0" && value != "0L" && value != "0.0"
    }
}

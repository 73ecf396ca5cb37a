/*
 * Three use cases, each passing its params straight to one repository call and returning that
 * call's result: one reads daily habit log history, one submits consumed water, and one reads
 * logged water data. None of them holds state. Each gets its repository instance through its
 * constructor.
 */
package com.valterel.kahunas.business

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.data.dailyhabit.repository.DailyHabitRepository
import com.valterel.kahunas.data.waterTracker.repository.WaterTrackerRepository
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.dtos.dailyhabit.ViewDailyHabitLogsParams
import com.valterel.kahunas.dtos.watertracker.LoggedWaterData
import com.valterel.kahunas.dtos.watertracker.LoggedWaterParams
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse
import com.valterel.kahunas.dtos.watertracker.WaterTrackerParams

/**
 * The declared result type is nullable, so callers of this use case must handle a null history as
 * well as a value.
 */
class GetDailyHabitsLogs(private val repository: DailyHabitRepository) :
    BaseUseCase<DailyHabitsHistory?, ViewDailyHabitLogsParams>() {
    override suspend fun run(param: ViewDailyHabitLogsParams) = repository.getDailyHabitsLog(param)
}

class SubmitWaterConsumedUseCase(private val repository: WaterTrackerRepository) :
    BaseUseCase<SubmitWaterTrackerResponse, WaterTrackerParams>() {
    override suspend fun run(param: WaterTrackerParams) = repository.submitWaterTrackData(param)
}

class GetLoggedWaterDataUseCase(private val repository: WaterTrackerRepository) :
    BaseUseCase<LoggedWaterData, LoggedWaterParams>() {
    override suspend fun run(param: LoggedWaterParams) = repository.getLoggedWaterData(param)
}

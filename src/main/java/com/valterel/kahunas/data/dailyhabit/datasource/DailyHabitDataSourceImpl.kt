/*
 * Fetches the user's daily-habit history over the network and maps it to the domain model. The
 * request sits inside a cold flow, so nothing is sent until the flow is collected.
 * apiResponseAsEither then turns the response into an Either, applying the mapper to build the
 * success value.
 */
package com.valterel.kahunas.data.dailyhabit.datasource

import com.valterel.kahunas.base.apiResponseAsEither
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.dailyhabit.DailyHabitService
import com.valterel.kahunas.data.mapper.DailyHabitHistoryMapper
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.dtos.dailyhabit.ViewDailyHabitLogsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * [DailyHabitDataSourceImpl] is an class that implements [DailyHabitDataSource] to get information
 * from network to pass to user cases.
 *
 *
 */
class DailyHabitDataSourceImpl(
    private val apiService: DailyHabitService,
    private val mapper: DailyHabitHistoryMapper
) : DailyHabitDataSource {

    /**
     * Only userType, userUuid and token are taken from the params and sent.
     */
    override fun getDailyHabitsLog(data: ViewDailyHabitLogsParams): Flow<Either<ErrorEntity, DailyHabitsHistory?>> = apiResponseAsEither(flow {
        emit(apiService.dailyHabitsClientHistory(data.userType, data.userUuid, data.token))
    }){ mapper.mapToDomainModel(it) }
}

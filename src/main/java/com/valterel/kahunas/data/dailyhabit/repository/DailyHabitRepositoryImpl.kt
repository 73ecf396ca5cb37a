/*
 * Implements the daily habit repository by handing every request straight to a
 * DailyHabitDataSource.
 */
package com.valterel.kahunas.data.dailyhabit.repository

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.dailyhabit.datasource.DailyHabitDataSource
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.dtos.dailyhabit.ViewDailyHabitLogsParams
import kotlinx.coroutines.flow.Flow

class DailyHabitRepositoryImpl(
    private val dailyHabitRepository: DailyHabitDataSource
) : DailyHabitRepository {

    override fun getDailyHabitsLog(data: ViewDailyHabitLogsParams): Flow<Either<ErrorEntity, DailyHabitsHistory?>> {
        // The data source's flow is returned unchanged, so its emissions, errors and timing reach
        // callers with no mapping, caching or retry added here.
        return dailyHabitRepository.getDailyHabitsLog(data)
    }
}

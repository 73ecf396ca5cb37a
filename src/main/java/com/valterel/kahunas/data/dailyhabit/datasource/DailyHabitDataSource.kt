package com.valterel.kahunas.data.dailyhabit.datasource

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.dtos.dailyhabit.ViewDailyHabitLogsParams
import kotlinx.coroutines.flow.Flow

/**
 * [DailyHabitDataSource] is a interface that is responsible to get information from network
 * to user cases.
 *
 *
 */
interface DailyHabitDataSource {

    /**
     * [getDailyHabitsLog]
     *
     * @param data Parameter for dailyHabitsClientHistory. It should contain
     * necessary params.
     * @return a generic object from [Either] A response data.
     */
    fun getDailyHabitsLog(data: ViewDailyHabitLogsParams): Flow<Either<ErrorEntity, DailyHabitsHistory?>>
}

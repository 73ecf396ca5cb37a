/*
 * Contract for loading a user's daily habit log history as a flow of results, each either an error
 * or a history that may be null.
 */
package com.valterel.kahunas.data.dailyhabit.repository

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.dtos.dailyhabit.ViewDailyHabitLogsParams
import kotlinx.coroutines.flow.Flow

interface DailyHabitRepository {
    /**
     * Each emission carries either an ErrorEntity or the history, which can be null when there is
     * no data.
     */
    fun getDailyHabitsLog(data: ViewDailyHabitLogsParams):
            Flow<Either<ErrorEntity, DailyHabitsHistory?>>
}

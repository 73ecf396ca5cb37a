/*
 * Koin module for daily-habit logs: the data source, the repository and the GetDailyHabitsLogs use
 * case are built fresh on each lookup, and each one is resolved from the one before it.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.business.GetDailyHabitsLogs
import com.valterel.kahunas.data.dailyhabit.DailyHabitService
import com.valterel.kahunas.data.dailyhabit.datasource.DailyHabitDataSourceImpl
import com.valterel.kahunas.data.dailyhabit.repository.DailyHabitRepositoryImpl
import com.valterel.kahunas.data.mapper.DailyHabitHistoryMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val dailyHabitDeps = module {
    // Declared as single, so one service proxy built from the "API"-qualified Retrofit is reused
    // everywhere.
    single { get<Retrofit>(named("API")).create(DailyHabitService::class.java) }
    factory { DailyHabitHistoryMapper() }
    factory { DailyHabitDataSourceImpl(get(), get()) }
    factory { DailyHabitRepositoryImpl(get<DailyHabitDataSourceImpl>()) }
    factory { GetDailyHabitsLogs(get<DailyHabitRepositoryImpl>()) }
}

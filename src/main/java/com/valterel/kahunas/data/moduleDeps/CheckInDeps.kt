/*
 * Registers the check-in chain with Koin: a Retrofit service feeds a data source, which feeds a
 * repository used by the use cases. The first three are shared singletons, while each use-case
 * request builds a new instance.
 */
package com.valterel.kahunas.data.moduleDeps

import android.content.Context
import com.valterel.kahunas.data.business.DailyHabitCheckInUseCase
import com.valterel.kahunas.data.business.WeeklyCheckInUseCase
import com.valterel.kahunas.data.checkin.CheckInService
import com.valterel.kahunas.data.checkin.datasource.CheckInDataSourceImpl
import com.valterel.kahunas.data.checkin.repository.CheckInDataRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val checkinModules = module {
    single {
        // Needs a Retrofit bound under the "API" qualifier, or Koin throws on first resolution.
        get<Retrofit>(qualifier = named("API")).create(CheckInService::class.java)
    }

    single { CheckInDataSourceImpl(get<CheckInService>()) }

    // Resolves the data source by its concrete type, matching the binding above.
    single { CheckInDataRepositoryImpl(get<CheckInDataSourceImpl>()) }

    factory { DailyHabitCheckInUseCase(get<CheckInDataRepositoryImpl>()) }

    factory {
        // Also requires a Context definition in the graph.
        WeeklyCheckInUseCase(
            get<CheckInDataRepositoryImpl>(), get<Context>()
        )
    }

}

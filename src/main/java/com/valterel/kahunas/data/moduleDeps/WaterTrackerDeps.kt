/*
 * Registers the water tracker's Koin bindings: a single shared service created from the
 * "WORKOUT"-qualified Retrofit, and a new data source, repository and use case on each request,
 * each built from the layer below.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.business.GetLoggedWaterDataUseCase
import com.valterel.kahunas.business.SubmitWaterConsumedUseCase
import com.valterel.kahunas.data.waterTracker.WaterTrackerService
import com.valterel.kahunas.data.waterTracker.datasource.WaterTrackerDataSourceImpl
import com.valterel.kahunas.data.waterTracker.repository.WaterTrackerRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val waterTrackerDeps = module {
    single<WaterTrackerService> {
        // Resolution fails on first use unless a Retrofit is bound under this qualifier.
        val retrofit: Retrofit = get(named("WORKOUT"))
        retrofit.create(WaterTrackerService::class.java)
    }

    factory { WaterTrackerDataSourceImpl(waterTrackerService = get()) }
    // The concrete type is requested because each factory here is bound only under its
    // implementation class.
    factory { WaterTrackerRepositoryImpl(datasource = get<WaterTrackerDataSourceImpl>()) }

    factory { SubmitWaterConsumedUseCase(repository = get<WaterTrackerRepositoryImpl>()) }
    factory { GetLoggedWaterDataUseCase(repository = get<WaterTrackerRepositoryImpl>()) }
}

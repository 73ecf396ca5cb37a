/*
 * Implements the water-tracking repository by passing each call straight to the injected
 * WaterTrackerDataSource and returning its Flow unchanged, so the emitted errors and results are
 * exactly what the data source produces.
 */
package com.valterel.kahunas.data.waterTracker.repository

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.waterTracker.datasource.WaterTrackerDataSource
import com.valterel.kahunas.dtos.login.LogoutRequestBody
import com.valterel.kahunas.dtos.watertracker.LoggedWaterData
import com.valterel.kahunas.dtos.watertracker.LoggedWaterParams
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse
import com.valterel.kahunas.dtos.watertracker.WaterTrackerParams
import kotlinx.coroutines.flow.Flow

class WaterTrackerRepositoryImpl(
private val datasource: WaterTrackerDataSource) : WaterTrackerRepository
{
    // No mapping, caching or retry happens at this layer; collectors see the data source's
    // emissions in the order they arrive.
    override suspend fun submitWaterTrackData(data: WaterTrackerParams): Flow<Either<ErrorEntity, SubmitWaterTrackerResponse>> {
        return datasource.submitWaterTrackData(data)
    }

    override suspend fun getLoggedWaterData(data : LoggedWaterParams): Flow<Either<ErrorEntity, LoggedWaterData>> {
        return datasource.getLoggedWaterData(data)
    }

    override  fun logout(requestBody: LogoutRequestBody): Flow<Either<ErrorEntity, String>> {
        return datasource.logout(requestBody)
    }
}

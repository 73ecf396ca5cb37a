/*
 * Declares three water tracker calls: submitting an entry, reading logged water, and logging out.
 * Each one answers with a flow of either an error entity or a result.
 */
package com.valterel.kahunas.data.waterTracker.datasource

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dtos.login.LogoutRequestBody
import com.valterel.kahunas.dtos.watertracker.LoggedWaterData
import com.valterel.kahunas.dtos.watertracker.LoggedWaterParams
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse
import com.valterel.kahunas.dtos.watertracker.WaterTrackerParams
import kotlinx.coroutines.flow.Flow

interface WaterTrackerDataSource {
    suspend fun submitWaterTrackData(data: WaterTrackerParams): Flow<Either<ErrorEntity, SubmitWaterTrackerResponse>>
    suspend fun getLoggedWaterData(data: LoggedWaterParams): Flow<Either<ErrorEntity, LoggedWaterData>>
    /**
     * Unlike the other two, this call does not suspend, so callers can get the flow outside a
     * coroutine.
     */
    fun logout(requestBody: LogoutRequestBody): Flow<Either<ErrorEntity, String>>
}

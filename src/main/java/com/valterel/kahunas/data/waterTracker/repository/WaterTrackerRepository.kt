/*
 * Declares the water-tracking data contract: submitting an entry, fetching logged water and
 * logging out, each reporting either an ErrorEntity or a typed result through a Flow.
 */
package com.valterel.kahunas.data.waterTracker.repository

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dtos.login.LogoutRequestBody
import com.valterel.kahunas.dtos.watertracker.LoggedWaterData
import com.valterel.kahunas.dtos.watertracker.LoggedWaterParams
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse
import com.valterel.kahunas.dtos.watertracker.WaterTrackerParams
import kotlinx.coroutines.flow.Flow

interface WaterTrackerRepository {
    suspend fun submitWaterTrackData(data : WaterTrackerParams) : Flow<Either<ErrorEntity,SubmitWaterTrackerResponse>>
    suspend fun getLoggedWaterData(data : LoggedWaterParams) : Flow<Either<ErrorEntity,LoggedWaterData>>
    /**
     * Unlike the other two, logout is not a suspend function, so its Flow can be built outside a
     * coroutine, though collecting it still needs one.
     */
    fun logout(requestBody: LogoutRequestBody): Flow<Either<ErrorEntity,String>>
}

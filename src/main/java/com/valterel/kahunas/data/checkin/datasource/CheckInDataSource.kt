/*
 * Contract over the two check-in posts: the map is sent unchanged as form parts and success
 * carries no data, so callers learn only that the post went through.
 */
package com.valterel.kahunas.data.checkin.datasource

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * Sends check-ins to the server; each flow emits Loading, then an error or an empty success.
 */
interface CheckInDataSource {
    fun submitDailyCheckIn(map: HashMap<String, RequestBody>): Flow<Either<ErrorEntity, BaseUseCase.None>>
    fun submitCheckIn(map: HashMap<String, RequestBody>): Flow<Either<ErrorEntity, BaseUseCase.None>>
}

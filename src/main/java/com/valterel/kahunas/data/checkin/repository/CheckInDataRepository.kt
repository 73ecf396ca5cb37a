/*
 * Declares the check-in repository contract: each method sends a map of named request-body parts
 * and returns a flow that yields either an error or an empty success.
 */
package com.valterel.kahunas.data.checkin.repository

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface CheckInDataRepository {
    fun submitDailyCheckIn(map: HashMap<String, RequestBody>): Flow<Either<ErrorEntity, BaseUseCase.None>>
    fun submitCheckIn(map: HashMap<String, RequestBody>): Flow<Either<ErrorEntity, BaseUseCase.None>>
}

/*
 * Sends a logout request through the water-tracker repository's logout and returns its flow, which
 * carries either an error or a String result.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.waterTracker.repository.WaterTrackerRepository
import com.valterel.kahunas.dtos.login.LogoutRequestBody
import kotlinx.coroutines.flow.Flow

class LogoutUserUseCase (
    private val repo : WaterTrackerRepository
) {
    operator fun invoke(requestBody : LogoutRequestBody): Flow<Either<ErrorEntity, String>> = repo.logout(requestBody)
}

/*
 * Passes the chosen water level unit string straight to the user repository and returns its update
 * flow, giving None on success or an ErrorEntity on failure.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class UpdateWaterLevelUnitUseCase(private val userRepository: UserRepository) :
    BaseUseCase<BaseUseCase.None, String>() {

    override suspend fun run(userUnit: String): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        return userRepository.updateWaterLevelUnit(userUnit)
    }

}

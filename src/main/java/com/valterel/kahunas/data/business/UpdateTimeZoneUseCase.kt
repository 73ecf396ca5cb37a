/*
 * Passes a time zone string straight to the user repository's time zone update and returns that
 * flow, with None on success and an ErrorEntity on failure.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class UpdateTimeZoneUseCase(private val userRepository: UserRepository) :
    BaseUseCase<BaseUseCase.None, String>() {

    override suspend fun run(timeZone: String): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        return userRepository.updateTimeZone(timeZone)
    }

}

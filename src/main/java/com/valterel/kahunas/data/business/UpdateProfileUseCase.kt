/*
 * Forwards profile parameters to the user repository's profile update and returns its flow
 * unchanged, so success carries None and failures arrive as ErrorEntity values.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.dtos.profile.ProfileParams
import kotlinx.coroutines.flow.Flow

class UpdateProfileUseCase(private val userRepository: UserRepository) :
    BaseUseCase<BaseUseCase.None, ProfileParams>() {

    override suspend fun run(params: ProfileParams): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        return userRepository.updateProfile(params)
    }

}

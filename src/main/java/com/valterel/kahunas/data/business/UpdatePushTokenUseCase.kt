/*
 * Triggers the repository's push token update and reports completion as a one-shot flow.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.base.BaseUseCaseNone
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdatePushTokenUseCase(private val userRepository: UserRepository) : BaseUseCaseNone<BaseUseCase.None>() {

    override suspend fun run(): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        userRepository.updatePushToken()
        // The returned flow emits a success with None whatever updatePushToken does. It is built
        // only after that call returns, and it emits when collected.
        return flow {
            emit(Either.Result(BaseUseCase.None()))
        }
    }
}

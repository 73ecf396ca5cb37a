/*
 * Builds a cold flow that emits one UserConfig from the current user, converted through asEither.
 */
package com.valterel.kahunas.business

import com.valterel.kahunas.base.asEither
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dtos.local.UserConfig
import com.valterel.kahunas.supportingFiles.DataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The stored user's workout program, for the dashboard. */
class GetUserLocalConfigUseCase {
    operator fun invoke(): Flow<Either<ErrorEntity, UserConfig>> = flow {
        val user = DataManager.shared.currentUser
        // With no current user both fields are null; the user is read on each collection, not at
        // construction.
        emit(UserConfig(user?.workoutplanName, user?.workout_plan_id))
    }.asEither()
}

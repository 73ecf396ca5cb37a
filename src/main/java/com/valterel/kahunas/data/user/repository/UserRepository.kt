/*
 * Declares the user operations. Network-backed ones return Flows that emit Either an ErrorEntity
 * or a value, while the current-user and visited-client accessors are synchronous and nullable.
 */
package com.valterel.kahunas.data.user.repository

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.dtos.graph.GetClientGraphParams
import com.valterel.kahunas.dtos.login.LoginParams
import com.valterel.kahunas.dtos.profile.ProfileParams
import com.valterel.kahunas.supportingFiles.model.KIOTimezone
import com.valterel.kahunas.supportingFiles.model.KIOUser

import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun login(data: LoginParams): Flow<Either<ErrorEntity, KIOUser>>
    fun fetchProfile(): Flow<Either<ErrorEntity, KIOUser>>

    /**
     * Flow form of the current user, for callers that collect results the same way as the remote
     * calls.
     */
    fun getCurrentUserFLow(): Flow<Either<ErrorEntity, KIOUser>>
    /**
     * May return null, so callers must handle a missing user.
     */
    fun getCurrentUser(): KIOUser?
    fun getVisitedClientUser(): KIOUser?
    fun saveVisitedClientUser(user: KIOUser)
    fun removeVisitedClientUser()
    fun removeCurrentUser()
    fun saveCurrentUser(user: KIOUser)

    fun updateProfile(params: ProfileParams): Flow<Either<ErrorEntity, BaseUseCase.None>>
    /**
     * Success carries only None, with no data from the server.
     */
    fun updateTimeZone(timezone: String): Flow<Either<ErrorEntity, BaseUseCase.None>>
    fun updateWaterLevelUnit(userUnit: String): Flow<Either<ErrorEntity, BaseUseCase.None>>
    /**
     * Returns nothing, so callers get no success or failure signal.
     */
    fun updatePushToken()
    fun getTimezone(): Flow<Either<ErrorEntity, java.util.ArrayList<KIOTimezone>>>
    fun getClientGraphData(data: GetClientGraphParams): Flow<Either<ErrorEntity, java.util.ArrayList<ClientGraphData>>>

}

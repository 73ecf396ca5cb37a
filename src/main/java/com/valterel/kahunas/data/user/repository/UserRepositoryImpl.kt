/*
 * Implements UserRepository by delegation. Network-backed calls go to the remote source and return
 * its Flows unchanged, while current-user and visited-client storage goes to the local source.
 * Only updatePushToken combines the two, reading the stored user first.
 */
package com.valterel.kahunas.data.user.repository

import com.valterel.kahunas.data.user.datasource.local.LocalUserDataSourceImpl
import com.valterel.kahunas.data.user.datasource.remote.RemoteUserDataSource
import com.valterel.kahunas.dtos.graph.GetClientGraphParams
import com.valterel.kahunas.dtos.login.LoginParams
import com.valterel.kahunas.dtos.profile.ProfileParams
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * Holds no state of its own; both sources are passed in.
 */
class UserRepositoryImpl(private val remoteDataSource: RemoteUserDataSource, private val localUserDataSourceImpl: LocalUserDataSourceImpl) : UserRepository {
    /**
     * Return types are inferred from the remote source, so its signatures must stay compatible
     * with the interface.
     */
    override fun login(data: LoginParams) = remoteDataSource.login(data)
    override fun fetchProfile() = remoteDataSource.fetchProfile()
    override fun getCurrentUserFLow() = localUserDataSourceImpl.getCurrentUserFLow()
    override fun getCurrentUser(): KIOUser? = localUserDataSourceImpl.getCurrentUser()
    override fun getVisitedClientUser(): KIOUser? = localUserDataSourceImpl.getVisitedClientUser()
    override fun saveVisitedClientUser(user: KIOUser) {
        localUserDataSourceImpl.saveVisitedClientUser(user)
    }
    override fun removeVisitedClientUser() {
        localUserDataSourceImpl.removeVisitedClientUser()
    }

    override fun removeCurrentUser() {
        localUserDataSourceImpl.removeCurrentUser()
    }

    override fun saveCurrentUser(user: KIOUser) {
        localUserDataSourceImpl.saveCurrentUser(user)
    }
    override fun updateProfile(params: ProfileParams) = remoteDataSource.updateProfile(params)
    override fun updateTimeZone(timezone: String) = remoteDataSource.updateTimeZone(timezone)
    /**
     * Forwards the water level unit string unchanged to the remote source.
     */
    override fun updateWaterLevelUnit(timezone: String) = remoteDataSource.updateWaterLevelUnit(timezone)
    /**
     * Does nothing when no current user is saved locally, so the token is only sent along with a
     * stored user.
     */
    override fun updatePushToken() {
        getCurrentUser()
            ?.let { currentUser ->
                remoteDataSource.updatePushToken(currentUser)
            }
    }
    override fun getTimezone() = remoteDataSource.getTimezone()
    override fun getClientGraphData(data: GetClientGraphParams) = remoteDataSource.getClientGraphData(data)

}

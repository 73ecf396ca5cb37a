/*
 * Suspending block that sends the stored push token, the user's company, uuid and token, and the
 * app package name to the user service.
 */
package com.valterel.kahunas.data.user.datasource.remote

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import kotlinx.coroutines.CoroutineScope

internal class RemoteUserDataSourceUpdatePushTokenClosure1x1(
    private val source: RemoteUserDataSource,
    private val user: KIOUser?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceId = DataManager.fcmToken
        // A null user or a null field is sent as an empty string rather than skipping the call.
        val company = user?.company?:""
        val uuid = user?.uuid?:""
        val userToken = user?.user_token?:""
        val packName = DataManager.applicationContext?.packageName?:""
        source.userService.updatePushToken(deviceId, company, uuid, userToken, packName)
    }
}

/*
 * Passes profile screen actions to three use cases and returns their results through callbacks
 * supplied by the caller. Profile refresh and logout collect flows inside viewModelScope, so
 * collection stops when the view model is cleared, and a callback may fire several times for one
 * call. Draft deletion is called directly on the caller's thread, outside any coroutine.
 */
package com.valterel.kahunas.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.business.DeleteDraftMessageUseCase
import com.valterel.kahunas.data.business.FetchAndUpdateUserProfileUseCase
import com.valterel.kahunas.data.business.LogoutUserUseCase
import com.valterel.kahunas.dtos.login.LogoutRequestBody
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import kotlinx.coroutines.launch

class ProfileViewModel constructor(
    private val deleteDraftMessageUseCase: DeleteDraftMessageUseCase,
    val fetchAndUpdateUserProfileUseCase: FetchAndUpdateUserProfileUseCase,
    private val logoutUserUseCase: LogoutUserUseCase
) : ViewModel() {
    fun deleteUserDraftMessageTable() {
        deleteDraftMessageUseCase.invoke(null)
    }

    fun updateProfile(callBack: (Either<ErrorEntity, KIOUser>) -> Unit) {
        viewModelScope.launch {
            // Every value the flow emits goes to the callback unchanged, in emission order.
            fetchAndUpdateUserProfileUseCase.invoke().collect {
                callBack.invoke(it)
            }
        }
    }

    fun logout(either: (Either<ErrorEntity, String>) -> Unit) {
        viewModelScope.launch {
            // The first field keeps its default; the FCM token is sent in both token fields.
            logoutUserUseCase.invoke(
                LogoutRequestBody(
                    userDeviceKey = DataManager.fcmToken,
                    appPushKey = DataManager.fcmToken,
                    appVersion = DataManager.app_version
                )
            ).collect{
                // Each branch rewraps its value in the matching Either case, so the caller sees
                // the same error, result or loading state the use case emitted.
                it.either({
                    either.invoke(Either.Error(it))
                },{
                    either.invoke(Either.Result(it))
                },{
                    either.invoke(Either.Loading)

                })
            }
        }
    }
}

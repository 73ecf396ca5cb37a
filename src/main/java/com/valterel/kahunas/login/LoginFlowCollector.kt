/*
 * Builds a FlowCollector that routes each login emission through Either's three branches: error,
 * user and loading. It works only through the provider's presenter and controller, and passes the
 * credentials on to the access check.
 */
package com.valterel.kahunas.login

import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the login result: loading shows the spinner, an error hides it and shows the server's
 * message (or a generic one), and a user goes on to the app access check. In dev mode the uuid to
 * act as is stored and its token requested first.
 */
fun loginFlowCollector(
    provider: LoginProvider,
    devModeUUID: String?,
    username: String,
    password: String,
) = FlowCollector<Either<ErrorEntity, KIOUser>> { value ->
    value.either(
        { error ->
            provider.presenter?.hideLoading()
            // Any other error kind gives an empty message, which the call below replaces with the
            // generic text.
            val message = when (error) {
                is ErrorEntity.ServerError -> error.error
                is ErrorEntity.ErrorMessage -> error.message
                is ErrorEntity.ServerIsDown -> error.message
                else -> ""
            }
            Extensions.showFailureMessage(
                provider.controller,
                message.ifEmpty { provider.controller.getString(R.string.something_went_wrong) }
            )
        },
        { user ->
            devModeUUID?.let {
                // The dev mode uuid is stored and its token requested before the access check; a
                // null uuid skips both.
                DataManager.shared.saveDevModeUserUUID(it)
                provider.getToken(it)
            }
            provider.checkAppAccess(username, password, user)
        },
        { provider.presenter?.showLoading() }
    )
}

/*
 * Koin factory that builds UpdatePushTokenUseCase around the UserRepositoryImpl resolved from the
 * scope and ignores the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.UpdatePushTokenUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x20 : Function2<Scope, ParametersHolder, UpdatePushTokenUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdatePushTokenUseCase {
        // Koin throws here if UserRepositoryImpl has no definition under its own concrete type.
        return UpdatePushTokenUseCase(scope.get<UserRepositoryImpl>())
    }
}

/*
 * Creates a LoginUseCase around a UserRepositoryImpl looked up in the Koin scope.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.LoginUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x8 : (Scope, ParametersHolder) -> LoginUseCase {
    override fun invoke(factory: Scope, params: ParametersHolder): LoginUseCase {
        // The explicit type argument asks for the concrete UserRepositoryImpl, so that class
        // itself must be registered in the scope.
        return LoginUseCase(
            factory.get<UserRepositoryImpl>(),
        )
    }
}

/*
 * Koin factory that builds SaveCurrentUserUseCase around the repository resolved from the scope,
 * ignoring any lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.SaveCurrentUserUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x10 : Function2<Scope, ParametersHolder, SaveCurrentUserUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveCurrentUserUseCase {
        // The lookup uses the concrete class, so the repository must be registered as
        // UserRepositoryImpl itself.
        return SaveCurrentUserUseCase(scope.get<UserRepositoryImpl>())
    }
}

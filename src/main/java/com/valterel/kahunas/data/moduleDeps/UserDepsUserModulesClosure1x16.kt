/*
 * Koin factory that builds RemoveCurrentUserUseCase around the UserRepositoryImpl resolved from
 * the scope and ignores the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.RemoveCurrentUserUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x16 : Function2<Scope, ParametersHolder, RemoveCurrentUserUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveCurrentUserUseCase {
        // The lookup is by the concrete class, so the repository must be bound as
        // UserRepositoryImpl.
        return RemoveCurrentUserUseCase(scope.get<UserRepositoryImpl>())
    }
}

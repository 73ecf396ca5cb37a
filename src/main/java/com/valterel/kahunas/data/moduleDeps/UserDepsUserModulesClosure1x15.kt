/*
 * Koin factory that builds RemoveVisitedClientUseCase from the scope's UserRepositoryImpl,
 * ignoring any lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.RemoveVisitedClientUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x15 : Function2<Scope, ParametersHolder, RemoveVisitedClientUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveVisitedClientUseCase {
        // Koin throws here if UserRepositoryImpl has no definition under its own concrete type.
        return RemoveVisitedClientUseCase(scope.get<UserRepositoryImpl>())
    }
}

/*
 * Koin factory that builds GetCurrentUserUseCase from the scope's UserRepositoryImpl and ignores
 * the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.GetCurrentUserUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x12 : Function2<Scope, ParametersHolder, GetCurrentUserUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentUserUseCase {
        // Koin throws here if no definition for UserRepositoryImpl exists in the scope.
        return GetCurrentUserUseCase(scope.get<UserRepositoryImpl>())
    }
}

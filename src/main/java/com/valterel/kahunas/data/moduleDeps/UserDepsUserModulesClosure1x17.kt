/*
 * Koin factory that builds UpdateProfileUseCase around the scope's UserRepositoryImpl and ignores
 * the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.UpdateProfileUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x17 : Function2<Scope, ParametersHolder, UpdateProfileUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateProfileUseCase {
        // Koin throws here if no definition for UserRepositoryImpl exists in the scope.
        return UpdateProfileUseCase(scope.get<UserRepositoryImpl>())
    }
}

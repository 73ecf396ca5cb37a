/*
 * Koin factory that builds GetVisitedUserUseCase around the scope's UserRepositoryImpl and ignores
 * the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.GetVisitedUserUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x13 : Function2<Scope, ParametersHolder, GetVisitedUserUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetVisitedUserUseCase {
        // The repository is resolved by its concrete class, so the binding must use that type.
        return GetVisitedUserUseCase(scope.get<UserRepositoryImpl>())
    }
}

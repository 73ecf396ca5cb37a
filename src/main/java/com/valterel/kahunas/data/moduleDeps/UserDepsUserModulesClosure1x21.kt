/*
 * Koin factory that builds GetTimeZonesUseCase from the scope's UserRepositoryImpl and ignores the
 * lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.GetTimeZonesUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x21 : Function2<Scope, ParametersHolder, GetTimeZonesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTimeZonesUseCase {
        // The repository is resolved by its concrete class, so an interface-only binding would not
        // match.
        return GetTimeZonesUseCase(scope.get<UserRepositoryImpl>())
    }
}

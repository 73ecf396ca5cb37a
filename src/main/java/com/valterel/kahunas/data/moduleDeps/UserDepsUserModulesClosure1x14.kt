/*
 * Koin factory that builds SetVisitedClientUseCase around the UserRepositoryImpl resolved from the
 * scope and ignores the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.SetVisitedClientUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x14 : Function2<Scope, ParametersHolder, SetVisitedClientUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetVisitedClientUseCase {
        // The lookup uses the concrete class, so an interface-only binding would not satisfy it.
        return SetVisitedClientUseCase(scope.get<UserRepositoryImpl>())
    }
}

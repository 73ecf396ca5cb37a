/*
 * Koin factory that builds UpdateTimeZoneUseCase from the scope's UserRepositoryImpl; the lookup
 * parameters are ignored.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.UpdateTimeZoneUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x18 : Function2<Scope, ParametersHolder, UpdateTimeZoneUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateTimeZoneUseCase {
        // The repository is resolved by its concrete class, not by an interface.
        return UpdateTimeZoneUseCase(scope.get<UserRepositoryImpl>())
    }
}

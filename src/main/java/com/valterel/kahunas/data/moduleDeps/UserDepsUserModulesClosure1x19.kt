/*
 * Koin factory that builds UpdateWaterLevelUnitUseCase around the UserRepositoryImpl resolved from
 * the scope and ignores the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.UpdateWaterLevelUnitUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x19 : Function2<Scope, ParametersHolder, UpdateWaterLevelUnitUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateWaterLevelUnitUseCase {
        // The lookup uses the concrete class, so the binding must be registered under that exact
        // type.
        return UpdateWaterLevelUnitUseCase(scope.get<UserRepositoryImpl>())
    }
}

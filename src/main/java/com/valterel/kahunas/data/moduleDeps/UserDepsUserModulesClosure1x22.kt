/*
 * Koin factory for GetUserLocalConfigUseCase that takes no dependencies and reads neither the
 * scope nor the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.business.GetUserLocalConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x22 : Function2<Scope, ParametersHolder, GetUserLocalConfigUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserLocalConfigUseCase {
        return GetUserLocalConfigUseCase()
    }
}

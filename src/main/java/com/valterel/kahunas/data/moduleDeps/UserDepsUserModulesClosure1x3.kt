/*
 * Each call returns a new ClientGraphDataMapper, which needs nothing from the Koin scope or the
 * passed parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.mapper.ClientGraphDataMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x3 : (Scope, ParametersHolder) -> ClientGraphDataMapper {
    override fun invoke(factory: Scope, params: ParametersHolder): ClientGraphDataMapper {
        return ClientGraphDataMapper()
    }
}

/*
 * Koin factory for UserMapper that calls its no-argument constructor and reads nothing from the
 * scope or the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.mapper.UserMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x2 : Function2<Scope, ParametersHolder, UserMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserMapper {
        return UserMapper()
    }
}

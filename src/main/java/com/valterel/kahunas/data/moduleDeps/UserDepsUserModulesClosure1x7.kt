/*
 * Builds UserRepositoryImpl from two dependencies resolved in the Koin scope by inferred type;
 * parameters are not read, and a missing definition makes the lookup throw.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x7 : (Scope, ParametersHolder) -> UserRepositoryImpl {
    override fun invoke(factory: Scope, params: ParametersHolder): UserRepositoryImpl {
        return UserRepositoryImpl(
            factory.get(),
            factory.get()
        )
    }
}

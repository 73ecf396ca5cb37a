/*
 * Builds LocalUserDataSourceImpl from two values resolved in the Koin scope, each picked by its
 * constructor parameter type; the passed parameters go unused.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.user.datasource.local.LocalUserDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x5 : (Scope, ParametersHolder) -> LocalUserDataSourceImpl {
    override fun invoke(single: Scope, params: ParametersHolder): LocalUserDataSourceImpl {
        return LocalUserDataSourceImpl(
            single.get(),
            single.get()
        )
    }
}

/*
 * Creates a RemoteUserDataSource from six scope lookups and ignores the passed parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.user.datasource.remote.RemoteUserDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x6 : (Scope, ParametersHolder) -> RemoteUserDataSource {
    override fun invoke(factory: Scope, params: ParametersHolder): RemoteUserDataSource {
        // Each get() takes its type from the matching constructor parameter, so reordering or
        // adding arguments changes which definitions Koin must supply.
        return RemoteUserDataSource(
            factory.get(),
            factory.get(),
            factory.get(),
            factory.get(),
            factory.get(),
            factory.get()
        )
    }
}

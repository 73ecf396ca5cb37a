/*
 * Koin factory that builds GetClientGraphData around the repository resolved from the scope and
 * ignores the lookup parameters.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.GetClientGraphData
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x11 : Function2<Scope, ParametersHolder, GetClientGraphData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetClientGraphData {
        // The lookup is by the concrete UserRepositoryImpl type, not by any interface it
        // implements.
        return GetClientGraphData(scope.get<UserRepositoryImpl>())
    }
}

/*
 * Koin factory that builds UserService by having the container's Retrofit instance generate an
 * implementation of that interface.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.user.UserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object UserDepsUserModulesClosure1x1 : Function2<Scope, ParametersHolder, UserService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserService {
        // Only a Retrofit registered under the qualifier "API" matches this lookup, and the lookup
        // parameters are ignored.
        return scope.get<Retrofit>(named("API")).create(UserService::class.java)
    }
}

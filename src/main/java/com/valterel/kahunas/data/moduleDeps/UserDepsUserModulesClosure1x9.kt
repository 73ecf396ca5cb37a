/*
 * Creates a FetchAndUpdateUserProfileUseCase for Koin from one scope lookup; params is never read.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.FetchAndUpdateUserProfileUseCase
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x9 : (Scope, ParametersHolder) -> FetchAndUpdateUserProfileUseCase {
    override fun invoke(factory: Scope, params: ParametersHolder): FetchAndUpdateUserProfileUseCase {
        // The lookup names UserRepositoryImpl explicitly, so resolution depends on that concrete
        // class being registered, not on the constructor parameter's type.
        return FetchAndUpdateUserProfileUseCase(
            factory.get<UserRepositoryImpl>(),
        )
    }
}

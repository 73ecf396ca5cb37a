/*
 * Creates a LogoutUserUseCase for Koin; the passed parameters are ignored.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.LogoutUserUseCase
import com.valterel.kahunas.data.waterTracker.repository.WaterTrackerRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x25 : (Scope, ParametersHolder) -> LogoutUserUseCase {
    override fun invoke(factory: Scope, params: ParametersHolder): LogoutUserUseCase {
        // The explicit type argument makes Koin look up WaterTrackerRepositoryImpl itself, so that
        // concrete class must be registered or resolution throws.
        return LogoutUserUseCase(
            factory.get<WaterTrackerRepositoryImpl>(),
        )
    }
}

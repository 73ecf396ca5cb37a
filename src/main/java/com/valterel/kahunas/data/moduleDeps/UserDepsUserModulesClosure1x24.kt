/*
 * Builds a ProfileViewModel for Koin by resolving its three constructor arguments from the given
 * scope, each chosen by its parameter type; the ParametersHolder is never read.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x24 : (Scope, ParametersHolder) -> ProfileViewModel {
    override fun invoke(viewModel: Scope, params: ParametersHolder): ProfileViewModel {
        return ProfileViewModel(
            viewModel.get(),
            viewModel.get(),
            viewModel.get()
        )
    }
}

/*
 * Koin factory for AccountSettingsFragmentViewModel that resolves its three use cases from the
 * same scope, ignores the lookup parameters and passes the use cases to the constructor
 * positionally.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.business.GetTimeZonesUseCase
import com.valterel.kahunas.data.business.UpdateTimeZoneUseCase
import com.valterel.kahunas.data.business.UpdateWaterLevelUnitUseCase
import com.valterel.kahunas.profile.settings.AccountSettingsFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x23 : Function2<Scope, ParametersHolder, AccountSettingsFragmentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountSettingsFragmentViewModel {
        // The order must match the constructor: time zone update first, then water level unit
        // update, then the time zone list; each get throws if its type is not registered.
        return AccountSettingsFragmentViewModel(
            scope.get<UpdateTimeZoneUseCase>(),
            scope.get<UpdateWaterLevelUnitUseCase>(),
            scope.get<GetTimeZonesUseCase>()
        )
    }
}

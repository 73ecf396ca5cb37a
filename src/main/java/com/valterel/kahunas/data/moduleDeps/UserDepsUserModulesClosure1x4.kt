/*
 * Each call returns a new TimeZoneMapper; neither the Koin scope nor the passed parameters are
 * used to build it.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.data.mapper.TimeZoneMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDepsUserModulesClosure1x4 : (Scope, ParametersHolder) -> TimeZoneMapper {
    override fun invoke(factory: Scope, params: ParametersHolder): TimeZoneMapper {
        return TimeZoneMapper()
    }
}

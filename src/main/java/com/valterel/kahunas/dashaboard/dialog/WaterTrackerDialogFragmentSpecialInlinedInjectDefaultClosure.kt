/*
 * Resolves a WaterTrackerViewModel from Koin each time it is invoked, passing the qualifier and
 * parameters straight through. It uses the component's own scope when it has one and the root
 * scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valterel.kahunas.dashaboard.dialog

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WaterTrackerDialogFragmentSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> WaterTrackerViewModel {
    override fun invoke(): WaterTrackerViewModel {
        // Scope components resolve from their own scope, so definitions declared in that scope can
        // be found.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }

}

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valterel.kahunas.dashaboard.dialog

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [WeightDetailViewModel].
 *
 * If the component is a KoinScopeComponent, the ViewModel is taken
 * from the scope associated with the component.
 * Otherwise it is taken from the root scope.
 * */
class StepsGraphDialogFragmentSpecialInlinedInjectDefaultClosure(private val component: KoinComponent,
                                             private val qualifier: Qualifier?,
                                             private val parameters: (() -> ParametersHolder)?) : () -> WeightDetailViewModel {
    /**
     * Each call resolves again rather than caching, so what comes back depends on how the
     * ViewModel is declared in Koin, not on this class.
     */
    override operator fun invoke(): WeightDetailViewModel {
        // A scope component resolves from its own scope so scoped definitions are found; every
        // other component falls back to the root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The parameters lambda is passed through uncalled and may be null.
        return scope.get(WeightDetailViewModel::class, qualifier, parameters)
    }
}

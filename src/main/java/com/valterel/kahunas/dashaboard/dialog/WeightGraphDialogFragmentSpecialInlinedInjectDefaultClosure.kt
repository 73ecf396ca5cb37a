/*
 * Supplies a WeightDetailViewModel from Koin on demand. When invoked, it uses the component's own
 * scope if it is a KoinScopeComponent, and otherwise the root scope. It then asks that scope for
 * the instance using the given qualifier and lazily supplied parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valterel.kahunas.dashaboard.dialog

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WeightGraphDialogFragmentSpecialInlinedInjectDefaultClosure(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<WeightDetailViewModel> {
  override fun invoke(): WeightDetailViewModel = (if (component is KoinScopeComponent)
      component.scope
  else
      component.getKoin().scopeRegistry.rootScope).get(WeightDetailViewModel::class, qualifier,
      parameters)
}

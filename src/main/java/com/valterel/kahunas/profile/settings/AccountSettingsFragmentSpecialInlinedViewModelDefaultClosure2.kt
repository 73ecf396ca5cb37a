/*
 * Resolves the account settings view model through Koin for a fragment. It gets the store from the
 * owner producer, chooses the creation extras and takes the fragment's Koin scope. Koin then
 * returns the view model held in that store. The opt-in permits the Koin-internal calls used here.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valterel.kahunas.profile.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountSettingsFragmentSpecialInlinedViewModelDefaultClosure2(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
  override fun invoke(): ViewModel {
    val stateViewModelStore = ownerProducer.invoke().viewModelStore
    // Extras from a producer take priority; with no producer, the fragment's default creation
    // extras are used.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()
    // The null third argument is the view-model key; qualifier, scope and parameters are passed
    // through unchanged.
    return resolveViewModel(AccountSettingsFragmentViewModel::class,
        stateViewModelStore, null, extras, qualifier, scope, parameters)
  }
}

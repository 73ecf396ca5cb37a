/*
 * Produces SwapExerciseViewModel through Koin each time it is invoked. The view model store comes
 * from ownerProducer, and dependency lookups use the fragment's Koin scope. The producers run
 * again on every call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.valterel.kahunas.workout.swapExercise

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SwapExerciseFragmentSpecialInlinedViewModelDefaultClosure2(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?
) : Lambda<SwapExerciseViewModel>(0), Function0<SwapExerciseViewModel> {
  // Resolves the view model through Koin, falling back to the fragment's default creation extras
  override fun invoke(): SwapExerciseViewModel {
    // The null third argument is the key. Qualifier and parameters pass straight through, and
    // ownerProducer runs before extrasProducer.
    return resolveViewModel(SwapExerciseViewModel::class, ownerProducer().viewModelStore, null, extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
  }
}

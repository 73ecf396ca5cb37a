/*
 * Resolves CoachDietPlanViewModel through Koin each time it is invoked. It takes the
 * ViewModelStore from the owner producer and uses the producer's CreationExtras, or the fragment's
 * default extras when no extras producer is given. It also uses the fragment's Koin scope. It
 * passes these, together with the qualifier and parameter producer, to resolveViewModel.
 */
package com.valterel.kahunas.coach.diet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class CoachDietPlanFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<CoachDietPlanViewModel> {
    override fun invoke(): CoachDietPlanViewModel {
        val store = ownerProducer.invoke().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(CoachDietPlanViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}

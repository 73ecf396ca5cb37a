/*
 * Picks the creation extras for a view model: extras from the optional producer win, else the
 * owner's default extras, else an empty set.
 */
package io.getstream.chat.android.ui.feature.messages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class MessageListFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null are treated alike and both fall through
        // to the owner.
        val extrasPromise = extrasProducer?.invoke()
        if (extrasPromise != null) {
            return extrasPromise
        }
        val owner = ownerDelegate.value
        // Owners lacking a default factory supply no extras, so CreationExtras.Empty stands in and
        // the method never returns null.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}

package io.getstream.chat.android.ui.feature.messages.list.internal.poll

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * This class is responsible for producing instances of [CreationExtras].
 *
 * @property extrasProducer The [CreationExtras] producer function.
 * @property ownerDelegate The [ViewModelStoreOwner] delegate.
 */
public class AllPollOptionsDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * Invokes the producer and returns the [CreationExtras] instance.
     *
     * @return The [CreationExtras] instance.
     */
    override fun invoke(): CreationExtras {
        // An explicit extras producer wins, but only if it returns non-null; a null producer or a
        // null result falls through to the owner's defaults.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners without a default factory have no default extras, so empty extras are used rather
        // than failing.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

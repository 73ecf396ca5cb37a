package io.getstream.chat.android.ui.feature.messages.list.internal.poll

import androidx.lifecycle.ViewModelStoreOwner

/**
 * This class is responsible for producing instances of [ViewModelStoreOwner].
 *
 * @property ownerProducer The [ViewModelStoreOwner] producer function.
 */
public class AllPollOptionsDialogFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    /**
     * Invokes the producer and returns the [ViewModelStoreOwner] instance.
     *
     * @return The [ViewModelStoreOwner] instance.
     */
    override fun invoke(): ViewModelStoreOwner {
        // The producer is called again on every invocation, so any caching of the owner must
        // happen in the caller, for example through a lazy delegate.
        return ownerProducer()
    }
}

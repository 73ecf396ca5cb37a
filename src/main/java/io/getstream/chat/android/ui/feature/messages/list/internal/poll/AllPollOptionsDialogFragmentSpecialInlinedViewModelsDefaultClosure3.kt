package io.getstream.chat.android.ui.feature.messages.list.internal.poll

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * This class is responsible for producing instances of [ViewModelStore].
 *
 * @property ownerDelegate The [ViewModelStoreOwner] delegate.
 */
public class AllPollOptionsDialogFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * Invokes the producer and returns the [ViewModelStore] instance.
     *
     * @return The [ViewModelStore] instance.
     */
    override fun invoke(): ViewModelStore {
        // Reading the lazy value here resolves the owner on first use, so the owner is not looked
        // up until a store is actually needed.
        return ownerDelegate.value.viewModelStore
    }
}

package io.getstream.chat.android.ui.feature.messages.list.internal.poll

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * This class is responsible for producing instances of [ViewModelProvider.Factory].
 *
 * @property fragment The [Fragment] instance.
 * @property ownerDelegate The [ViewModelStoreOwner] delegate.
 */
public class AllPollOptionsDialogFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Invokes the producer and returns the [ViewModelProvider.Factory] instance.
     *
     * @return The [ViewModelProvider.Factory] instance.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The owner's own default factory is preferred; the fragment's factory is the fallback
        // when the owner does not supply one, so the owner's lifecycle decides which factory is
        // used.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}

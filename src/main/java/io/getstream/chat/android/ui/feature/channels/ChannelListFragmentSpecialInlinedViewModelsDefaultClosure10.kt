/*
 * Zero-argument function that picks a ViewModel factory: the owner's default factory when the
 * owner offers one, otherwise the held fragment's default factory.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure10(
  private val viewModelsFragment: Fragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  /**
   * Reading ownerLazy.value resolves the owner on the first call, not at construction.
   */
  override fun invoke(): ViewModelProvider.Factory = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelProviderFactory
    ?: viewModelsFragment.defaultViewModelProviderFactory
}

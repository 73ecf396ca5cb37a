/*
 * Zero-argument function returning a ViewModel factory: the owner's default factory if the owner
 * has one, else the fragment's default factory.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure5(
  private val viewModelsFragment: Fragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  /**
   * Accessing ownerLazy.value here defers resolving the owner until the factory is first
   * requested.
   */
  override fun invoke(): ViewModelProvider.Factory = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelProviderFactory
    ?: viewModelsFragment.defaultViewModelProviderFactory
}

/*
 * Returns the ViewModelStore belonging to the owner wrapped in a Lazy.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  /**
   * The lazy owner is resolved on the first call and reused after that.
   */
  override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}

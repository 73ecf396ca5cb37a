/*
 * Returns the ViewModelStore of the owner held in a Lazy.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure13(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
  Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  /**
   * Only the first call resolves the owner; later calls reuse that same owner.
   */
  override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}

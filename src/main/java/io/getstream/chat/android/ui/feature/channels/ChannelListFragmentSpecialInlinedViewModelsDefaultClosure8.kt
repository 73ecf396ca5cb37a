/*
 * Supplies the ViewModelStore of the owner held in a Lazy.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure8(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
  Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  /**
   * The owner is resolved on the first call only; each later call reads the same owner's store.
   */
  override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}

/*
 * Zero-argument function that forwards to the given owner producer, calling it anew on every
 * invoke with no caching.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure12(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0),
  Function0<ViewModelStoreOwner> {
  override fun invoke() = ownerProducer()
}

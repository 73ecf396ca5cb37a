/*
 * Zero-argument function that delegates to the stored owner producer, running it again each time
 * it is invoked.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure2(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0),
  Function0<ViewModelStoreOwner> {
  override fun invoke() = ownerProducer()
}

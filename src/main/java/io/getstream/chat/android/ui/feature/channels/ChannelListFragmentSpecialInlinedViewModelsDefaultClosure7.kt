/*
 * Zero-argument function passing through to the owner producer, which runs again on every call and
 * is never cached here.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure7(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0),
  Function0<ViewModelStoreOwner> {
  override fun invoke() = ownerProducer()
}

/*
 * Zero-argument function choosing CreationExtras: the producer's result if a producer was given,
 * else the owner's default extras, else an empty set.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure14(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  /**
   * A null extrasProducer falls through to the owner, and an owner lacking a default factory
   * yields CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
    if (ownerLazy.value is HasDefaultViewModelProviderFactory)
      (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    else
      CreationExtras.Empty
}

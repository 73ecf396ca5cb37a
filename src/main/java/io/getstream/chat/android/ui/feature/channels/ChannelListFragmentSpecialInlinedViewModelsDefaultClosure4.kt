/*
 * Zero-argument function that yields CreationExtras from the optional producer first, then from
 * the owner's defaults, and otherwise returns an empty set.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  /**
   * The producer, when present, wins even if the owner has its own default extras; with no
   * producer and no default factory the result is CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
    if (ownerLazy.value is HasDefaultViewModelProviderFactory)
      (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    else
      CreationExtras.Empty
}

/*
 * Zero-argument function producing CreationExtras from the given producer if present, otherwise
 * the owner's default extras, otherwise an empty set.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure9(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  /**
   * Without a producer, an owner that is not a HasDefaultViewModelProviderFactory leads to
   * CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
    if (ownerLazy.value is HasDefaultViewModelProviderFactory)
      (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    else
      CreationExtras.Empty
}

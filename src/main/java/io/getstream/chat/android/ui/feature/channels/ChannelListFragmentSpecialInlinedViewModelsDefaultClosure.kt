/*
 * Zero-argument function that returns the fragment it was built with, unchanged, on every call.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure(private val viewModelsFragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke() = viewModelsFragment
}

/*
 * Zero-argument function that simply returns the fragment captured when it was constructed.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure6(private val viewModelsFragment: Fragment) :
  Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke() = viewModelsFragment
}

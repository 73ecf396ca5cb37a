/*
 * Zero-argument function that hands back the fragment given at construction, the same one on each
 * call.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ChannelListFragmentSpecialInlinedViewModelsDefaultClosure11(private val viewModelsFragment: Fragment) :
  Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke() = viewModelsFragment
}

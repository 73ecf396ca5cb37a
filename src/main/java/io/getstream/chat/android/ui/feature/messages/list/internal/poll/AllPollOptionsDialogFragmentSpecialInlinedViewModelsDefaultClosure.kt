package io.getstream.chat.android.ui.feature.messages.list.internal.poll

import androidx.fragment.app.Fragment

/**
 * This class is responsible for producing instances of [Fragment].
 *
 * @property fragment The [Fragment] instance.
 */
public class AllPollOptionsDialogFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Invokes the producer and returns the [Fragment] instance.
     *
     * @return The [Fragment] instance.
     */
    override fun invoke(): Fragment {
        // The same fragment instance is returned on every call; nothing is created here.
        return fragment
    }
}

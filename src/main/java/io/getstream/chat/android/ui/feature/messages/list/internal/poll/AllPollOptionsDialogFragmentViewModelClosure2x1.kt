package io.getstream.chat.android.ui.feature.messages.list.internal.poll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

/**
 * This class is responsible for creating instances of [AllPollOptionsDialogFragment.AllPollOptionsViewModel].
 *
 * @param fragment The [AllPollOptionsDialogFragment] instance.
 */
public class AllPollOptionsDialogFragmentViewModelClosure2x1 internal constructor(
    private val fragment: AllPollOptionsDialogFragment,
) : ViewModelProvider.Factory {

    /**
     * Creates a new [AllPollOptionsDialogFragment.AllPollOptionsViewModel], whatever [modelClass] is given.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Get the message id, channel id, and channel type from the fragment arguments
        val messageId = fragment.requireArguments().getString("message_id")!!
        // Each argument must be present; a missing key throws a null pointer exception, and a
        // fragment without arguments makes requireArguments throw before that.
        val channelId = fragment.requireArguments().getString("channel_id")!!
        // The unchecked cast means the requested class is ignored; asking this factory for any
        // other view model type fails with a class cast exception at the call site.
        val channelType = fragment.requireArguments().getString("channel_type")!!

        // Get the lifecycle scope of the fragment
        val scope = fragment.viewLifecycleOwner.lifecycleScope

        // Create a new instance of the AllPollOptionsViewModel with the given message id, channel id, channel type and scope
        return AllPollOptionsDialogFragment.AllPollOptionsViewModel(
            messageId = messageId,
            channelId = channelId,
            channelType = channelType,
            scope = scope,
        ) as T
    }
}

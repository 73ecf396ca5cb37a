// Stand-in for the Stream chat SDK v6 view model bindings (not served by any registry): connect the
// message header, list and composer views to their view models.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import io.getstream.chat.android.ui.utils.displayName
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Only the title and subtitle are set here, while the SDK's binding also fills in the channel
 * avatar.
 */
fun MessageListHeaderViewModel.bindView(view: MessageListHeaderView, lifecycleOwner: LifecycleOwner) {
    val render = {
        channel.value?.let { channel ->
            view.setTitle(channel.displayName(currentUserId))
            view.setSubtitle(if (activeThread.value != null) "Thread reply" else "${channel.memberCount} members")
        }
    }
    channel.observe(lifecycleOwner) { render() }
    activeThread.observe(lifecycleOwner) { render() }
}

/**
 * Only thread start and soft delete are wired here, while the SDK's binding also wires reactions,
 * replies and flags.
 */
fun MessageListViewModel.bindView(view: MessageListView, lifecycleOwner: LifecycleOwner) {
    view.setThreadStartHandler { onEvent(MessageListViewModel.Event.ThreadModeEntered(it)) }
    view.setMessageDeleteHandler { onEvent(MessageListViewModel.Event.DeleteMessage(it, hard = false)) }
    state.observe(lifecycleOwner) { state ->
        if (state is MessageListViewModel.State.Result) view.displayItems(state.items, currentUser)
    }
}

fun MessageComposerViewModel.bindView(
    view: MessageComposerView,
    lifecycleOwner: LifecycleOwner,
    sendMessageButtonClickListener: (Message) -> Unit = { sendMessage(it) },
    textInputChangeListener: (String) -> Unit = { setMessageInput(it) },
    attachmentSelectionListener: (List<Attachment>) -> Unit = { addSelectedAttachments(it) },
    commandsButtonClickListener: () -> Unit = {},
) {
    view.setSendMessageButtonClickListener { sendMessageButtonClickListener(buildNewMessage()) }
    view.setTextInputChangeListener(textInputChangeListener)
    view.setAttachmentSelectionListener(attachmentSelectionListener)
    view.setCommandsButtonClickListener(commandsButtonClickListener)
    lifecycleOwner.lifecycleScope.launch {
        combine(input, selectedAttachments, messageActions, messageMode) { text, attachments, actions, mode ->
            view.renderState(text, attachments, actions.firstOrNull(), mode)
        }.collect()
    }
}

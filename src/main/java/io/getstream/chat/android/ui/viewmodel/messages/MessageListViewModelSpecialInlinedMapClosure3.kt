/*
 * Turns a flow of error events into a flow of Event wrappers, one new wrapper per source value.
 */
package io.getstream.chat.android.ui.viewmodel.messages

import io.getstream.chat.android.state.utils.Event
import io.getstream.chat.android.ui.common.feature.messages.list.MessageListController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps each error event emitted by the source flow in an [Event]. */
class MessageListViewModelSpecialInlinedMapClosure3(
    private val flow: Flow<MessageListController.ErrorEvent>,
) : Flow<Event<MessageListController.ErrorEvent>> {
    /**
     * Each collect call starts a fresh collection of the source flow and suspends until that
     * source ends.
     */
    override suspend fun collect(collector: FlowCollector<Event<MessageListController.ErrorEvent>>) {
        // Values keep source order, and exceptions from the source or collector pass through
        // uncaught.
        flow.collect { value ->
            collector.emit(Event(value))
        }
    }
}

package io.getstream.chat.android.ui.feature.messages.list.internal.poll

import io.getstream.chat.android.models.Poll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class represents a flow of non-null [Poll] objects.
 *
 * @property flow The [Flow] of nullable [Poll] objects.
 */
public class AllPollOptionsDialogFragmentSetupDialogInvokeSuspendInlinedMapNotNullClosure1x1(
    private val flow: Flow<Poll?>,
) : Flow<Poll> {

    /**
     * Collects the non-null [Poll] objects from the flow and emits them to the collector.
     *
     * @param collector The [FlowCollector] to which the non-null [Poll] objects are emitted.
     */
    override suspend fun collect(collector: FlowCollector<Poll>) {
        // Each collection wraps the given collector afresh, so this flow is cold and filters nulls
        // per collector; the source flow is collected once per call.
        flow.collect(NotNullPollCollector(collector))
    }
}

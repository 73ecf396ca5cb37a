package io.getstream.chat.android.ui.feature.messages.list.internal.poll

import io.getstream.chat.android.models.Poll
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is responsible for collecting the [Poll] objects that are not null and emitting them to the
 * [FlowCollector].
 *
 * @property collector The [FlowCollector] to which the non-null [Poll] objects are emitted.
 */
public class NotNullPollCollector(private val collector: FlowCollector<Poll>) : FlowCollector<Poll?> {

    /**
     * Emits the given [Poll] object to the [FlowCollector] if it is not null.
     *
     * @param value The [Poll] object to be emitted.
     */
    override suspend fun emit(value: Poll?) {
        // Null polls are dropped silently rather than forwarded, so the downstream collector only
        // ever sees non-null values and no placeholder is emitted.
        if (value != null) {
            collector.emit(value)
        }
    }
}

/*
 * Wraps three draft use cases keyed by a string. Save and delete pass straight through. A read
 * publishes the draft it finds on a flow that replays the latest one to collectors that arrive
 * late.
 */
package com.valterel.kahunas.chat.newChat.feature.messageList

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.business.DeleteDraftMessageUseCase
import com.valterel.kahunas.business.GetDraftMessageUseCase
import com.valterel.kahunas.business.SaveDraftMessageUseCase
import com.valterel.kahunas.dtos.chat.DraftMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Keeps the unsent text of a channel in the local database and hands it back when it reopens. */
class DraftMessageViewModel(
    private val saveDraftMessageUseCase: SaveDraftMessageUseCase,
    private val getDraftMessageUseCase: GetDraftMessageUseCase,
    private val deleteDraftMessageUseCase: DeleteDraftMessageUseCase
) : ViewModel() {

    /**
     * replay = 1 keeps the last draft, so a screen that starts collecting after getDraftMessage
     * still receives it.
     */
    private val _draftMessageFlow = MutableSharedFlow<DraftMessage>(replay = 1)
    val draftMessageFlow: SharedFlow<DraftMessage> = _draftMessageFlow

    // The database allows main-thread queries (RoomSupport), so a draft saved as the screen is
    // left is written before the view model goes.
    fun saveDraftMessage(draftMessage: DraftMessage) {
        saveDraftMessageUseCase(draftMessage)
    }

    fun getDraftMessage(key: String) {
        // When no draft exists for the key, nothing is emitted, so collectors keep whatever draft
        // was replayed before.
        getDraftMessageUseCase(key)?.let { _draftMessageFlow.tryEmit(it) }
    }

    fun deleteMessage(key: String) {
        deleteDraftMessageUseCase(key)
    }
}

/*
 * Three use cases that each forward one call to the draft-message repository, to save, read or
 * delete the draft kept per channel.
 */
package com.valterel.kahunas.business

import com.valterel.kahunas.data.chat.draftmessage.repo.DraftMessageRepositoryImpl
import com.valterel.kahunas.dtos.chat.DraftMessage

class SaveDraftMessageUseCase(private val repository: DraftMessageRepositoryImpl) {
    operator fun invoke(draftMessage: DraftMessage) = repository.saveDraftMessage(draftMessage)
}

class GetDraftMessageUseCase(private val repository: DraftMessageRepositoryImpl) {
    /**
     * The nullable result comes straight from the repository.
     */
    operator fun invoke(channelId: String): DraftMessage? = repository.getDraftMessage(channelId)
}

/** A null key deletes every stored draft (on logout). */
class DeleteDraftMessageUseCase(private val repository: DraftMessageRepositoryImpl) {
    operator fun invoke(channelId: String?) = repository.deleteDraftMessage(channelId)
}

/*
 * Maps DraftMessage to and from its Room entity field for field and passes each call on to the DAO
 * on the caller's thread.
 */
package com.valterel.kahunas.data.chat.draftmessage.datasource

import com.valterel.kahunas.dtos.chat.DraftMessage

class DraftMessageDataSourceImpl(private val dao: DraftMessageDao) {

    fun saveDraftMessage(draftMessage: DraftMessage) =
        dao.insert(DraftMessageEntity(draftMessage.channelId, draftMessage.message))

    /**
     * No stored row gives null.
     */
    fun getDraftMessage(channelId: String): DraftMessage? =
        dao.getDraftMessage(channelId)?.let { DraftMessage(it.channelId, it.message) }

    /** A null key deletes every stored draft. */
    fun deleteDraftMessage(channelId: String?) =
        if (channelId == null) dao.deleteAll() else dao.delete(channelId)
}

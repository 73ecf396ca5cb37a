/*
 * Pass-through repository over the draft data source; it adds no caching or threading, so every
 * call blocks on the database just as the DAO does.
 */
package com.valterel.kahunas.data.chat.draftmessage.repo

import com.valterel.kahunas.data.chat.draftmessage.datasource.DraftMessageDataSourceImpl
import com.valterel.kahunas.dtos.chat.DraftMessage

class DraftMessageRepositoryImpl(private val dataSource: DraftMessageDataSourceImpl) {
    fun saveDraftMessage(draftMessage: DraftMessage) = dataSource.saveDraftMessage(draftMessage)
    fun getDraftMessage(channelId: String): DraftMessage? = dataSource.getDraftMessage(channelId)
    fun deleteDraftMessage(channelId: String?) = dataSource.deleteDraftMessage(channelId)
}

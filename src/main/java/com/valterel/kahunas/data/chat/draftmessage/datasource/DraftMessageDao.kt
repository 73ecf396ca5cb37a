/*
 * Blocking Room queries on the draft_message table, so callers must stay off the main thread.
 */
package com.valterel.kahunas.data.chat.draftmessage.datasource

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DraftMessageDao {
    /**
     * REPLACE overwrites an existing draft with the same channelId, keeping one per key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(draftMessage: DraftMessageEntity)

    @Query("SELECT * FROM draft_message WHERE channelId = :channelId")
    fun getDraftMessage(channelId: String): DraftMessageEntity?

    @Query("DELETE FROM draft_message WHERE channelId = :channelId")
    fun delete(channelId: String)

    @Query("DELETE FROM draft_message")
    fun deleteAll()
}

/*
 * A Room database holding only draft message entities at schema version 2, which exposes their
 * DAO; RoomSupport builds the instance.
 */
package com.valterel.kahunas.localpersistence

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valterel.kahunas.data.chat.draftmessage.datasource.DraftMessageDao
import com.valterel.kahunas.data.chat.draftmessage.datasource.DraftMessageEntity

@Database(
    entities = [DraftMessageEntity::class], version = 2, exportSchema = false
)
abstract class KIOLocalDatabase : RoomDatabase() {

    abstract fun getDraftMessageDao(): DraftMessageDao
}

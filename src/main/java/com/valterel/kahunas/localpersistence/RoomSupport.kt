/*
 * Builds the Room database file once per instance and hands out its draft-message DAO.
 */
package com.valterel.kahunas.localpersistence

import android.content.Context
import androidx.room.Room
import com.valterel.kahunas.data.chat.draftmessage.datasource.DraftMessageDao

class RoomSupport(context: Context) {

    private val DB_NAME = "kioLocalStorage.db"

    /**
     * Without a migration, a version change drops the tables and saved drafts; main-thread queries
     * are allowed.
     */
    private val database = Room.databaseBuilder(
        context.applicationContext, KIOLocalDatabase::class.java, DB_NAME
    )
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
        .build()

    fun getDraftMessageDao(): DraftMessageDao = database.getDraftMessageDao()
}

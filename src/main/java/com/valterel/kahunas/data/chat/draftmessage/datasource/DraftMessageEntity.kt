package com.valterel.kahunas.data.chat.draftmessage.datasource

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One unsent chat text per key (the user's uuid and the channel cid). */
@Entity(tableName = "draft_message")
data class DraftMessageEntity(
    @PrimaryKey val channelId: String,
    val message: String
)

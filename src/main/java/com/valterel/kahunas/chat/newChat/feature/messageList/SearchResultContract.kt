/*
 * Connects the activity result API to MessageSearchActivity. The input cid goes out as an extra.
 * On RESULT_OK, the cid and message id come back and are wrapped in a Message that holds only
 * those two fields.
 */
package com.valterel.kahunas.chat.newChat.feature.messageList

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.valterel.kahunas.chat.newChat.ChatConstants
import io.getstream.chat.android.models.Message

/** Opens the message search of the channel with the given cid; the result is the message picked, or null. */
class SearchResultContract : ActivityResultContract<String, Message?>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, MessageSearchActivity::class.java).putExtra(ChatConstants.EXTRA_CID, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Message? {
        if (resultCode != Activity.RESULT_OK) return null
        // A cancelled result or any missing extra yields null, so the caller sees that nothing was
        // picked.
        val cid = intent?.getStringExtra(ChatConstants.EXTRA_CID) ?: return null
        val messageId = intent.getStringExtra(MessageSearchActivity.EXTRA_MESSAGE_ID) ?: return null
        return Message(id = messageId, cid = cid)
    }
}

/*
 * Wraps one backend delete call so that neither an error status nor an exception reaches the
 * caller; both end in a debug log.
 */
package com.valterel.kahunas.chat.newChat.feature.messageList

import android.util.Log
import com.valterel.kahunas.supportingFiles.network.ApiClient

/**
 * Deletes the uploaded file at [url] from the chat media storage once its message is deleted. The
 * request blocks, so callers run it on the IO dispatcher; a failure is only logged.
 */
suspend fun deleteChatMedia(url: String) {
    try {
        val response = ApiClient.deleteChatMedia(url)
        // isSuccessful covers the 2xx codes; any other status is logged with its code.
        if (!response.isSuccessful) Log.d("deleteChatMedia", "Could not delete $url: ${response.code()}")
    } catch (e: Exception) {
        Log.d("deleteChatMedia", e.stackTraceToString())
    }
}

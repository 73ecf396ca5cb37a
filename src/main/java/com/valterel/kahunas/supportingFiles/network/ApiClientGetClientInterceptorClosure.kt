/*
 * Forwards HTTP logging lines to Logcat under tag API, only in debuggable builds, dropping lines
 * containing the U+FFFD replacement character.
 */
package com.valterel.kahunas.supportingFiles.network

import android.util.Log
import com.valterel.kahunas.supportingFiles.DataManager
import okhttp3.logging.HttpLoggingInterceptor

class ApiClientGetClientInterceptorClosure internal constructor() : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (DataManager.isDebuggable() && !message.contains("\uFFFD")) {
            Log.d("API", message)
        }
    }
}

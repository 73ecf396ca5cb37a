/*
 * Same filter as the other logger: Logcat tag API, debuggable builds only, lines with U+FFFD
 * replacement characters skipped.
 */
package com.valterel.kahunas.supportingFiles.network

import android.util.Log
import com.valterel.kahunas.supportingFiles.DataManager
import okhttp3.logging.HttpLoggingInterceptor

class ApiClientGetWorkoutClientInterceptorClosure internal constructor() : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (DataManager.isDebuggable() && !message.contains("\uFFFD")) {
            Log.d("API", message)
        }
    }
}

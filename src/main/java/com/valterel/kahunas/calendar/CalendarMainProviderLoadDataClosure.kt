/*
 * Writes non-null messages to the debug log under the API tag and ignores null.
 */
package com.valterel.kahunas.calendar

import android.util.Log

/** Logs API messages. */
internal object CalendarMainProviderLoadDataClosure : (String?) -> Unit {
    override fun invoke(message: String?) {
        message?.let { Log.d("API", it) }
    }
}

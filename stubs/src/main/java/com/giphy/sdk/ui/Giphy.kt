// Stand-in for the Giphy SDK's entry point (not served by any registry; Giphy is a hosted service): keeps the API key.
package com.giphy.sdk.ui

import android.content.Context

object Giphy {
    var apiKey: String? = null
        private set

    /**
     * Ignores context and just keeps the key, unlike Giphy's SDK setup.
     */
    fun configure(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}

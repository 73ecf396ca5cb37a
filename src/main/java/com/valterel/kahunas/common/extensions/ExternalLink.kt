/*
 * Fires a view intent for a URL from any kind of context.
 */
package com.valterel.kahunas.common.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the link in the app that handles it (usually the browser); nothing happens when no app
 * can.
 */
fun openExternalLink(url: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Outside an Activity there is no task to start the new screen in, so Android requires
    // FLAG_ACTIVITY_NEW_TASK there.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

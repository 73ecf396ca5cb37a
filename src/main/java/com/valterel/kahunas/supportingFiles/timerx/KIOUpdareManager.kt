/*
 * Keeps at most one blocking update dialog in a shared instance and sends the user to the app's
 * store listing from it. forceToUpdate first forgets a dialog whose owning activity is finishing
 * or destroyed. It then returns early if a dialog is still showing or the given activity is
 * finishing, so repeated calls never stack dialogs. The click handler is attached only once the
 * dialog is shown, which keeps the dialog open after a tap.
 */
package com.valterel.kahunas.supportingFiles.timerx

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * Shown when the server refuses this app version: a dialog that can't be dismissed and whose
 * button opens the app's store page.
 */
class KIOUpdareManager {

    private var dialog: AlertDialog? = null

    fun forceToUpdate(context: Context) {
        val owner = dialog?.ownerActivity
        // Dropping a dialog tied to a dead activity lets a new one be built for the current
        // context instead of being blocked by the isShowing check below.
        if (owner != null && (owner.isFinishing || owner.isDestroyed)) dialog = null
        if (dialog?.isShowing == true || (context as? Activity)?.isFinishing == true) return
        dialog = AlertDialog.Builder(context)
            .setTitle("Update required")
            .setMessage("A new version of the app is available. Please update to continue.")
            .setCancelable(false)
            .setPositiveButton("Update", null)
            .create()
        (context as? Activity)?.let { dialog?.setOwnerActivity(it) }
        // getButton returns the button only after the dialog is shown. Replacing its listener here
        // overrides the default handling, which would dismiss the dialog.
        dialog?.setOnShowListener {
            // The button opens the store and leaves the dialog up, so the app can't be used meanwhile.
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { openStore(context) }
        }
        dialog?.show()
    }

    private fun openStore(context: Context) {
        val id = context.packageName
        try {
            // Tries the store app's market scheme first; if no app handles it, the same listing
            // opens over https.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    companion object {
        /**
         * One instance, so every caller shares the same dialog field and the duplicate check works
         * across screens.
         */
        val shared = KIOUpdareManager()
    }
}

/*
 * Upload threads write fractions into reserved slots, and each change posts a redraw to the main
 * thread. The redraw averages the slots onto a 0 to 100 dialog.
 */
package com.valterel.kahunas.supportingFiles.network

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valterel.kahunas.R

/**
 * Tracks the upload of several files as one: each file takes an index and reports what part of it
 * has been written. show() opens a progress dialog that follows the average and closes itself once
 * every file is fully sent.
 */
@Suppress("DEPRECATION")
class ProgressTracker(val context: Context) {
    /**
     * All dialog work is posted through this main-looper handler, since update arrives from
     * whichever thread writes the body.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val fractions = ArrayList<Float>()
    val progressDialog: ProgressDialog by lazy {
        ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            setMessage(context.getString(R.string.please_wait))
        }
    }

    /**
     * Reserves the next index for one file.
     */
    fun index(): Int = synchronized(fractions) {
        // New slots start at 0, so adding a file lowers the average until that file reports.
        fractions.add(0f)
        fractions.size - 1
    }

    /**
     * Does nothing when no file was added or the context is not a running activity.
     */
    fun show() {
        handler.post {
            val activity = context as? Activity
            // The check runs when the post executes, so slots reserved before then still count.
            if (fractions.isEmpty() || activity == null || activity.isFinishing) return@post
            progressDialog.show()
            refresh()
        }
    }

    fun update(index: Int, fraction: Float) {
        synchronized(fractions) { fractions[index] = fraction }
        handler.post { refresh() }
    }

    private fun refresh() {
        // Slots at 1.0 and 0.5 average 0.75, shown as 75; the dialog closes once every slot
        // reaches 1.
        val average = synchronized(fractions) { fractions.average().toFloat() }
        progressDialog.progress = (average * 100).toInt()
        if (average >= 1f) progressDialog.dismiss()
    }
}

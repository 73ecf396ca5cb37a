/*
 * Picks an anchor view, picks a colour from the message type, and shows a long Snackbar with white
 * text.
 */
package com.valterel.kahunas.base.snackbar

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.valterel.kahunas.R
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {

    /**
     * Errors get a red bar and anything else the primary colour. Without a view the activity's
     * content view is used; with neither nothing is shown.
     */
    fun showSnackbar(view: View?, snackBarData: SnackBarData, activity: Activity?) {
        // The view wins over the activity when both are given.
        val anchor = view ?: activity?.findViewById(android.R.id.content) ?: return
        // Only type 1 counts as an error; every other type gets the primary colour.
        val color = if (snackBarData.messageType == 1) android.R.color.holo_red_light else R.color.newColorPrimary
        Snackbar.make(anchor, snackBarData.message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(anchor.context, color))
            .setTextColor(ContextCompat.getColor(anchor.context, android.R.color.white))
            .show()
    }
}

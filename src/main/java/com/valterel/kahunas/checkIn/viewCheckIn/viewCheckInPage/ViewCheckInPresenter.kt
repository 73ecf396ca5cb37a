/*
 * Wires the page's list to a ViewCheckInAdapter and tints the header back button with the theme's
 * accent; updateItems forwards new form fields to that adapter.
 */
package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOFormField

class ViewCheckInPresenter(var controller: ViewCheckInFragment) {

    var recycler: RecyclerView? = null

    init {
        // Read once at construction, so the presenter must be built after the fragment's view
        // exists.
        recycler = controller.binding?.recyclerView
        recycler?.adapter = ViewCheckInAdapter()
        KIOThemeManager.shared.accentColor()?.let {
            controller.binding?.headerView?.backBtn?.imageTintList = ColorStateList.valueOf(it)
        }
    }

    fun updateItems(items: ArrayList<KIOFormField>?) {
        (recycler?.adapter as? ViewCheckInAdapter)?.updateItems(items)
    }
}

/*
 * Builds a RecyclerView list inside a PopupWindow and shows it below the anchor during
 * construction, so creating the object opens the menu. popupWindow stays public so it can be
 * closed from outside.
 */
package com.valterel.kahunas.supportingFiles.customPopupMenu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter
import com.valterel.kahunas.supportingFiles.customPopupMenu.model.CustomPopupMenuModel

/**
 * A popup list anchored below mView, shown as soon as it is made; picking a row closes it and
 * tells the listener.
 */
class CustomPopupMenu(
    context: Context,
    mView: View,
    menuItems: List<CustomPopupMenuModel>,
    listener: CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener,
) {
    val popupWindow: PopupWindow

    init {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // Focusable (the last argument), so the popup takes input focus and the back key closes
        // it.
        popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The popup closes before the listener runs, so the listener finds it already dismissed.
        list.adapter = CustomPopupMenuAdapter(menuItems) { position, actionType ->
            popupWindow.dismiss()
            listener.onItemSelected(position, actionType)
        }
        popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white)))
        // 8 dp converted to pixels for the shadow.
        popupWindow.elevation = 8 * context.resources.displayMetrics.density
        popupWindow.showAsDropDown(mView)
    }
}

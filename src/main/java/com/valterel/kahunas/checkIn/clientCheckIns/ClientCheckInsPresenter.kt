/*
 * Owns the views of the check-ins screen, taken from the fragment's binding when it is
 * constructed. It tints the header buttons, shows the add button only to clients and installs a
 * check-ins adapter. After that it receives finished lists from the provider to display.
 */
package com.valterel.kahunas.checkIn.clientCheckIns

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.checkIn.checkIns.CheckInsAdapter
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn

class ClientCheckInsPresenter(
    var controller: ClientCheckInsFragment
) {
    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        initUI()
        setTheme()
    }

    /**
     * Tints both header buttons with the theme accent only when one is set; otherwise their
     * existing tint stays.
     */
    fun setTheme() {
        val accent = KIOThemeManager.shared.accentColor()
        if (accent != null) {
            controller.binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accent)
            controller.binding?.headerView?.addPlanButton?.imageTintList = ColorStateList.valueOf(accent)
        }
    }

    private fun initUI() {
        controller.binding?.headerView?.titleTextView?.setText(R.string.check_ins)
        // The role check reads the globally stored current user, not the user held in this
        // screen's view model.
        if (DataManager.shared.getCurrentUser()?.isClient() == true) {
            controller.binding?.headerView?.addPlanButton?.visibility = View.VISIBLE
        } else {
            controller.binding?.headerView?.addPlanButton?.visibility = View.GONE
        }
        scrollView = controller.binding?.scrollView
        itemsRecycler = controller.binding?.recyclerView
        itemsRecycler?.adapter = CheckInsAdapter()
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout
    }

    fun updateList(array: ArrayList<KIOCheckIn>) {
        // Items go to the adapter only if it is a check-ins adapter, but the empty placeholder is
        // toggled either way: an empty list shows it and any item hides it.
        if (itemsRecycler?.adapter is CheckInsAdapter) {
            val adapter = itemsRecycler?.adapter as CheckInsAdapter
            adapter.updateItems(array)
        }

        val noView = controller.binding?.noCheckinsView
        if (array.isEmpty()) {
            noView?.visibility = View.VISIBLE
        } else {
            noView?.visibility = View.GONE
        }
    }
}

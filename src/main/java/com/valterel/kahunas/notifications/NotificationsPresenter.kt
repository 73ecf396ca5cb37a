/*
 * Wires the notifications fragment's views. It sets the title, attaches a vertical list with its
 * adapter and applies the theme accent colour, then shows new lists and toggles the empty-state
 * view. The fragment's binding must exist when this is constructed, because the init block reads
 * it once.
 */
package com.valterel.kahunas.notifications

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.remoteMessages.KIONotification
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class NotificationsPresenter(var controller: NotificationsFragment) {

    val adapter = NotificationsAdapter()
    var recyclerView: RecyclerView? = null
    var scrollView: NestedScrollView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        controller.binding?.headerView?.titleTextView?.setText(R.string.notifications)
        recyclerView = controller.binding?.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(controller.context)
        recyclerView?.adapter = adapter
        scrollView = controller.binding?.scrollView
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout
        // Without an accent colour the layout's own tints stay.
        KIOThemeManager.shared.accentColor()?.let {
            controller.binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(it)
            controller.binding?.readAllButton?.setTextColor(it)
        }
    }

    fun updateList(list: ArrayList<KIONotification>?) {
        adapter.updateItems(list)
        // Null and empty lists both show the empty-state view.
        controller.binding?.noNotificationsView?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}

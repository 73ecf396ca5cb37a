/*
 * Binds the fragment's scroll view, list and pull-to-refresh views once, at construction, and
 * installs a fresh CheckInsAdapter. It then pushes each new check-in list into that adapter and
 * shows or hides the empty-state view to match.
 */
package com.valterel.kahunas.checkIn.checkIns

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn

class CheckInsPresenter(
    var controller: CheckInsFragment
) {
    var itemsRecycler: RecyclerView? = null
    var scrollView: NestedScrollView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        initUI()
    }

    /**
     * Views are read from controller.binding only here, so the presenter must be built after the
     * binding exists; if binding is null, every field stays null and later calls do nothing.
     */
    private fun initUI() {
        scrollView = controller.binding?.scrollView
        itemsRecycler = controller.binding?.recyclerView
        itemsRecycler?.adapter = CheckInsAdapter()
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout
    }

    fun updateList(array: ArrayList<KIOCheckIn>) {
        (itemsRecycler?.adapter as? CheckInsAdapter)?.updateItems(array)
        if (array.isEmpty()) {
            controller.binding?.noCheckinsView?.visibility = View.VISIBLE
        } else {
            controller.binding?.noCheckinsView?.visibility = View.GONE
        }
    }
}

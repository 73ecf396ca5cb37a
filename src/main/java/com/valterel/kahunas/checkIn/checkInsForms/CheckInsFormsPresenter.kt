/*
 * Binds the check-in forms screen's views from the fragment's binding. Construction first sets the
 * header title, caches the scroll view, recycler and refresh layout, and attaches a PlansAdapter.
 * It then tints the back button. The provider reaches these cached views to attach its listeners,
 * and later lists are pushed into the same adapter through updateList.
 */
package com.valterel.kahunas.checkIn.checkInsForms

import android.content.res.ColorStateList
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.uiUtils.PlansAdapter

class CheckInsFormsPresenter(var controller: CheckInsFormsFragment)
{
    /**
     * Filled from the controller's binding in initUI. These stay null if the binding was null at
     * construction time.
     */
    var scrollView: NestedScrollView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var itemsRecycler: RecyclerView? = null

    init {
        initUI()
        setTheme()
    }

    fun setTheme()
    {
        // The tint is applied only when the theme manager supplies an accent colour. Otherwise the
        // back button keeps its layout tint.
        val accentColor = KIOThemeManager.shared.accentColor()
        if (accentColor != null) {
            controller.binding?.headerView?.backBtn?.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

    private fun initUI()
    {
        //HeaderUI
        controller.binding?.headerView?.headerMainTitle?.setText(R.string.check_ins)
        scrollView = controller.binding?.scrollView
        itemsRecycler = controller.binding?.recyclerView
        // Prepare the check-in forms list
        val adapter = PlansAdapter()
        // The adapter is created only here. updateList and the provider find it again by casting
        // the recycler's adapter.
        itemsRecycler?.adapter = adapter
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout
    }

    /**
     * Does nothing if the recycler is null or its adapter is not a PlansAdapter.
     */
    fun updateList(array : ArrayList<KIOPlan>)
    {
        (itemsRecycler?.adapter as? PlansAdapter)?.updateItems(array)
    }
}

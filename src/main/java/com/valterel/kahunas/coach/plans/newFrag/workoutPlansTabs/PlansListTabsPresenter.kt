/*
 * Collects the header title, back button, tab strip and pager from the fragment's binding, so the
 * provider can configure them without touching the binding. The lookup runs once, at construction.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs

import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class PlansListTabsPresenter(var controller: PlansListTabsFragment?) {

    var headerTitle: TextView? = null
    var headerBackButton: ImageButton? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null

    init {
        initUI()
        setTheme()
    }

    private fun initUI(){

        // Each field stays null if the controller or its binding is null.
        headerTitle = controller?.binding?.headerView?.headerMainTitle
        headerBackButton = controller?.binding?.headerView?.backBtn
        tabLayout = controller?.binding?.tabLayout
        viewPager = controller?.binding?.viewPager

    }

    private fun setTheme(){

    }

}

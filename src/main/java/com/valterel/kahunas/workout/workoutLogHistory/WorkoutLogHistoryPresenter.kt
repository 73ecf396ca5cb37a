/*
 * Wires the workout log history header and tabs to a two-page pager holding a calendar page and an
 * exercises page. Construction reads views from the fragment's binding, colours the tabs and fills
 * the page list, so the binding must exist by then. initViewPager is a separate step: it attaches
 * the adapter, the title updates and the tab mediator, and then hands the view model's user to
 * both pages.
 */
package com.valterel.kahunas.workout.workoutLogHistory

import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.workout.workoutLogHistory.calendar.CalendarFragment
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class WorkoutLogHistoryPresenter(var controller: WorkoutLogHistoryFragment) {
    var headerBackBtn: ImageButton? = null
    var headerTitle: TextView? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var fragments = ArrayList<Fragment>()

    /**
     * Created once and returned by createFragment on every call, so the adapter always shows these
     * same instances.
     */
    private val calendarFragment = CalendarFragment()
    private val exerciseFragment = ExerciseFragment()

    /**
     * Order matters: setTheme styles the tabLayout that initUI has just read, and a missing
     * tabLayout silently skips the styling.
     */
    init {
        initUI()
        setTheme()
        setTabs()
    }

    private fun setTabs() {
        fragments.clear()
        fragments.add(calendarFragment)
        fragments.add(exerciseFragment)
    }

    private fun initUI() {
        headerTitle = controller.binding?.headerView?.headerMainTitle
        headerBackBtn = controller.binding?.headerView?.backBtn
        tabLayout = controller.binding?.tabLayout
        viewPager = controller.binding?.viewPager
    }

    /**
     * Applies only when an accent colour is set. Unselected tab text uses greyTitleColor, while
     * the selected text and the indicator use the accent.
     */
    private fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        if (accentColor != null) {
            controller.context?.resources?.getColor(
                R.color.greyTitleColor,
                controller.context?.theme
            )?.let { enableTab ->
                tabLayout?.setTabTextColors(enableTab, accentColor)
            }
            tabLayout?.setSelectedTabIndicatorColor(accentColor)
        }
    }

    /**
     * The header title follows the selected page, and positions other than 0 and 1 leave the text
     * unchanged.
     */
    fun setTitle(position: Int) {
        when (position) {
            0 -> {
                headerTitle?.text =
                    controller.context?.resources?.getString(R.string.calendar)
            }

            1 -> {
                headerTitle?.text =
                    controller.context?.resources?.getString(R.string.exercises)
            }
        }
    }

    /**
     * Tab 0 is labelled with the workouts string and every other tab with exercises, whereas the
     * header for page 0 shows the calendar string.
     */
    fun setTabsTitle(position: Int): String {
        return if (position == 0) {
            controller.context?.resources?.getString(R.string.workouts).toString()
        } else {
            controller.context?.resources?.getString(R.string.exercises).toString()
        }
    }

    fun initViewPager() {
        viewPager?.adapter = object : FragmentStateAdapter(
            controller.childFragmentManager,
            controller.lifecycle
        ) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        viewPager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setTitle(position)
                }
            }
        )
        tabLayout?.let { tabLayout ->
            viewPager?.let { viewPager ->
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = setTabsTitle(position)
                    this@WorkoutLogHistoryPresenter.viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }
        setUser()
    }

    /**
     * Passes the user only when currentUser is non-null; otherwise neither page is given one.
     */
    private fun setUser() {
        controller.viewModel?.currentUser?.let { user ->
            calendarFragment.setUser(user)
            exerciseFragment.setUser(user)
        }
    }

}

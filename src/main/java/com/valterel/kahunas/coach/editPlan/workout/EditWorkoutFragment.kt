/*
 * Edits a workout plan's title and days, showing one EditWorkoutDayFragment per day in a tabbed
 * ViewPager2. initTargets and setTheme read the views that initUI copies out of the binding, so
 * they depend on it having run first. setData builds the fragment list from the shared viewModel's
 * plan and then wires up the pager and tabs. Each day fragment gets the plan, its index and
 * changeCallback, which reports an edit or, when passed null, a deletion.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.EditPlanBaseFragment
import com.valterel.kahunas.databinding.FragmentEditWorkoutBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EditWorkoutFragment: EditPlanBaseFragment()  {

    /**
     * Set in onCreateView; every use goes through safe calls, so before inflation those calls do
     * nothing.
     */
    private var binding: FragmentEditWorkoutBinding? = null

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    /**
     * Same order as the plan's workout_plans; the adapter reads this list directly, so indexes
     * must match plan positions.
     */
    var fragments = ArrayList<Fragment>()

    // A null workout removes the day at the given position; otherwise it replaces it.
    private val changeCallback: (KIOWorkout?, Int, Boolean) -> Unit = { workout: KIOWorkout?, position: Int, isRenaming: Boolean ->

       (viewModel?.currentPlan?.value as? KIOWorkoutPlan)?.let { plan ->
            workout?.let {
                plan.workout_plans?.set(position, it)
                // Setting the same plan object again still notifies LiveData observers.
                viewModel?.currentPlan?.value = plan
                if (isRenaming) {
                    // Only a rename refreshes the page; the tab mediator rebuilds titles on
                    // adapter changes, so the saved page is restored without animation.
                    val currentPosition = viewPager?.currentItem ?: 0
                    viewPager?.adapter?.notifyItemChanged(position)
                    viewPager?.setCurrentItem(currentPosition, false)
                }
            } ?: run {
                // Removal shifts every later day down one index, which leaves the indexes held by
                // existing fragments stale, so setData rebuilds every fragment and the adapter.
                plan.workout_plans?.removeAt(position)
                viewModel?.currentPlan?.value = plan
                setData()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentEditWorkoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initUI() {
        saveButton = binding?.saveButton
        titleField = binding?.titleInputText
        // This layout has no notes field, so the inherited reference is cleared.
        notesField = null

        tabLayout = binding?.tabLayout
        viewPager = binding?.viewPager
    }

    override fun initTargets() {
        binding?.headerView?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        saveButton?.setOnClickListener {
            savePlanPressed()
        }

        titleField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Writes into the held plan object without setting the LiveData again, so observers
            // are not told about title edits.
            override fun afterTextChanged(s: Editable?) {
                (viewModel?.currentPlan?.value as? KIOPlan)?.let {
                    it.title = s.toString()
                }
            }
        })

        binding?.addDayButton?.setOnClickListener {
            addDayPressed()
        }
    }

    override fun setTheme() {
        super.setTheme()

        KIOThemeManager.shared.accentColor()?.let {
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(it)
            binding?.addDayButton?.setBackgroundColor(it)
            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, it)
            // Resolves the secondary colour through the context's theme for unselected tabs and
            // uses the accent for the selected tab.
            context?.resources?.getColor(R.color.SecondaryTextColor, context?.theme)
                ?.let { it1 -> tabLayout?.setTabTextColors(it1, it) }
            tabLayout?.setSelectedTabIndicatorColor(it)
        }
    }

    override fun setData() {
        super.setData()

        // A fresh list each time, so a rebuild after deletion discards the old day fragments.
        fragments = ArrayList()

        (viewModel?.currentPlan?.value as? KIOWorkoutPlan)?.let {

            titleField?.setText(it.title)
            // A null workout_plans yields no pages; each index lets a fragment's callback address
            // its own slot.
            it.workout_plans?.forEachIndexed { index, kioWorkout ->

                fragments.add(EditWorkoutDayFragment(kioWorkout, it, changeCallback, index))
            }

            initViewPager()
        }
    }

    fun initViewPager() {

        // Captured so the page survives the rebuild; e.g. deleting day 3 of 5 while on index 2
        // returns to index 2, now the old day 4.
        val currentPosition = viewPager?.currentItem ?: 0

        // A new adapter on every call; createFragment returns the pre-built instance rather than
        // constructing one.
        viewPager?.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle){

            override fun getItemCount(): Int {
                return fragments.count()
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        if(tabLayout != null && viewPager != null) {
            // Attaches a new mediator on every call; each tab is titled from the plan's
            // getDayTitle for its position.
            TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->

                val getTitle = ((viewModel?.currentPlan?.value as? KIOWorkoutPlan)?.getDayTitle(position))
                tab.text = getTitle
                viewPager?.setCurrentItem(tab.position, true)
            }.attach()
            viewPager?.setCurrentItem(currentPosition, false)
        }
    }


    private fun addDayPressed() {

        (viewModel?.currentPlan?.value as? KIOWorkoutPlan)?.let {

            // A plan with no list gets an empty one, so the first added day is titled Day 1.
            if (it.workout_plans == null) {
                it.workout_plans = java.util.ArrayList()
            }

            // Counts from the size before adding: with 2 existing days the new one is "Day 3".
            val dayTitle = "Day " + ((it.workout_plans?.size ?: 0) + 1)
            val newDay = KIOWorkout(name = dayTitle)
            it.workout_plans?.add(newDay)
            viewModel?.currentPlan?.value = it

            // Size after the add minus one, e.g. 2 for a third day, matching the slot the fragment
            // takes in fragments.
            val newPosition = (it.workout_plans?.size ?: 0) - 1

            fragments.add(EditWorkoutDayFragment(newDay, it, changeCallback, newPosition))

            // Signals a single insertion, so existing pages are kept; the mediator adds the tab
            // and the pager animates to it.
            viewPager?.adapter?.notifyItemInserted(newPosition)

            viewPager?.setCurrentItem(newPosition, true)

        }
    }
}

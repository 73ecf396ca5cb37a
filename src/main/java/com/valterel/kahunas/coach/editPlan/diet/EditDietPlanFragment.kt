/*
 * Lets a coach edit a diet plan's title and its days, with each day shown as an
 * EditDietDayFragment page in a ViewPager2 that has matching tabs. The plan itself lives in
 * viewModel.currentPlan, and every edit mutates that object and writes it back to currentPlan.
 * setData rebuilds the page list from plan.diet_days, so page n always edits day n. Day pages
 * report edits through changeCallback, where a null day deletes that day and triggers a full
 * rebuild. initTargets and setTheme use the views that initUI stores in fields, so without initUI
 * first they act on nulls.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.EditPlanBaseFragment
import com.valterel.kahunas.databinding.FragmentEditWorkoutBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EditDietPlanFragment : EditPlanBaseFragment() {
    /**
     * Non-null only after onCreateView has inflated the layout.
     */
    private var binding: FragmentEditWorkoutBinding? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    /**
     * One page per day, kept in the same order as plan.diet_days so that list positions match day
     * indices.
     */
    var fragments = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditWorkoutBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun initUI() {
        saveButton = binding?.saveButton
        titleField = binding?.titleInputText
        notesField = null

        tabLayout = binding?.tabLayout
        viewPager = binding?.viewPager
    }

    override fun initTargets() {
        binding?.headerView?.backButton?.setOnClickListener {
            with(Extensions) {
                (requireActivity() as AppCompatActivity).topNavController().popBackStack()
            }
        }

        saveButton?.setOnClickListener {
            savePlanPressed()
        }

        titleField?.addTextChangedListener(object : TextWatcher {
            // Runs on every keystroke; the edit is dropped when the current plan is null or not a
            // KIOPlan.
            override fun afterTextChanged(s: Editable?) {
                (viewModel?.currentPlan?.value as? KIOPlan)?.title = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding?.addDayButton?.setOnClickListener {
            addDayPressed()
        }
    }

    override fun setTheme() {
        super.setTheme()

        val accentColor = KIOThemeManager.shared.accentColor()

        accentColor?.let {
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(it)
            binding?.addDayButton?.setBackgroundColor(it)

            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, it)

            // Resolves the secondary color against the current theme for unselected tabs, while
            // the selected tab uses the accent color.
            context?.resources?.let { resources ->
                tabLayout?.setTabTextColors(
                    resources.getColor(R.color.SecondaryTextColor, context?.theme),
                    it
                )
            }

            tabLayout?.setSelectedTabIndicatorColor(it)
        }
    }

    override fun setData() {
        super.setData()

        // Starts a fresh list so that calling setData again after a deletion does not append
        // duplicate pages.
        fragments = ArrayList<Fragment>()

        (viewModel?.currentPlan?.value as? KIODietPlan)?.let { plan ->
            titleField?.setText(plan.title)

            plan.diet_days?.let { days ->
                for ((index, day) in days.withIndex()) {
                    // The index tells the callback which day to replace or remove.
                    fragments.add(EditDietDayFragment(day, plan.type, changeCallback, index))
                }
            }

            initViewPager()
        }

        // Runs after the pager is built, so a plan whose day list is null gets a "Day 1" page
        // added to the new adapter.
        addFirstDay()
    }

    fun initViewPager() {
        viewPager?.apply {
            // The adapter reads fragments live and hands out the stored instances rather than
            // creating new ones.
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
        }

        tabLayout?.apply {
            viewPager?.let { pager ->
                TabLayoutMediator(this, pager) { tab, position ->
                    val plan = viewModel?.currentPlan?.value as? KIODietPlan

                    tab.text = plan?.getDayTitle(position)
                    viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }
    }

    // A null day removes the day at the index; otherwise the day replaces it.
    private val changeCallback: (KIODietDay?, Int, Boolean) -> Unit = { day: KIODietDay?, index: Int, shouldReload: Boolean ->
        (viewModel?.currentPlan?.value as? KIODietPlan)?.let { plan ->
            if (day !== null) {
                // The day is replaced in place, and reassigning the same plan object to
                // currentPlan notifies its observers.
                plan.diet_days?.set(index, day)
                viewModel?.currentPlan?.value = plan

                if (shouldReload) {
                    // The current page is captured before the redraw and restored without
                    // animation, so the user stays on the same tab.
                    val currentItem = viewPager?.currentItem ?: 0

                    viewPager?.adapter?.notifyItemChanged(index)
                    viewPager?.setCurrentItem(currentItem, false)
                }
            } else {
                // Removing an entry shifts later days down by one, which makes the indices held by
                // existing pages stale. For example, deleting index 1 of 3 turns old day 2 into
                // day 1, so setData rebuilds every page.
                plan.diet_days?.removeAt(index)
                viewModel?.currentPlan?.value = plan

                setData()
            }
        }
    }

    private fun addFirstDay() {
        (viewModel?.currentPlan?.value as? KIODietPlan)?.let { plan ->
            if (plan.diet_days == null) {
                // Only a null list triggers this, so a plan with an empty list gets no starting
                // day.
                addDayPressed()
            }
        }
    }

    private fun addDayPressed() {
        (viewModel?.currentPlan?.value as? KIODietPlan)?.let { plan ->
            if (plan.diet_days == null) {
                plan.diet_days = ArrayList()
            }

            // The label counts days before the append, so a plan with 2 days gets "Day 3".
            val day = KIODietDay(diet_plan_day = "Day ${(plan.diet_days ?: emptyList()).size + 1}")

            plan.diet_days?.add(day)
            viewModel?.currentPlan?.value = plan

            // For a third day this gives 2, which is also its position in fragments because both
            // lists grew together.
            val index = (plan.diet_days ?: emptyList()).size - 1
            fragments.add(EditDietDayFragment(day, plan.type, changeCallback, index))

            viewPager?.adapter?.notifyItemInserted(index)
            viewPager?.setCurrentItem(index, true)
        }
    }
}

/*
 * Shows two history tabs in a ViewPager2 and hands both child fragments the user, which is parsed
 * from the "user" argument JSON. onViewCreated stores that user in the view model's LiveData,
 * points the fields at any restored children, then observes the LiveData. The observer and the
 * pager adapter both read the same two fields, so the fields must be rebound before initUI builds
 * the adapter. initUI wires the pager, labels the tabs, and then applies the accent color through
 * setTheme.
 */
package com.valterel.kahunas.workout.logbook

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.WorkoutLogbookFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.workout.logbook.exercises.ExercisesHistoryFragment
import com.valterel.kahunas.workout.logbook.workouts.WorkoutsHistoryFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class WorkoutLogbookFragment() :
    BaseFragment<WorkoutLogbookFragmentBinding>(WorkoutLogbookFragmentBinding::inflate) {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it and its currentUser outlive
     * configuration changes.
     */
    private var viewModel: WorkoutLogbookViewModel? = null
    /**
     * Swapped for the restored instance in onViewCreated when one exists; the adapter and the user
     * observer both use this field.
     */
    var workoutsFragment : WorkoutsHistoryFragment = WorkoutsHistoryFragment()
    var exercisesFragment : ExercisesHistoryFragment = ExercisesHistoryFragment()

    var viewPager: ViewPager2? = null
    var tabLayout: TabLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(WorkoutLogbookViewModel::class.java)

        // Each onViewCreated parses the argument again and overwrites the stored user; the
        // observer added below delivers the latest value once the view lifecycle is started.
        viewModel?.currentUser?.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)

        // After recreation the pager's tabs are the restored child fragments, so the fields point to them.
        childFragmentManager.fragments.forEach {
            if (it is WorkoutsHistoryFragment) workoutsFragment = it
            if (it is ExercisesHistoryFragment) exercisesFragment = it
        }

        // Tied to viewLifecycleOwner, so the observer is removed with the view and never
        // registered twice across view recreations.
        viewModel?.currentUser?.observe(viewLifecycleOwner, Observer {
            workoutsFragment.setUser(it)
            exercisesFragment.setUser(it)
        })
        initUI()

        binding?.headerView?.apply {
            backButton.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun initUI() {
        tabLayout = binding?.tabLayout
        viewPager = binding?.viewPager
        binding?.headerView?.titleTextView?.text = getString(R.string.logged_workouts)

        // createFragment returns the fields themselves, so pages 0 and 1 are the same instances
        // that receive setUser.
        viewPager?.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            // Fixed at two pages; the else branch in createFragment is reached only for positions
            // outside 0..1.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> workoutsFragment
                    1 -> exercisesFragment
                    else -> Fragment()
                }
            }
        }

        val tabs = tabLayout
        val pager = viewPager
        if (tabs != null && pager != null) {
            // attach() creates one tab per adapter item and runs this lambda for each position to
            // set its label.
            TabLayoutMediator(tabs, pager) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = "Workouts"
                    }
                    1 -> {
                        tab.text = "Exercises"
                    }
                    else -> {
                        tab.text = ""
                    }
                }

                viewPager?.setCurrentItem(tab.position, true)
            }.attach()
        }

        setTheme()
    }

    fun setTheme() {
        // When accentColor() returns null, nothing is themed.
        KIOThemeManager.shared.accentColor()?.let{

            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(it)

            tabLayout?.setTabTextColors(
                R.color.SecondaryTextColor,
                it
            )
            // Resolves the resource id to an actual color with the current theme; this is null
            // when the fragment has no context, and then the call above is the only one applied.
            val color =  context?.resources?.getColor(
                R.color.SecondaryTextColor, context?.getTheme())
            if (color != null) {
                tabLayout?.setTabTextColors(
                    color,
                    it
                )
            }
            tabLayout?.setSelectedTabIndicatorColor(it)
        }
    }

    companion object {

        /**
         * Sets no arguments, so currentUser is parsed from a "user" value only if a caller adds
         * one.
         */
        fun newInstance(): WorkoutLogbookFragment {
            val fragment = WorkoutLogbookFragment()
            return fragment
        }

    }
}

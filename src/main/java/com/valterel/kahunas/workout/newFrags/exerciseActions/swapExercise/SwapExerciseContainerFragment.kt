/*
 * Hosts a two-tab pager for choosing a replacement exercise: "Recommended" and "All" pages, each
 * an ExerciseFragment built from the same swap arguments. onViewCreated reads the arguments, then
 * sets up the header, tab colours, back button, page lists and pager in that order. initLists must
 * run before initViewPager because the adapter is filled from the fragments list. Each attached
 * ExerciseFragment gets a callback that either shows the tabs and pager or hides the tabs and
 * locks the pager on its second page.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.swapExercise

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentSwapExerciseContainerBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseFragment
import com.google.android.material.tabs.TabLayoutMediator

class SwapExerciseContainerFragment: BaseFragment<FragmentSwapExerciseContainerBinding>(FragmentSwapExerciseContainerBinding::inflate) {
    var exerciseUUID: String? = null
    var exerciseTagsList: List<String>? = null
    var swapExercise: Boolean? = null
    var swapMainType: Int? = null
    var swapMainPosition: Int? = null
    var swapInternalPosition: Int? = null
    /**
     * fragments and titlesArray are parallel lists indexed by page position, so tab i is titled
     * titlesArray[i].
     */
    var fragments = arrayListOf<Fragment>()
    var titlesArray = arrayListOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle returns false or 0 for missing boolean or int keys. If there are no arguments at
        // all, every field stays null and newInstance receives the nulls.
        arguments?.let {
            swapExercise = it.getBoolean("swapexercise")
            swapMainType = it.getInt("maintype")
            swapMainPosition = it.getInt("mainposition")
            swapInternalPosition = it.getInt("internalposition")
            exerciseTagsList = it.getStringArrayList("tagslist")
            exerciseUUID = it.getString("exerciseUUID")
        }
        initUI()
        setTheme()
        initTargets()
        initLists()
        initViewPager()
    }

    /**
     * This runs for each child attached through childFragmentManager, including restored pages, so
     * every ExerciseFragment gets the callback however it was created.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is ExerciseFragment) {
            childFragment.setCallback(object : ExerciseFragment.FragmentVisibilityCallback {
                override fun showFragment() {
                    binding?.tabLayout?.visibility = View.VISIBLE
                    binding?.viewPager?.visibility = View.VISIBLE
                }
                override fun hideFragment() {
                    // Keep the pager on the second page, lock swiping and hide the tabs
                    Handler(Looper.getMainLooper()).post {
                        // Index 1 is the "All" page, following the order set in initLists.
                        binding?.viewPager?.setCurrentItem(1, false)
                        binding?.viewPager?.isUserInputEnabled = false
                        binding?.tabLayout?.visibility = View.GONE
                        binding?.viewPager?.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    private fun initUI() {
        binding?.headerView?.backBtn?.visibility = View.VISIBLE
        binding?.headerView?.headerMainTitle?.text = "Swap Exercises"
    }

    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            context?.resources?.let { res ->
                val greyColor = res.getColor(R.color.greyTitleColor, context?.theme)
                binding?.tabLayout?.setTabTextColors(greyColor, accentColor)
            }
            binding?.tabLayout?.setSelectedTabIndicatorColor(accentColor)
        }
    }

    private fun initTargets() {
        binding?.headerView?.backBtn?.setOnClickListener {
            context?.let { ctx ->
                with(Extensions) {
                    ctx.getActivity()?.topNavController()?.popBackStack()
                }
            }
        }
    }

    private fun initLists() {
        // Clearing first stops a recreated view from appending a second copy of each page.
        titlesArray.clear()
        fragments.clear()
        titlesArray.add("Recommended")
        titlesArray.add("All")
        fragments.apply {
            // The two pages differ only in the first argument, true for the first page and false
            // for the second. The other swap arguments are shared.
            add(ExerciseFragment.newInstance(true, swapExercise, swapMainType, swapMainPosition, swapInternalPosition, exerciseUUID))
            add(ExerciseFragment.newInstance(false, swapExercise, swapMainType, swapMainPosition, swapInternalPosition, exerciseUUID))
        }
    }

    private fun initViewPager() {
        val adapter = PagerAdapter(childFragmentManager, lifecycle)
        // With only two pages, this keeps the hidden page alive, so switching tabs does not
        // destroy it.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.adapter = adapter
        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        if (tabLayout != null && viewPager != null) {
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = titlesArray.getOrNull(position)
                viewPager.setCurrentItem(tab.position, true)
            }.attach()
        }
        // The adapter reports zero items when the mediator attaches. Adding the pages calls
        // notifyDataSetChanged, which lets the mediator rebuild the tabs.
        adapter.addFragment(fragments)
    }

    /**
     * Returns the stored fragment instances instead of building new ones, so createFragment needs
     * a position below newList.size.
     */
    class PagerAdapter(manage: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(manage, lifecycle) {
        var newList = arrayListOf<Fragment>()
        override fun getItemCount(): Int { return newList.size }
        override fun createFragment(position: Int): Fragment { return newList[position] }
        fun removeFragments() { newList.clear() }
        fun addFragment(fragments: ArrayList<Fragment>) {
            this.newList.addAll(fragments)
            notifyDataSetChanged()
        }
    }
}

/*
 * Sets up the workout-plans screen. On construction it builds a presenter to reach the views, sets
 * the header title and back navigation, then fills a pager with three list fragments and links the
 * tab strip to it. The presenter must exist first, because both setup steps read the views it
 * looked up.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList.CircuitsListFragment
import com.valterel.kahunas.supportingFiles.Extensions
import com.google.android.material.tabs.TabLayoutMediator

class PlansListTabsProvider(var controller: PlansListTabsFragment?, var viewModel: PlansListTabsViewModel?) {

    var presenter: PlansListTabsPresenter?= null
    var tabs = ArrayList<Fragment>()
    /**
     * Three list fragments are created up front, each with a different request flag; their order
     * in tabs decides which label each page gets.
     */
    private val programsFragment = CircuitsListFragment(isProgramsRequest = true)
    private val savedTemplatesFragment = CircuitsListFragment(isSavedTemplatesRequets = true)
    private val circuitsFragment = CircuitsListFragment( isCircuitsRequest = true)

    init {

        presenter = PlansListTabsPresenter(controller)

        initTargets()
        initTabs()

    }

    private fun initTargets() {

        presenter?.headerTitle?.text = controller?.context?.getString(R.string.workout_plans)
        presenter?.headerBackButton?.setOnClickListener {

            // Back pops the top navigation controller's stack, reached through the activity behind
            // the fragment's context; nothing happens if the fragment has no context.
            controller?.context?.let { context ->
                Extensions.getActivity(context)?.let { activity ->
                    Extensions.topNavController(activity)?.popBackStack()
                }
            }

        }

    }

    private fun initTabs(){

      controller?.let {

          tabs.add(programsFragment)
          tabs.add(savedTemplatesFragment)
          tabs.add(circuitsFragment)

          // Keeps one page on each side of the current one alive, so with three tabs all stay
          // loaded while the middle tab is shown.
          presenter?.viewPager?.offscreenPageLimit = 1
          // Uses the fragment's child manager and lifecycle, so the pages are tied to this
          // fragment rather than to the activity.
          presenter?.viewPager?.adapter = object : FragmentStateAdapter(it.childFragmentManager, it.lifecycle) {
              override fun getItemCount(): Int {
                  return tabs.size
              }

              override fun createFragment(position: Int): Fragment {
                  return tabs[position]
              }
          }

          presenter?.tabLayout?.let {  tabLayout ->
              presenter?.viewPager?.let { viewPager ->
                  TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                      tab.text = when (position) {
                          0 -> "Workout"
                          1 -> "Saved"
                          2 -> "Circuits"
                          else -> ""
                      }
                      presenter?.viewPager?.setCurrentItem(tab.position, true)

                  }.attach()
              }
          }

      }

    }

}

/*
 * Shows a fixed list of six plan sections and, when one is tapped, opens the matching screen on
 * the activity's top navigation controller. Each tap builds a Bundle holding the chosen Section
 * under the key "plansSection", and PlansListFragment reads that key back to set its view model's
 * type. Workout plans branch on the current user: coaches go to a tabbed screen, and everyone else
 * goes to the newer list screen, including when no user is loaded.
 */
package com.valterel.kahunas.coach.plans

import android.os.Bundle
import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SectionsAdapter

class PlansFragment : BaseFragment<FragmentPlansBinding>(FragmentPlansBinding::inflate) {
    /**
     * This list is handed to SectionsAdapter as its items; each entry needs a case in
     * navigateToSection to reach its own destination.
     */
    val sections: ArrayList<Section> = arrayListOf(
        Section.DietPlans,
        Section.WorkoutPlans,
        Section.SupplementPlans,
        Section.CheckIns,
        Section.QnA,
        Section.Vault
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The last lambda is the tap handler and receives the tapped Section; the middle lambda
        // returns an empty string for any input.
        binding?.sectionsRecycler?.adapter = SectionsAdapter(sections, {
            ""
        }, {
            navigateToSection(it)
        })
    }

    private fun navigateToSection(section: Section) {
        val args = Bundle()
        // The Section is stored as a Serializable, so the receiving screen must read it back with
        // getSerializable under this same key.
        args.putSerializable("plansSection", section)
        when (section) {
            Section.DietPlans -> {
                // If the fragment is detached, context is null and the tap does nothing; the same
                // happens when topNavController returns null.
                context?.getActivity()?.let {
                    it.topNavController()?.navigateTo(
                        R.id.plansListFragment, args = args
                    )
                }
            }

            Section.WorkoutPlans -> {
                val currentUser = DataManager.shared.getCurrentUser()
                // A null user fails this check, so the tap falls through to plansListFragmentNew
                // instead of the tabbed screen.
                if (currentUser != null && currentUser.isCoach()) {
                    context?.getActivity()?.let {
                        it.topNavController()?.navigateTo(
                            R.id.planListTabsFragment, args = args
                        )
                    }
                } else {
                    context?.getActivity()?.let {
                        it.topNavController()?.navigateTo(
                            R.id.plansListFragmentNew, args = args
                        )
                    }
                }

            }

            Section.SupplementPlans -> {
                context?.getActivity()?.let {
                    it.topNavController()?.navigateTo(
                        R.id.plansListFragment, args = args
                    )
                }
            }

            // Check-ins reuse the generic plans list; PlansListPresenter.setTitleForSection hides
            // the create button for this section.
            Section.CheckIns -> {
                context?.getActivity()?.let {
                    it.topNavController()?.navigateTo(
                        R.id.plansListFragment, args = args
                    )
                }
            }

            // QnA also lands on the shared list, and the section in args is what tells that screen
            // which title and behaviour to use.
            Section.QnA -> {
                context?.getActivity()?.let {
                    it.topNavController()?.navigateTo(
                        R.id.plansListFragment, args = args
                    )
                }
            }

            // Vault is the only section with its own viewer screen.
            Section.Vault -> {
                context?.getActivity()?.let {
                    it.topNavController()?.navigateTo(
                        R.id.vaultViewFragment, args = args
                    )
                }
            }

            else -> {
                context?.getActivity()?.let {
                    it.topNavController()?.navigateTo(
                        R.id.plansListFragment, args = args
                    )
                }
            }
        }
    }
}

/*
 * Hosts the plan view screen and fills its ViewPlanContainerViewModel from two sources: a Bundle
 * posted under "backstackbundle" to the current back stack entry's saved state, and the fragment
 * arguments. The observer stores the section, plan JSON and user JSON in fields. The job run after
 * the transition delay prefers those fields over the arguments when it sets up the view model. It
 * then fetches or saves data and shows the other plans button when it applies.
 * ViewPlanContainerProvider is created last.
 */
package com.valterel.kahunas.viewPlanContainer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewPlansContainerBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class ViewPlanContainerFragment : BaseFragment<FragmentViewPlansContainerBinding>(FragmentViewPlansContainerBinding::inflate) {
    lateinit var viewModel: ViewPlanContainerViewModel
    /**
     * Set from the back stack bundle; when non-null, these win over the matching arguments.
     */
    private var planSection: Section? = null
    private var plan: String? = null
    private var currentUser: String? = null
    private var provider: ViewPlanContainerProvider? = null
    /**
     * Read from the "disableBack" argument; when true, the header back button is hidden.
     */
    var disableBackButton = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ViewPlanContainerViewModel::class.java)
        try {
            this.context?.let { context ->
                Extensions.getActivity(context)?.let { activity ->
                    val backstackEntry = Extensions.topNavController(activity)?.currentBackStackEntry
                    val savedStateHandle = backstackEntry?.savedStateHandle
                    // The observer only fills the fields, and the delayed job reads them once, so
                    // a bundle that arrives after that job has run does not reach the view model.
                    savedStateHandle?.getLiveData<Bundle>("backstackbundle")?.observe(viewLifecycleOwner) {
                        planSection = it?.getSerializable("plansSection") as? Section
                        // The plan is overwritten only when the bundle has one, while the section
                        // and user become null if they are missing.
                        it?.getString("plan")?.let { plan -> this.plan = plan}
                        currentUser = it?.getString("user")
                    }
                }
            }
        } catch (e: Exception) {
            // Errors while looking up the nav controller are printed, and set-up then relies on
            // the arguments alone.
            e.printStackTrace()
        }
        // Everything below runs inside runDelayedJobOfTransition with 500, after the saved state
        // observer above was registered.
        runDelayedJobOfTransition(500) {
            val disableBack = arguments?.getBoolean("disableBack", false) ?: false
            disableBackButton = disableBack
            binding?.headerView?.backButton?.visibility = if (disableBackButton) View.GONE else View.VISIBLE
            if (planSection != null) {
                viewModel.type = planSection!!
            } else {
                viewModel.type = arguments?.getSerializable("plansSection") as? Section
            }
            if (plan != null) {
                viewModel.setCurrentPlanFromJson(plan!!)
            } else {
                arguments?.getString("plan")?.let { jsonString -> viewModel.setCurrentPlanFromJson(jsonString) }
            }
            if (currentUser != null) {
                viewModel.currentUser = Gson().fromJson(currentUser, KIOUser::class.java)
            } else {
                val gson = Gson()
                viewModel.currentUser = gson.fromJson(arguments?.getString("user"), KIOUser::class.java)
            }

            // When no plan value is set after parsing, data is fetched; otherwise the plan that
            // was given is saved.
            if (viewModel.currentPlan.value == null) {
                viewModel.fetchData()
            } else {
                viewModel.saveData()
            }

            // Example: a client viewing workout plans whose user has 2 workout_plans sees the
            // button, while with 1 plan or a null list it keeps its layout visibility.
            if (DataManager.shared.currentUser?.isClient == true && viewModel.type == Section.WorkoutPlans && (viewModel.currentUser?.workout_plans?.size ?: 0) > 1) {
                binding?.headerView?.otherPlansButton?.visibility = View.VISIBLE
            }
            // The provider is built after type, plan and user are set on the view model.
            this.provider = ViewPlanContainerProvider(this, viewModel)
        }
    }

    override fun onStop() {
        // Hiding the button on stop means it becomes visible again only when the delayed job in
        // onViewCreated runs once more.
        binding?.headerView?.otherPlansButton?.visibility = View.GONE
        super.onStop()
    }
}

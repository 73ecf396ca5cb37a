/*
 * Shows a workout plan screen. When the view is created, it takes a ViewWorkoutPlanViewModel
 * scoped to this fragment and clears its plan id, user and plan LiveData. It then watches a bundle
 * that the top nav controller's current back stack entry hands back. Inside the block passed to
 * runDelayedJobOfTransition(500), values from that bundle win over fragment arguments for the plan
 * uuid and the JSON user. Only after that does it build and init a ViewWorkoutPlanProvider that
 * shares this fragment and both view models.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewWorkoutPlanBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.WorkoutDayViewModel
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ViewWorkoutPlanFragment : BaseFragment<FragmentViewWorkoutPlanBinding>(FragmentViewWorkoutPlanBinding::inflate), KoinComponent {

    var viewModel: ViewWorkoutPlanViewModel? = null
    var provider: ViewWorkoutPlanProvider?=null
    private var planSection: Section? = null
    private var planuuid: String? = null
    private var currentUser:String? = null
    var childFragManager: FragmentManager? = null
    val gson : Gson by inject()
    private val workoutDayViewModel :WorkoutDayViewModel by activityViewModel()
    private var disableBackButton = false
    var isFirsStart = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ViewWorkoutPlanViewModel::class.java)
        // The view model survives view recreation, so it is reset here; otherwise a plan id or
        // user from an earlier visit would leak into this one.
        viewModel?.currentPlanUUID = null
        viewModel?.currentUser = null
        viewModel?.currentPlan = MutableLiveData()
        childFragManager = childFragmentManager

        try {
            context?.let{
                Extensions.getActivity(it)?.let{activity ->
                    // Values handed back by the previous screen on the back stack
                    Extensions.topNavController(activity)?.currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("backstackbundle")?.observe(viewLifecycleOwner) {
                        // A safe cast, so a missing or non-Section value leaves planSection null
                        // and does not throw.
                        planSection = it?.getSerializable("plansSection") as? Section
                        // The plan uuid is only overwritten when the key is present, while
                        // currentUser below is set to null whenever "user" is missing.
                        it?.getString("planuuid")?.let { uid -> planuuid = uid }
                        currentUser = it?.getString("user")
                    }

                }
            }
        } catch (e: Exception) {
            // Any failure here is only printed, and the screen falls back to its arguments.
            e.printStackTrace()
        }
        disableBackButton = arguments?.getBoolean("disableBack", false) ?: false
        binding?.headerView?.backBtn?.visibility = if (arguments?.getBoolean("disableBack") == true) View.GONE
        else View.VISIBLE

        // The fields are read once when this block runs, so bundle values that arrive later are
        // not applied by this code.
        runDelayedJobOfTransition(500) {
            if (planuuid!= null){
                viewModel?.currentPlanUUID = planuuid
            }
            else{// Use the bundle the user passed
                arguments?.getString("planuuid")?.let { viewModel?.currentPlanUUID = it }

            }
            if (currentUser!= null){
                // For example, a back stack "user" JSON string is parsed here, and
                // arguments?.getString("user") is then ignored.
                viewModel?.currentUser = gson.fromJson(currentUser, KIOUser::class.java)
            }
            else{// Use the bundle the user passed
                arguments?.getString("user")?.let {
                    viewModel?.currentUser = gson.fromJson(it, KIOUser::class.java)
                }

            }
            provider = ViewWorkoutPlanProvider(this, viewModel,workoutDayViewModel)
            provider?.init()

        }




    }
    override fun onStop() {
        // Hides the progress indicator so it is not left showing once the screen is stopped.
        showProgress(false)
        super.onStop()
    }
}

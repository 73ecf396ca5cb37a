/*
 * Seeds the plan editor's shared view model from the fragment arguments and then hands the
 * fragment and view model to EditDetailedPlanNewProvider. The view model is scoped to this
 * fragment, so it outlives view recreation. Plan and user arrive as JSON strings and are decoded
 * with Gson. The arguments are cleared once read, so a later recreation relies on the state the
 * view model already holds.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditDetailedPlanBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.google.gson.Gson

class EditDetailedPlanNewFragment :
    BaseFragment<FragmentEditDetailedPlanBinding>(FragmentEditDetailedPlanBinding::inflate) {
    var provider: EditDetailedPlanNewProvider? = null
    var viewModel: EditDetailedPlanNewViewModel? = null
    var childFragManager:FragmentManager? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            ViewModelProvider(this).get(EditDetailedPlanNewViewModel::class.java)
        childFragManager = childFragmentManager

        // Seeding runs only while no plan is held, so a surviving view model keeps its edited plan
        // instead of being reset from the arguments.
        if (viewModel?.currentPlan?.value == null) {
            viewModel?.currentPlanUUID = arguments?.getString("planuuid")

            viewModel?.currentPlan?.let {
                val gson = Gson()
                it.value =
                    gson.fromJson(arguments?.getString("plan"), KIOWorkoutPlanNew::class.java)

            }
            viewModel?.currentUser =  Gson().fromJson(arguments?.getString("user"),KIOUser::class.java)

            // The key check leaves needToGetPlan null when "getPlan" is absent, rather than taking
            // getBoolean's default of false.
            if (arguments?.containsKey("getPlan") == true) {

                viewModel?.needToGetPlan = arguments?.getBoolean("getPlan")


            }
            // This replaces any plan decoded from "plan" with an empty one that has no workout
            // days.
            if (arguments?.getBoolean("createNewPlan") == true) {
                viewModel?.currentPlan?.value = KIOWorkoutPlanNew(WorkoutPlan(workout_days = ArrayList()))
                viewModel?.createNewPlan=true

            }
        }

        provider = EditDetailedPlanNewProvider(this,viewModel )

        arguments?.clear()


    }

}

/*
 * Copies the plans section, an optional user and a calendar flag from the fragment arguments into
 * a PlansViewModelNew, then hands the fragment and that model to PlansListProviderNew. All
 * argument values are written to the model before the provider is built.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansListNewBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class PlansListFragmentNew :
    BaseFragment<FragmentPlansListNewBinding>(FragmentPlansListNewBinding::inflate) {
    lateinit var viewModel: PlansViewModelNew

    private var provider: PlansListProviderNew? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back when the view is recreated.
        viewModel = ViewModelProvider(this).get(PlansViewModelNew::class.java)

        // The safe cast gives null when the key is absent or holds a different type, instead of
        // throwing.
        viewModel.type = arguments?.getSerializable("plansSection") as? Section

        // User passed as JSON in the arguments
        if (arguments?.containsKey("assignToUser") == true) {
            // Malformed JSON throws here; the error is only printed, and assignToUser keeps
            // whatever value the model already had.
            try {
                val assignToUserString = arguments?.getString("assignToUser")
                viewModel.assignToUser =
                    Gson().fromJson(assignToUserString, KIOUser::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // The containsKey check matters because getBoolean returns false for a missing key; with
        // it, calendarEvent is left untouched.
        if (arguments?.containsKey("calendarEvent") == true) {
            viewModel.calendarEvent = arguments?.getBoolean("calendarEvent")
        }

        provider = PlansListProviderNew(
            this, viewModel
        )
    }
}

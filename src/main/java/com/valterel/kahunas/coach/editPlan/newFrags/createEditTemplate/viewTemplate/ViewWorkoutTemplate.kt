/*
 * Shows a workout template. On view creation the fragment gets its view model, copies a "uuid"
 * argument into it, then builds a provider from itself and that view model.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.viewTemplate

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewWorkoutTemplateBinding

class ViewWorkoutTemplate :
    BaseFragment<FragmentViewWorkoutTemplateBinding>(FragmentViewWorkoutTemplateBinding::inflate) {
    var viewModel: ViewWorkoutTemplateViewModel? = null
    var provider: ViewWorkoutTemplateProvider? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes of the
        // view.
        viewModel =
            ViewModelProvider(this).get(ViewWorkoutTemplateViewModel::class.java)
        val args = this.arguments
        if (args != null) {
            args.getString("uuid")?.let {
                viewModel?.uuid = it
            }
        }
        // Created last so that the view model already holds any uuid when it is handed over.
        provider = ViewWorkoutTemplateProvider(this, viewModel)
    }


}

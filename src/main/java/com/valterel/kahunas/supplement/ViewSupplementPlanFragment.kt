/*
 * Hosts the supplement plan screen. Once the view exists, it gets the ViewModel scoped to this
 * fragment, copies in the plan given to the constructor if there is one, and then builds
 * ViewSupplementPlanProvider with the fragment and that ViewModel.
 */
package com.valterel.kahunas.supplement

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewSupplementPlanBinding
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan

class ViewSupplementPlanFragment(private var plan: KIOSupplementPlan? = null)  :
    BaseFragment<FragmentViewSupplementPlanBinding>(FragmentViewSupplementPlanBinding::inflate) {

    lateinit var viewModel: ViewSupplementPlanViewModel
    var provider : ViewSupplementPlanProvider? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ViewSupplementPlanViewModel::class.java]
        // With no plan, currentPlan keeps whatever value the ViewModel already holds.
        plan?.let {
            viewModel.currentPlan.value = it
        }
        provider = ViewSupplementPlanProvider(this, viewModel)
    }


}

/*
 * Sets up the circuits list screen. It copies the constructor's request flags and the bundle
 * arguments into a CircuitsListViewModel scoped to this fragment, then builds a
 * CircuitsListProvider from both.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCircuitsListBinding

class CircuitsListFragment(
    var isProgramsRequest: Boolean = false,
    var isCircuitsRequest: Boolean = false,
    var isSavedTemplatesRequets: Boolean = false
) : BaseFragment<FragmentCircuitsListBinding>(FragmentCircuitsListBinding::inflate) {
    private lateinit var provider: CircuitsListProvider
    private lateinit var viewModel: CircuitsListViewModel
    /**
     * True only between onResume and onPause.
     */
    var isFragmentVisible: Boolean? = false

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
    }

    override fun onResume() {
        super.onResume()
        isFragmentVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[CircuitsListViewModel::class.java]
        // Cleared on every view creation, so the list does not keep paging state from an earlier
        // view.
        viewModel.pagination = null

        // Only the first true constructor flag is copied, checked in the order programs, circuits,
        // saved templates.
        if (isProgramsRequest)
            viewModel.isProgramsRequest = true
        else if (isCircuitsRequest)
            viewModel.isCircuitsRequest = true
        else if (isSavedTemplatesRequets)
            viewModel.isSavedTemplatesRequest = true


        // When arguments exist, these blocks overwrite the flags set above. A missing key reads as
        // false, which can clear isCircuitsRequest or isSavedTemplatesRequest.
        arguments?.let {
            var enableCircuit = it.getBoolean("addcircuittoworkout")
            viewModel.isCircuitsRequest = enableCircuit
            viewModel.addCircuitToWorkout = enableCircuit
            viewModel.showHeader = enableCircuit
        }

        arguments?.let {
            var enableTemplate = it.getBoolean("importTemplate")
            println("enable template")
            viewModel.isSavedTemplatesRequest = enableTemplate
            viewModel.addTemplateToWorkout = enableTemplate
            // Runs after the circuit block, so showHeader ends up holding the importTemplate
            // value.
            viewModel.showHeader = enableTemplate
        }
        // Built last, so the provider gets the fully configured view model.
        provider = CircuitsListProvider(this, viewModel)

    }

}

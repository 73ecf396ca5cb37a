/*
 * Shows one circuit: when the view is created it gets a ViewCircuitViewModel scoped to this
 * fragment, stores the "circuituuid" argument in it, then builds a ViewCircuitProvider from the
 * fragment and that view model.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.viewCircuit

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewCircuitBinding

class ViewCircuitFragment : BaseFragment<FragmentViewCircuitBinding>(FragmentViewCircuitBinding::inflate) {
  var viewModel: ViewCircuitViewModel? = null
  var provider : ViewCircuitProvider? = null
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(this).get(ViewCircuitViewModel::class.java)
    val argUUid = arguments?.getString("circuituuid")
    // If the argument is missing, circuitUUID keeps its previous value.
    argUUid?.let {
      viewModel?.circuitUUID = it
    }
    provider = ViewCircuitProvider(this,viewModel)
  }
}

/*
 * Hosts the workout-plans tab screen. Once the view exists, it gets a view model scoped to this
 * fragment and passes both to a provider, which sets up the header and tabs.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansListTabsBinding

class PlansListTabsFragment : BaseFragment<FragmentPlansListTabsBinding>(FragmentPlansListTabsBinding::inflate) {

    var viewModel: PlansListTabsViewModel? = null
    var provider: PlansListTabsProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[PlansListTabsViewModel::class.java]
        // Built here so that the presenter, created in the provider's init, reads views from the
        // fragment's binding after the view exists.
        provider = PlansListTabsProvider(this, viewModel)

    }
}

/*
 * Inflates the home layout and, once the view exists, hands itself and a view model scoped to the
 * navigation graph to a new HomeProvider.
 */
package com.valterel.kahunas.coach.home

import android.os.Bundle
import android.view.View

import androidx.navigation.navGraphViewModels

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    var provider: HomeProvider? = null
    /**
     * Scoped to mobile_navigation, so every fragment in that graph shares this instance while the
     * graph stays on the back stack.
     */
    private val homeSharedViewModel: HomeSharedViewModel by navGraphViewModels(R.id.mobile_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        provider = HomeProvider(this, homeSharedViewModel)
    }
}

/*
 * Profile screen fragment that gets its view model from Koin and builds a ProfileProvider from
 * itself and that view model once its view exists.
 */
package com.valterel.kahunas.profile

import android.os.Bundle
import android.view.View
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment :
    BaseFragment<com.valterel.kahunas.databinding.FragmentProfileBinding>(FragmentProfileBinding::inflate) {
    private val viewModel: ProfileViewModel by viewModel()
    var provider: ProfileProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new provider replaces the previous one each time the view is created.
        provider = ProfileProvider(this, viewModel)
    }
}

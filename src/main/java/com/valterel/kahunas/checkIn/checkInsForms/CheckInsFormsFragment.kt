/*
 * Creates a fragment-scoped view model once the view exists and passes it, with this fragment, to
 * CheckInsFormsProvider.
 */
package com.valterel.kahunas.checkIn.checkInsForms

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansListNewBinding

/**
 * The coach's check-in forms, listed page by page.
 */
class CheckInsFormsFragment : BaseFragment<FragmentPlansListNewBinding>(FragmentPlansListNewBinding::inflate) {

    private lateinit var viewModel: CheckInsFormsViewModel
    var provider: CheckInsFormsProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CheckInsFormsViewModel::class.java)
        // Built in onViewCreated, so the provider is null until the view exists and is replaced
        // each time the view is recreated.
        provider = CheckInsFormsProvider(this, viewModel)
    }
}

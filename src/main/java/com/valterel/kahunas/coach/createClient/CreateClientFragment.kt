/*
 * Sets up the new-client screen: once the view exists, it obtains a fragment-scoped view model and
 * hands it, together with this fragment, to a new CreateClientProvider.
 */
package com.valterel.kahunas.coach.createClient

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCreateClientBinding

class CreateClientFragment : BaseFragment<FragmentCreateClientBinding>(FragmentCreateClientBinding::inflate) {

    /**
     * Remains null until onViewCreated runs.
     */
    var provider: CreateClientProvider? = null;
    private lateinit var viewModel: CreateClientViewModel;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so it is kept across configuration changes while the fragment
        // lives.
        viewModel = ViewModelProvider(this).get(CreateClientViewModel::class.java)
        provider = CreateClientProvider(this,viewModel)
    }
}

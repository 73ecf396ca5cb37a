/*
 * Builds a check-ins screen for one user. Once the view exists, it gets a fragment-scoped view
 * model and stores the user decoded from the arguments. It then creates the provider that wires
 * the UI and loads data.
 */
package com.valterel.kahunas.checkIn.clientCheckIns

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentClientCheckInsBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class ClientCheckInsFragment : BaseFragment<FragmentClientCheckInsBinding>(FragmentClientCheckInsBinding::inflate) {

    private lateinit var viewModel: ClientCheckInsViewModel
    private lateinit var providerClient: ClientCheckInsProvider
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(ClientCheckInsViewModel::class.java)

        // Gson returns null for a missing string, which leaves no user, so the provider's load
        // stops before sending any request.
        viewModel.currentUser.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        providerClient = ClientCheckInsProvider(this, viewModel)
    }

}

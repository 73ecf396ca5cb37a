/*
 * Builds the create-vault screen once its view exists. It gets a CreateVaultViewModel scoped to
 * this fragment and copies two arguments into it: the isFolder flag and, when present, a
 * currentFolder given as JSON. It then hands the fragment and view model to a CreateVaultProvider.
 * The view model is filled before the provider is constructed with it.
 */
package com.valterel.kahunas.vault.create

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.CreateVaultFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.google.gson.Gson

class CreateVaultFragment : BaseFragment<CreateVaultFragmentBinding>({ layoutInflater, viewGroup, attachToParent ->
    CreateVaultFragmentBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {
    var viewModel: CreateVaultViewModel? = null
    var provider : CreateVaultProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CreateVaultViewModel::class.java)
        // Missing arguments or a missing key both yield false.
        viewModel?.createFolder = arguments?.getBoolean("isFolder", false) ?: false
        arguments?.let {
            if (it.containsKey("currentFolder")) {
                try {
                    viewModel?.let { vModel ->
                        Gson().apply {
                            vModel.currentFolder = fromJson(
                                arguments?.getString("currentFolder"),
                                KIOVaultItem::class.java
                            )
                        }
                    }

                } catch (e: Exception) {
                    // JSON that cannot be parsed is only logged, and currentFolder keeps its
                    // previous value.
                    e.printStackTrace()
                }
            }
        }

        provider = CreateVaultProvider(this, viewModel)
    }
}

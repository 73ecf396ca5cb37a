/*
 * Shows one vault folder. It restores the folder from the fragment arguments into a view model
 * scoped to this fragment, then builds a VaultViewProvider around both. When the view goes away,
 * it tells the provider to destroy its player.
 */
package com.valterel.kahunas.vault

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.VaultViewFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.google.gson.Gson

class VaultViewFragment : BaseFragment<VaultViewFragmentBinding>(VaultViewFragmentBinding::inflate) {
    lateinit var viewModel: VaultViewViewModel

    var provider: VaultViewProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(VaultViewViewModel::class.java)

        // currentFolder holds a KIOVaultItem as JSON; if parsing throws, the error is printed and
        // the view model keeps its previous folder.
        if (arguments != null && requireArguments().containsKey("currentFolder")) {
            try {
                val gson = Gson()

                viewModel.currentFolder =
                    gson.fromJson(
                        arguments?.getString("currentFolder"),
                        KIOVaultItem::class.java
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The provider is built after currentFolder is set, so it gets the view model with the
        // folder already in place.
        provider = VaultViewProvider(this, viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        provider?.destroyPlayer()
    }
}

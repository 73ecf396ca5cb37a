/*
 * Lets the signed-in user edit their first name, last name and phone and save them. The form is
 * filled from DataManager.shared.currentUser. save checks the first name, builds ProfileParams and
 * runs updateProfileUseCase. On success, refreshUser fetches the profile again and refills the
 * form through setUser. Both use cases deliver results as flows, and each result's either splits
 * error, success and a third case that is ignored here. All view access goes through the nullable
 * binding, so late callbacks after the view is gone change nothing.
 */
package com.valterel.kahunas.profile.account

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.data.business.FetchAndUpdateUserProfileUseCase
import com.valterel.kahunas.data.business.UpdateProfileUseCase
import com.valterel.kahunas.databinding.FragmentAccountDetailsBinding
import com.valterel.kahunas.dtos.profile.ProfileParams
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.handleErrorWithActions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * "Personal Information" tab of the profile: first and last name and phone of the signed-in user
 * (the e-mail is shown only), saved with profileupdate.
 */
class AccountDetailsFragment :
    BaseFragment<FragmentAccountDetailsBinding>(FragmentAccountDetailsBinding::inflate) {

    /**
     * Resolved lazily from Koin the first time it is used, not when the fragment is built.
     */
    private val updateProfileUseCase: UpdateProfileUseCase by inject()
    private val fetchAndUpdateUserProfileUseCase: FetchAndUpdateUserProfileUseCase by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // accentColor may be null, and then the button keeps the tint from its layout.
        KIOThemeManager.shared.accentColor()?.let {
            binding?.saveButton?.backgroundTintList = ColorStateList.valueOf(it)
        }
        // The e-mail can't be edited here, and save reads only the other three fields.
        binding?.emailInputText?.isEnabled = false
        binding?.saveButton?.setOnClickListener { save() }
        setUser()
    }

    /**
     * Fills the form from the stored user; called again by the profile screen once the profile
     * has been refreshed.
     */
    fun setUser() {
        // With no stored user the fields are left as they are.
        val user = DataManager.shared.currentUser ?: return
        // Null details become empty text, so a value cleared on the server also clears the field.
        binding?.firstNameInputText?.setText(user.first_name ?: "")
        binding?.lastNameInputText?.setText(user.last_name ?: "")
        binding?.emailInputText?.setText(user.email ?: "")
        binding?.phoneInputText?.setText(user.phone ?: "")
    }

    private fun save() {
        // Trimmed before the check, so a name made only of spaces counts as empty and is refused.
        val firstName = binding?.firstNameInputText?.text?.toString()?.trim().orEmpty()
        if (firstName.isEmpty()) {
            // The error shows on the field itself and nothing is sent.
            binding?.firstNameInputText?.error = getString(R.string.field_is_required)
            return
        }
        // Last name and phone are sent trimmed and may be empty strings.
        val params = ProfileParams(
            firstName,
            binding?.lastNameInputText?.text?.toString()?.trim().orEmpty(),
            binding?.phoneInputText?.text?.toString()?.trim().orEmpty(),
            null
        )
        // Hidden again in both the error and the success branch; the third branch leaves it
        // showing.
        binding?.progressBar?.isVisible = true
        // Tied to the view lifecycle, so collecting stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            updateProfileUseCase(params).collect { result ->
                result.either({ error ->
                    binding?.progressBar?.isVisible = false
                    // activity is null once the fragment is detached, and then no error is shown.
                    activity?.handleErrorWithActions(error)
                }, {
                    binding?.progressBar?.isVisible = false
                    // Launched as its own coroutine, so the update flow's collect doesn't wait for
                    // the profile fetch.
                    viewLifecycleOwner.lifecycleScope.launch { refreshUser() }
                }, {})
            }
        }
    }

    /** The stored user is replaced by the server's copy, which now holds the new details. */
    private suspend fun refreshUser() {
        // On success setUser rereads DataManager.shared.currentUser, so the form shows whatever
        // the use case stored there.
        fetchAndUpdateUserProfileUseCase().collect { result ->
            result.either({ error -> activity?.handleErrorWithActions(error) }, { setUser() }, {})
        }
    }
}

/*
 * Edits one supplement in a form and hands the result to the screen below it in the navigation
 * stack. The view model holds the supplement, so it survives fragment recreation. On first
 * creation, the supplement is decoded from the "supplement" JSON argument, or made empty if there
 * is none. setData copies its fields into the inputs. savePressed copies them back, writes a Pair
 * under a result key in the previous entry's saved state handle, and then navigates up.
 */
package com.valterel.kahunas.coach.editPlan.supplement

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.AddSupplementFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOSupplement
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson

class AddSupplementFragment :
    BaseFragment<AddSupplementFragmentBinding>(AddSupplementFragmentBinding::inflate) {

    private lateinit var viewModel: AddSupplementViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AddSupplementViewModel::class.java]

        // Fills the supplement only when the view model has none, so recreation keeps the
        // in-memory object instead of decoding the argument again.
        if (viewModel.supplement == null) {
            if (arguments?.get("supplement") != null) {
                val json = arguments?.getString("supplement")
                viewModel.supplement = Gson().fromJson(json, KIOSupplement::class.java)
            }
            else {
                viewModel.supplement = KIOSupplement()
            }
        }

        setData()
        setTheme()

        binding?.cancelButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.addButton?.setOnClickListener {
            savePressed()
        }
    }

    fun savePressed() {

        // An empty title stops the save and keeps the screen open with an error; the other fields
        // are not checked.
        if (binding?.titleInputText?.text.isNullOrEmpty()){
            binding?.titleInputText?.error = getString(R.string.field_is_required)
            return
        }

        viewModel.supplement?.let {
            it.name = binding?.titleInputText?.text.toString()
            it.dosage = binding?.dosageInputText?.text.toString()
            it.timings = binding?.whenToTakeInputText?.text.toString()
            it.link = binding?.linkInputText?.text.toString()
            // Hand the result back to the previous screen
            val backStackEntry = findNavController().previousBackStackEntry
            val savedStateHandle = backStackEntry?.savedStateHandle

            // With the edit action, the Pair carries the position argument so the caller knows
            // which item to replace; Bundle.getInt gives 0 if it is missing, and the add path
            // always sends 0.
            if (arguments?.getString("action") == "RESULT_FROM_EDIT_SUPPLEMENT") {
                savedStateHandle?.set("RESULT_FROM_EDIT_SUPPLEMENT",Pair(it, arguments?.getInt("position")))
            }
            else {
                savedStateHandle?.set("RESULT_FROM_ADD_SUPPLEMENT",Pair(it, 0))
            }
        }

        // Runs even when the supplement is null, closing the screen without posting any result.
        findNavController().navigateUp()
    }

    fun setData() {

        binding?.titleInputText?.setText(viewModel.supplement?.name ?: "")
        binding?.dosageInputText?.setText(viewModel.supplement?.dosage ?: "")
        binding?.whenToTakeInputText?.setText(viewModel.supplement?.timings ?: "")
        binding?.linkInputText?.setText(viewModel.supplement?.link ?: "")
    }

    fun setTheme() {
        // When no accent color is set, nothing is recolored and the layout's own colors remain.
        KIOThemeManager.shared.accentColor()?.let {
            binding?.cancelButton?.setTextColor(it)
            binding?.addButton?.backgroundTintList = ColorStateList.valueOf(it)
            binding?.titleInputText?.let { it1 -> setCursorColor(it1, requireContext(), it) }
            binding?.dosageInputText?.let { it1 -> setCursorColor(it1, requireContext(), it) }
            binding?.whenToTakeInputText?.let { it1 -> setCursorColor(it1, requireContext(), it) }
            binding?.linkInputText?.let { it1 -> setCursorColor(it1, requireContext(), it) }
        }
    }
}

/*
 * Edits a supplement plan held in the shared view model. setData fills the title, notes and list
 * from currentPlan, and the title and notes watchers write each change straight back into that
 * same plan object. Tapping the add button or a list row opens the add-supplement screen. Results
 * come back through this back stack entry's SavedStateHandle under one of two keys: an add appends
 * the supplement and an edit replaces the one at the returned position, then currentPlan is
 * reassigned. initTargets uses the save button and fields that initUI assigns, so initUI must run
 * first.
 */
package com.valterel.kahunas.coach.editPlan.supplement

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.EditPlanBaseFragment
import com.valterel.kahunas.databinding.FragmentEditSupplementPlanBinding
import com.valterel.kahunas.supplement.SupplementAdapter
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOSupplement
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.google.gson.Gson

class EditSupplementPlanFragment : EditPlanBaseFragment() {

    /**
     * Shared by initUI, setData and the add-result observer, so the list always shows the plan's
     * supplement_details.
     */
    val adapter = SupplementAdapter ()

    /**
     * Set in onCreateView; every use goes through a safe call, so calls made before inflation do
     * nothing.
     */
    private var binding: FragmentEditSupplementPlanBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentEditSupplementPlanBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ****** Data Changed
        val savedStateHandle: SavedStateHandle?
        val currentBackStackEntry = findNavController().currentBackStackEntry

        // Results that the next screen posts for this entry arrive in this handle.
        savedStateHandle = currentBackStackEntry?.savedStateHandle

        // The Pair holds the supplement in first and an optional list position in second; this
        // observer is tied to the view lifecycle.
        savedStateHandle?.getLiveData<Pair<Any?, Int?>>(RESULT_FROM_ADD_SUPPLEMENT)?.observe(viewLifecycleOwner) { result ->

            // Clear the received result so we don't handle it more than once.
            savedStateHandle.remove<Any>(RESULT_FROM_ADD_SUPPLEMENT)

            try {
                val plan = viewModel?.currentPlan?.value
                if (plan is KIOSupplementPlan) {

                    // If first is null or not a KIOSupplement, the cast throws and the catch drops
                    // the result, which has already been removed.
                    val supplement = result.first as KIOSupplement
                    if (plan.supplement_details == null) {
                        plan.supplement_details = arrayListOf()
                    }
                    plan.supplement_details?.add(supplement)

                    //Trigger UI refresh
                    viewModel?.currentPlan?.value = plan
                    adapter.updateItems(plan.supplement_details)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Data Changed on Edit
        savedStateHandle?.getLiveData<Pair<Any?, Int?>>(RESULT_FROM_EDIT_SUPPLEMENT)?.observe(currentBackStackEntry as LifecycleOwner) { result ->

            // Clear the received result so we don't handle it more than once.
            savedStateHandle.remove<Any>(RESULT_FROM_EDIT_SUPPLEMENT)

            try {

                // Unlike the add observer, this one is tied to the back stack entry's lifecycle
                // rather than the view's.
                val plan = viewModel?.currentPlan?.value
                if (plan is KIOSupplementPlan) {

                    val supplement = result.first as KIOSupplement
                    if (plan.supplement_details == null) {
                        plan.supplement_details = arrayListOf()
                    }

                    // A null position falls back to 0. An index outside the list throws
                    // IndexOutOfBoundsException, which is caught, so nothing changes. For example,
                    // position 1 in a two-item list replaces the second item.
                    plan.supplement_details?.set(result.second ?: 0, supplement)

                    //Trigger UI refresh
                    viewModel?.currentPlan?.value = plan
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
    override fun initUI() {
        saveButton = binding?.saveButton
        titleField = binding?.titleInputText
        notesField = binding?.notesInputText

        binding?.recyclerView?.adapter = adapter
        // The row's item and adapter position go straight into the edit navigation.
        adapter.clickCallback = { item, position -> editSupplementPressed(item, position) }
    }

    override fun initTargets() {
        binding?.headerView?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        saveButton?.setOnClickListener {
            savePlanPressed()
        }

        titleField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // If currentPlan is not a supplement plan, the as? cast gives null and the
                // keystroke is not stored.
                val plan: KIOSupplementPlan? = viewModel?.currentPlan?.value as? KIOSupplementPlan

                plan?.apply {
                    title = s.toString()
                }
            }
        })


        notesField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val plan: KIOSupplementPlan? = viewModel?.currentPlan?.value as? KIOSupplementPlan

                plan?.apply {
                    // Notes are stored as HTML, so "a\nb" becomes "a<br>b"; setData turns this
                    // back into line breaks with Html.fromHtml.
                    additional_notes = s.toString().replace("\n", "<br>")
                }
            }
        })

        binding?.addItemButton?.setOnClickListener {
            addSupplementPressed()
        }
    }

    override fun setTheme() {
        super.setTheme()

        val color = KIOThemeManager.shared.accentColor()

        // Tinting is skipped when the theme gives no accent color.
        color?.let {c ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(c)
            binding?.addItemButton?.setBackgroundColor(c)
        }


    }

    override fun setData() {
        super.setData()

        val plan: KIOSupplementPlan? = viewModel?.currentPlan?.value as? KIOSupplementPlan

        plan?.apply {
            titleField?.setText(title ?: "")
            // These setText calls fire the watchers added in initTargets, which write the shown
            // text back into the plan.
            notesField?.setText(Html.fromHtml(additional_notes ?: "") )

            adapter.updateItems(supplement_details)
        }
    }

    // ----- Actions

    private fun editSupplementPressed(item: KIOSupplement, position: Int) {
        val gson = Gson()

        val args = Bundle()
        // The edit request carries the result key, the supplement as JSON and its position, so the
        // edit can be matched back to its row.
        args.putString("action", RESULT_FROM_EDIT_SUPPLEMENT)
        args.putString("supplement", gson.toJson(item))
        args.putInt("position", position)

        context?.let { ctx ->
            with(Extensions) {
                ctx.getActivity()?.topNavController()
                    ?.navigateTo(R.id.action_editSupplementPlanFragment_to_addSupplementFragment, args)
            }
        }
    }

    private fun addSupplementPressed() {

        context?.let { ctx ->
            with(Extensions) {
                // No arguments are passed here, which separates an add from the edit navigation
                // above.
                ctx.getActivity()?.topNavController()
                    ?.navigateTo(R.id.action_editSupplementPlanFragment_to_addSupplementFragment)
            }
        }
    }

    // ---------------------------------------------------------
    // ----- Companion ---------------------------------------->
    // ---------------------------------------------------------
    companion object {
        /**
         * Used both as the SavedStateHandle result key and as the "action" argument value.
         */
        const val RESULT_FROM_EDIT_SUPPLEMENT: String = "RESULT_FROM_EDIT_SUPPLEMENT"
        const val RESULT_FROM_ADD_SUPPLEMENT: String = "RESULT_FROM_ADD_SUPPLEMENT"
    }

    // ---------------------------------------------------------
    // ----- Companion ----------------------------------------<
    // ---------------------------------------------------------
}

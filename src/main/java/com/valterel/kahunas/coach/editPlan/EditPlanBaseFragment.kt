/*
 * Hosts the create/edit plan screen. onViewCreated reads the section type, the client flag and an
 * optional plan JSON from the fragment arguments into a fragment-scoped EditPlanViewModel, then
 * runs initUI, setTheme, initTargets and setData in that order. Subclasses must assign the field
 * and button properties in initUI for setTheme and setLoading to reach them. savePlanPressed
 * checks the title and passes control to savePlan, which closes the screen when the view model
 * reports no error.
 */
package com.valterel.kahunas.coach.editPlan

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.anggrayudi.storage.extension.toInt
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.uiUtils.Section

open class EditPlanBaseFragment: Fragment() {

    var viewModel: EditPlanViewModel? = null
    var titleField: EditText? = null
    var notesField: EditText? = null
    var tagsField: EditText? = null
    var saveButton: Button? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(EditPlanViewModel::class.java)
        viewModel?.let {
            it.type  = arguments?.getSerializable("type") as? Section
        }

        viewModel?.forClient = arguments?.getBoolean("forClient") ?: false

        // The plan is seeded from the arguments only when the view model has none, so a view model
        // that outlived a recreated view keeps its current plan rather than being reset to the
        // JSON.
        if (viewModel?.currentPlan?.value == null) {
            arguments?.getString("plan")?.let {
                viewModel?.setCurrentPlanFromJson( it)
            }
        }
        initUI()
        setTheme()
        initTargets()
        setData()
    }

    open fun initUI() {

    }

    open fun setData() {

        val plan = viewModel?.currentPlan?.value as? KIOPlan
        if (plan?.planId == null) {
            view?.findViewById<TextView>(R.id.title_text_view)?.text = "Create plan"
        } else {
            view?.findViewById<TextView>(R.id.title_text_view)?.text = "Create plan"
        }
    }

    open fun setTheme() {
        // With no accent color the method returns before touching any view, and the default cursor
        // and button colors stay.
        val accentColor = KIOThemeManager.shared.accentColor() ?: return
        titleField?.let { it.setCursorColor(requireContext(), accentColor ) }
        notesField?.let { it.setCursorColor(requireContext(), accentColor) }
        tagsField?.let { it.setCursorColor(requireContext(), accentColor) }
        saveButton?.setTextColor(accentColor)

    }

    open fun initTargets() {

    }

    fun savePlanPressed() {
        // The plan title is required
        if (titleField?.text.isNullOrEmpty()) {
            titleField?.error = getString(R.string.field_is_required)
            return
        }
        // For client plans the user is asked first: Yes saves with notify true, No with notify
        // false. Any other plan is saved without notifying.
        if (viewModel?.forClient == true) {
            activity?.let { context ->
                with(Extensions) {
                    context.showAlert(
                        "Edit Plan",
                        "Do you want to notify your client that this plan has been updated?",
                        "Yes",
                        { _, _ ->
                            savePlan(true)
                        },
                        null,
                        null,
                        "No",
                        { _, _ ->
                            savePlan(false)
                        }
                    )
                }
            }
        } else {
            savePlan(false)
        }
    }

    fun savePlan(notify: Boolean) {
        // The save button stays disabled while the request runs, and the callback re-enables it
        // for both success and failure.
        setLoading(true)
        // The Boolean is sent as an Int, so true becomes 1 and false becomes 0.
        viewModel?.savePlan(requireContext(), notifyUser = notify.toInt()) {

            setLoading(false)

            // A non-null callback value is shown as a failure message and the screen stays open. A
            // null value means success, and the screen pops back.
            it?.let {

                activity?.let { activity ->
                    with(Extensions) {
                        activity.showFailureMessage(it)
                    }
                }

            }?: run {
                activity?.onBackPressed()
            }
        }
    }

    fun setLoading( loading: Boolean) {
        saveButton?.isEnabled = !loading
    }
}

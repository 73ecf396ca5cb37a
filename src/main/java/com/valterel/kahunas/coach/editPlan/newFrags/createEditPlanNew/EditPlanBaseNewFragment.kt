/*
 * Runs a base screen for creating or editing a workout program, which subclasses extend through
 * open hooks. onViewCreated binds a fragment-scoped EditPlanNewViewModel, copies the type and
 * forClient arguments into it, and seeds the current plan from a JSON argument or a network fetch.
 * It then calls initUI, setTheme, initTargets and setData in that order. Subclasses must assign
 * the view fields in initUI so that setTheme and saving can use them. Saving passes through
 * savePlanPressed for validation, then savePlan, which uploads through the view model and
 * navigates up on success.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

open class EditPlanBaseNewFragment() : Fragment() {

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment and keeps its state
     * across configuration changes. It stays null until onViewCreated runs.
     */
    var viewModel: EditPlanNewViewModel? = null

    /**
     * These views stay null until a subclass assigns them. Every use goes through safe calls, so
     * an unassigned view is skipped rather than crashing.
     */
    var saveButton: Button? = null
    var titleField: EditText? = null
    var notesField: EditText? = null
    var tagsAutoComplete: MultiAutoCompleteTextView? = null

    /**
     * First hook in onViewCreated, run before setTheme, so views assigned here receive the accent
     * colour.
     */
    open fun initUI() {

    }

    /**
     * Runs after setTheme and before setData. It is empty in the base class.
     */
    open fun initTargets() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(EditPlanNewViewModel::class.java)

        // The safe cast gives null when "type" is missing or is not a Section. For forClient, the
        // elvis covers null arguments, and getBoolean already returns false for a missing key.
        viewModel?.type = arguments?.getSerializable("type") as? Section
        viewModel?.forClient = arguments?.getBoolean("forClient") ?: false

        // Set currentPlan if needed
        if (viewModel?.currentPlan?.value == null) {
            // The JSON argument is only applied when the view model holds no plan, so a plan kept
            // across recreation is not overwritten.
            arguments?.getString("plan")?.let {
                viewModel?.setCurrentPlanFromJson(it)
            }
        }

        // Load data if UUID exists
        if (arguments?.containsKey("planuuid") == true) {
            // The plan is fetched only when both "planuuid" and "getPlan" are present. A uuid
            // alone relies on the "plan" JSON argument instead. A plan already held after a
            // recreation is kept.
            if (arguments?.containsKey("getPlan") == true &&
                (savedInstanceState == null || viewModel?.currentPlan?.value == null)) {
                loadData(arguments?.getString("planuuid"))
            }
        }

        // Tags are requested on every onViewCreated. Only an error is handled, and it is shown
        // only while an activity is attached.
        viewModel?.getTags(callback = { error: String? ->
            if (error != null) {
                activity?.let {
                    Extensions.showFailureMessage(it, error)
                }
            }
        })

        // The plan may still be null here while loadData is pending, so setData shows "Create
        // program" at first and runs again when the fetch completes.
        initUI()
        setTheme()
        initTargets()
        setData()
    }

    open fun setData() {

        // The safe cast yields null for a missing plan or one of another type. For example, a
        // WorkoutPlan with uuid "abc" gives "Edit program", while no plan or a null uuid gives
        // "Create program".
        var plan = viewModel?.currentPlan?.value as? WorkoutPlan

        if (plan?.uuid == null) {
            view?.findViewById<TextView>(R.id.title_text_view)?.text = "Create program"
        } else {
            view?.findViewById<TextView>(R.id.title_text_view)?.text = "Edit program"
        }
    }

    private fun loadData(uuid: String?) {
        // A null uuid starts no request.
        if (uuid != null) {
            ApiClient.viewPlan(
                planId = uuid,
                type = Section.WorkoutPlans,
                callback = null,
                newCallback = object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        // The parsed wrapper is nullable, and the safe calls below mean a null
                        // result stores a null plan.
                        var wp: KIOWorkoutPlanNew? =
                            Gson().fromJson(response?.data, KIOWorkoutPlanNew::class.java)

                        wp?.setDefaultWeightUnit()

                        println("WORKOUT_PLAN_UUID $wp")

                        // Stores the nested workout_plan rather than the wrapper, then refreshes
                        // the title from it.
                        viewModel?.currentPlan?.value = wp?.workout_plan

                        setData()
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {

                    }
                })
        }

    }

    open fun setTheme() {
        // Without an accent colour the method returns early, so no view is themed.
        val accentColor =
            KIOThemeManager.shared.accentColor() ?: return // Safe unwrapping

        // Apply cursor color to EditText fields
        titleField?.setCursorColor(requireContext(), accentColor)
        notesField?.setCursorColor(requireContext(), accentColor)
        tagsAutoComplete?.setCursorColor(requireContext(), accentColor)

        // Apply text color to the save button
        saveButton?.setTextColor(accentColor)
    }


    /**
     * isFromDocumentPlan selects which content check applies, and addFile(true) hands control back
     * to the caller from the alert. longDescRaw is passed through unchanged to savePlan.
     */
    fun savePlanPressed(
        isFromDocumentPlan: Boolean = false,
        addFile: (Boolean) -> Unit,
        longDescRaw: String
    ) {
        // Only a null or empty title blocks saving, so a title of spaces passes this check.
        if (titleField?.text.isNullOrEmpty()) {
            titleField?.error = getString(R.string.field_is_required)
        } else {

            if (isFromDocumentPlan) {
                // Because the check compares with == true, a null view model or null attachments
                // lets saving proceed.
                if (viewModel?.attachments?.isEmpty() == true) {
                    activity?.let {
                        Extensions.showAlert(
                            context = it,
                            title = "Error",
                            message = "Please Add File this field is required.",
                            positiveTitle = "Add",
                            positiveCallback = { dialog, _ ->
                                addFile(true)
                                dialog.dismiss()
                            },
                            neutralTitle = "Ok",
                            neutralCallback = { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                    }

                    return
                }
            } else {

                var plan = viewModel?.currentPlan?.value as? WorkoutPlan
                // Checks the stored plan's long_desc, not longDescRaw. A null long_desc or a plan
                // of another type passes.
                if (plan?.long_desc?.isEmpty() == true) {

                    activity?.let {
                        Extensions.showAlert(
                            context = it,
                            title = "Error",
                            message = "Please add Workout Content this field is required.",
                            positiveTitle = "Ok",
                            positiveCallback = { dialog, _ ->

                                dialog.dismiss()
                            }
                        )
                    }

                    return
                }
            }

            // For client plans, the dialog button chosen decides the notify value; otherwise
            // notify is false.
            if (viewModel?.forClient == true) {

                activity?.let {
                    Extensions.showAlert(
                        context = it,
                        title = "Edit Plan",
                        message = "Do you want to notify your client that this plan has been updated?",
                        positiveTitle = "Yes",
                        positiveCallback = { dialog, _ ->
                            savePlan(notify = true, longDescRaw = longDescRaw)
                        },
                        neutralTitle = "No",
                        neutralCallback = { dialog, _ ->
                            savePlan(notify = false, longDescRaw = longDescRaw)
                        }
                    )
                }
            } else {
                savePlan(notify = false, longDescRaw = longDescRaw)
            }
        }
    }

    fun savePlan(notify: Boolean, longDescRaw: String) {

        // Disables the save button for the duration of the upload, and the callback re-enables it
        // whatever the outcome.
        setLoading(true)

        viewModel?.uploadPDFSimplePlan(requireContext(), longDescRaw) { error: String? ->
            setLoading(false)
            if (error != null) {
                activity?.let {
                    Extensions.showFailureMessage(it, error)
                }
            } else {
                // The callback can arrive after the fragment has left the screen, so navigation
                // happens only while it is attached and has a view.
                if (isAdded && view != null) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {
        saveButton?.isEnabled = !loading
    }
}

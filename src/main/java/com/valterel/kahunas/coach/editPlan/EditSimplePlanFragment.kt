/*
 * Lets a coach edit a simple plan's title and free-text content, writing each edit straight into
 * the view model's current plan as the user types. initUI must run before initTargets and
 * setTheme, because those read the button and field references it assigns. setData fills the
 * fields from the plan. Content is kept as HTML: newlines become <br> when stored and are turned
 * back into styled text with Html.fromHtml when loaded.
 */
package com.valterel.kahunas.coach.editPlan

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.valterel.kahunas.databinding.EditSimplePLanFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.setCursorColor

class EditSimplePlanFragment : EditPlanBaseFragment() {
    /**
     * Stays null until onCreateView runs, so the later methods reach views through safe calls.
     */
    private var binding: EditSimplePLanFragmentBinding? = null
    var contentField: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditSimplePLanFragmentBinding.inflate(inflater, container, false)
        // Assigned on the line above, so it is not null here.
        return binding!!.root
    }

    override fun initUI() {
        // saveButton and titleField are declared outside this class; this fragment supplies them
        // from its own layout.
        saveButton = binding?.saveButton
        titleField = binding?.titleInputText
        contentField = binding?.contentInputText
    }

    override fun initTargets() {
        binding?.headerView?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        saveButton?.setOnClickListener {
            savePlanPressed()
        }

        titleField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The title is copied on every change but only when the current plan is a KIOPlan;
            // otherwise the typed text is not stored.
            override fun afterTextChanged(s: Editable?) {
                viewModel?.currentPlan?.value?.let { plan ->
                    if (plan is KIOPlan) {
                        plan.title = s.toString()
                    }
                }
            }
        })

        contentField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel?.currentPlan?.value?.let { plan ->
                    if (plan is KIOWorkoutPlan) {
                        // Newlines are stored as <br> tags; for example "Day 1\nRun" is stored as
                        // "Day 1<br>Run", matching how setData renders it back.
                        plan.workout_plans_simple = s.toString().replace("\n","<br>")
                    }
                }
            }
        })
    }

    override fun setTheme() {
        // Theming happens only when an accent colour exists; a null colour leaves the back button,
        // cursors and save button in their default colours.
        KIOThemeManager.shared.accentColor()?.let {
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(it)

            titleField?.setCursorColor(requireContext(), it)
            contentField?.setCursorColor(requireContext(), it)

            saveButton?.setTextColor(it)
        }
    }

    override fun setData() {
        super.setData()

        viewModel?.currentPlan?.value?.let { plan ->
            if (plan is KIOWorkoutPlan) {
                titleField?.setText(plan.title ?: "")

                // workout_plans_simple is shown first, and introduction_text only when it is null
                // or empty. The newline replacement keeps line breaks that Html.fromHtml would
                // otherwise collapse into spaces.
                if (!plan.workout_plans_simple.isNullOrEmpty()){
                    contentField?.setText(Html.fromHtml((plan.workout_plans_simple ?: "").replace("\n","<br>")))
                } else if (!plan.introduction_text.isNullOrEmpty()) {
                    contentField?.setText(Html.fromHtml((plan.introduction_text ?: "").replace("\n","<br>")))
                } else {
                    contentField?.setText("")
                }
            }
        }
    }
}

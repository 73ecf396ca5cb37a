/*
 * Fills the simple-plan form from the view model's current WorkoutPlan and writes each edit
 * straight back into that plan. Attachments live in the view model's list. Stored media are
 * rebuilt from the plan on each setData, and picked files are appended. Deletes ask first, then
 * call the server for a KIOAttachment. Saving hands the content text to the base savePlanPressed.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.core.widget.doAfterTextChanged
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.databinding.FragmentEditSimplePlanNewBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.viewPlanContainer.DocumentAttachmentsAdapter

/**
 * Creates or edits a simple workout program: title, summary, the workout content as text, tags and
 * attached files.
 */
class EditSimplePlanNewFragment : EditPlanBaseNewFragment() {

    /**
     * Nulled in onDestroyView, so every use goes through safe calls.
     */
    private var binding: FragmentEditSimplePlanNewBinding? = null
    var adapter: DocumentAttachmentsAdapter? = null
    var attachmentsHelper: AttachmentsHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditSimplePlanNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initUI() {
        // Points the fields declared in EditPlanBaseNewFragment at this layout's views; the
        // handlers below use them through those fields.
        saveButton = binding?.saveButton
        titleField = binding?.titleInputText
        notesField = binding?.workoutSummaryInputText
        tagsAutoComplete = binding?.tagsAutoComplete

        adapter = DocumentAttachmentsAdapter(type = viewModel?.type ?: Section.WorkoutPlans, itemDeleteCallback = { position ->
            deleteDocPressed(position)
        })
        binding?.recyclerView?.adapter = adapter
        attachmentsHelper = AttachmentsHelper(this)
    }

    override fun initTargets() {
        binding?.headerView?.backButton?.setOnClickListener {
            (activity as? BaseActivity)?.backAction()
        }
        saveButton?.setOnClickListener {
            // Content text is read at tap time, and an absent view gives an empty string.
            savePlanPressed(addFile = EditSimplePlanNewFragmentInitTargetsClosure2x1,
                longDescRaw = binding?.contentInputText?.text?.toString() ?: "")
        }
        binding?.addItemButton?.setOnClickListener { addFile() }

        // Edits go straight into the view model's plan, so it holds the typed values before
        // saving; nothing is written when the plan is not a WorkoutPlan.
        titleField?.doAfterTextChanged { s -> currentPlan()?.title = s.toString() }
        notesField?.doAfterTextChanged { s -> currentPlan()?.short_desc = s.toString() }
        binding?.contentInputText?.doAfterTextChanged { s -> currentPlan()?.long_desc = s.toString() }
        // An empty field gives [""], a single empty tag.
        tagsAutoComplete?.doAfterTextChanged { s ->
            // "a, b," becomes ["a", "b"].
            currentPlan()?.tags = s.toString().replace(" ", "").removeSuffix(",").split(",")
        }
        // The coach's known tags become the field's suggestions once they arrive.
        viewModel?.tagsCouch?.observe(viewLifecycleOwner, EditSimplePlanNewFragmentSamAndroidxLifecycleObserverClosure0 { couch: Any? ->
            (couch as? TagsCouch)?.tags?.let { tags -> setUpTags(tags) }
        })
    }

    override fun setTheme() {
        super.setTheme()
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accentColor)
            binding?.addItemButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
        }
    }

    override fun setData() {
        super.setData()
        currentPlan()?.let { plan ->
            titleField?.setText(plan.title ?: "")
            notesField?.setText(plan.short_desc ?: "")
            binding?.contentInputText?.setText(plan.long_desc ?: "")
            // Joined with commas, the separator the watcher splits on; Html.fromHtml decodes any
            // markup or entities in stored tags.
            tagsAutoComplete?.setText(Html.fromHtml(plan.tags?.joinToString(",") ?: ""))
            // The plan's stored files replace the list, so a reload does not show them twice.
            viewModel?.attachments?.removeAll { (it as? KIOAttachment)?.isMediaPath == true }
            // Null media entries or fields turn into attachments with an empty url, name and uuid.
            plan.media?.forEach { media ->
                viewModel?.attachments?.add(KIOAttachment(mediaPath = media?.file_url ?: "",
                    mediaPathName = media?.file_name ?: "",
                    mediaPathUUID = media?.uuid ?: "",
                    isMediaPath = true))
            }
        }
        // Runs even with no current plan, and then shows whatever the view model already holds.
        adapter?.updateArrayItems(viewModel?.attachments ?: arrayListOf())
    }

    private fun currentPlan(): WorkoutPlan? = viewModel?.currentPlan?.value as? WorkoutPlan

    private fun setUpTags(tags: List<String>) {
        tagsAutoComplete?.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, tags))
        // CommaTokenizer completes only the text after the last comma and appends ", "; picking
        // "legs" after "arms," gives "arms, legs, ", which the watcher turns into ["arms",
        // "legs"].
        tagsAutoComplete?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    private fun addFile() {
        // Picked files go after those already listed, and the whole list is handed to the adapter
        // again.
        attachmentsHelper?.attachFile(KIOFileType.Document) { chosen ->
            viewModel?.attachments?.addAll(chosen)
            adapter?.updateArrayItems(viewModel?.attachments ?: arrayListOf())
        }
    }

    private fun deleteDocPressed(position: Int) {
        activity?.showAlert(title = "Delete this document",
            positiveTitle = "Delete",
            positiveCallback = { dialog, _ ->
                dialog.dismiss()
                val attachment = viewModel?.attachments?.getOrNull(position) as? KIOAttachment
                if (attachment != null) {
                    // Only a KIOAttachment at that position is deleted on the server; the row
                    // leaves the list at once without waiting for the reply, and a failure just
                    // shows a message.
                    viewModel?.dellMedia(currentPlan()?.uuid ?: "", attachment) { error ->
                        error?.let { activity?.showFailureMessage(it) }
                    }
                }
                viewModel?.attachments?.removeAt(position)
                adapter?.updateArrayItems(viewModel?.attachments ?: arrayListOf())
            },
            negativeTitle = "Cancel",
            negativeCallback = { dialog, _ -> dialog.dismiss() })
    }
}

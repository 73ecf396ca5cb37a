/*
 * Edits a document plan: the title and tags fields write into the current WorkoutPlan as the user
 * types, and a list of document attachments is shown through DocumentAttachmentsAdapter. The view
 * model's attachments list holds the working set, and the adapter gets the whole list again after
 * every change. initUI and setData each fill that list from the current plan only while it is
 * empty. initUI copies KIOPlan attachments, and setData turns WorkoutPlan media into KIOAttachment
 * entries. New files come from AttachmentsHelper, and deleting one asks for confirmation first,
 * then sends dellMedia and drops the row.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.databinding.FragmentEditDocumentPlanNewBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.viewPlanContainer.DocumentAttachmentsAdapter

class EditDocumentPlanNewFragment: EditPlanBaseNewFragment() {

    /**
     * Set in onCreateView and read through safe calls, so the methods here do nothing with views
     * while it is null.
     */
    private var binding : FragmentEditDocumentPlanNewBinding? = null
    var adapter : DocumentAttachmentsAdapter? = null
    var attachmentsHelper: AttachmentsHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditDocumentPlanNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initUI() {
        saveButton = binding?.saveButton
        titleField = binding?.titleInputText
        tagsAutoComplete = binding?.tagsAutoComplete
        notesField = null

        // The adapter type falls back to Section.WorkoutPlans when the view model or its type is
        // null. Row deletes go through the confirmation dialog rather than straight to deleteDoc.
        adapter = DocumentAttachmentsAdapter(type = viewModel?.type ?: Section.WorkoutPlans, itemDeleteCallback = { position ->
            deleteDocPressed(position)
        })
        binding?.recyclerView?.adapter = adapter

        // The check is true when the list is empty and also when the view model is null. In that
        // null case addAll is skipped by the safe call.
        if (viewModel?.attachments.isNullOrEmpty() == true) {
            ((viewModel?.currentPlan?.value as? KIOPlan)?.attachments)?.let {
                viewModel?.attachments?.addAll(it)
            }
        }

        // A null view model gives the adapter an empty list instead of leaving its items unset.
        adapter?.updateArrayItems(viewModel?.attachments ?: ArrayList<Any>())

        attachmentsHelper = AttachmentsHelper(this)
    }

    override fun initTargets() {
        binding?.headerView?.backButton?.setOnClickListener {
            (activity as? BaseActivity)?.backAction()
        }

        saveButton?.setOnClickListener {
            // The document flag goes to the base save logic. The file picker opens only if the
            // callback reports true. The long description is passed empty because this screen sets
            // no notes field.
            savePlanPressed(isFromDocumentPlan = true, addFile =  {
                if (it == true) {
                    addFile()
                }
            }, longDescRaw = "")

        }

        binding?.addItemButton?.setOnClickListener {
            addFile()
        }

        titleField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only a WorkoutPlan receives the new title, and it is overwritten on every edit.
            override fun afterTextChanged(s: Editable?) {
                (viewModel?.currentPlan?.value as? WorkoutPlan)?.let { plan ->
                    plan.title = s.toString()
                }
            }

        })

        tagsAutoComplete?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit replaces the whole tag list with the parsed form of the field text.
            override fun afterTextChanged(s: Editable?) {
                (viewModel?.currentPlan?.value as? WorkoutPlan)?.let { plan ->
                    plan.tags = refotmatTags(s.toString())
                }
            }
        })
    }

    override fun setTheme() {
        super.setTheme()
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accentColor)
            binding?.addItemButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
            titleField?.setCursorColor(requireContext(), accentColor)
            tagsAutoComplete?.setCursorColor(requireContext(), accentColor)
        }

    }

    override fun setData() {
        super.setData()

        (viewModel?.currentPlan?.value as? WorkoutPlan)?.let { plan ->
            titleField?.setText(plan.title ?: "")
            // Tags are joined with commas to match the CommaTokenizer. The result is passed
            // through Html.fromHtml, so HTML entities in tag text show up decoded.
            tagsAutoComplete?.setText(Html.fromHtml(plan.tags?.joinToString(",") ?: ""))

            // Plan media is copied in only when the shared list is empty, so returning to this
            // screen does not add it twice. Null fields become empty strings and entries are
            // marked as already on the server.
            if (viewModel?.attachments.isNullOrEmpty() == true) plan.media?.forEach { media ->
                viewModel?.attachments?.add(KIOAttachment(mediaPathUUID = media?.uuid ?: "",
                    mediaPath = media?.file_url ?: "",
                    mediaPathName = media?.file_name ?: "",
                    isMediaPath = true)
                )
            }
            adapter?.updateArrayItems(viewModel?.attachments ?: ArrayList<Any>())

            viewModel?.tagsCouch?.observe(viewLifecycleOwner) {
                it?.tags?.let { tagList -> setUpTags(tagList) }
            }


        }
    }

    /**
     * A null list gives a null adapter, which leaves the field without suggestions. The comma
     * tokenizer lets several tags be picked one after another.
     */
    private fun setUpTags(tags: List<String>?) {
        val tagsAdapter = tags?.let { ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line,
            it
        ) }
        tagsAutoComplete?.setAdapter(tagsAdapter)
        tagsAutoComplete?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    /**
     * All spaces are removed and one trailing comma is cut. For example "a, b ," becomes "a,b,"
     * then "a,b", giving [a, b]. An empty field gives one empty tag, and "a,," gives [a, ""].
     */
    private fun refotmatTags(tagsString: String) : List<String> {
        var cleanTags = tagsString.replace(" ", "")
        if (cleanTags.isNotEmpty() && cleanTags.last().toString() == ",") {
            cleanTags = cleanTags.substring(0, cleanTags.length - 1)
        }
        return cleanTags.split(",")
    }

    internal fun addFile() {
        // Picked files are appended after the existing entries, so the positions of current rows
        // stay the same.
        attachmentsHelper?.attachFile(KIOFileType.Document,
            listener = { chosenAttachments ->
                viewModel?.attachments?.addAll(chosenAttachments)
                adapter?.updateArrayItems(viewModel?.attachments ?: ArrayList<Any>())
            })
    }

    fun deleteDocPressed(position: Int) {
        // deleteDoc runs only from the positive button, and both buttons close the dialog first.
        activity?.showAlert(title = "Delete this document",
            positiveTitle = "Delete",
            positiveCallback = { dialog, which ->
                dialog.dismiss() // Dismiss the dialog
                deleteDoc(position)
            },
            negativeTitle = "Cancel",
            negativeCallback = { dialog, which ->
                dialog.dismiss() // Dismiss the dialog
            })
    }

    fun deleteDoc(position: Int) {
        // The position must point to an existing entry that is a KIOAttachment. Otherwise get or
        // the cast below throws.
        val attachment = viewModel?.attachments?.get(position)
        val planId = (viewModel?.currentPlan?.value as? WorkoutPlan)?.uuid
        viewModel?.dellMedia(planId ?: "", attachment as KIOAttachment) { error ->
            setLoading(false)
            error?.let {
                activity?.showFailureMessage(it)
            }
        }
        // The entry is removed right after the request is sent, without waiting for its callback.
        // The row therefore disappears whatever the result.
        viewModel?.attachments?.removeAt(position)
        adapter?.updateArrayItems(viewModel?.attachments ?: ArrayList<Any>())
    }
}

/*
 * Edits a document plan, which has a title and a list of attached documents. initUI points the
 * base class's saveButton and titleField at this layout and fills the shared view model's
 * attachments from the current KIOPlan only when that list is empty. It then shows the list
 * through DocumentAttachmentsAdapter. initTargets depends on initUI having run first, because its
 * ?. calls skip saveButton and titleField while they are null. Adding appends picked files to the
 * view model's list. Deleting removes an entry and, when the entry is a stored URL string, queues
 * it in attachmentsToDelete. Title edits are written straight into the plan object.
 */
package com.valterel.kahunas.coach.editPlan

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditDocumentPlanBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.viewPlanContainer.DocumentAttachmentsAdapter
import java.util.ArrayList

public class EditDocumentPlanFragment : EditPlanBaseFragment() {

    private var binding: FragmentEditDocumentPlanBinding? = null
    var adapter: DocumentAttachmentsAdapter?= null
    var attachmentsHelper: AttachmentsHelper?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditDocumentPlanBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initUI() {
        saveButton = binding?.saveButton
        titleField = binding?.titleInputText
        // This layout has no notes input.
        notesField = null

        // Falls back to WorkoutPlans when the view model or its type is null.
        val type = viewModel?.type ?: Section.WorkoutPlans
        adapter = DocumentAttachmentsAdapter(type) {
            deleteDocPressed(it)
        }
        binding?.recyclerView?.adapter = adapter

        // Seed the attachment list from the plan only when nothing is loaded yet
        if (viewModel?.attachments.isNullOrEmpty()){
            val plan = viewModel?.currentPlan?.value as? KIOPlan
            if (plan?.attachments != null){
                // addAll copies the plan's entries into the view model's own list, so later adds
                // and removals do not change plan.attachments itself.
                viewModel?.attachments?.addAll(plan.attachments!!)
            }
        }
        adapter?.updateArrayItems(viewModel?.attachments ?: ArrayList())
        // Until this runs, addFile does nothing, because attachmentsHelper is still null.
        attachmentsHelper = AttachmentsHelper(this)
    }

    override fun initTargets() {
        binding?.headerView?.backButton?.setOnClickListener{
            activity?.onBackPressed()
        }
        saveButton?.setOnClickListener{
            savePlanPressed()
        }
        binding?.addItemButton?.setOnClickListener {
            addFile()
        }
        titleField?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                val plan = viewModel?.currentPlan?.value as? KIOPlan
                // Every keystroke updates the plan's title directly, with no separate copy to sync
                // on save.
                plan?.title = p0.toString()
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    override fun setTheme() {
        super.setTheme()

        // When no accent color is available, the method returns after the base theming and leaves
        // the default tints in place.
        val accent = KIOThemeManager.shared.accentColor().let {
            it
        } ?: return

        binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accent)
        binding?.addItemButton?.backgroundTintList = ColorStateList.valueOf(accent)
    }

    override fun setData() {
        super.setData()
        val plan = viewModel?.currentPlan?.value as? KIOPlan
        plan?.let {
            // A null title is shown as an empty field.
            titleField?.setText(it.title ?: "")
        }
    }

    private fun addFile(){
        // Picked files are added after the existing entries, and the adapter is then refreshed
        // with the whole list.
        attachmentsHelper?.attachFile(KIOFileType.Document) {
            viewModel?.attachments?.addAll(it)
            adapter?.updateArrayItems(viewModel?.attachments ?: ArrayList())
        }
    }

    fun deleteDocPressed(position: Int){
        activity?.let {
            // Deletion happens only on confirmation; Cancel only closes the dialog.
            Extensions.showAlert(it, "Delete this document", null, "Delete", { dialog, which ->
                dialog.dismiss()
                deleteDoc(position)
            }, "Cancel", { dialog, which ->
                dialog.dismiss()
            })
        }
    }

    fun deleteDoc(position: Int){
        // Already stored attachments are kept as URL strings
        val attachmentToDelete = viewModel?.attachments?.get(position) as? String
        // Entries that are not strings are only removed from the list and are never queued for
        // deletion.
        attachmentToDelete?.let {
            viewModel?.attachmentsToDelete?.add(attachmentToDelete)
        }
        // For example, with [urlA, fileB], deleting position 0 queues urlA and leaves [fileB]. A
        // position outside the list makes removeAt throw.
        viewModel?.attachments?.removeAt(position)
        // Refreshing the adapter keeps the positions it reports in line with the updated list.
        adapter?.updateArrayItems(viewModel?.attachments ?: ArrayList())
    }
}

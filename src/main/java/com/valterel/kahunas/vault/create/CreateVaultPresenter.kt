/*
 * Everything is read from the fragment's binding at construction. The constructor caches the
 * views, sets the header title, hides the content section for folders, applies the accent tint and
 * wires the access spinners. With no binding at that point, the cached views stay null and the
 * spinners stay unwired. The spinner listeners write the chosen access and interval straight into
 * the fragment's view model, so the presenter keeps no form state. The fragment calls
 * reloadTypeSelector, reloadPackages, setFile and showLoading as its state changes.
 */
package com.valterel.kahunas.vault.create

import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOPackage

/**
 * Views of the create-vault screen: the type selector (file, article, video link), the package and
 * access pickers, and the loading state. A folder needs only its name, package and access.
 */
class CreateVaultPresenter(var controller: CreateVaultFragment) {
    /**
     * Cached from the binding in initUI; these stay null if the binding was null then.
     */
    var titleEditText: EditText? = null
    var contentEditorTextView: EditText? = null
    var videoUrlEditText: EditText? = null
    var futureTermEditText: EditText? = null
    var fileTypeButton: Button? = null
    var editorTypeButton: Button? = null
    var videoUrlTypeButton: Button? = null
    var fileView: LinearLayout? = null
    var submitButton: Button? = null

    /**
     * Position 1 means future access. The listener and the initial selection below both rely on
     * this order.
     */
    private val accessOptions = arrayListOf("Immediately", "In the future")
    /**
     * The chosen entry is stored in the view model exactly as written here.
     */
    private val intervals = arrayListOf("day", "week", "month")

    init {
        initUI()
        initAccess()
    }

    private fun initUI() {
        val binding = controller.binding
        titleEditText = binding?.titleTextField
        contentEditorTextView = binding?.contentEditText
        videoUrlEditText = binding?.videoUrlEditText
        futureTermEditText = binding?.futureTermTextField
        fileTypeButton = binding?.fileTypeButton
        editorTypeButton = binding?.editorTypeButton
        videoUrlTypeButton = binding?.videoUrlTypeButton
        fileView = binding?.fileView
        submitButton = binding?.submitButton

        // Read once here, so a later change to createFolder does not update the header or the
        // sections.
        val isFolder = controller.viewModel?.createFolder == true
        binding?.headerView?.titleTextView?.text = if (isFolder) "Create Folder" else "Add Content"
        binding?.addContentView?.visibility = if (isFolder) View.GONE else View.VISIBLE
        // Without an accent color, the submit and back buttons keep their layout tints.
        KIOThemeManager.shared.accentColor()?.let {
            submitButton?.backgroundTintList = ColorStateList.valueOf(it)
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(it)
        }
    }

    private fun initAccess() {
        val binding = controller.binding ?: return
        // requireContext throws if the fragment is not attached.
        val context = controller.requireContext()
        binding.accessSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, accessOptions)
        binding.accessSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A spinner also reports its initial selection after layout, so the view model
                // gets a value even if the user never touches it.
                controller.viewModel?.accessInFuture = position == 1
                binding.futureView.visibility = if (position == 1) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.futureTermSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, intervals)
        binding.futureTermSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The adapter shows this same list, so the position indexes it directly.
                controller.viewModel?.accessInterval = intervals[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Restores the saved choice. Visibility is also set directly, because the listener runs
        // only later, during layout.
        binding.accessSpinner.setSelection(if (controller.viewModel?.accessInFuture == true) 1 else 0)
        binding.futureView.visibility = if (controller.viewModel?.accessInFuture == true) View.VISIBLE else View.GONE
    }

    /** Shows the input of the chosen type and marks its button. */
    fun reloadTypeSelector(type: KIOVaultItemType) {
        // Without a binding nothing changes, not even the cached views.
        val binding = controller.binding ?: return
        fileView?.visibility = if (type == KIOVaultItemType.File) View.VISIBLE else View.GONE
        contentEditorTextView?.visibility = if (type == KIOVaultItemType.Article) View.VISIBLE else View.GONE
        videoUrlEditText?.visibility = if (type == KIOVaultItemType.VideoUrl) View.VISIBLE else View.GONE
        // The chosen type's button uses the accent color, else TextColor; the others use
        // SecondaryTextColor.
        val selected = KIOThemeManager.shared.accentColor() ?: controller.requireContext().getColor(R.color.TextColor)
        val normal = controller.requireContext().getColor(R.color.SecondaryTextColor)
        binding.fileTypeButton.setTextColor(if (type == KIOVaultItemType.File) selected else normal)
        binding.editorTypeButton.setTextColor(if (type == KIOVaultItemType.Article) selected else normal)
        binding.videoUrlTypeButton.setTextColor(if (type == KIOVaultItemType.VideoUrl) selected else normal)
    }

    fun reloadPackages(array: ArrayList<KIOPackage>) {
        val spinner = controller.binding?.packageSpinner ?: return
        spinner.adapter = ArrayAdapter(controller.requireContext(), android.R.layout.simple_spinner_dropdown_item,
            array.map { it.title ?: "" })
        // The listener gets the same list, so spinner positions index it directly.
        spinner.onItemSelectedListener = CreateVaultPresenterReloadPackagesClosure2(array, this)
        // Reselects the view model's package by uuid; with no match the spinner stays on its first
        // item. When nothing is chosen, a package with a null uuid matches.
        val selected = array.indexOfFirst { it.uuid == controller.viewModel?.selectedPackage?.uuid }
        if (selected >= 0) spinner.setSelection(selected)
    }

    fun setFile(attachment: KIOAttachment?) {
        val binding = controller.binding ?: return
        // Prefers the document's name, then getFileName; a null or empty name shows the upload
        // prompt.
        val name = attachment?.document?.name ?: attachment?.getFileName()
        binding.fileTitleTextView.text = if (name.isNullOrEmpty()) "Upload file" else name
        // The icons follow whether an attachment is set, not the name, so an unnamed attachment
        // shows the file icon beside the prompt.
        binding.fileIconImage.visibility = if (attachment != null) View.VISIBLE else View.GONE
        binding.uploadIconImage.visibility = if (attachment != null) View.GONE else View.VISIBLE
    }

    fun showLoading(loading: Boolean) {
        controller.binding?.progressView?.visibility = if (loading) View.VISIBLE else View.GONE
        // Submit stays disabled until loading ends, so it can't be tapped again meanwhile.
        submitButton?.isEnabled = !loading
    }
}

/*
 * A Dialog whose layout is inflated at construction and set as content in onCreate. Save reads
 * onSave when it is pressed, so the listener can be set before or after show. Until a listener is
 * set, save does nothing beyond closing.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.valterel.kahunas.databinding.RenameGroupDialogBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/** Asks for a new group name; save hands a non-blank name to the listener and closes. */
class RenameDialog(context: Context) : Dialog(context) {

    private val binding = RenameGroupDialogBinding.inflate(layoutInflater)
    private var onSave: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Stretches the window to full width, as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        KIOThemeManager.shared.accentColor()?.let { binding.renameGroupSaveBtn.setTextColor(it) }
        binding.renameGroupCancelBtn.setOnClickListener { dismiss() }
        binding.renameGroupSaveBtn.setOnClickListener {
            // The name is trimmed, so a name of only spaces keeps the dialog open and the listener
            // is not called.
            val name = binding.renameGroupEdittext.text.toString().trim()
            if (name.isNotEmpty()) {
                onSave(name)
                dismiss()
            }
        }
    }

    fun setOnSaveButtonClick(listener: (String) -> Unit) {
        onSave = listener
    }
}

/*
 * Reads the fields from the view model's current form on every call, so after the form changes the
 * adapter needs a notify call to stay in step. The view type is the ordinal of the field's
 * KIOInputType. onCreateViewHolder turns that ordinal back into the type and its layout.
 * FormInputViewHolder gets a callback that saves the draft.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.model.KIOInputType
import com.valterel.kahunas.supportingFiles.wearables.CheckInType

/**
 * One row per field of the view model's current form, each inflated from its input type's layout.
 * An answer changed by the user is saved as a draft at once (not while editing a sent check-in).
 */
class FillCheckInAdapter(
    private val viewModel: FillCheckInViewModel,
    private val attachmentsHelper: AttachmentsHelper?,
    private val checkInType: CheckInType? = null,
    private val checkInFrequency: Int? = null,
    private val isEditRequest: Boolean = false
) : RecyclerView.Adapter<FormInputViewHolder>() {

    private val fields get() = viewModel.currentCheckIn.value?.content

    override fun getItemViewType(position: Int): Int {
        val type = fields?.getOrNull(position)?.type
        // A missing field, or a type string that no KIOInputType matches, falls back to text.
        return (KIOInputType.values().firstOrNull { it.value == type } ?: KIOInputType.text).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormInputViewHolder {
        val type = KIOInputType.values()[viewType]
        val view = LayoutInflater.from(parent.context).inflate(type.resId, parent, false)
        return FormInputViewHolder(view, type, checkInType, checkInFrequency, attachmentsHelper) {
            // Editing a sent check-in writes no draft, so the stored draft is left untouched.
            if (!isEditRequest) viewModel.saveData()
        }
    }

    override fun onBindViewHolder(holder: FormInputViewHolder, position: Int) {
        holder.bind(fields?.getOrNull(position))
    }

    /**
     * With no form loaded, there are no rows.
     */
    override fun getItemCount(): Int = fields?.size ?: 0
}

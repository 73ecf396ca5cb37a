/*
 * Holds a snapshot of form fields and binds each one to a single row layout with two modes: a
 * header block or a labelled field. For a field, the value appears either as a horizontal strip of
 * attachments through ChatAttachmentsAdapter or as text built from the first value present.
 */
package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.chat.ChatAttachmentsAdapter
import com.valterel.kahunas.databinding.ItemCheckInFieldBinding
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOInputType

/**
 * The answers of a check-in or the questions of a form. A row with neither label, title nor type
 * is the check-in's header, its value being "name|day|date"; a row whose value is a list of files
 * (photos, videos) shows them as thumbnails.
 */
class ViewCheckInAdapter : RecyclerView.Adapter<ViewCheckInAdapter.FieldViewHolder>() {

    private var items: List<KIOFormField> = emptyList()

    /**
     * Copies the given list; null clears all rows.
     */
    fun updateItems(newArray: ArrayList<KIOFormField>?) {
        items = newArray?.toList().orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FieldViewHolder(ItemCheckInFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val field = items[position]
        val binding = holder.binding
        // Only a field whose label, title and type are all null counts as the header.
        val isHeader = field.label == null && field.title == null && field.type == null
        binding.checkInDetails.visibility = if (isHeader) View.VISIBLE else View.GONE
        binding.checkinFieldsContainer.visibility = if (isHeader) View.GONE else View.VISIBLE
        if (isHeader) {
            // The value is split on the pipe, so name|day|date gives three parts. A value with no
            // pipe fills only the name and title and hides the date row.
            val parts = field.stringValue.orEmpty().split("|")
            binding.checkInName.text = parts.getOrNull(0).orEmpty()
            binding.checkInTitle.text = parts.getOrNull(0).orEmpty()
            binding.checkInDay.text = parts.getOrNull(1).orEmpty()
            binding.checkInDate.text = parts.getOrNull(2).orEmpty()
            // The date row is hidden when the third part is missing or empty.
            binding.checkInDateContainer.visibility = if (parts.getOrNull(2).isNullOrEmpty()) View.GONE else View.VISIBLE
            // Returns before the field views are set, so they keep their old content inside the
            // hidden container.
            return
        }
        binding.titleTextView.text = field.label ?: field.title ?: ""
        // Any field with a title is treated as files, whatever its type. If its arrayValue is
        // null, it falls through to text.
        val files = if (field.type == KIOInputType.file.value || field.type == KIOInputType.video.value || field.title != null)
            field.arrayValue else null
        if (!files.isNullOrEmpty()) {
            val thumbs = field.image_thumbs
            // Each bind creates a new adapter and layout manager, so a recycled row never shows a
            // previous field's files.
            val adapter = ChatAttachmentsAdapter()
            binding.attachmentsRecycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.attachmentsRecycler.adapter = adapter
            // Each file shows the thumbnail at the same index when one exists, and its own url
            // otherwise. For example, three files with two thumbnails show thumb 0, thumb 1 and
            // url 2.
            adapter.updateItems(files.mapIndexed { i, url ->
                KIOAttachment(mediaPath = thumbs?.getOrNull(i) ?: url, isMediaPath = true, alreadyUploaded = true)
            })
            binding.attachmentsRecycler.visibility = View.VISIBLE
            binding.valueTextView.visibility = View.GONE
        } else {
            // Order of preference: the array joined with commas, then the string value, then the
            // description if it is a JSON primitive; otherwise the text is empty.
            val text = field.arrayValue?.joinToString(", ") ?: field.stringValue
                ?: field.description?.takeIf { it.isJsonPrimitive }?.asString ?: ""
            // The unit is appended only to non-empty text, so a value of 72 with the unit kg shows
            // "72 kg".
            binding.valueTextView.text = if (text.isNotEmpty() && !field.unit.isNullOrEmpty()) "$text ${field.unit}" else text
            binding.valueTextView.visibility = View.VISIBLE
            binding.attachmentsRecycler.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    class FieldViewHolder(val binding: ItemCheckInFieldBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds plan document attachments. updateItems keeps the given list itself and redraws. Each bound
 * row shows the file name, the upload time converted from a Unix timestamp to a local date and
 * time, and an icon chosen by file type. Taps open the file or report a delete.
 */
package com.valterel.kahunas.workout.newFrags.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemDocumentAttachmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.attachmentIcon

/**
 * Document attachments of a plan. A tap opens the file; the delete button shows only when
 * onDelete is given, and reports the row position.
 */
class DocumentsAttachmentAdapterNew(private val onDelete: ((position: Int) -> Unit)? = null) :
    RecyclerView.Adapter<DocumentsAttachmentAdapterNew.AttachmentViewHolder>() {

    private var attachments = ArrayList<Media>()

    class AttachmentViewHolder(val binding: ItemDocumentAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(attachments: ArrayList<Media>?) {
        // Keeps the caller's list, not a copy, so changes the caller makes later show on the next
        // redraw; null gives an empty list.
        this.attachments = attachments ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttachmentViewHolder(ItemDocumentAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = attachments.size

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val media = attachments[position]
        holder.binding.fileTitle.text = media.file_name ?: ""
        // A missing timestamp leaves the date blank.
        holder.binding.fileCreatedDate.text = media.created_at_utc?.let {
            DateTimeUtils.formatDateWithDaySuffixAndTime(DateTimeUtils.convertUnixTimestampToLocalDateTime(it))
        } ?: ""
        // A missing type is passed as 0.
        holder.binding.fileTypeIcon.attachmentIcon(media.file_type ?: 0)
        holder.binding.fileDeleteBtn.visibility = if (onDelete != null) View.VISIBLE else View.GONE
        // The position is read at tap time, so it matches the row's place after earlier removals.
        holder.binding.fileDeleteBtn.setOnClickListener { onDelete?.invoke(holder.bindingAdapterPosition) }
        holder.binding.root.setOnClickListener { view ->
            val url = media.file_url ?: return@setOnClickListener
            Extensions.getActivity(view.context)?.let { Extensions.openDoc(it, url, media.file_name ?: "") }
        }
    }
}

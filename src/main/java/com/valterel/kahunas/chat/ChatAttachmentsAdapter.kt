/*
 * Binds KIOAttachment items into rows that have a preview image, a file-type icon and an optional
 * delete button. updateItems copies the given list and redraws everything. onBindViewHolder picks
 * the preview source in a fixed order: a document shows no image, a local media path loads the
 * file, and otherwise a non-empty remote mediaPath is loaded through ApiHelper's URL with headers.
 * Delete only reports the attachment to onDelete; the caller has to pass a new list back through
 * updateItems.
 */
package com.valterel.kahunas.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.databinding.ItemAttachmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import java.io.File

/**
 * Thumbnails of the files attached to a message or a form answer: a picked file shows itself, a
 * document or video its icon. With onDelete each one gets a delete button.
 */
class ChatAttachmentsAdapter(
    private val onDelete: ((KIOAttachment) -> Unit)? = null
) : RecyclerView.Adapter<ChatAttachmentsAdapter.AttachmentViewHolder>() {

    private var items: List<KIOAttachment> = emptyList()

    fun updateItems(newItems: List<KIOAttachment>?) {
        // A copy, so later changes to the caller's list do not show until updateItems is called
        // again. Null gives an empty list.
        items = newItems?.toList().orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttachmentViewHolder(ItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = items[position]
        val binding = holder.binding
        val localPath = attachment.miMedia?.mediaPath
        val isDocument = attachment.document != null
        // A file only counts as video when it was picked locally. A remote video gets no icon and
        // loads its mediaPath like an image.
        val isVideo = !isDocument && localPath != null && attachment.getFileType() == KIOFileType.Video
        binding.fileIcon.visibility = if (isDocument || isVideo) View.VISIBLE else View.GONE
        when {
            isDocument -> binding.imageView.setImageDrawable(null)
            localPath != null -> Glide.with(binding.imageView).load(File(localPath)).into(binding.imageView)
            attachment.mediaPath.isNotEmpty() ->
                Glide.with(binding.imageView).load(ApiHelper().getUrlWithHeaders(attachment.mediaPath)).into(binding.imageView)
        }
        binding.deleteButton.visibility = if (onDelete != null) View.VISIBLE else View.GONE
        // The attachment is captured at bind time, so the callback receives the item this row
        // shows.
        binding.deleteButton.setOnClickListener { onDelete?.invoke(attachment) }
    }

    override fun getItemCount(): Int = items.size

    class AttachmentViewHolder(val binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows a list of plan attachments in a RecyclerView, giving each row a title and a click action
 * that opens the file through Extensions.openDoc. updateArrayItems or updateItems replaces the
 * whole list, then onBindViewHolder picks a title for each row and
 * DocumentAttachmentViewHolder.bind sets the text, icon tint and open action. Rows may hold
 * KIOAttachment objects or plain strings, so each step checks the item's type. A delete button
 * appears only when itemDeleteCallback is set, and it reports the row position back to the caller.
 */
package com.valterel.kahunas.viewPlanContainer

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemFileBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.uiUtils.Section

class DocumentAttachmentsAdapter(
    var type: Section,
    var itemDeleteCallback: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<DocumentAttachmentsAdapter.DocumentAttachmentViewHolder>() {

    /**
     * Holds mixed item types (KIOAttachment or String); elements are copied in with addAll, so
     * later changes to the caller's list do not reach the adapter.
     */
    private val array: ArrayList<Any> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateArrayItems(newArray: ArrayList<Any>) {
        // Clearing before adding makes each call a full replacement, and notifyDataSetChanged then
        // rebinds every row.
        array.clear()
        array.addAll(newArray)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newArray: ArrayList<String>) {
        array.clear()
        array.addAll(newArray)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentAttachmentViewHolder {
        val binding = ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentAttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentAttachmentViewHolder, position: Int) {
        val item = array[position]

        var name = ""
        // The section only sets the prefix of the fallback title, and any other section leaves the
        // prefix empty.
        when (this.type) {
            Section.DietPlans -> {
                name = "Nutrition "
            }
            Section.WorkoutPlans -> {
                name = "Workout "
            }
            Section.SupplementPlans -> {
                name = "Supplement "
            }
            else -> {}
        }
        // Example: DietPlans at position 0 gives "Nutrition document 1", and a section with no
        // prefix gives "document 1".
        var docName = "${name}document ${position+1}"
        // A non-media attachment takes its document name and a media attachment takes its
        // mediaPathName. A plain string reaches the else branch, where the cast yields null and
        // the fallback title stays.
        if ((item as? KIOAttachment)?.isMediaPath == false) {
            docName = item.document?.name ?: docName
        } else {
            docName = (item as? KIOAttachment)?.mediaPathName ?: docName
        }
        holder.bind(docName, item)
        if (itemDeleteCallback != null) {
            holder.binding.deleteButton.visibility = View.VISIBLE
            holder.binding.deleteButton.setOnClickListener {
                // The position captured at bind time is what gets reported, so the caller removes
                // the item by that index.
                itemDeleteCallback?.invoke(position)
            }
        } else {
            holder.binding.deleteButton.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return array.size
    }

    inner class DocumentAttachmentViewHolder(val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(name: String, item: Any) {
            binding.docTitle.text = name
            // The tint is applied only when the theme gives an accent colour; otherwise the
            // layout's own tint stays.
            val accentColor = KIOThemeManager.shared.accentColor()
            if (accentColor != null) {
                binding.docIcon.imageTintList = ColorStateList.valueOf(accentColor)
            }
            if ((item as? KIOAttachment)?.isMediaPath == false) {
                if (item is String) {
                    val document = item
                    itemView.setOnClickListener {
                        try {
                            itemView.context?.let { context ->
                                Extensions.getActivity(context)?.let { activity ->
                                    Extensions.openDoc(activity, document, name)
                                }
                            }
                        } catch (e: Exception) {
                            // A failure while opening is printed and caught rather than thrown out
                            // of the click handler.
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // Media attachments open by their path, titled with mediaPathName or an empty
                // string.
                if (item is KIOAttachment && item.mediaPath != null) {
                    val path = item.mediaPath!!
                    itemView.setOnClickListener {
                        try {
                            itemView.context?.let { context ->
                                Extensions.getActivity(context)?.let { activity ->
                                    Extensions.openDoc(activity, path, (item as? KIOAttachment)?.mediaPathName?: "")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Plain string items land here because they are not KIOAttachment, and the
                    // string itself is passed to openDoc together with the row title. This branch
                    // has no try/catch, unlike the two above.
                    itemView.setOnClickListener {
                        val document = item as? String
                        if (document != null) {
                            itemView.context?.let { context ->
                                Extensions.getActivity(context)?.let { activity ->
                                    Extensions.openDoc(activity, document, name)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}

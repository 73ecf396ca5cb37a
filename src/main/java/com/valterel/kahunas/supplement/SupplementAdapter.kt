/*
 * Shows a list of supplements in a RecyclerView; updateItems replaces the whole list and redraws
 * every row. On a tap, a set clickCallback receives the item and its position and no link is
 * opened. Without a callback, the item's link is opened with an ACTION_VIEW intent from the
 * hosting activity. Each row shows name, dosage and timing, and shows a link icon tinted with the
 * theme accent colour only when the item has a link.
 */
package com.valterel.kahunas.supplement

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.databinding.ItemSupplementBinding
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOSupplement

class SupplementAdapter : RecyclerView.Adapter<SupplementAdapter.SupplementViewHolder>() {

    /**
     * The adapter owns this list; updateItems copies the elements in, so later changes to the
     * caller's list do not show up here.
     */
    private var array: ArrayList<KIOSupplement> = ArrayList()
    var clickCallback: ((KIOSupplement, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplementViewHolder {
        val binding = ItemSupplementBinding.inflate(LayoutInflater.from(parent.context), parent, false
        )
        return SupplementViewHolder(binding)
    }
    fun updateItems(newArray: ArrayList<KIOSupplement>?) {
        array.clear()
        // A null list clears the adapter.
        array.addAll(newArray ?: emptyList())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SupplementViewHolder, position: Int) {
        holder.bind(array[position])

        holder.itemView.setOnClickListener {
            // A set callback replaces the default link handling entirely.
            if (clickCallback != null){
                clickCallback?.invoke(array[position], position)
            } else {
                try {
                    val link   = array[position].link
                    if (link.isNullOrEmpty().not()) {
                        var uri = Uri.parse(link)
                        // Links without a scheme are opened as http
                        if (link?.startsWith("http://") == false && link?.startsWith("https://") == false) {
                            uri = Uri.parse("http://$link")
                        }
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // If the context does not resolve to an activity, nothing opens; a failure
                        // to start the activity is caught below.
                        holder.itemView.context.getActivity()?.startActivity(intent)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

    override fun getItemCount(): Int = array.size
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a row's view holder is reused only for that
        // same position.
        return position
    }


    inner class SupplementViewHolder(
        val binding: ItemSupplementBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: KIOSupplement) {
            binding.apply {
                supplementNameText.text = item.name ?: ""
                dosageText.text = item.dosage ?: ""
                whenToTakeText.text = item.timings ?: ""

                if (item.link.isNullOrEmpty()) {
                    // INVISIBLE keeps the icon's space, so rows with and without links stay
                    // aligned.
                    linkIcon.visibility = View.INVISIBLE
                } else {
                    linkIcon.visibility = View.VISIBLE
                    // With no accent colour, the icon keeps its existing tint.
                    KIOThemeManager.shared.accentColor()?.let {
                        linkIcon.imageTintList = ColorStateList.valueOf(it)
                    }
                }
            }
        }
    }
}

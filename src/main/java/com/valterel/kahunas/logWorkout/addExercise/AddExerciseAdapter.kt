/*
 * Shows exercises as rows with name, tags, cover image and an optional video button, and reports a
 * row tap through onExerciseSelect. updateItems replaces the whole backing list and redraws every
 * row. Each ExerciseVideoHolder binds one exercise, tinting the video button with the theme accent
 * when one is set and loading the cover through Glide.
 */
package com.valterel.kahunas.logWorkout.addExercise

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.databinding.ItemExerciseVideoBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.network.ApiHelper

class AddExerciseAdapter: RecyclerView.Adapter<AddExerciseAdapter.ExerciseVideoHolder>() {
    private val array = ArrayList<KIOExercise>()

    /**
     * While null, row taps do nothing.
     */
    var onExerciseSelect: ((KIOExercise) -> Unit)? = null

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ExerciseVideoHolder(private val itemBinding: ItemExerciseVideoBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: KIOExercise) {
            itemBinding.titleTextView.text = item.name ?: ""
            // One pair of pipes is stripped only when both ends have one, so "|a|b|" shows as
            // "a|b"; "||" becomes empty and hides the subtitle.
            val tags = item.tags?.removeSurrounding("|", "|")
            if (tags.isNullOrEmpty()) {
                itemBinding.subtitleTextView.visibility = View.GONE
            } else {
                itemBinding.subtitleTextView.visibility = View.VISIBLE
                itemBinding.subtitleTextView.text = tags
            }
            val accentColor = KIOThemeManager.shared.accentColor()
            accentColor?.let {
                itemBinding.videoButton.imageTintList = ColorStateList.valueOf(it.toInt())
            }
            Glide.with(itemView.context).load(ApiHelper().getUrlWithHeaders(item.image)).into(itemBinding.coverImageView)
            // Hidden for a null or empty video; the click listener is replaced on every bind.
            if (!item.video.isNullOrEmpty()) {
                itemBinding.videoButton.visibility = View.VISIBLE
                itemBinding.videoButton.setOnClickListener {
                    item.video?.let { video ->
                        AttachmentsHelper.playVideo(video, itemView.context)
                    }
                }
            } else {
                itemBinding.videoButton.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseVideoHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemExerciseVideoBinding.inflate(inflater, parent, false)
        return ExerciseVideoHolder(itemBinding)
    }

    fun updateItems(newArray: ArrayList<KIOExercise>?) {
        this.array.clear()
        // A null list just empties the adapter.
        this.array.addAll(newArray ?: emptyList())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ExerciseVideoHolder, position: Int) {
        val item = array[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            this.onExerciseSelect?.invoke(array[position])
        }
    }

    override fun getItemCount(): Int {
        return array.size
    }
}

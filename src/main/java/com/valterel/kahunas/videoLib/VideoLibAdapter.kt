/*
 * Shows exercises in a RecyclerView list, one row per KIOExercise with name, tags, cover image and
 * a video button. updateItems replaces the whole list and redraws it, onCreateViewHolder inflates
 * a row binding, and onBindViewHolder fills the row through ExerciseVideoHolder.bind and wires its
 * taps. A tap either plays the exercise video through AttachmentsHelper or goes to clickListener,
 * depending on whether a listener is set when the row is bound.
 */
package com.valterel.kahunas.videoLib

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

class VideoLibAdapter : RecyclerView.Adapter<VideoLibAdapter.ExerciseVideoHolder>() {
    /**
     * Owned by the adapter and never handed out; updateItems empties it and refills it.
     */
    private val array : ArrayList<KIOExercise> = arrayListOf()

    /**
     * Read at bind time, so a listener set after rows are bound applies only to rows bound later.
     */
    var clickListener: ((item: KIOExercise) -> Unit)? = null

    override fun getItemCount(): Int {
        return array.count()
    }

    /**
     * A null argument empties the list; notifyDataSetChanged then rebinds every visible row.
     */
    fun updateItems(newArray: ArrayList<KIOExercise>?) {
        array.clear()
        array.addAll(newArray ?: listOf())
        notifyDataSetChanged()

    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    // view holder class
    class ExerciseVideoHolder(val binding: ItemExerciseVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: KIOExercise) {
            binding.titleTextView.text = item.name ?: ""
            // Strips one leading and one trailing pipe only when both are present: "|legs|" gives
            // "legs", "|legs" stays as it is, and inner pipes remain.
            val tags = item.tags?.removeSurrounding("|", "|")
            if (tags.isNullOrEmpty()) { // Check for empty string as well
                binding.subtitleTextView.visibility = View.GONE
            } else {
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.subtitleTextView.text = tags
            }
            KIOThemeManager.shared.accentColor()?.let {
                binding.videoButton.imageTintList = ColorStateList.valueOf(it)
            }

            Glide.with(itemView.context).load(ApiHelper().getUrlWithHeaders(item.image)).into(binding.coverImageView)
            // The button is hidden both when the video is null and when it is an empty string.
            if (item.video.isNullOrEmpty()) {
                binding.videoButton.visibility = View.GONE
            } else {
                binding.videoButton.visibility = View.VISIBLE
            }
        }
    }

    // create new view holder for recycler view for each row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseVideoHolder {
        val itemBinding = ItemExerciseVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExerciseVideoHolder(itemBinding)
    }

    // bind the data

    override fun onBindViewHolder(holder: ExerciseVideoHolder, position: Int) {
        val view = array[position]
        holder.bind(view)
        if (clickListener == null) {
            holder.itemView.setOnClickListener {
                array[position].video?.let {
                    AttachmentsHelper.playVideo(it, holder.itemView.context)
                }
            }
        }
        else {
            holder.itemView.setOnClickListener {
                clickListener?.let { it(array[position]) }
            }
            holder.binding.videoButton.setOnClickListener {
                array[position].video?.let {
                    AttachmentsHelper.playVideo(it, holder.itemView.context)
                }
            }
        }

    }

}

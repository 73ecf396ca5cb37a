/*
 * Shows a list of exercises in a RecyclerView, filtered by a case-insensitive title search over an
 * internal list. updateItems replaces that list and rebinds everything. getItemCount and
 * onBindViewHolder both rebuild the filtered list, so positions always refer to filtered rows.
 * Each holder shows the title, the first tag, optional add and checkmark toggles, and a media
 * preview loaded with Glide. Row taps and toggle taps are reported through nullable callbacks.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valterel.kahunas.databinding.ItemExerciseNewBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOMediaType
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * When multiSelect is true, each row shows the add and checkmark toggles.
 */
class ExerciseAdapterNew(private var multiSelect: Boolean = false) : RecyclerView.Adapter<ExerciseAdapterNew.ExerciseViewHolder>() {

    /**
     * The full, unfiltered list. It is changed only through updateItems.
     */
    private var array = ArrayList<KIOExercise>()
    /**
     * Receives the item's index in the full array, not its row in the filtered list.
     */
    var onItemClick: ((KIOExercise, index: Int) -> Unit)? = null
    /**
     * Receives the holder's position, which is a row in the filtered list.
     */
    var onItemAddToList: ((KIOExercise, index: Int) -> Unit)? = null
    var onItemRemoveList: ((KIOExercise, index: Int) -> Unit)? = null
    /**
     * An empty value turns filtering off. Setting this does not refresh the list by itself, so a
     * notify call must follow.
     */
    var searchText: String = ""

    class ExerciseViewHolder(val itemBinding: ItemExerciseNewBinding):
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindNew(
                    item: KIOExercise,
                    multiSelect: Boolean,
                    onItemAddToList: ((KIOExercise, Int) -> Unit)?,
                    onItemRemoveFromList: ((KIOExercise, Int) -> Unit)?) {
            // Every visual state is set again on each bind, because a holder can be reused.
            setTheme()
            enableMultiSelect(item, multiSelect)
            setClicklisteners(item, onItemAddToList, onItemRemoveFromList)
            itemBinding.titleTextView?.text = item.title ?: ""
            // Shows the first tag, or an empty string when tags is null or empty. For example,
            // tags ["Legs", "Glutes"] shows "Legs".
            itemBinding.statusTextView?.text = if ((item.tags?.size ?: 0) > 0) item.tags?.get(0) ?: "" else ""
            setMedia(item.media)
        }

        /**
         * When multi-select is off, the container keeps its layout visibility. When isAddedToList
         * is null, neither icon is changed.
         */
        private fun enableMultiSelect(item: KIOExercise, enableMultiSelect: Boolean) {
            if (enableMultiSelect) {
                itemBinding.exerciseActionsContainer?.visibility = View.VISIBLE
                if (item.isAddedToList == true){
                    itemBinding.exerciseAddIcon.visibility = View.GONE
                    itemBinding.exerciseCheckmarkIcon.visibility = View.VISIBLE
                } else if (item.isAddedToList == false) {
                    itemBinding.exerciseAddIcon.visibility = View.VISIBLE
                    itemBinding.exerciseCheckmarkIcon.visibility = View.GONE
                }
            }
        }

        private fun setTheme() {
            // With no accent color, the icons keep the tint they already have.
            val tintColor = KIOThemeManager.shared.accentColor()  ?: return
            itemBinding.exerciseAddIcon.imageTintList = ColorStateList.valueOf(tintColor)
            itemBinding.exerciseCheckmarkIcon.imageTintList = ColorStateList.valueOf(tintColor)
        }

        private fun setClicklisteners(item: KIOExercise,
                                      onItemAddToList: ((KIOExercise, Int) -> Unit)?,
                                      onItemRemoveFromList: ((KIOExercise, Int) -> Unit)?) {
            // The icons are swapped and isAddedToList is set on the exercise before the callback
            // runs. The next bind therefore shows the same state.
            itemBinding.exerciseAddIcon?.setOnClickListener {
                itemBinding.exerciseAddIcon?.visibility = View.GONE
                itemBinding.exerciseCheckmarkIcon?.visibility = View.VISIBLE
                item.isAddedToList = true
                onItemAddToList?.invoke(item, this.position)
            }
            itemBinding.exerciseCheckmarkIcon?.setOnClickListener {
                itemBinding.exerciseAddIcon?.visibility = View.VISIBLE
                itemBinding.exerciseCheckmarkIcon?.visibility = View.GONE
                item.isAddedToList = false
                onItemRemoveFromList?.invoke(item, this.position)
            }
        }

        /**
         * The loop keeps the last image URL and the last video URL it finds. A video takes
         * priority over an image when both exist.
         */
        private fun setMedia(mediaList: List<Media>?) {
            if (mediaList.isNullOrEmpty()) {
                itemBinding.newVideoButton?.visibility = View.GONE
                return
            }
            var imageFileUrl: String? = null
            var videoFileUrl: String? = null
            mediaList.forEach { media ->
                if (media?.file_type == KIOMediaType.Image.value) {
                    imageFileUrl = media?.file_url
                }
                if (media?.file_type == KIOMediaType.Video.value ||
                    media?.file_type == KIOMediaType.Vimeo.value ||
                    media?.file_type == KIOMediaType.Youtube.value) {
                    // Videos use mobile_file_url, while images use file_url.
                    videoFileUrl = media?.mobile_file_url
                }
            }
            // The video preview is loaded through getUrlWithHeaders, but the image branch loads
            // its plain URL. If the URL has no "/playlist.m3u8" part, replace leaves it as it is,
            // so Glide tries to load the video URL itself.
            if (!videoFileUrl.isNullOrEmpty()) {
                // Without an image, use the thumbnail next to the video playlist
                val previewLogoUrl = imageFileUrl ?: videoFileUrl?.replace("/playlist.m3u8", "/thumbnail.jpg")
                val requestOptions = RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(12))
                Glide.with(itemView.context)
                    .load(ApiHelper().getUrlWithHeaders(previewLogoUrl))
                    .apply(requestOptions)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide go on to its own failure handling on the
                        // target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemBinding.newVideoButton?.visibility = View.GONE
                            itemBinding.newVideoPlayButton?.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemBinding.newVideoButton?.visibility = View.VISIBLE
                            itemBinding.newVideoPlayButton?.visibility = View.VISIBLE
                            itemBinding.newVideoThumbnail.setImageDrawable(resource)
                            // Returning true tells Glide the resource was handled, so it does not
                            // set it on the target. That is why it is set by hand on the line
                            // above.
                            return true
                        }
                    })
                    .into(itemBinding.newVideoThumbnail)
                // The tap plays the video URL, not the preview image.
                itemBinding.newVideoButton?.setOnClickListener {
                    videoFileUrl?.let { videoFileUrl ->
                        AttachmentsHelper.playVideo(videoFileUrl, it.context)
                    }
                }
            } else if (!imageFileUrl.isNullOrEmpty()) {
                // An image without any video still uses the video button container as its preview
                // frame.
                val requestOptions = RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(12))
                Glide.with(itemView.context)
                    .load(imageFileUrl)
                    .apply(requestOptions)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemBinding.newVideoButton?.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemBinding.newVideoButton?.visibility = View.VISIBLE
                            itemBinding.newVideoThumbnail?.setImageDrawable(resource) ?: run {
                                itemBinding.newVideoButton?.visibility = View.GONE
                            }
                            // As above, returning true stops Glide from setting the drawable
                            // itself.
                            return true
                        }
                    })
                    .into(itemBinding.newVideoThumbnail)
                // Opens a full-screen viewer holding one image. This branch runs only with a
                // non-empty imageFileUrl, which is not reassigned after the loop.
                itemBinding.newVideoButton?.setOnClickListener {
                    StfalconImageViewer.Builder<String>(
                        itemView.context,
                        arrayListOf(imageFileUrl!!)
                    ) { view, mediaURL ->
                        Glide.with(view.context).load(mediaURL).into(view)
                    }
                        .withHiddenStatusBar(false)
                        .show()
                }
            } else {
                // With no usable media URL, the preview button is hidden.
                itemBinding.newVideoButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Passing null empties the list. The elements are copied into the adapter's own list, so later
     * changes to the caller's list are not seen. The exercise objects themselves are shared.
     */
    fun updateItems(newArray: ArrayList<KIOExercise>?) {
        array.clear()
        array.addAll(newArray ?: arrayListOf())
        this.notifyDataSetChanged()
    }

    /**
     * With no search text, this returns the internal list itself, not a copy. Otherwise it returns
     * a new list. For example, "squat" matches "Back Squat".
     */
    fun filteredArray(): ArrayList<KIOExercise> {
        if (this.searchText.isEmpty()) return array
        return ArrayList(array.filter { (it.title ?: "").contains(searchText, ignoreCase = true) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        return ExerciseViewHolder(
            ItemExerciseNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        // The filter runs again on every bind, so searchText must match the value it had at the
        // last notify.
        val item = filteredArray().get(position)
        holder.bindNew(item, multiSelect, onItemAddToList, onItemRemoveList)
        // The click reports array.indexOf(item), the index in the full list. For example, filtered
        // row 0 might be index 3 in array.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, array.indexOf(item)) }
    }

    override fun getItemCount(): Int {
        // This must use the same filter as onBindViewHolder, or positions would go out of range.
        return filteredArray().size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is reused only for the same position.
        // After filtering or updateItems, that position may hold a different exercise.
        return position
    }
}

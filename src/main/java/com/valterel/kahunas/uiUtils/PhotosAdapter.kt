/*
 * Shows photo and video thumbnails in a RecyclerView and opens the full media when one is tapped.
 * updateItems takes two parallel lists. array holds the full media URLs, used for type checks,
 * playback and the full-screen viewer. arrayThumbs holds the image bound at the same position.
 * checkInFragmentFlag picks between two item layouts, and both holders load their image through
 * ApiHelper into Glide. Tapping a video plays it through AttachmentsHelper. Tapping an image opens
 * StfalconImageViewer over all of array at that position, and a long press there shares the shown
 * image.
 */
package com.valterel.kahunas.uiUtils

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valterel.kahunas.databinding.ItemPhotoBinding
import com.valterel.kahunas.databinding.ItemPhotoCheckinBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.stfalcon.imageviewer.StfalconImageViewer

class PhotosAdapter(var checkInFragmentFlag: Boolean? = false) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    private val TAG = javaClass.simpleName

    private val array = ArrayList<String>()
    private val arrayThumbs = ArrayList<String>()
    /**
     * The item count comes from newArray. newThumbsArray needs at least as many entries, or
     * binding reads past its end and throws.
     */
    fun updateItems(newArray: ArrayList<String>, newThumbsArray: ArrayList<String>) {
        this.array.clear()
        this.array.addAll(newArray)
        this.arrayThumbs.clear()
        this.arrayThumbs.addAll(newThumbsArray)
        notifyDataSetChanged()
    }

    inner class ItemPhotoHolder(override val binding: ItemPhotoBinding) :
        BaseViewHolder<ItemPhotoBinding>(binding) {
        override fun bind(item: String) {
            // A URL containing m3u8 in any case has its "/playlist.m3u8" suffix swapped for
            // "/thumbnail.jpg", so ".../v1/playlist.m3u8" becomes ".../v1/thumbnail.jpg". replace
            // is case-sensitive, so a URL that matches only in another case stays unchanged.
            val imageURL = if (item.contains("m3u8", true)) {
                item.replace("/playlist.m3u8", "/thumbnail.jpg")
            } else {
                item
            }
            Glide.with(binding.imageView.context)
                .load(ApiHelper().getUrlWithHeaders(imageURL))
                .into(binding.imageView)
        }
    }

    inner class ItemPhotoCheckInHolder(override val binding: ItemPhotoCheckinBinding) :
        BaseViewHolder<ItemPhotoCheckinBinding>(binding) {
        override fun bind(item: String) {
            val imageURL = if (item.contains("m3u8", true)) {
                item.replace("/playlist.m3u8", "/thumbnail.jpg")
            } else {
                item
            }
            Glide.with(binding.imageView.context)
                .load(ApiHelper().getUrlWithHeaders(imageURL))
                .into(binding.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Only an explicit false gives the plain layout; true or null both give the check-in
        // layout.
        return if (checkInFragmentFlag == false) {
            val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemPhotoHolder(binding)
        } else {
            val binding = ItemPhotoCheckinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemPhotoCheckInHolder(binding)

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is ItemPhotoHolder) {
            // The checkbox tint is set only when the theme supplies an accent color; otherwise the
            // tint already on the view is left as it is.
            KIOThemeManager.shared.accentColor()?.let {
                holder.binding.checkBox.buttonTintList = ColorStateList.valueOf(it)
            }
            // The play icon is shown for a video and hidden otherwise, since a holder may be rebound
            // to a different item.
            if(Extensions.getFileType(array[position]) == KIOFileType.Video) {
                holder.binding.videoPlayIcon.visibility = View.VISIBLE
            } else {
                holder.binding.videoPlayIcon.visibility = View.GONE
            }
        } else if(holder is ItemPhotoCheckInHolder) {
            KIOThemeManager.shared.accentColor()?.let {
                holder.binding.checkBox.buttonTintList = ColorStateList.valueOf(it)
            }
            if(Extensions.getFileType(array[position]) == KIOFileType.Video) {
                holder.binding.videoPlayIcon.visibility = View.VISIBLE
            } else {
                holder.binding.videoPlayIcon.visibility = View.GONE
            }
        }
        // The holder displays the thumbnail, while the type checks above and the click handling
        // use the full URL at the same position.
        holder.bind(arrayThumbs[position])

        // The listener is replaced on every bind and reads array when clicked, using the position
        // captured here.
        holder.itemView.setOnClickListener {
            if(Extensions.getFileType(array[position]) == KIOFileType.Video) {
                AttachmentsHelper.playVideo(array[position], holder.itemView.context)
                return@setOnClickListener
            }
            // The viewer pages through the whole array, video URLs included, and each page loads
            // through ApiHelper with Glide.
            StfalconImageViewer.Builder<String>(
                holder.itemView.context,
                array
            ) { view, image ->
                Glide.with(view.context).load(ApiHelper().getUrlWithHeaders(image))
                    .into(view)
                view.setOnLongClickListener {
                    AttachmentsHelper.sharePhoto(image, view.context)
                    // Returning true consumes the long press.
                    true
                }
            }.withStartPosition(position)
                .withHiddenStatusBar(false)
                .show()
        }
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a recycled holder is only rebound to the same
        // position. onCreateViewHolder ignores the value.
        return position
    }
}

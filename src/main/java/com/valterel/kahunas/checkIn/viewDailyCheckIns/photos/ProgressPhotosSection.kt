/*
 * Shows one date group of progress photos as a section of a sectioned RecyclerView. The header
 * takes its date from the group's first photo, and each cell loads its photo through Glide with
 * request headers. Whether checkboxes are shown or cleared depends on the shared flags in
 * ProgressPhotosProvider, and check changes go to the comparison callback. Tapping a photo builds
 * a new overlay and then a full-screen viewer for the whole group. The overlay saves or deletes
 * the photo on screen, and a successful delete shrinks photosList and reports the result through
 * onDeleteAction.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.DateHeaderItemBinding
import com.valterel.kahunas.databinding.ItemPhotoBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.mediaPicker.helper.toUri
import com.valterel.kahunas.supportingFiles.model.KIOProgressPhotosSubList
import com.valterel.kahunas.supportingFiles.model.KIOProgressPhotosSubListItem
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.stfalcon.imageviewer.StfalconImageViewer
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * photosList is both the data source and the thing a delete mutates, so the item count and header
 * follow its current contents.
 */
class ProgressPhotosSection(
    val photosList: KIOProgressPhotosSubList,
    private val callback: ProgressPhotosComparisonListener
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_photo)
        .headerResourceId(R.layout.date_header_item)
        .build()
) {

    /**
     * Called after each successful delete with this section and true if the group is now empty, or
     * false if photos remain; the owner decides what to do with the section.
     */
    var onDeleteAction: ((Section, Boolean) -> Unit)? = null
    /**
     * A new overlay is made on each tap, and it must exist before setupViewer runs because the
     * viewer builder takes it at build time.
     */
    private var overlay: ProgressPhotoOverlay? = null
    /**
     * The photo the viewer is showing now. It is set when the viewer opens and on every page
     * change, so save and delete act on the visible photo rather than the tapped one.
     */
    private var currentPhoto: KIOProgressPhotosSubListItem? = null
    /**
     * The last viewer built is kept so that the close button and a successful delete can dismiss
     * it.
     */
    var viewer: StfalconImageViewer<KIOProgressPhotosSubListItem>? = null

    override fun getContentItemsTotal(): Int = photosList.size

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val itemBinding = ItemPhotoBinding.bind(view!!)
        return ProgressPhotosViewHolder(itemBinding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as ProgressPhotosViewHolder
        itemHolder.bind(photosList[position].photo)

        // This reads a global flag, so every section switches selection mode together once it is
        // rebound.
        if (ProgressPhotosProvider.isSelectionMode)
            itemHolder.itemBinding.checkBox.visibility = View.VISIBLE
        else
            itemHolder.itemBinding.checkBox.visibility = View.GONE

        if (ProgressPhotosProvider.clearSelection)
            itemHolder.itemBinding.checkBox.isChecked = false

        // The tint is changed only when the theme manager returns an accent colour; otherwise the
        // layout's default tint stays.
        KIOThemeManager.shared.accentColor()?.let {
            itemHolder.itemBinding.checkBox.buttonTintList = ColorStateList.valueOf(it)
        }

        // Checking adds the photo to the comparison and unchecking takes it out again. The clear
        // above can fire a recycled holder's earlier listener, whose position may be past a list
        // shortened by a delete.
        itemHolder.itemBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
            addItemToList(photosList[position].photo)
            else
            photosList.getOrNull(position)?.let { callback.onPhotoDeselectedForComparison(it.photo) }
        }

        itemHolder.itemBinding.imageView.setOnClickListener {
            val context = itemHolder.itemView.context
            // The overlay is built first because setupViewer passes it to the builder. In the
            // other order the viewer would get the previous tap's overlay, or null on the first
            // tap.
            setupOverlay(context, photosList[position])
            setupViewer(context, position)
        }
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        val itemBinding = DateHeaderItemBinding.bind(view!!)
        return ProgressPhotosHeaderHolder(itemBinding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerHolder = holder as ProgressPhotosHeaderHolder
        // An empty list passes null to the header instead of throwing.
        val date = photosList.getOrNull(0)?.date_utc
        headerHolder.bind(date)
    }

    private fun addItemToList(imageUrl: String) {
        callback.onPhotoSelectedForComparison(imageUrl)
    }

    private fun setupViewer(context: Context, position: Int) {
        // The viewer pages through the whole group, starting at the tapped photo, and the
        // overlay follows the photo on screen.
        viewer = StfalconImageViewer.Builder<KIOProgressPhotosSubListItem>(
            context,
            photosList
        ) { imageView, image ->
            Glide.with(imageView.context).load(
                ApiHelper()
                    .getUrlWithHeaders(image.photo)
            ).into(imageView)
        }
            .withStartPosition(position)
            .withImageChangeListener { currentPosition ->
                currentPhoto = photosList[currentPosition]
                // This keeps the overlay's contents in step with the photo that was paged to.
                overlay?.update(photosList[currentPosition])
            }
            .withHiddenStatusBar(false)
            .withOverlayView(overlay)
            .build()
            viewer?.show()
    }

    private fun setupOverlay(context: Context, photo: KIOProgressPhotosSubListItem) {
        overlay = ProgressPhotoOverlay(context)
        currentPhoto = photo
        overlay?.update(photo)
        // The photo is saved only after the user confirms, and it is the one on screen when Save
        // is pressed.
        overlay?.onSaveClick = {
            val shown = currentPhoto ?: photo
            context.getActivity()?.showAlert(
                "Save Photo",
                "Save this photo to your device?",
                "Save Photo",
                positiveCallback = { dialog, _ ->
                    AttachmentsHelper.savePhoto(context, shown.photo)
                    dialog.dismiss()
                },
                negativeTitle = "Cancel",
                negativeCallback = { dialog, _ ->
                    dialog.dismiss()
                })
        }
        // The API is given the last path segment of the photo URL along with the photo's type and
        // check-in id.
        overlay?.onDeleteClick = {
            val shown = currentPhoto ?: photo
            context.getActivity()?.showAlert(
                "Delete Photo",
                "Do you want to delete this photo?",
                "Delete Photo",
                positiveCallback = { dialog, _ ->
                    ApiClient.deleteImage(
                        shown.photo.toUri().getLastPathSegment(),
                        shown.type,
                        shown.checkin_id,
                        object : ApiHelper.ApiRequestCallback {
                            // On success the photo is removed before the owner is told. For
                            // example, a group holding one photo drops to size 0, so
                            // onDeleteAction gets true.
                            override fun onResponse(responseClass: ApiResponse?) {
                                photosList.remove(shown)
                                if (photosList.size == 0)
                                    onDeleteAction?.invoke(this@ProgressPhotosSection, true)
                                else
                                    onDeleteAction?.invoke(this@ProgressPhotosSection, false)
                                viewer?.dismiss()
                            }

                            override fun onFailure(
                                code: Int?,
                                error: String?,
                                responseClass: ApiResponse?
                            ) {
                                // On failure the list and the viewer are left unchanged and only
                                // the error text is shown.
                                context.getActivity()?.showFailureMessage(error)
                            }
                        })
                    dialog.dismiss()
                },
                negativeTitle = "Cancel",
                negativeCallback = { dialog, _ ->
                    dialog.dismiss()
                })
        }
        // Closing only dismisses the viewer; overlay and currentPhoto stay until the next tap
        // replaces them.
        overlay?.onCloseClick = {
            viewer?.dismiss()
        }
    }
}

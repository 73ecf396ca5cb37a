// Stand-in for StfalconImageViewer (not served by any registry): a full-screen dialog that pages
// through the images with a ViewPager2, each loaded into an ImageView by the caller's loader, with
// the overlay view on top.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {
    private var dialog: Dialog? = null
    private var pager: ViewPager2? = null

    fun show() {
        val context = builder.context
        val pager = ViewPager2(context).apply {
            adapter = ImagesAdapter(builder.images, builder.imageLoader)
            setCurrentItem(builder.startPosition, false)
            builder.imageChangeListener?.let { listener ->
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) = listener(position)
                })
            }
        }
        val root = FrameLayout(context).apply {
            addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
            builder.overlayView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                addView(it, FrameLayout.LayoutParams(MATCH, MATCH))
            }
        }
        val theme = if (builder.hiddenStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
        this.pager = pager
        dialog = Dialog(context, theme).apply {
            setContentView(root)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun currentPosition(): Int = pager?.currentItem ?: builder.startPosition

    private class ImagesAdapter<T>(
        private val images: List<T>,
        private val loader: (ImageView, T) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // These are plain ImageViews, so pages cannot be zoomed or swiped away, while the
            // library's pages support pinch zoom and swipe-to-dismiss.
            val image = ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(MATCH, MATCH) }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            loader(holder.itemView as ImageView, images[position])
        }
    }

    class Builder<T>(
        internal val context: Context,
        internal val images: List<T>,
        internal val imageLoader: (ImageView, T) -> Unit,
    ) {
        internal var startPosition = 0
        internal var hiddenStatusBar = true
        internal var overlayView: View? = null
        internal var imageChangeListener: ((Int) -> Unit)? = null

        fun withStartPosition(position: Int) = apply { startPosition = position }

        fun withImageChangeListener(listener: (Int) -> Unit) = apply { imageChangeListener = listener }

        fun withHiddenStatusBar(value: Boolean) = apply { hiddenStatusBar = value }

        fun withOverlayView(view: View?) = apply { overlayView = view }

        fun build() = StfalconImageViewer(this)

        fun show() = build().also { it.show() }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

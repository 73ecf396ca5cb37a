/*
 * Supplies images for HTML text: each source gets an empty placeholder at once while Glide loads
 * the real image. When the image arrives it is sized, the placeholder takes the same bounds and
 * wraps it, and the TextView's text is reassigned so the spans are measured and drawn again.
 */
package com.valterel.kahunas.supportingFiles

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valterel.kahunas.supportingFiles.network.ApiHelper

/**
 * Loads the images of HTML text with Glide. Each image starts empty and is drawn once loaded,
 * scaled to the text view's width when matchParentWidth is set; the text is then laid out again.
 */
class GlideImageGetter(
    private val textView: TextView,
    private val matchParentWidth: Boolean,
) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = DrawableHolder()
        Glide.with(textView.context)
            .load(ApiHelper().getUrlWithHeaders(source))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Content width is zero or less before layout, and then the intrinsic size is
                    // kept. Example: width 1000 and an image of 500 x 300 give h = 300 * 1000 /
                    // 500 = 600 and w = 1000.
                    val width = textView.width - textView.paddingLeft - textView.paddingRight
                    var w = resource.intrinsicWidth
                    var h = resource.intrinsicHeight
                    if (matchParentWidth && width > 0 && w > 0) {
                        h = h * width / w
                        w = width
                    }
                    resource.setBounds(0, 0, w, h)
                    holder.drawable = resource
                    // The text layout sizes the span by the holder's bounds, so both drawables
                    // need them.
                    holder.setBounds(0, 0, w, h)
                    // Reassigning the same text forces the spans to be laid out again.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Glide is reclaiming the image, so the holder stops drawing it.
                    holder.drawable = null
                }
            })
        return holder
    }

    /** Stands in for an image until it has loaded. */
    private class DrawableHolder : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
    }
}

/*
 * Draws views and drawables into bitmaps and writes bitmaps as PNG files under the public Pictures
 * folder. getBitmapfromViewWithWatermark paints a background color, draws the view over it and
 * stamps the theme logo near the bottom-right corner. saveBitmapToGallery writes a timestamped
 * file into an app-named folder and asks the media scanner to index it. When shareFile is set, it
 * then shares the scanned URI through a chooser. The constructor's context supplies resources,
 * scanning and the share activity start.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.View
import com.valterel.kahunas.R
import org.joda.time.DateTime
import java.io.File
import java.io.FileOutputStream

class BitmapUtils(var context: Context) {

    fun getBitmapfromViewWithWatermark(view: View?): Bitmap? {
        var bitmap: Bitmap? = null
        // The view must already be measured. A zero width or height makes createBitmap throw, the
        // exception is logged and null is returned.
        if (view != null) {
            try {
                bitmap = Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val logo = KIOThemeManager.shared.logoImage()
                var logoResized: Bitmap? = null
                if (logo != null) {
                    // Caps the logo height at 80 px. A 400x200 logo becomes 160x80, while a logo
                    // 80 px tall or shorter keeps its size.
                    logoResized = getResizedBitmapKeepRatio(logo, logo.width, 80)
                }

                var  logoHPos = 1
                var logoVPos = 1
                if (logoResized != null) {
                    // Puts the logo's bottom-right edge on the bitmap corner, and the 8 px
                    // subtraction at draw time leaves a margin. For example, a 1080x1920 bitmap
                    // and a 160x80 logo draw at (912, 1832).
                    logoHPos = bitmap?.width?.minus(logoResized.width) ?: 1
                    logoVPos = bitmap?.height?.minus(logoResized.height) ?: 1
                }

                if (bitmap != null) {
                    val canvas = Canvas(bitmap)
                    view.context?.let {
                        // The fill comes first, so transparent areas of the view show this color.
                        canvas.drawColor(it.resources.getColor(R.color.newBackgroundColor))
                    }
                    view.draw(canvas)
                    logoResized?.let {
                        canvas.drawBitmap(it, logoHPos - 8f, logoVPos - 8f, null)//x and y coordinates
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    private fun getResizedBitmapKeepRatio(
        bm: Bitmap, maxWidth: Int,
        maxHeight: Int
    ): Bitmap? {
        var bm: Bitmap = bm
        val width = bm.width
        val height = bm.height
        val ratioBitmap = width.toFloat() / height.toFloat()
        val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()

        var finalWidth = maxWidth
        var finalHeight = maxHeight
        // ratioMax above ratioBitmap means the bitmap is taller than the box allows, so the width
        // shrinks to fit maxHeight. Otherwise the height is derived from maxWidth.
        if (ratioMax > ratioBitmap) {
            finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
        } else {
            finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
        }
        // When either bound is zero or negative, the original bitmap is returned unscaled.
        if (maxHeight > 0 && maxWidth > 0) {
            bm = Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true)
        }
        return bm
    }





    /**
     * Scales to the exact size given, without keeping the aspect ratio. For example, 200x100 to
     * 100x100 uses scales 0.5 and 1.0.
     */
    private fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, false
        )
    }

    fun saveBitmapToGallery(bitmap: Bitmap, shareFile: Boolean) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val file = File(path, "/" + context.resources?.getString(R.string.app_name))
        // Names have one-second resolution. A second save within the same second gets the same
        // name, and FileOutputStream overwrites the first file.
        val fileName = DateTime.now().toString("yyyy-dd-M--HH-mm-ss") + ".png"

        if (!file.exists()) {
            // The result of mkdirs is ignored. If the folder cannot be made, opening the stream
            // below throws, and the outer catch logs it.
            file.mkdirs()
        }

        val file1 = File(file, fileName)

        try {
            val fOut = FileOutputStream(file1)
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut)
            fOut.flush()
            fOut.close()
            try {
                // The scanner callback supplies the indexed URI, and only that URI is shared.
                MediaScannerConnection.scanFile(context, arrayOf(file1.toString()), null) { _, uri ->
                    if (shareFile)
                        shareImage(uri.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareImage(path: String) {
        val share = Intent(Intent.ACTION_SEND)

        share.type = "image/png"

        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))

        // A chooser lets the user pick the target app each time.
        context.startActivity(Intent.createChooser(share, "Share Workout"))
    }

    /**
     * drawableId is a Drawable instance, not a resource id. The method returns null when context
     * is null.
     */
    fun getBitmapFromVector(context: Context?, drawableId: Drawable, applyAccentColor: Boolean? = null): Bitmap? {
        if (context == null) {
            return null
        }

        if (applyAccentColor == true) {
            KIOThemeManager.shared.accentColor()?.let {
                // The tint is set on the passed drawable object itself.
                drawableId.setTintList(ColorStateList.valueOf(it))
            }
        }

        // A drawable with no intrinsic size reports -1, which makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            drawableId.intrinsicWidth,
            drawableId.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawableId.setBounds(0, 0, drawableId.intrinsicWidth, drawableId.intrinsicHeight)
        drawableId.draw(canvas)

        return bitmap
    }
}

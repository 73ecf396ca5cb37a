/*
 * Data binding adapters that tint a ProgressBar. Horizontal bars get their background and progress
 * layers tinted separately, and circular bars get an indeterminate tint.
 */
package com.valterel.kahunas.dashaboard.ui.extension

import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.valterel.kahunas.R

@BindingAdapter(value = ["colorStateList", "colorStateListWithAlpha"], requireAll = true)
fun ProgressBar.applyKahunasTheme(
    colorState: ColorStateList?,
    colorStateAlpha: ColorStateList?
) {
    // If either colour list is missing, the bar keeps its existing tints.
    if (colorState == null || colorStateAlpha == null) return
    setProgressBarColors(
        this,
        colorStateAlpha.defaultColor,
        colorState.defaultColor
    )
}

private fun setProgressBarColors(
    horProgressBar: ProgressBar,
    progressBgColor: Int,
    progressColor: Int
) {
    // The cast assumes the progress drawable is a layer list. Layers that lack either id are
    // skipped.
    val drawable = horProgressBar.progressDrawable as LayerDrawable
    drawable.findDrawableByLayerId(R.id.progressBg)?.let { progBarBG ->
        DrawableCompat.setTint(progBarBG, progressBgColor)
    }
    drawable.findDrawableByLayerId(R.id.progress)?.let { progBar ->
        DrawableCompat.setTint(progBar, progressColor)
    }
}

@BindingAdapter(value = ["progressCircleColor"], requireAll = true)
fun ProgressBar.setProgressCircleColor(
    colorState: ColorStateList?,
) {
    // A null list clears the indeterminate tint.
    this.indeterminateTintList = colorState
}

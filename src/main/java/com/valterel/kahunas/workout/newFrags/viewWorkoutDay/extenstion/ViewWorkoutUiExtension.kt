/*
 * Data-binding adapters and view extensions that style the rows of a workout-day exercise list.
 * Each adapter takes a bound value, such as a BorderCategory, string, number or colour, and sets
 * visibility, background, tint, text or margins on its view. Several adapters read the same
 * BorderCategory: the background shape, divider, type label and top spacer each decide from it, so
 * the parts of one row agree on its place in a group. Thumbnails load through Picasso, and full
 * media opens through AttachmentsHelper or StfalconImageViewer with Glide. Private helpers format
 * rest time and recolour strokes.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions.changeDrawableStrokeColor
import com.valterel.kahunas.supportingFiles.Extensions.changeDrawableStrokeColorForLayerdItem
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.SquareLayout
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseGroupTypeStr
import com.valterel.kahunas.supportingFiles.newModels.KIOFileType
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.RoundedCornersTransformation
import com.valterel.kahunas.workout.common.BorderCategory
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer

import java.util.concurrent.TimeUnit

/**
 * Set exercise background according to its border category
 */
@BindingAdapter(value = ["handleExerciseBorder", "colorStateList"], requireAll = false)
fun ImageView.handleExerciseBorder(
    borderCategory: BorderCategory, colorStateList: ColorStateList?
) {
    // The view is made visible before the branches run, and a category that matches no branch
    // keeps whatever background the view already had.
    visibility = View.VISIBLE
    if (borderCategory is BorderCategory.TOP) {
        setBackgroundResource(R.drawable.exercise_item_top_bg)
    } else if (borderCategory is BorderCategory.EMPTY) {
        setBackgroundResource(R.drawable.exercise_item_center_bg_without_border)
    } else if (borderCategory is BorderCategory.BETWEEN) {
        setBackgroundResource(R.drawable.exercise_item_center_bg)
    } else if (borderCategory is BorderCategory.BOTTOM) {
        setBackgroundResource(R.drawable.exercise_item_bottom_bg)
    } else if (borderCategory is BorderCategory.BOTTOM_SECONDARY) {
        setBackgroundResource(R.drawable.exercise_item_bottom_bg_secondary)
    } else if (borderCategory is BorderCategory.TOP_SECONDARY) {
        setBackgroundResource(R.drawable.exercise_item_top_bg_secondary)
    } else if (borderCategory is BorderCategory.WHOLE_ROUND_SECONDARY) {
        setBackgroundResource(R.drawable.exercise_item_whole_bg_secondary)
    }

    // Only the three primary categories get their stroke recoloured, and only when a
    // colorStateList is bound, since requireAll = false lets it arrive null. The layer with id
    // layered_item inside the drawable is the one that changes.
    if (borderCategory is BorderCategory.TOP || borderCategory is BorderCategory.BETWEEN || borderCategory is BorderCategory.BOTTOM) {

        colorStateList?.let {
            changeDrawableStrokeColorForLayerdItem(
                this, colorStateList.defaultColor, R.id.layered_item
            )
        }
    }

}


@BindingAdapter("handleCircuitExtraDataVisibility")
fun View.handleCircuitExtraDataVisibility(
    data: ExerciseViewHolderData.Exercise
) {
    // Extra circuit data shows only when the group type string equals CIRCUIT's value and the row
    // carries the TOP border, so it appears once per circuit.
    visibility =
        if (data.workoutType == KIOExerciseGroupTypeStr.CIRCUIT.value && data.borderType is BorderCategory.TOP) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

@BindingAdapter(value = ["thumbnailUrl", "playButton"])
fun ImageView.setThumbnailUrl(thumbnailUrl: String?, playButton: ImageView) {
    // With no thumbnail, the play button is hidden, a pending load and the image a recycled row
    // showed are dropped, and a placeholder background is shown in place of the image.
    if (!thumbnailUrl.isNullOrEmpty()) {
        playButton.visibility = View.VISIBLE
        // resize(250, 0) scales the image to 250 px wide, and Picasso derives the height from the
        // aspect ratio.
        Picasso.get().load(thumbnailUrl).transform(RoundedCornersTransformation(12, 0))
            .resize(250, 0).into(this)
    } else {
        playButton.visibility = View.GONE
        Picasso.get().cancelRequest(this)
        setImageDrawable(null)
        setBackgroundResource(R.drawable.placeholder_image)
    }

}

@BindingAdapter("tagBgView")
fun ImageView.tagBgView(tagAccentColor: Int) {
    // An alpha of 20 out of 255 is about 8% opacity, so the tag background is a faint wash of the
    // same accent colour that applyTagsTheme gives the text.
    backgroundTintList = ColorStateList.valueOf(
        ColorUtils.setAlphaComponent(tagAccentColor, 20)
    )
}

@BindingAdapter("tagAccentColor")
fun TextView.applyTagsTheme(tagAccentColor: Int) {
    setTextColor(tagAccentColor)
}

@BindingAdapter("applyThemeColor")
fun View.applyThemeColor(colorStateList: ColorStateList) {
    backgroundTintList = colorStateList
}

@BindingAdapter("applyThemeColor")
fun SquareLayout.applyThemeColor(colorStateList: ColorStateList) {
    backgroundTintList = colorStateList

}


/**
 * Three handleViewVisibility overloads share this attribute, and the bound type decides between
 * them. A String shows the view when it is non-empty, an Int when it is positive, and a Long when
 * it is not null.
 */
@BindingAdapter("handleViewVisibility")
fun View.handleViewVisibility(data: String?) {
    visibility = if (data.isNullOrEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter("handleViewVisibility")
fun View.handleViewVisibility(data: Int?) {
    // Zero and negative values hide the view, so a value of 0 hides it just as null does.
    visibility = if (data == null || data <= 0) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter("circuitRoundsText")
fun TextView.circuitRoundsText(rounds: String?) {
    // A null rounds value falls back to "-", so the text becomes the rounds label followed by "
    // -".
    text = context.getString(R.string.rounds) + " " + (rounds ?: "-")
}

@BindingAdapter("circuitRestTimeText")
fun TextView.circuitRestTimeText(restTime: Int?) {
    text = convertRestTime(restTime)
}

@BindingAdapter(
    value = [
        "handleNotesVisibility", "dropDownButton", "containerView", "isExpanded"
    ], requireAll = false
)
/**
 * An empty or null note hides the text, the dropdown button and the optional container together.
 * When isExpanded is not bound, data binding passes false, which gives the collapsed one-line
 * state.
 */
fun TextView.handleNotesVisibility(
    notes: String?,
    dropDownButton: ImageButton,
    containerView: View?,
    isExpanded: Boolean = false
) {
    this.text = notes
    visibility = if (notes.isNullOrEmpty()) View.GONE else View.VISIBLE
    dropDownButton.visibility = if (notes.isNullOrEmpty()) View.GONE else View.VISIBLE
    containerView?.let {
        it.visibility = if (notes.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    // Expanded shows all lines with an up arrow, and collapsed shows one line with a down arrow.
    if (isExpanded) {
        this.maxLines = Int.MAX_VALUE
        dropDownButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                dropDownButton.context.resources,
                R.drawable.ic_arrow_up,
                dropDownButton.context.theme
            )
        )
    } else {
        this.maxLines = 1
        dropDownButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                dropDownButton.context.resources,
                R.drawable.ic_arrow_down,
                dropDownButton.context.theme
            )
        )
    }
}

/**
 * Splits a count of seconds into whole minutes and the remainder. For example, 125 gives 2 minutes
 * and 125 - 120 = 5 seconds, so the result is "2m 5s". Null counts as 0 and gives "0m 0s", and
 * seconds are not zero-padded.
 */
private fun convertRestTime(restPeriod: Int?): String {
    val minutes = TimeUnit.SECONDS.toMinutes(restPeriod?.toLong() ?: 0)
    val seconds =
        TimeUnit.SECONDS.toSeconds(restPeriod?.toLong() ?: 0) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.SECONDS.toMinutes(restPeriod?.toLong() ?: 0)
        )

    return "${minutes.toString()}m ${seconds.toString()}s"
}

/**
 * Recolours the view's drawable stroke with the theme accent colour, and does nothing when the
 * accent colour is null.
 */
private fun changeBg(view: View) {
    val accentColor = KIOThemeManager.getShared().accentColor()
    accentColor?.let {
        changeDrawableStrokeColor(view, view, it)
    }
}

@BindingAdapter("handleExerciseDivider")
fun View.handleExerciseDivider(borderCategory: BorderCategory) {
    visibility = View.VISIBLE
    // The divider is hidden for the three categories that handleExerciseBorder maps to bottom or
    // whole drawables, so no line is drawn under a rounded end.
    if (borderCategory is BorderCategory.BOTTOM || borderCategory is BorderCategory.WHOLE_ROUND_SECONDARY || borderCategory is BorderCategory.BOTTOM_SECONDARY) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }

}

@BindingAdapter("handleExerciseTypeText")
fun TextView.handleExerciseTypeText(borderCategory: BorderCategory) {
    // Only TOP rows show a type label, and its text is taken from the category's title.
    if (borderCategory is BorderCategory.TOP) {
        visibility = View.VISIBLE
        text = borderCategory.title
    } else {
        visibility = View.GONE
    }

}

@BindingAdapter("handleSpaceVisibility")
fun View.handleSpaceVisibility(borderCategory: BorderCategory) {
    // The spacer gets a 20sdp top margin above TOP rows and a 10sdp top margin above
    // WHOLE_ROUND_SECONDARY rows. The cast requires the view's parent to be a ConstraintLayout, or
    // it throws ClassCastException.
    if (borderCategory is BorderCategory.TOP) {
        visibility = View.VISIBLE
        val nestedSpacing = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._20sdp)
        (layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0, nestedSpacing, 0, 0
        )
    } else if (borderCategory is BorderCategory.WHOLE_ROUND_SECONDARY) {
        visibility = View.VISIBLE
        val nestedSpacing = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp)
        (layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0, nestedSpacing, 0, 0
        )
    } else {
        visibility = View.GONE
    }

}


@BindingAdapter("attachmentCreatedTime")
fun TextView.attachmentCreatedTime(createdAtUtc: Long?) {
    // A null timestamp leaves the text unchanged.
    createdAtUtc?.let { timestamp ->
        val localDateTime = DateTimeUtils.convertUnixTimestampToLocalDateTime(timestamp)
        text = DateTimeUtils.formatDateWithDaySuffixAndTime(localDateTime)
    }
}

@BindingAdapter("attachmentIcon")
fun ImageView.attachmentIcon(fileType: Int) {
    val pdfType = KIOFileType.PDF.value
    // KIOFileType.PDF.value is nullable. When it is null, or the type does not match, the generic
    // document icon is shown.
    if (pdfType != null && fileType == pdfType) {
        setImageResource(R.drawable.ic_pdf)
    } else {
        setImageResource(R.drawable.ic_doc)
    }
}


/**
 * Maps an index to a capital letter, so 0 gives "A", 2 gives "C" and 25 gives "Z". Any value
 * outside 0..25 makes substring throw, and the catch returns an empty string.
 */
fun Int.convertNumberToChar(): String {
    return try {
        val string = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        string.substring(this, this + 1)
    } catch (exception: Exception) {
        ""
    }
}

/**
 * This is called directly rather than through a binding attribute. A video link takes priority.
 * Otherwise a single image link opens in a one-item viewer, and with neither link nothing happens.
 */
fun View.handleVideoClick(data: WorkoutExercise) {
    if (!data.getVideoLink().isNullOrEmpty()) {
        data.getVideoLink()?.let { videoLink ->
            AttachmentsHelper.playVideo(videoLink, context)
        }
    } else if (!data.getImageLink().isNullOrEmpty()) {

        data.getImageLink()?.let {
            val images = arrayListOf(
                it
            )

            // withHiddenStatusBar(false) keeps the status bar visible while the viewer is open.
            StfalconImageViewer.Builder(
                context, images
            ) { view: ImageView, image: String ->
                Glide.with(context).load(image).into(view)
            }.withHiddenStatusBar(false).show()
        }
    }
}

@BindingAdapter("handleViewVisibility")
fun View.handleViewVisibility(data: Long?) {
    // Unlike the Int overload, zero and negative values keep the view visible, and only null hides
    // it.
    visibility = if (data == null) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

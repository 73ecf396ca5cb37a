package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import at.blogc.android.views.ExpandableTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.hasEllipsis
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.newModels.KIOMediaType
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * Binds workout exercises into the redesigned loggable item layout and takes part in drag
 * reordering through ItemMoveCallback's touch helper contract. The secondary constructor is the
 * one that sets every callback and list; the primary constructor alone leaves onVideoClick
 * uninitialised.
 */
class ExerciseDataAdapterNew(private val context: Context) :
    RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    private var list = ArrayList<WorkoutExercise>()
    var exerciseRecordsList = ArrayList<ExerciseRecord?>()
    var exerciseVideoResponse = ExerciseVideoResponse()
    private var isLoggable = false

    /**
     * Declared lateinit, so reading it after only the primary constructor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onVideoClick: (String) -> Unit
    private var onRepsClick: ((String, String?) -> Unit)? = null
    private var onWeightClick: ((String, String?) -> Unit)? = null

    constructor(
        context: Context, list: ArrayList<WorkoutExercise>,
        exerciseRecordsList: ArrayList<ExerciseRecord?>, onVideoClick: (String) -> Unit,
        onRepsClick: ((String, String?) -> Unit)? = null,
        onWeightClick: ((String, String?) -> Unit)? = null,
        isLoggable: Boolean = false,
    ) : this(context) {
        this.list = list
        this.onVideoClick = onVideoClick
        this.exerciseRecordsList = exerciseRecordsList
        this.isLoggable = isLoggable
        this.onRepsClick = onRepsClick
        this.onWeightClick = onWeightClick
    }

    /**
     * Replaces the backing list by reference rather than copying it, then redraws every row, since
     * no per-item diff is computed.
     */
    fun updateList(list:ArrayList<WorkoutExercise>){
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Only stores the response and does not notify, so rows already bound keep their old data
     * until they are rebound.
     */
    fun updateExerciseVideoResponse(exerciseVideoResponse: ExerciseVideoResponse) {
        this.exerciseVideoResponse = exerciseVideoResponse
    }

    class ExerciseDataViewHolder(
        itemView: View,
        val itemBinding: NewItemExerciseLoggableRedesignedBinding
    ) : RecyclerView.ViewHolder(itemView) {

        fun setRest(restPeriod: Long?) {
            restPeriod?.let { rest ->
                itemBinding.restViewNew?.visibility = View.VISIBLE
                // A zero rest is shown explicitly as "0 sec" instead of being formatted, while
                // null hides the row entirely.
                if (restPeriod.toInt() == 0) {
                    itemBinding.restTextViewSecondNew?.text = "0 sec"
                } else {
                    itemBinding.restTextViewSecondNew?.text =
                        Extensions.getMinsAndSecs(rest)
                }
            } ?: run {
                itemBinding.restViewNew?.visibility = View.GONE
            }
        }

        fun setRir(rir: String?) {
            if (rir.isNullOrEmpty()) {
                itemBinding.rirViewNew?.visibility = View.GONE
            } else {
                itemBinding.rirViewNew?.visibility = View.VISIBLE
                itemBinding.rirTextViewSecondNew?.text = rir
            }
        }


        fun setRpe(rpe: String?) {
            if (rpe.isNullOrEmpty()) {
                itemBinding.rpeViewNew?.visibility = View.GONE
            } else {
                itemBinding.rpeViewNew?.visibility = View.VISIBLE
                itemBinding.rpeTextViewSecondNew?.text = rpe
            }
        }

        fun setIntensity(intensity: String?) {
            if (intensity.isNullOrEmpty()) {
                itemBinding.intensityViewNew?.visibility = View.GONE
            } else {
                itemBinding.intensityViewNew?.visibility = View.VISIBLE
                itemBinding.intensityTextViewSecondNew?.text = intensity
            }
        }

        fun setTempo(tempo: String?) {
            if (tempo.isNullOrEmpty()) {
                itemBinding.tempoViewNew?.visibility = View.GONE
            } else {
                itemBinding.tempoViewNew?.visibility = View.VISIBLE
                itemBinding.tempoTextViewSecondNew?.text = tempo
            }
        }

        fun setHeartRate(heartRate: String?) {
            if (heartRate.isNullOrEmpty()) {
                itemBinding.heartRateViewNew?.visibility = View.GONE
            } else {
                // "0" is treated like no value, so a zero heart rate is hidden rather than
                // displayed.
                if (heartRate == "0") {
                    itemBinding.heartRateViewNew?.visibility = View.GONE
                } else {
                    itemBinding.heartRateViewNew?.visibility = View.VISIBLE
                    itemBinding.heartRateTextViewSecondNew?.text = heartRate
                }
            }
        }

        private fun setMedia(media: List<Media>?) {
            if (media.isNullOrEmpty()) {
                itemBinding.newVideoButton?.visibility = View.GONE
            } else {
                var thumbnail: String? = null
                var vimeoMobileThumb: String? = null
                media.forEach { mediaIteration ->
                    if (mediaIteration!=null){
                        if (mediaIteration.file_type == KIOMediaType.Image.value) {
                            thumbnail = mediaIteration.file_url
                        }else if (mediaIteration.file_type == KIOMediaType.Vimeo.value || mediaIteration.file_type == KIOMediaType.Youtube.value || mediaIteration.file_type == KIOMediaType.Video.value) {
                            vimeoMobileThumb = mediaIteration.mobile_file_url
                        }
                    }
                }
                // A video entry takes priority over an image entry. When both are present, the
                // image is used as the thumbnail, but tapping plays the video. Inside forEach the
                // last matching entry of each kind wins.
                if (!vimeoMobileThumb.isNullOrEmpty()) {
                    // Without an image, derive the thumbnail from the video playlist URL
                    val thumbUrl = thumbnail ?: vimeoMobileThumb?.replace("/playlist.m3u8","/thumbnail.jpg")
                    val requestOption = RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(12)
                    )
                    // The video thumbnail request goes through ApiHelper's header-wrapped URL,
                    // while the image-only branch below loads the raw URL.
                    Glide.with(itemBinding.root.context)
                        .load(ApiHelper().getUrlWithHeaders(thumbUrl))
                        .apply(requestOption)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed thumbnail hides the whole video entry point, so a video
                                // with no loadable preview cannot be played from this row.
                                itemBinding.newVideoButton?.visibility = View.GONE
                                itemBinding.newVideoPlayButton?.visibility = View.GONE
                                // Returning false lets Glide still apply its own error handling to
                                // the target.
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
                                // Returning true tells Glide the drawable was handled here, so it
                                // does not set it on the target a second time.
                                return true
                            }

                        }).into(itemBinding.newVideoThumbnail)
                    // The click handler captures this row's URL at bind time and is replaced on
                    // every rebind, so recycled holders never play a stale link.
                    itemBinding.newVideoButton?.setOnClickListener {
                        vimeoMobileThumb?.let { link ->
                            AttachmentsHelper.playVideo(
                                link, it.context
                            )
                        }

                    }
                } else if (thumbnail.isNullOrEmpty().not()) {
                    val requestOption = RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(12)
                    )

                    Glide.with(itemBinding.root.context)
                        .load(thumbnail)
                        .apply(requestOption)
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
                                itemBinding.newVideoThumbnail?.setImageDrawable(resource)
                                    ?: kotlin.run {
                                        itemBinding.newVideoButton?.visibility = View.GONE
                                    }
                                return true
                            }

                        }).into(itemBinding.newVideoThumbnail)
                    itemBinding.newVideoButton?.setOnClickListener {
                        // The non-null assertion holds because this branch is only reached when
                        // thumbnail is non-empty.
                        val imagesList = arrayListOf(thumbnail!!)
                        StfalconImageViewer.Builder<String>(
                            itemBinding.root.context,
                            imagesList
                        ) { view, spotImage ->
                            Glide.with(view.context).load(spotImage)
                                .into(view)
                        }.withHiddenStatusBar(false).show()
                    }
                } else {
                    itemBinding.newVideoButton?.visibility = View.GONE
                }
            }
        }

        private fun setNotes(notes: String?, isLoggable: Boolean?) {
            val notesView = itemBinding.notesView
            // Only the outer view is hidden for empty notes; the button, listeners and text from
            // an earlier bind remain on the recycled holder.
            if (notes.isNullOrEmpty()) {
                notesView.visibility = View.GONE
            } else {
                // The loggable flag changes nothing here, because the container is made visible
                // unconditionally on the next lines.
                if (isLoggable == true) {
                    itemBinding.notesBwContainer?.visibility = View.VISIBLE
                }
                notesView.visibility = View.VISIBLE
                itemBinding.notesBwContainer.visibility = View.VISIBLE
                val textView = itemBinding.notesTextView
                textView.setAnimationDuration(500L)
                textView.setInterpolator(OvershootInterpolator())
                itemBinding.notesBtn.setOnClickListener {
                    val notesButton = itemBinding.notesBtn
                    notesClickAction(textView, notesButton)
                }
                itemBinding.notesView.setOnClickListener {
                    val notesButton = itemBinding.notesBtn
                    notesClickAction(textView, notesButton)
                }
                textView.text = notes
                // Hide the expand button when the notes fit without truncation
                textView.post {
                    if (!textView.hasEllipsis()) {
                        itemBinding.notesBtn.visibility = View.GONE
                    }
                }
            }
        }

        fun notesClickAction(
            notesTextview: ExpandableTextView,
            notesBtn: ImageButton
        ) {
            // The icon follows the state before toggling: collapsing shows the down arrow and
            // expanding shows the up arrow.
            if (notesTextview.isExpanded) {
                notesTextview.collapse()
                itemBinding.notesBtn.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        notesBtn.context.resources,
                        R.drawable.ic_arrow_down,
                        notesBtn.context.theme
                    )
                )
            } else {
                notesTextview.expand()
                itemBinding.notesBtn.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        notesBtn.context.resources,
                        R.drawable.ic_arrow_up,
                        notesBtn.context.theme
                    )
                )
            }
        }

        fun setKcal(kcal: String?) {
            if (kcal.isNullOrEmpty()) itemBinding.kcalViewNew?.visibility = View.GONE
            else {
                itemBinding.kcalTextViewSecondNew.text = kcal
                itemBinding.kcalViewNew?.visibility = View.VISIBLE
            }
        }

        fun setDistance(distance: String?, distanceUnit: String?, isLoggable: Boolean?) {
            if (distance.isNullOrEmpty()) itemBinding.distanceViewNew?.visibility = View.GONE
            else {
                // A null unit leaves a trailing space, so "5" with no unit renders as "5 ".
                itemBinding.distanceTextViewSecondNew.text = "$distance ${distanceUnit ?: ""}"
                itemBinding.distanceViewNew?.visibility = View.VISIBLE
            }

            // The logging input's unit label is only overwritten when a unit is present, otherwise
            // it keeps whatever it showed before.
            if (isLoggable == true && distanceUnit.isNullOrEmpty().not()) {
                itemBinding.includedTypeDistance.distanceDistanceUnitTextview.text = distanceUnit
            }
        }

        /**
         * Zero or negative seconds hide the row; for example, 90 is formatted by getMinsAndSecs.
         */
        fun setTime(time: Int) {
            if (time > 0) {
                itemBinding.timeTextViewSecondNew.text =
                    Extensions.getMinsAndSecs(time.toLong())
                itemBinding.timeViewNew?.visibility = View.VISIBLE
            } else itemBinding.timeViewNew?.visibility = View.GONE

        }

    }
}

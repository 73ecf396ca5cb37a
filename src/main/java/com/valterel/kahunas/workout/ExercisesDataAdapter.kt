/*
 * Shows a list of workout exercises in a RecyclerView, inflating one of two row layouts chosen by
 * the loggable flag. onBindViewHolder fills each row through ExerciseDataHolder.bind and then puts
 * it in one of three modes: loggable (set logging, user notes, bodyweight toggle, six-action
 * menu), editable (three-action menu) or read-only (options and log-sets views hidden). Deletes
 * and reorders are not done here: they go back to the caller through deleteExercise and
 * reorderCallback, and swap and superset actions navigate to addExerciseFragment with a bundle
 * carrying the indices. Each holder keeps its notes TextWatcher so it can remove it before
 * attaching another one.
 */
package com.valterel.kahunas.workout

import android.content.res.ColorStateList
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemExerciseBinding
import com.valterel.kahunas.databinding.ItemExerciseLoggableBinding
import com.valterel.kahunas.logWorkout.LogSetAdapter
import com.valterel.kahunas.logWorkout.LogWorkoutFragment
import com.valterel.kahunas.logWorkout.LogWorkoutProvider
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showInfoMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * topPosition is passed unchanged as the first index of every delete pair and navigation bundle.
 * destination is only read by the editable superset action. loggable takes priority over editable
 * when both are true.
 */
class ExercisesDataAdapter(
    var array: ArrayList<KIOExercise>,
    var topPosition: Int,
    var loggable: Boolean = false,
    var editable: Boolean,
    var deleteExercise: ((Pair<Int, Int>) -> Unit)?,
    var reorderCallback: (() -> Unit)?,
    var clickCallback: ((KIOExercise, Int) -> Unit)?,
    var destination: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Every row gets its own view type, so holders are never shared between positions
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * viewType is ignored here, so the layout depends only on loggable and every row in one
     * adapter uses the same layout kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (loggable)
            ExerciseDataHolder.fromItemExerciseLoggable(parent)
            else
            ExerciseDataHolder.fromItemExercise(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position must be below array.size; the list is read directly with no bounds check.
        val item = array[position]
        (holder as? ExerciseDataHolder<*>)?.bind(item)

        // Both stay null unless the binding is one of the two known layouts; they are only used by
        // the read-only branch below.
        var buttonOptions: ImageView? =  null
        var infoButton: LinearLayout? =  null
        // onCreateViewHolder only ever returns ExerciseDataHolder instances, so this cast matches
        // every holder this adapter creates.
        when (val binding = (holder as ExerciseDataHolder<*>).binding) {
            is ItemExerciseBinding -> {
                buttonOptions = binding.optionButton
                infoButton = binding.logSetsView

                // Only the last row hides its separator. With 3 items, position 2 gets GONE while
                // 0 and 1 get VISIBLE. The else branch resets a row that was last before the list
                // changed and is rebound.
                if (position == array.size - 1) {
                    binding.bottomSeparator.visibility = View.GONE
                } else {
                    binding.bottomSeparator.visibility = View.VISIBLE
                }
            }

            is ItemExerciseLoggableBinding -> {
                buttonOptions = binding.optionButton
                infoButton = binding.logSetsView
                if (position == array.size - 1) {
                    binding.bottomSeparator.visibility = View.GONE
                } else {
                    binding.bottomSeparator.visibility = View.VISIBLE
                }
            }
        }

        // The modes are exclusive and checked in order. For example, loggable = true and editable
        // = true runs only setLoggable.
        if (loggable) {
            holder.setLoggable(item, topPosition, position, deleteExercise, reorderCallback)
        } else if (editable) {
            holder.setEditable(topPosition, position, reorderCallback, deleteExercise, destination)
        } else {
            // Read-only rows lose the options button and the log-sets area, so no menu can be
            // opened.
            buttonOptions?.visibility = View.GONE
            infoButton?.visibility = View.GONE
        }

        // The listener reports the position captured at bind time, not the holder's current
        // adapter position.
        holder.itemView.setOnClickListener {
            clickCallback?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int {
        return array.size
    }

    /**
     * Generic over the row binding so one holder class serves both layouts. Each method branches
     * on the binding's concrete type and does nothing for a type it does not handle.
     */
    class ExerciseDataHolder<T : ViewBinding>(val binding: T) :  RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun fromItemExercise(parent: ViewGroup): ExerciseDataHolder<ItemExerciseBinding> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemExerciseBinding.inflate(layoutInflater, parent, false)
                return ExerciseDataHolder(binding)
            }

            fun fromItemExerciseLoggable(parent: ViewGroup): ExerciseDataHolder<ItemExerciseLoggableBinding> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemExerciseLoggableBinding.inflate(layoutInflater, parent, false)
                return ExerciseDataHolder(binding)
            }
        }

        /**
         * Holds the watcher last attached to userNotesInputText so setLoggable and addNotes can
         * detach it before adding a new one.
         */
        private var notesWatcher: TextWatcher? = null

        /**
         * Tints the buttons only when the theme manager returns an accent colour, fills name, sets
         * and reps, runs the detail setters, then decides what the video button does.
         */
        fun bind(item: KIOExercise) {
            KIOThemeManager.shared.accentColor()?.let {
                when (val binding = binding) {
                    is ItemExerciseBinding -> {
                        binding.videoButton.imageTintList = ColorStateList.valueOf(it)
                        binding.optionButton.imageTintList = ColorStateList.valueOf(it)
                    }
                    is ItemExerciseLoggableBinding -> {
                        binding.videoButton.imageTintList = ColorStateList.valueOf(it)
                        binding.optionButton.imageTintList = ColorStateList.valueOf(it)
                        binding.moreInfoButton?.imageTintList = ColorStateList.valueOf(it)
                        binding.bodyweightCheckbox?.buttonTintList = ColorStateList.valueOf(it)
                    }
                }
            }

            val videoButton: ImageButton? = when (val binding = binding) {
                is ItemExerciseBinding -> {
                    // The name falls back from exercises to name to an empty string. For example,
                    // exercises = null and name = "Squat" shows "Squat".
                    binding.exerciseNameTextView.text = item.exercises ?: item.name ?: ""
                    binding.setsTextView.text = item.sets ?: ""
                    binding.repsTextView.text = item.reps ?: ""
                    binding.videoButton
                }
                is ItemExerciseLoggableBinding -> {
                    binding.exerciseNameTextView.text = item.exercises ?: item.name ?: ""
                    binding.setsTextView.text = item.sets ?: ""
                    binding.repsTextView.text = item.reps ?: ""
                    binding.videoButton
                }
                else -> null
            }

            // These setters act only on ItemExerciseBinding rows, so they leave loggable rows
            // unchanged.
            setRir(item.rir)
            setRest(item.rest_period)
            setIntensity(item.intensity)
            setRpe(item.rpe)
            setTempo(item.tempo)
            setNotes(item.notes)

            // item.video is preferred, and video_value is used only when video is null.
            val video: CharSequence? = item.video ?: item.video_value
            // There are three outcomes. With a video, the button plays it. With no video but an
            // image, the button opens the image viewer. With neither, the button is INVISIBLE, so
            // it keeps its layout space.
            if (video.isNullOrEmpty()) {
                videoButton?.visibility = View.INVISIBLE
                if (item.image.isNullOrEmpty().not()) {
                    videoButton?.visibility = View.VISIBLE
                    videoButton?.setOnClickListener {
                        // The viewer gets a one-image list starting at index 0. Each page loads
                        // through Glide using the URL from ApiHelper.getUrlWithHeaders, and a long
                        // press shares the image.
                        StfalconImageViewer.Builder(itemView.context, arrayListOf(item.image ?: "")) { view, image ->
                            Glide.with(view.context)
                                .load(
                                ApiHelper().getUrlWithHeaders(image))
                                .into(view)
                            view.setOnLongClickListener {
                                AttachmentsHelper.sharePhoto(image, view.context)
                                true
                            }
                        }.withStartPosition(0).withHiddenStatusBar(false).show()
                    }
                }
            } else {
                videoButton?.visibility = View.VISIBLE
                // video is a CharSequence, so it is turned into a String before being handed to
                // playVideo.
                videoButton?.setOnClickListener { AttachmentsHelper.playVideo(video.toString(), itemView.context) }
            }
        }

        /**
         * Notes are hidden when null or empty. Otherwise newlines become <br> before
         * Html.fromHtml, since HTML rendering collapses raw line breaks. For example, "a\nb" is
         * shown on two lines.
         */
        fun setNotes(notes: String?) {
            when(val binding = binding) {
                is ItemExerciseBinding -> {
                    if (notes.isNullOrEmpty()) {
                        binding.notesView?.visibility = View.GONE
                    } else {
                        binding.notesView?.visibility = View.VISIBLE
                        binding.notesTextView?.text = Html.fromHtml(notes?.replace("\n", "<br>") ?: "")
                    }
                }
            }
        }

        /**
         * Writes the same value into both text views, using "" for null. The container is GONE
         * when the value is null or empty. setRest, setIntensity, setRpe and setTempo follow the
         * same pattern for their own views.
         */
        fun setRir(value: String?){
            when(val binding = binding) {
                is ItemExerciseBinding -> {
                    binding.rirTextView?.text = value ?: ""
                    binding.rirTextViewSecond?.text = value ?: ""

                    binding.rirView?.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        fun setRest(value: String?){
            when(val binding = binding) {
                is ItemExerciseBinding -> {
                    binding.restTextView?.text = value ?: ""
                    binding.restTextViewSecond?.text = value ?: ""

                    binding.restView?.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        fun setIntensity(value: String?){
            when(val binding = binding) {
                is ItemExerciseBinding -> {
                    binding.intensityTextView?.text = value ?: ""
                    binding.intensityTextViewSecond?.text = value ?: ""

                    binding.intensityView?.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        fun setRpe(value: String?){
            when(val binding = binding) {
                is ItemExerciseBinding -> {
                    binding.rpeTextView?.text = value ?: ""
                    binding.rpeTextViewSecond?.text = value ?: ""

                    binding.rpeView?.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        fun setTempo(value: String?){
            when(val binding = binding) {
                is ItemExerciseBinding -> {
                    binding.tempoTextView?.text = value ?: ""
                    binding.tempoTextViewSecond?.text = value ?: ""

                    binding.tempoView?.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        /**
         * Wires a loggable row: info button, per-set list, add-set button, swipe handling, the
         * six-item menu, user notes and the bodyweight checkbox. Only ItemExerciseLoggableBinding
         * rows are changed.
         */
        fun setLoggable(exercise: KIOExercise,
                        topPosition: Int,
                        position: Int,
                        deleteExercise: ((Pair<Int, Int>) -> Unit)?,
                        reorderCallback: (() -> Unit)?){
            when(val binding = binding) {
                is ItemExerciseLoggableBinding -> {
                    binding.optionButton.visibility = View.VISIBLE
                    binding.moreInfoButton?.visibility = View.VISIBLE
                    binding.moreInfoButton?.setOnClickListener {
                        // The info message is shown only when the row's context resolves to an
                        // activity. Its title falls back from exercises to name.
                        val activity = itemView.context.getActivity()
                        if (activity != null) {
                            activity.showInfoMessage(
                                exercise.exercises ?: exercise.name,
                                exercise.getMoreInfoString()
                            )
                        }
                    }

                    binding.logSetsView?.visibility = View.VISIBLE
                    // A new LogSetAdapter is created on every bind, so the set list always
                    // reflects this exercise.
                    binding.setsRecycler.adapter = LogSetAdapter(exercise)

                    binding.addSetButton.setOnClickListener {
                        // The set is added and the workout saved before the list is notified. With
                        // 3 logged sets, addSet makes 4 and item 3 is reported as inserted. If
                        // logged_sets is null, the index falls back to 0.
                        exercise.addSet()
                        LogWorkoutProvider.instance?.saveWorkout()

                        binding.setsRecycler.adapter?.notifyItemInserted((exercise.logged_sets?.size ?: 1) - 1)
                    }

                    // The touch callback receives this holder, the exercise and the set list, so
                    // swipes on sets act on the exercise bound here.
                    val callback: ItemTouchHelper.Callback =
                        ExercisesDataAdapterExerciseDataHolderSetLoggableItemTouchHelperClosure(this, exercise, binding.setsRecycler)
                    val touchHelper = ItemTouchHelper(callback)
                    touchHelper.attachToRecyclerView(binding.setsRecycler)

                    // The menu ids 1 to 6 must match the when branches below. The order argument
                    // keeps them in that order on screen.
                    binding.optionButton.setOnClickListener {
                        val popupMenu = PopupMenu(itemView.context, binding.optionButton)
                        popupMenu.menu.add(Menu.NONE, 1, 1, "History")
                        popupMenu.menu.add(Menu.NONE, 2, 2, "Add notes")
                        popupMenu.menu.add(Menu.NONE, 3, 3, "Swap")
                        popupMenu.menu.add(Menu.NONE, 4, 4, "Reorder")
                        popupMenu.menu.add(Menu.NONE, 5, 5, "Superset")
                        popupMenu.menu.add(Menu.NONE, 6, 6, "Delete")

                        popupMenu.setOnMenuItemClickListener {
                            when (it.itemId) {
                                1 -> {
                                    openHistory(exercise)
                                }
                                2 -> {
                                    addNotes(exercise)
                                }
                                3 -> {
                                    // Swap sends both indices so the result can replace the
                                    // exercise at this exact spot.
                                    itemView.context?.getActivity()?.topNavController()?.navigateTo(
                                        R.id.addExerciseFragment,
                                        bundleOf(
                                            "action" to "RESULT_FROM_SWAP_EXERCISE",
                                            "topPosition" to topPosition,
                                            "position" to position
                                        ))
                                }
                                4 -> {
                                    reorderCallback?.invoke()
                                }
                                5 -> {
                                    // Superset sends only topPosition, unlike swap, which also
                                    // sends the row position.
                                    itemView.context?.getActivity()?.topNavController()?.navigateTo(
                                        R.id.addExerciseFragment,
                                        bundleOf(
                                            "action" to "RESULT_FROM_ADD_EXERCISE",
                                            "topPosition" to topPosition,
                                        ))
                                }
                                6 -> {
                                    deleteExercise?.invoke(topPosition to position)
                                }
                            }
                            // Returning true marks every menu click as handled, including ids with
                            // no branch.
                            true
                        }

                        popupMenu.show()
                    }

                    // The old watcher is removed before setText, so rebinding does not write this
                    // text into the previous exercise. The new watcher is added after setText, so
                    // the initial text does not trigger it.
                    if (exercise.userNotes.isNullOrEmpty().not()) {
                        binding.userNotesView.visibility = View.VISIBLE
                        notesWatcher?.let { binding.userNotesInputText.removeTextChangedListener(it) }
                        binding.userNotesInputText.setText(exercise.userNotes ?: "")
                        binding.userNotesInputText?.addTextChangedListener(
                            ExercisesDataAdapterExerciseDataHolderSetLoggableInlinedAddTextChangedListenerDefaultClosure(exercise).also { notesWatcher = it })
                    } else {
                        // An empty string, as set by addNotes, also hides the field on the next
                        // bind.
                        binding.userNotesView.visibility = View.GONE
                    }

                    // The listener is cleared before isChecked is set so restoring the state does
                    // not fire the previous listener. A null bodyweight shows as unchecked.
                    binding.bodyweightCheckbox.setOnCheckedChangeListener(null)
                    binding.bodyweightCheckbox.isChecked = exercise.bodyweight ?: false
                    binding.bodyweightCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                        exercise.bodyweight = isChecked
                        // All set rows are redrawn, since the flag applies to every set of the
                        // exercise.
                        binding.setsRecycler.adapter?.notifyDataSetChanged()
                    }

                    // The static edit-mode flag is read at bind time and overrides the VISIBLE
                    // states set above for these views.
                    if (LogWorkoutFragment.isEditMode) {
                        binding.setsView?.visibility = View.GONE
                        binding.repsView?.visibility = View.GONE
                        binding.moreInfoButton?.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * The current user and the exercise are serialized to JSON strings with Gson, because the
         * bundle carries them as text.
         */
        private fun openHistory(exercise: KIOExercise) {
            itemView.context?.getActivity()?.topNavController()?.navigateTo(R.id.exerciseDetailsFragment,
                bundleOf("user" to Gson().toJson(DataManager.shared.currentUser),
                    "exercise" to Gson().toJson(exercise)
                ))
        }

        private fun addNotes(exercise: KIOExercise) {
            val userNotesInputText = when(val binding = binding) {
                is ItemExerciseBinding -> {
                    // A null userNotes is turned into "" to mark notes as started. The field is
                    // revealed in every case, including for existing empty notes.
                    if (exercise.userNotes == null) {
                        exercise.userNotes =  ""
                    }
                    binding.userNotesView.visibility = View.VISIBLE
                    binding.userNotesInputText
                }
                is ItemExerciseLoggableBinding -> {
                    if (exercise.userNotes == null) {
                        exercise.userNotes =  ""
                    }
                    binding.userNotesView.visibility = View.VISIBLE
                    binding.userNotesInputText
                }
                else -> null
            }
            // The previous text watcher is removed before a new one is added, so only one stays
            // attached to the field.
            notesWatcher?.let { userNotesInputText?.removeTextChangedListener(it) }
            userNotesInputText?.addTextChangedListener(
                ExercisesDataAdapterExerciseDataHolderAddNotesInlinedAddTextChangedListenerDefaultClosure(exercise).also { notesWatcher = it })
            // The cursor is tinted only when an accent colour is available.
            KIOThemeManager.shared.accentColor()?.let {
                userNotesInputText?.setCursorColor(itemView.context, it)
            }
        }

        /**
         * Shows the options button and hides the video button, whatever bind set it to, then
         * builds a three-item menu.
         */
        fun setEditable(topPosition: Int, position: Int, reorderCallback: (() -> Unit)?, deleteExercise: ((Pair<Int, Int>) -> Unit)?, destination: Int?) {
            val optionsButton: ImageView? = when(val binding = binding) {
                is ItemExerciseBinding -> {
                    binding.optionButton.visibility = View.VISIBLE
                    binding.videoButton.visibility = View.GONE
                    binding.optionButton
                }
                is ItemExerciseLoggableBinding -> {
                    binding.optionButton.visibility = View.VISIBLE
                    binding.videoButton.visibility = View.GONE
                    binding.optionButton
                }
                else -> null
            }
            optionsButton?.setOnClickListener {
                val popupMenu = PopupMenu(itemView.context, optionsButton)
                popupMenu.menu.add(Menu.NONE, 1, 1, "Delete")
                popupMenu.menu.add(Menu.NONE, 2, 2, "Reorder")
                popupMenu.menu.add(Menu.NONE, 3, 3, "Add exercise to Superset")

                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        1 -> {
                            // Delete reports the pair (topPosition, position). The caller removes
                            // the row, since this adapter never changes array itself.
                            deleteExercise?.invoke(topPosition to position)
                        }
                        2 -> {
                            reorderCallback?.invoke()
                        }
                        3 -> {
                            // Unlike the loggable superset action, this one forwards destination
                            // and no row position.
                            itemView.context?.getActivity()?.topNavController()?.navigateTo(
                                R.id.addExerciseFragment,
                                bundleOf(
                                    "action" to "RESULT_FROM_ADD_EXERCISE",
                                    "topPosition" to topPosition,
                                    "destination" to destination))
                        }
                    }
                    true
                }
                popupMenu.show()
            }

        }
    }
}

/*
 * Wraps the log-workout fragment's view binding so the fragment can work with its widgets through
 * one object. On construction it copies each widget reference out of controller.binding into
 * nullable fields, then tints those widgets with the theme accent colour; initUI must run before
 * setTheme, or every tint call would land on a still-null field. After that the fragment pushes
 * state in through setWorkoutData, showLoading, setSelectedDate and setSelectedTime, and reads
 * widgets back through the accessor functions at the end.
 */
package com.valterel.kahunas.logWorkout

import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.LogWorkoutRestTimerViewBinding
import com.valterel.kahunas.logWorkout.restTimer.RestTimerDialog
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.workout.ExercisesAdapter

class LogWorkoutPresenter(controller: LogWorkoutFragment) {

    /**
     * Holds the fragment whose binding supplies every view; all later updates go through this
     * reference.
     */
    var controller: LogWorkoutFragment = controller

    val adapter = ExercisesAdapter(true)

    /**
     * Every view field stays null if controller.binding is null when the presenter is built, and
     * all later calls use safe calls, so they then do nothing.
     */
    var recyclerView: RecyclerView? = null
    var addExerciseButton: Button? = null
    var completeButton: Button? = null
    var dateView: View? = null
    var timeEditText: EditText? = null
    var dateEditText: EditText? = null

    var headerBackButton: ImageButton? = null
    var headerPlayButton: ImageButton? = null
    var headerPauseButton: ImageButton? = null
    var headerMenuButton: ImageButton? = null
    var headerTimerTextView: TextView? = null
    var headerViewAsClientButton: Button? = null
    var headerViewTimerBlock: LinearLayout? = null
    var headerViewParentContainer: ConstraintLayout? = null
    var headerWorkoutTitle: TextView? = null

    var restTimerView: LogWorkoutRestTimerViewBinding? = null
    var restTimerParentContainer: ConstraintLayout? = null
    var restTimerTextView: TextView? = null
    var restTimerPlayButton: ImageButton? = null
    var restTimerPauseButton: ImageButton? = null
    var restTimerCloseButton: ImageButton? = null

    var restTimerDialog: RestTimerDialog? = null

    var progressBar: ProgressBar? = null

    /**
     * Runs once per presenter; the views are captured at this moment, so a presenter built before
     * the fragment's binding exists keeps null fields.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI(){
        recyclerView = controller.binding?.recyclerView
        // Attaching the adapter here means the list shows items only after setWorkoutData feeds
        // it.
        recyclerView?.adapter = adapter

        addExerciseButton = controller.binding?.addExerciseButton
        completeButton = controller.binding?.completeButton
        progressBar = controller.binding?.progressView
        dateView = controller.binding?.logWorkoutDateView
        dateEditText = controller.binding?.dateInputText
        timeEditText = controller.binding?.timeInputText

        headerBackButton = controller.binding?.logWorkoutMainHeader?.logWorkoutBackButton
        headerPlayButton = controller.binding?.logWorkoutMainHeader?.logWorkoutPlayBtn
        headerPauseButton = controller.binding?.logWorkoutMainHeader?.logWorkoutPauseBtn
        headerMenuButton = controller.binding?.logWorkoutMainHeader?.logWorkoutMenuBtn
        headerTimerTextView = controller.binding?.logWorkoutMainHeader?.logWorkoutTimerTextview
        headerViewAsClientButton = controller.binding?.logWorkoutMainHeader?.logWorkoutViewAsBtn
        headerViewTimerBlock = controller.binding?.logWorkoutMainHeader?.workoutTimersView
        headerViewParentContainer = controller.binding?.logWorkoutMainHeader?.logWorkoutHeaderViewParentContainer
        headerWorkoutTitle = controller.binding?.logWorkoutMainHeader?.logWorkoutExerciseTitle

        restTimerPauseButton = controller.binding?.logWorkoutRestTimerView?.logWorkoutRestTimerPauseBtn
        restTimerPlayButton = controller.binding?.logWorkoutRestTimerView?.logWorkoutRestTimerPlayBtn
        restTimerCloseButton = controller.binding?.logWorkoutRestTimerView?.logWorkoutRestTimerCloseBtn
        restTimerTextView = controller.binding?.logWorkoutRestTimerView?.logWorkoutRestTimerTextview
        restTimerView = controller.binding?.logWorkoutRestTimerView
        restTimerParentContainer = controller.binding?.logWorkoutRestTimerView?.logWorkoutRestTimerParentContainer


    }

    /**
     * Passes the exercise list to the adapter even when the workout is null, and shows the notes
     * block only when the note has text.
     */
    fun setWorkoutData(workout: KIOWorkout?){
        val workoutTitle = workout?.name
        adapter.updateItems(workout?.exercises_list)

        // A null workout or an empty note both hide notesView.
        if (workout?.additional_note.isNullOrEmpty()) {
            controller.binding?.notesView?.visibility = View.GONE
        } else {
            controller.binding?.notesView?.visibility = View.VISIBLE
            // HTML rendering ignores plain line breaks, so each newline becomes <br>; a note "Warm
            // up\nStretch" shows as two lines.
            controller.binding?.notesTextView?.text =
                Html.fromHtml((workout?.additional_note ?: "").replace("\n", "<br>"))
        }
    }

    /**
     * If accentColor() returns null, nothing is tinted and the widgets keep their layout styling.
     */
    private fun setTheme(){
        KIOThemeManager.shared.accentColor()?.let{ accentColor ->
            addExerciseButton?.setTextColor(accentColor)
            // ImageButton icons take their colour from a tint list, so the single colour is
            // wrapped with ColorStateList.valueOf.
            headerBackButton?.imageTintList = ColorStateList.valueOf(accentColor)
            headerPlayButton?.imageTintList = ColorStateList.valueOf(accentColor)
            headerPauseButton?.imageTintList = ColorStateList.valueOf(accentColor)
            headerMenuButton?.imageTintList = ColorStateList.valueOf(accentColor)
            headerTimerTextView?.setTextColor(accentColor)
            headerViewParentContainer?.setBackgroundColor(accentColor)
            headerViewAsClientButton?.setBackgroundColor(accentColor)
            completeButton?.setBackgroundColor(accentColor)
            restTimerView?.root?.setBackgroundColor(accentColor)
        }
    }

    /**
     * showLoading(true) disables completeButton and shows the progress bar; showLoading(false)
     * enables the button and removes the bar from layout with GONE.
     */
    fun showLoading(isLoading: Boolean){
        completeButton?.isEnabled = !isLoading
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null date clears the field with an empty string; otherwise the text comes from
     * Extensions.changeExtendedToShortFormat, called with the same string as both arguments.
     */
    fun setSelectedDate(date: String?){
        dateEditText?.apply {
            setText(date?.let{
                Extensions.changeExtendedToShortFormat(it, it)
            } ?: "")
        }
    }

    /**
     * Writes the time string unchanged, and clears the field when it is null.
     */
    fun setSelectedTime(time: String?){
        timeEditText?.apply {
            setText(time ?: "")
        }
    }

    // Java-style accessors its callers use.
    @JvmName("completeButtonValue") fun getCompleteButton() = completeButton
    @JvmName("dateEditTextValue") fun getDateEditText() = dateEditText
    @JvmName("dateViewValue") fun getDateView() = dateView
    @JvmName("headerBackButtonValue") fun getHeaderBackButton() = headerBackButton
    @JvmName("headerMenuButtonValue") fun getHeaderMenuButton() = headerMenuButton
    @JvmName("headerPauseButtonValue") fun getHeaderPauseButton() = headerPauseButton
    @JvmName("headerPlayButtonValue") fun getHeaderPlayButton() = headerPlayButton
    @JvmName("headerViewAsClientButtonValue") fun getHeaderViewAsClientButton() = headerViewAsClientButton
    @JvmName("headerViewTimerBlockValue") fun getHeaderViewTimerBlock() = headerViewTimerBlock
    @JvmName("headerWorkoutTitleValue") fun getHeaderWorkoutTitle() = headerWorkoutTitle
    @JvmName("restTimerCloseButtonValue") fun getRestTimerCloseButton() = restTimerCloseButton
    @JvmName("restTimerPauseButtonValue") fun getRestTimerPauseButton() = restTimerPauseButton
    @JvmName("restTimerPlayButtonValue") fun getRestTimerPlayButton() = restTimerPlayButton
    @JvmName("restTimerTextViewValue") fun getRestTimerTextView() = restTimerTextView
    @JvmName("restTimerViewValue") fun getRestTimerView() = restTimerView
    @JvmName("timeEditTextValue") fun getTimeEditText() = timeEditText
}

/*
 * Binds one check-in form field (KIOFormField) into a recycled list row: bind reads the field's
 * type string, sends it to one setup routine, and that routine draws the stored value and installs
 * listeners that write user changes back into the same field object. Every view lookup is nullable
 * because a row layout holds only the widgets its input type uses, so each setup step skips any
 * widget the layout lacks. Listeners write to stringValue, arrayValue or attachmentsToUpload, and
 * most of them then call itemChangedCallback so the owner can react. Text inputs whose value came
 * from a wearable get a tinted background and a sync button with a tooltip, and both are cleared
 * once the user edits the value. Listeners capture the field item passed to bind, so bind must run
 * again each time the row is reused for another field.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.chat.ChatAttachmentsAdapter
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.HabitOption
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOInputType
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.supportingFiles.wearables.CheckInType
import com.valterel.kahunas.supportingFiles.wearables.WearableFields

import java.util.Calendar

import org.joda.time.DateTime

/**
 * Built with the row type, the check-in kind and frequency used only for wearable tooltips, an
 * optional helper that picks attachment files, and an optional callback run after most user edits.
 */
class FormInputViewHolder(
    itemView: View,
    val type: KIOInputType,
    val checkInType: CheckInType?,
    val checkInFrequency: Int?,
    var attachmentsHelper: AttachmentsHelper?,
    val itemChangedCallback: (() -> Unit)?
) :
    RecyclerView.ViewHolder(itemView) {
    val titleTextView: TextView? = itemView.findViewById(R.id.title_text_view)
    val requiredTextView: TextView? = itemView.findViewById(R.id.required_text_view)

    //Text Input
    val inputText: EditText? = itemView.findViewById(R.id.input_text)
    /**
     * Keeps the watcher attached by the last bind so that the next bind can detach it; otherwise a
     * reused row would keep writing edits into the field it showed before.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * The unit label and its separator are shown together or hidden together, depending on whether
     * the field has a unit.
     */
    val unitTextview: TextView? = itemView.findViewById(R.id.unit_text_view)
    val unitSeparator: FrameLayout? = itemView.findViewById(R.id.unit_separator)

    //Dropdown
    val spinner: Spinner? = itemView.findViewById(R.id.spinner)

    //Date
    val inputTextview: TextView? = itemView.findViewById(R.id.input_text_view)

    //Rating
    val startButton1: ImageView? = itemView.findViewById(R.id.star_button_1)
    val startButton2: ImageView? = itemView.findViewById(R.id.star_button_2)
    val startButton3: ImageView? = itemView.findViewById(R.id.star_button_3)
    val startButton4: ImageView? = itemView.findViewById(R.id.star_button_4)
    val startButton5: ImageView? = itemView.findViewById(R.id.star_button_5)
    val startButton6: ImageView? = itemView.findViewById(R.id.star_button_6)
    val startButton7: ImageView? = itemView.findViewById(R.id.star_button_7)
    val startButton8: ImageView? = itemView.findViewById(R.id.star_button_8)
    val startButton9: ImageView? = itemView.findViewById(R.id.star_button_9)
    val startButton10: ImageView? = itemView.findViewById(R.id.star_button_10)

    /**
     * Number labels for the rating circles; setupInputRating indexes them by the same position as
     * the circles, so the layout needs at least as many labels as circles.
     */
    val startTitleButton1: TextView? = itemView.findViewById(R.id.star_title_button_1)
    val startTitleButton2: TextView? = itemView.findViewById(R.id.star_title_button_2)
    val startTitleButton3: TextView? = itemView.findViewById(R.id.star_title_button_3)
    val startTitleButton4: TextView? = itemView.findViewById(R.id.star_title_button_4)
    val startTitleButton5: TextView? = itemView.findViewById(R.id.star_title_button_5)
    val startTitleButton6: TextView? = itemView.findViewById(R.id.star_title_button_6)
    val startTitleButton7: TextView? = itemView.findViewById(R.id.star_title_button_7)
    val startTitleButton8: TextView? = itemView.findViewById(R.id.star_title_button_8)
    val startTitleButton9: TextView? = itemView.findViewById(R.id.star_title_button_9)
    val startTitleButton10: TextView? = itemView.findViewById(R.id.star_title_button_10)

    //Attachments
    val plusButton: ImageButton? = itemView.findViewById(R.id.plus_button)
    /**
     * Shows the field's pending attachments in a horizontal list that setupInputAttachments fills.
     */
    val attachmentRecyclerview: RecyclerView? = itemView.findViewById(R.id.attachments_recycler)

    //Radio/Checkbox
    val recyclerview: RecyclerView? = itemView.findViewById(R.id.recycler_view)

    //Habit Radio (buttons view)
    val yesView: CardView? = itemView.findViewById(R.id.yes_view)
    val noView: CardView? = itemView.findViewById(R.id.no_view)
    val notTodayView: CardView? = itemView.findViewById(R.id.not_today_view)
    val yesImageView: ImageView? = itemView.findViewById(R.id.yes_image_view)
    val noImageView: ImageView? = itemView.findViewById(R.id.no_image_view)
    val notImageTodayView: ImageView? = itemView.findViewById(R.id.not_today_image_view)

    // Wearables Sync button and container
    val wearableSyncBtn: ImageButton? = itemView.findViewById(R.id.wearable_sync_btn)
    /**
     * Container behind the wearable sync button; setSyncIconAndBg tints it, but
     * removeSyncIconAndBg leaves its colours as they are.
     */
    val wearableSyncBtnContainer: LinearLayout? =
        itemView.findViewById(R.id.wearable_sync_btn_container)

    /**
     * A null field item still clears the title and hides the required marker, but it matches no
     * type, so no input is set up.
     */
    fun bind(fieldItem: KIOFormField?) {
        titleTextView?.text = fieldItem?.label ?: ""
        if (fieldItem?.required == true) {
            requiredTextView?.visibility = View.VISIBLE
        } else {
            requiredTextView?.visibility = View.GONE
        }

        // Types are compared as raw strings against each KIOInputType value; a type that matches
        // no value leaves the row's inputs with whatever the last bind set.
        val fieldType = fieldItem?.type
        // Time fields match this first test, so they are handled by setupInputText, whose last
        // block turns the text box into a time picker trigger.
        if (fieldType == KIOInputType.text.value ||
            fieldType == KIOInputType.number.value ||
            fieldType == KIOInputType.email.value ||
            fieldType == KIOInputType.time.value ||
            fieldType == KIOInputType.textarea.value
        ) {
            setupInputText(fieldItem)
        } else if (fieldType == KIOInputType.time.value) {
            setupTimeInput(fieldItem)
        } else if (fieldType == KIOInputType.dropdown.value) {
            setupInputDropdown(fieldItem)
        } else if (fieldType == KIOInputType.date.value || fieldType == KIOInputType.date_of_birth.value) {
            setupInputDate(fieldItem)
        } else if (fieldType == KIOInputType.rating.value) {
            setupInputRating(fieldItem)
        } else if (fieldType == KIOInputType.video.value) {
            setupInputAttachments(fieldItem, KIOFileType.Video)
        } else if (fieldType == KIOInputType.file.value) {
            setupInputAttachments(fieldItem, KIOFileType.Photo)
        } else if (fieldType == KIOInputType.document.value) {
            setupInputAttachments(fieldItem, KIOFileType.Document)
        } else if (fieldType == KIOInputType.radio.value) {
            setupInputCheckbox(fieldItem)
        } else if (fieldType == KIOInputType.checkbox.value) {
            setupInputCheckbox(fieldItem)
        } else if (fieldType == KIOInputType.habit_radio.value) {
            setupHabitRadio(fieldItem)
        }
    }

    /**
     * Fills the text box from a stored minute count and opens the five-argument time picker on
     * tap, starting at the hours and minutes of the stored value.
     */
    private fun setupTimeInput(fieldItem: KIOFormField?) {
        // Stored value is a number of minutes
        var hoursMins: Pair<Int?, Int?>? = null
        // With an empty value hoursMins stays null, the box text is left as it was, and the picker
        // opens at 00:00.
        if (fieldItem?.stringValue?.isNotEmpty() == true) {
            hoursMins = DateTimeUtils.convertMinsToHoursMins(fieldItem?.stringValue?.toIntOrNull())
            // Parts are written without zero padding, so a pair of 1 and 5 shows as "1:5".
            inputText?.setText("${hoursMins?.first}:${hoursMins?.second}")
        }
        // Turning off focus stops the keyboard from opening, so the only way to change the value
        // is through the picker.
        inputText?.isFocusable = false
        inputText?.isClickable = true
        inputText?.setOnClickListener {
            showTimerPicker(
                it.context,
                inputText,
                fieldItem,
                hoursMins?.first,
                hoursMins?.second
            )
        }
    }

    /**
     * The tag on inputText is a flag: false while bind fills the box, and true once the box has
     * gained or lost focus, so only text changed after that is written back to the field.
     */
    private fun setupInputText(fieldItem: KIOFormField?) {
        // Reset before setText below, so the programmatic fill does not reach the watcher's
        // write-back branch or clear the wearable marker.
        inputText?.tag = false
        inputText?.setOnFocusChangeListener { v, hasFocus ->
            inputText?.tag = true
        }
        // Rows are reused, so the watcher from the previous bind must be detached before a new one
        // captures this fieldItem.
        textWatcher?.let { inputText?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only react to edits made by the user
                if (inputText?.tag == true) {
                    fieldItem?.stringValue = s?.toString()
                    fieldItem?.wearable_value = false
                    removeSyncIconAndBg()
                    itemChangedCallback?.invoke()
                }
            }
        }
        textWatcher = watcher
        // The watcher is attached before setText, so setText does call afterTextChanged, but the
        // tag is still false at that point and nothing is written back.
        inputText?.addTextChangedListener(watcher)
        // A null value shows as empty text.
        inputText?.setText(fieldItem?.stringValue ?: "")
        val accentColor = KIOThemeManager.shared.accentColor()
        if (accentColor != null && inputText != null) {
            inputText.setCursorColor(itemView.context, accentColor)
        }

        // isNullOrEmpty is safe on a null receiver, so a null field item or a null unit both hide
        // the unit views.
        if (!fieldItem?.unit.isNullOrEmpty()) {
            unitTextview?.text = fieldItem?.unit ?: ""
            unitTextview?.visibility = View.VISIBLE
            unitSeparator?.visibility = View.VISIBLE
        } else {
            unitTextview?.visibility = View.GONE
            unitSeparator?.visibility = View.GONE
        }
        // Show number pad for number input type
        if (fieldItem?.type == KIOInputType.number.value) {
            // Number fields get the numeric keypad with a decimal point; the text is still stored
            // as a string, for example "72.5".
            inputText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else if (fieldItem?.type == KIOInputType.textarea.value) {
            inputText?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else inputText?.inputType = InputType.TYPE_CLASS_TEXT
        // Dismiss keyboard on finish
        inputText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus() // Clear the focus when the done button is pressed
            }
            // Without this, pressing Done would keep the box focused.
            false // Return false to indicate that the listener has not consumed the event
        }

        /**
         * Wearable - handle wearable types UI
         * */
        if (fieldItem?.wearable_value == true) {
            // This only adds the sync marker; nothing here removes a marker left on a reused row
            // when the new field has no wearable value.
            setSyncIconAndBg()
        }
        // Tooltip text depends on the field's name, not its type; names that are not wearable
        // fields get an empty tooltip.
        wearableSyncBtn?.tooltipText = getToolTipText(fieldItem?.name)

        // The elvis is applied before ==, so this is the same as comparing the type with the time
        // value.
        if (fieldItem?.type ?: null == KIOInputType.time.value) {
            inputText?.isFocusable = false
            inputText?.isClickable = true
            inputText?.setOnClickListener {
                showTimerPicker(
                    it.context,
                    inputText,
                    fieldItem
                )
            }
        }
    }

    /**
     * Daily check-ins get per-day wording; every other check-in kind, including null, gets the
     * per-period wording, and a missing frequency counts as 1.
     */
    private fun getToolTipText(fieldType: String?): String {
        return if (checkInType == CheckInType.DAILY)
            getToolTipTextForDaily(fieldType)
        else getToolTipTextForWeekly(fieldType, checkInFrequency ?: 1)
    }

    /**
     * Returns an empty string for any field name not listed, including null.
     */
    private fun getToolTipTextForDaily(fieldType: String?) =
        when (fieldType) {
            WearableFields.FIELD_SLEEP_TIME.value -> "Total sleep time for the day"
            WearableFields.FIELD_ENERGY_KCAL.value -> "Total expanded calories for the day"
            WearableFields.FIELD_EXERCISE_MINUTES.value -> "Total exercise mins for the day"
            WearableFields.FIELD_STEPS.value -> "Total steps for the day"
            WearableFields.FIELD_WEIGHT.value -> "Latest weight logged this day"
            WearableFields.FIELD_DISTANCE.value -> "Total walking/running distance for the day"
            WearableFields.FIELD_OXYGEN_SATURATION.value -> "Blood oxygen range for the day"
            WearableFields.FIELD_HRV.value -> "Average heart rate variability for the day"
            WearableFields.FIELD_SLEEP_RESTFUL.value -> "Total restful sleep duration for the day"
            WearableFields.FIELD_SLEEP_LIGHT.value -> "Total light sleep minutes for the day"
            WearableFields.FIELD_RESPIRATORY_RATE.value -> "Average respiratory rate(bpm) for the day"
            WearableFields.FIELD_FLIGHT_CLIMBED.value -> "Total flights climbed for the day"
            WearableFields.FIELD_RESTING_HEART_RATE.value -> "Average resting heart rate for the day"
            WearableFields.FIELD_STANDING_MINUTES.value -> "Total stand minutes for the day"
            WearableFields.FIELD_VO2_MAX.value -> "Average VO2 Max for the day"
            WearableFields.FIELD_WALKING_HEART_RATE.value -> "Average walking heart rate for the day"
            else -> ""
        }

    /**
     * Frequency is the number of weeks the averages cover; for example 2 gives "Average daily
     * steps for 2 weeks", and 1 gives "... for 1 week".
     */
    private fun getToolTipTextForWeekly(fieldType: String?, checkInFrequency: Int): String {
        // Any value of 1 or below, including 0 or negatives, takes the singular "week".
        val week = if (checkInFrequency > 1) "weeks" else "week"
        return when (fieldType) {
            WearableFields.FIELD_SLEEP_TIME.value -> "Average daily sleep duration for $checkInFrequency $week"
            WearableFields.FIELD_ENERGY_KCAL.value -> "Average daily expended calories for $checkInFrequency $week"
            WearableFields.FIELD_EXERCISE_MINUTES.value -> "Average daily exercise minutes for $checkInFrequency $week"
            WearableFields.FIELD_STEPS.value -> "Average daily steps for $checkInFrequency $week"
            WearableFields.FIELD_WEIGHT.value -> "Latest Weight Logged $checkInFrequency $week"
            WearableFields.FIELD_DISTANCE.value -> "Average daily walking/running distance for $checkInFrequency $week"
            WearableFields.FIELD_OXYGEN_SATURATION.value -> "Blood oxygen range of $checkInFrequency $week"
            WearableFields.FIELD_HRV.value -> "Average heart rate variability for $checkInFrequency $week"
            WearableFields.FIELD_SLEEP_RESTFUL.value -> "Average daily restful sleep minutes for $checkInFrequency $week"
            WearableFields.FIELD_SLEEP_LIGHT.value -> "Average daily light sleep minutes for $checkInFrequency $week"
            WearableFields.FIELD_RESPIRATORY_RATE.value -> "Average respiratory rate(bpm) for $checkInFrequency $week"
            WearableFields.FIELD_FLIGHT_CLIMBED.value -> "Average daily flights climbed for $checkInFrequency $week"
            WearableFields.FIELD_RESTING_HEART_RATE.value -> "Average resting heart rate for $checkInFrequency $week"
            WearableFields.FIELD_STANDING_MINUTES.value -> "Average daily stand minutes for $checkInFrequency $week"
            WearableFields.FIELD_VO2_MAX.value -> "Average VO2 Max for $checkInFrequency $week"
            WearableFields.FIELD_WALKING_HEART_RATE.value -> "Average walking heart rate for $checkInFrequency $week"
            else -> ""
        }
    }

    /**
     * Three-argument picker used by setupInputText; a three-argument call resolves to this
     * overload rather than the one with default parameters, so time text fields store "HH:mm"
     * here, not a minute count.
     */
    private fun showTimerPicker(context: Context, inputField: EditText, fieldItem: KIOFormField?) {
        val hours: Int
        val minutes: Int
        // Empty text opens the picker at 00:00.
        if(inputField.text?.toString().isNullOrEmpty()){
            hours = 0
            minutes = 0
        } else {
            // Expects "hours:minutes" as this picker writes it; a missing minutes part becomes 0,
            // but a part that is not an integer makes toInt throw.
            val timings = inputField.text.toString().split(":")
            hours = (timings.getOrNull(0) ?: "0").toInt()
            minutes = (timings.getOrNull(1) ?: "0").toInt()
        }
        // The final true puts the dialog in 24-hour mode, so hourOfDay runs from 0 to 23.
        TimePickerDialog(context, { view, hourOfDay, minute ->
            val time = String.format("%02d:%02d", hourOfDay, minute)
            fieldItem?.stringValue = time
            // Picking 7:05 stores and shows "07:05"; setText also reaches the watcher, which
            // writes the same text and calls itemChangedCallback once the tag is true.
            inputField.setText(time)
            fieldItem?.wearable_value = false
            removeSyncIconAndBg()
        },
            hours,
            minutes,
            true
        )
            .show()
    }

    /**
     * Marks a value as filled from a wearable: the accent colour at alpha 20 of 255 (a faint wash)
     * behind the text, plus the sync button tinted with the full accent colour.
     */
    fun setSyncIconAndBg() {
        // set colors
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            val colorWithAlpha = ColorUtils.setAlphaComponent(accentColor, 20)
            // With no accent colour set, the colours are skipped and only the sync button is
            // shown.
            inputText?.setBackgroundColor(colorWithAlpha)
            wearableSyncBtn?.imageTintList = ColorStateList.valueOf(accentColor)
            wearableSyncBtnContainer?.backgroundTintList = ColorStateList.valueOf(accentColor)
            // This solid background is set after the background tint.
            wearableSyncBtnContainer?.setBackgroundColor(colorWithAlpha)
        }
        wearableSyncBtn?.visibility = View.VISIBLE
    }

    /**
     * Run when the user changes a wearable value, so the row no longer shows it as synced.
     */
    fun removeSyncIconAndBg() {
        wearableSyncBtn?.visibility = View.GONE
        inputText?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Shows the field's options in a spinner and stores the text of whichever option the user
     * selects.
     */
    fun setupInputDropdown(fieldItem: KIOFormField?) {
        val list: List<String?> = fieldItem?.arrayOption ?: arrayListOf()
        val arrayAdapter = ArrayAdapter(itemView.context, R.layout.item_spinner, list)
        spinner?.adapter = arrayAdapter
        // With no stored value the first option counts as selected; an empty option list gives
        // null here.
        val selectedItem = fieldItem?.stringValue ?: list.firstOrNull()
        // A stored value that is not among the options gives -1.
        val selectedIndex = list.indexOf(selectedItem)
        spinner?.setSelection(selectedIndex)

        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull turns a position outside the list into a null value rather than an
                // exception.
                fieldItem?.stringValue = list.getOrNull(position)
                itemChangedCallback?.invoke()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The picker always opens on the current date, not on the stored date, because the stored
     * value is display text that is never parsed back.
     */
    fun setupInputDate(fieldItem: KIOFormField?) {
        val calendar = Calendar.getInstance()
        // The current instant comes from Joda DateTime and is copied into a Calendar, which gives
        // the zero-based month the dialog expects.
        calendar.time = DateTime().toDate()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        inputTextview?.setOnClickListener {
            DatePickerDialog(itemView.context, { view, curYear, curMonth, curDay ->
                inputTextview.text = DateTime(curYear, curMonth + 1, curDay, 0, 0).toString("d MMM, yyyy")
                // Calendar months are zero-based and Joda months one-based, hence the +1 above;
                // the stored value is the displayed text in the "d MMM, yyyy" pattern, with no
                // leading zero on the day and a short month name.
                fieldItem?.stringValue = inputTextview.text.toString()
                itemChangedCallback?.invoke()
            }, year, month, day
            ).show()
        }
        // Setting the text here matches the stored value, or clears it when the value is null.
        inputTextview?.text = fieldItem?.stringValue ?: ""
    }

    /**
     * Rating is stored as a string count of filled circles, from "1" to the number of circles, or
     * "0" after clearing; circles up to that count are filled.
     */
    fun setupInputRating(fieldItem: KIOFormField?) {
        // Only circles present in the layout are collected, so a layout with five circles gives a
        // 1-to-5 scale.
        val buttons = arrayListOf<ImageView>()
        startButton1?.let { buttons.add(it) }
        startButton2?.let { buttons.add(it) }
        startButton3?.let { buttons.add(it) }
        startButton4?.let { buttons.add(it) }
        startButton5?.let { buttons.add(it) }
        startButton6?.let { buttons.add(it) }
        startButton7?.let { buttons.add(it) }
        startButton8?.let { buttons.add(it) }
        startButton9?.let { buttons.add(it) }
        startButton10?.let { buttons.add(it) }

        val labelButtons = arrayListOf<TextView>()
        startTitleButton1?.let { labelButtons.add(it) }
        startTitleButton2?.let { labelButtons.add(it) }
        startTitleButton3?.let { labelButtons.add(it) }
        startTitleButton4?.let { labelButtons.add(it) }
        startTitleButton5?.let { labelButtons.add(it) }
        startTitleButton6?.let { labelButtons.add(it) }
        startTitleButton7?.let { labelButtons.add(it) }
        startTitleButton8?.let { labelButtons.add(it) }
        startTitleButton9?.let { labelButtons.add(it) }
        startTitleButton10?.let { labelButtons.add(it) }

        // With no accent colour, circles and labels keep their layout colours.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            buttons.forEach {
                it.imageTintList = ColorStateList.valueOf(accentColor)
            }

            labelButtons.forEach {
                it.setTextColor(accentColor)
            }
        }

        // Each tap recolours every circle and label from the new value; itemChangedCallback runs
        // before the recolouring.
        buttons.forEach {
            it.setOnClickListener { v ->
                it.isFocusableInTouchMode = true
                // Briefly making the circle focusable and giving it focus takes focus away from
                // any other view, such as an open text input, before the focus is dropped again.
                v.requestFocus()
                v.clearFocus()
                it.isFocusableInTouchMode = false
                // indexOf gives the tapped circle's position, 0 for the first.
                var selectedIndex = buttons.indexOf(v)
                // Tapping the current rating again lowers it by one
                if((selectedIndex + 1).toString() == fieldItem?.stringValue){
                    selectedIndex--
                }
                // For example, tapping the third circle when the value is "3" lowers the index to
                // 1 and stores "2"; tapping the first circle when the value is "1" stores "0", and
                // no circle is then filled.
                fieldItem?.stringValue = (selectedIndex + 1).toString()
                Log.d("KIO RATING", "${fieldItem?.stringValue ?: "null"} -> ${fieldItem?.label}")
                itemChangedCallback?.invoke()
                // i walks labelButtons alongside the circles, so both lists must be in the same
                // order.
                var i = 0
                buttons.forEach { button ->
                    if (i <= selectedIndex) {
                        button.setImageResource(R.drawable.rating_circle_filled)
                        // Filled circles get labels in the background colour so the number stands
                        // out on the filled circle.
                        labelButtons[i].setTextColor(button.context.getColor(R.color.BackgroundColor))
                    } else {
                        button.setImageResource(R.drawable.rating_circle)
                        KIOThemeManager.shared.accentColor()?.let { accentColor ->
                            labelButtons[i].setTextColor(accentColor)
                        }
                    }
                    i++
                }
            }
        }

        var i = 0

        // True only when the value is neither null nor empty.
        if (fieldItem?.stringValue?.isNullOrEmpty() == false) {
            // A value that does not parse as an integer, or is 0 or below, leaves the circles and
            // labels as they already are.
            fieldItem?.stringValue?.toIntOrNull()?.let { selected ->
                if (selected > 0) {
                    buttons.forEach { button ->
                        if (i <= selected - 1) {
                            button.setImageResource(R.drawable.rating_circle_filled)
                            labelButtons[i].setTextColor(button.context.getColor(R.color.BackgroundColor))
                        } else {
                            button.setImageResource(R.drawable.rating_circle)
                            KIOThemeManager.shared.accentColor()?.let { accentColor ->
                                labelButtons[i].setTextColor(accentColor)
                            }
                        }
                        i++
                    }
                }
            }
        } else {
            // No stored rating: every circle is drawn empty and every label takes the accent
            // colour.
            buttons.forEach { button ->
                button.setImageResource(R.drawable.rating_circle)
                KIOThemeManager.shared.accentColor()?.let { accentColor ->
                    labelButtons[i].setTextColor(accentColor)
                }
                i++
            }
        }
    }

    /**
     * Lists the field's pending attachments and appends new picks; the type parameter shadows the
     * holder's own type property in this method.
     */
    fun setupInputAttachments(fieldItem: KIOFormField?, type: KIOFileType) {
        // The adapter's remove callback takes the attachment out of the field's list and refreshes
        // the whole list.
        val adapter = ChatAttachmentsAdapter { attachment ->
            fieldItem?.attachmentsToUpload?.remove(attachment)
            attachmentRecyclerview?.adapter?.notifyDataSetChanged()
        }
        attachmentRecyclerview?.adapter = adapter
        attachmentRecyclerview?.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        KIOThemeManager.shared.accentColor()?.let {
            plusButton?.imageTintList = ColorStateList.valueOf(it)
        }
        plusButton?.setOnClickListener {
            // The helper hands back a collection of picks, which is appended to the existing list
            // or to a new list when there is none; the result is stored on the field and shown.
            attachmentsHelper?.attachFile(type) { attachment ->
                fieldItem?.attachmentsToUpload = (fieldItem?.attachmentsToUpload ?: arrayListOf()).apply { addAll(attachment) }
                adapter.updateItems(fieldItem?.attachmentsToUpload)
            }
        }
        // Fills the list from the field's value, so a reused row shows this field's attachments.
        adapter.updateItems(fieldItem?.attachmentsToUpload)
    }

    /**
     * Radio fields store one selected option in stringValue, and checkbox fields store the
     * selected options in arrayValue.
     */
    private fun setupInputCheckbox(fieldItem: KIOFormField?) {
        var radioAdapter: RadioInputAdapter? = null
        var checkboxAdapter: CheckboxInputAdapter? = null

        if (fieldItem?.type == KIOInputType.radio.value) {
            // With no options the adapter is null, and assigning null below detaches any adapter
            // left from a reused row.
            radioAdapter = fieldItem.arrayOption?.let {
                RadioInputAdapter(
                    it
                ) { selectedText ->
                    fieldItem.stringValue = selectedText
                    itemChangedCallback?.invoke()
                }
            }
            // Restores the stored choice into the adapter.
            radioAdapter?.setSelectedText(fieldItem.stringValue)
            recyclerview?.adapter = radioAdapter
        } else if (fieldItem?.type == KIOInputType.checkbox.value) {
            // Each change passes the full set of ticked options, which replaces arrayValue.
            checkboxAdapter = fieldItem.arrayOption?.let {
                CheckboxInputAdapter(
                    it
                ) { selectedTexts ->
                    fieldItem.arrayValue = selectedTexts
                    itemChangedCallback?.invoke()
                }
            }
            // A missing selection restores as an empty list.
            checkboxAdapter?.setSelectedTexts(fieldItem.arrayValue ?: arrayListOf())
            recyclerview?.adapter = checkboxAdapter
        }
    }

    /**
     * Draws the stored choice, then makes each of the three cards store its option and redraw;
     * these taps do not call itemChangedCallback.
     */
    private fun setupHabitRadio(fieldItem: KIOFormField?) {
        // A null value or one matching no option leaves all three options grey.
        setHabitSelection(fieldItem?.stringValue)
        yesView?.setOnClickListener {
            fieldItem?.stringValue = HabitOption.Yes.value
            setHabitSelection(HabitOption.Yes.value)
        }
        noView?.setOnClickListener {
            fieldItem?.stringValue = HabitOption.No.value
            setHabitSelection(HabitOption.No.value)
        }
        notTodayView?.setOnClickListener {
            fieldItem?.stringValue = HabitOption.NotToday.value
            setHabitSelection(HabitOption.NotToday.value)
        }
    }

    /**
     * Paints all three options as unselected, then repaints only the option equal to value with
     * its own colour and a background-colour icon.
     */
    private fun setHabitSelection(value: String?) {
        val yesImageView = yesImageView
        val noImageView = noImageView
        val notImageTodayView = notImageTodayView

        // colors
        val context = itemView.context
        // Despite the names, selectedBg is the background for unselected options and unSelectedBg
        // is their icon tint.
        val selectedBg = context?.resources?.getColor(R.color.SeparatorColor, context.theme)
        val unSelectedBg =
            context?.resources?.getColor(R.color.SecondaryTextColor, context.theme) // grey
        val selectedColor = context?.resources?.getColor(R.color.BackgroundColor, context.theme)

        // unselected - grey
        yesImageView?.setBackgroundColor(selectedBg ?: Color.WHITE)
        yesImageView?.imageTintList = ColorStateList.valueOf(unSelectedBg ?: Color.GRAY)
        noImageView?.setBackgroundColor(selectedBg ?: Color.WHITE)
        noImageView?.imageTintList = ColorStateList.valueOf(unSelectedBg ?: Color.GRAY)
        notImageTodayView?.setBackgroundColor(selectedBg ?: Color.WHITE)
        notImageTodayView?.imageTintList = ColorStateList.valueOf(unSelectedBg ?: Color.GRAY)

        // selected - specific color & background color tint
        if (value == HabitOption.Yes.value) {
            // Each option has its own highlight colour resource; the colour constants are
            // fallbacks if no context is available.
            yesImageView?.setBackgroundColor(
                context?.resources?.getColor(
                    R.color.colorYesHabit,
                    context.theme
                ) ?: Color.GREEN
            )
            yesImageView?.imageTintList = ColorStateList.valueOf(selectedColor ?: Color.WHITE)
        } else if (value == HabitOption.No.value) {
            noImageView?.setBackgroundColor(
                context?.resources?.getColor(
                    R.color.colorNoHabit,
                    context.theme
                ) ?: Color.RED
            )
            noImageView?.imageTintList = ColorStateList.valueOf(selectedColor ?: Color.WHITE)
        } else if (value == HabitOption.NotToday.value) {
            notImageTodayView?.setBackgroundColor(
                context?.resources?.getColor(
                    R.color.colorNotTodayHabit,
                    context.theme
                ) ?: Color.BLUE
            )
            notImageTodayView?.imageTintList = ColorStateList.valueOf(selectedColor ?: Color.WHITE)
        }

    }

    /**
     * Five-argument picker used by setupTimeInput; unlike the three-argument one it stores a
     * minute count, and it does not clear the wearable marker.
     */
    private fun showTimerPicker(context: Context, inputField: EditText, fieldItem: KIOFormField?, hours: Int? = null, mins: Int? = null
    ) {
        // Start at 00:00 unless both hours and minutes are known
        val startHours = if (hours != null && mins != null) hours else 0
        val startMins = if (hours != null && mins != null) mins else 0
        // Starts at 00:00 unless both hours and minutes are known; the dialog runs in 24-hour
        // mode.
        TimePickerDialog(context, { view, hourOfDay, minute ->
            val time = String.format("%02d:%02d", hourOfDay, minute)
            inputField.setText(time)
            // The box shows padded "HH:mm", for example "01:30", while the field stores the total
            // minutes from DateTimeUtils.convertHoursToMins as text, which setupTimeInput converts
            // back when the row is bound.
            fieldItem?.stringValue = "${DateTimeUtils.convertHoursToMins(hourOfDay, minute)}"
        },
            startHours,
            startMins,
            true
        )
            .show()
    }
}

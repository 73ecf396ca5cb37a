/*
 * Shows a form for creating or editing one calendar event. The event being edited lives in the
 * view model's currentEvent LiveData, so it survives view recreation. Every input writes straight
 * into that shared object, and most selection changes (client, workout, type, all-day) then call
 * setData to redraw the whole form from it. onViewCreated seeds the event before initUI binds the
 * views and initTargets wires the listeners. submitPressed validates the event, and submit sends
 * it through ApiClient.updateEvent, with canSendRequest blocking a second request while one is
 * pending.
 */
package com.valterel.kahunas.calendar.editEvent

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TimePicker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.calendar.CalendarMainProvider
import com.valterel.kahunas.calendar.CalendarMainViewModel
import com.valterel.kahunas.calendar.KIOCalendarEventTypeString
import com.valterel.kahunas.databinding.EditCalendarEventFragmentBinding
import com.valterel.kahunas.extensions.getFieldEmptyErrorMessage
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.ReadablePartial
import petrov.kristiyan.colorpicker.ColorPicker
import java.time.LocalDate
import java.util.Calendar

/**
 * BaseFragment inflates the binding through the generated inflate reference. Binding is nullable,
 * so every view access here goes through ?. and does nothing once the view is gone.
 */
class EditCalendarEventFragment : BaseFragment<EditCalendarEventFragmentBinding>(
    EditCalendarEventFragmentBinding::inflate
) {
    /**
     * Scoped to this fragment by ViewModelProvider(this), so currentEvent, selectedUser,
     * selectedWorkout, startDate and endDate outlive view recreation. This is why onViewCreated
     * checks them for null before seeding them again.
     */
    private lateinit var viewModel: EditCalendarEventViewModel

    /**
     * View references copied from the binding in initUI. They stay null until then, so a setData
     * call made earlier only changes the event object, not the screen.
     */
    var nameEditText: EditText? = null
    var descriptionEditText: EditText? = null
    var locationEditText: EditText? = null
    var clientEditText: EditText? = null
    var workoutEditText: EditText? = null
    var startDateEditText: EditText? = null
    var startTimeEditText: EditText? = null
    var endDateEditText: EditText? = null
    var endTimeEditText: EditText? = null
    var clientView: LinearLayout? = null
    var workoutView: LinearLayout? = null
    var descriptionView: LinearLayout? = null
    var locationView: LinearLayout? = null
    var notificationCheckBox: CheckBox? = null
    var allDayCheckBox: CheckBox? = null
    var eventTypeSpinner: Spinner? = null
    var eventColor: FrameLayout? = null

    /**
     * Set to true at the end of every onItemSelected callback, and this class never sets it back
     * to false.
     */
    var spinnerLoaded = false
    /**
     * Cleared by submit before the request starts. It is set back only in onFailure or when the
     * success alert's OK button is pressed, so submit taps in between are ignored.
     */
    var canSendRequest = true
    /**
     * The order matters. The event is seeded first, from the 'event' argument or as a new empty
     * one. Missing dates are then defaulted from 'selectedDate', and only after that are the views
     * bound and the listeners attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(EditCalendarEventViewModel::class.java)


        // A viewLifecycleOwner observer is delivered once the view reaches STARTED, which is after
        // initUI has run. It fires again whenever currentEvent is reassigned, as in
        // fetchEventToEdit or workoutPlanSelectedNew. Changing fields on the same object does not
        // trigger it.
        viewModel.currentEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                setData(it)
            }
        }

        // A present 'event' argument means edit mode. The JSON is parsed only while the view model
        // holds no event, so edits kept across recreation are not replaced by the original.
        if (arguments?.containsKey("event") == true) {
            if (viewModel.currentEvent.value == null) {
                fetchEventToEdit()
            }
            binding?.titleTextView?.text = getString(R.string.edit_event)
        } else {
            if (viewModel.currentEvent.value == null) {
                // New-event mode starts from a default KIOCalendarEvent that the listeners fill in
                // field by field.
                viewModel.currentEvent.value = KIOCalendarEvent()
            }
            binding?.titleTextView?.text = getString(R.string.new_event)

            try {
                // The optional 'selectedUser' argument is JSON for a KIOUser that preselects the
                // client. A parse failure is caught and printed, and the form opens without a
                // client.
                if (arguments?.containsKey("selectedUser") == true) {
                    val gson = Gson()
                    this.clientSelected(
                        gson.fromJson(
                            arguments?.getString("selectedUser"),
                            KIOUser::class.java
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs whenever the event has no start date, which covers new events. The java.time
        // LocalDate in 'selectedDate' becomes a Joda LocalDateTime at midnight by parsing its ISO
        // text. Start and end both get that one timestamp, so a new event starts and ends at the
        // same instant. Any exception is caught and printed, and the dates stay as they were.
        try {
            if (viewModel.currentEvent.value?.startDate() == null) {
                val selectedDate = arguments?.get("selectedDate") as? LocalDate
                val date = LocalDateTime.parse(selectedDate?.atStartOfDay().toString())
                viewModel.currentEvent.value?.event_start_utc = DateTimeUtils.getUnixTimestampUtc(date)
                viewModel.currentEvent.value?.event_end_utc = DateTimeUtils.getUnixTimestampUtc(date)

                // The view-model dates are filled only if still unset. createNewEvent later reads
                // them to place a workout-plan event.
                if (viewModel.startDate == null) {
                    viewModel.startDate = date.toDateTime()
                }
                if (viewModel.endDate == null) {
                    viewModel.endDate = date.toDateTime()
                }
                // On a first creation the view fields are still null here, so this call mostly
                // applies setData's changes to the event (type colour, all-day flag) rather than
                // filling the form.
                viewModel.currentEvent.value?.let {
                    setData(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // initUI must run before setTheme and initTargets, because both use the fields it fills.
        initUI()
        setTheme()
        initTargets()
        // A client files a request for themselves instead of creating an event for someone
        val currentUser = DataManager.shared.currentUser
        // For a client user, the word 'Event' in the title becomes 'Request', and only if the
        // shown string contains that exact word. The client is fixed to the current user. Hiding
        // comes after clientSelected, because its setData call can make the notification checkbox
        // visible again.
        if (currentUser != null && currentUser.isClient()) {
            binding?.titleTextView?.text =
                binding?.titleTextView?.text.toString().replace("Event", "Request")
            clientSelected(DataManager.shared.currentUser)
            clientView?.visibility = View.GONE
            notificationCheckBox?.visibility = View.GONE
        }
        // Checked on every view creation, so a workout result stored while another screen was on
        // top is picked up when this one is shown again.
        checkingBackStack()
    }

    /**
     * The key is observed only if it is already present in this destination's SavedStateHandle. It
     * is removed after use, so the same plan is not applied again on the next view creation.
     */
    private fun checkingBackStack() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle?.let {
            if (savedStateHandle.contains(RESULT_FROM_ADD_WORKOUT_PLAN)) {
                savedStateHandle.getLiveData<String>(RESULT_FROM_ADD_WORKOUT_PLAN)
                    .observe(viewLifecycleOwner) { result ->
                        val workoutProgram = Gson().fromJson(result, KIOWorkoutProgram::class.java)
                        workoutPlanSelectedNew(workoutProgram)
                        savedStateHandle.remove<String>(RESULT_FROM_ADD_WORKOUT_PLAN)
                    }
            }
        }
    }

    /**
     * Rebuilds the client and workout selections from the flat fields on the parsed event. Each
     * needs both its uuid and its name or title to be non-empty. Assigning currentEvent last
     * triggers the observer, which fills the form.
     */
    private fun fetchEventToEdit() {
        val gson = Gson()
        val event: KIOCalendarEvent =
            gson.fromJson(arguments?.getString("event"), KIOCalendarEvent::class.java)

        if (event.user_uuid?.isNotEmpty() == true && event.client_name?.isNotEmpty() == true) {
            viewModel.selectedUser.value = KIOUser(
                uuid = event.user_uuid,
                name = event.client_name
            )
        }

        if (event.workout_uuid?.isNotEmpty() == true && event.workout_title?.isNotEmpty() == true) {
            viewModel.selectedWorkout.value =
                KIOWorkoutPlan(uuid = event.workout_uuid, title = event.workout_title)
        }
        viewModel.currentEvent.value = event

    }


    /**
     * Only copies view references. Filling their values is left to setData.
     */
    fun initUI() {
        nameEditText = binding?.nameInputText
        clientEditText = binding?.clientInputText
        clientView = binding?.clientView
        eventTypeSpinner = binding?.typeSpinner
        eventColor = binding?.colorView
        workoutEditText = binding?.workoutInputText
        workoutView = binding?.workoutView
        descriptionEditText = binding?.descriptionInputText
        descriptionView = binding?.descriptionView
        locationEditText = binding?.locationInputText
        locationView = binding?.locationView
        notificationCheckBox = binding?.notificationCheckbox
        allDayCheckBox = binding?.allDayCheckbox
        startDateEditText = binding?.startDateInputText
        startTimeEditText = binding?.startTimeInputText
        endDateEditText = binding?.endDateInputText
        endTimeEditText = binding?.endTimeInputText
    }

    /**
     * Redraws the form from the event and also writes back to it. It resolves the type to a
     * spinner row and colour. It forces all_day to '1' for TrainingPhase and MenstrualCycle and
     * send_notification to '0' for MenstrualCycle. For any other type it clears the workout
     * selection.
     */
    fun setData(event: KIOCalendarEvent) {
        nameEditText?.setText(event.title ?: "")
        clientEditText?.setText(viewModel.selectedUser.value?.name ?: "")

        // Without the shared CalendarMainViewModel instance, the list is empty, the index is -1,
        // and neither the spinner nor the colour is touched.
        val eventsTypesTitles = CalendarMainViewModel.instance?.eventTypes?.map { it.title }?.toMutableList().orEmpty()
        // If the event type matches the third title, index 2 selects spinner row 2 and copies that
        // type's colour onto the event. This replaces any colour picked earlier.
        val selectedEventIndex = eventsTypesTitles.indexOf(event.event_type)
        if (selectedEventIndex >= 0) {
            eventTypeSpinner?.setSelection(selectedEventIndex)
            event.event_color = CalendarMainViewModel.instance?.eventTypes?.get(selectedEventIndex)?.color
        } else {
            // An unknown or empty type takes row 0's colour but leaves event_type unchanged.
            // submitPressed fills an empty type before validating.
            if (!CalendarMainViewModel.instance?.eventTypes.isNullOrEmpty()) {
                eventTypeSpinner?.setSelection(0)
                event.event_color = CalendarMainViewModel.instance?.eventTypes?.get(0)?.color
            }
        }

        if (event.event_color?.isNotEmpty() == true) {
            // Color.parseColor accepts strings such as '#RRGGBB' and throws on text it cannot
            // parse.
            eventColor?.setBackgroundColor(Color.parseColor(event.event_color ?: ""))
        }
        // TrainingPhase needs a workout plan, so the workout picker is shown and the location is
        // hidden.
        if (event.event_type == KIOCalendarEventTypeString.TrainingPhase.value) {
            workoutView?.visibility = View.VISIBLE
            locationView?.visibility = View.GONE
            notificationCheckBox?.visibility = View.VISIBLE
            allDayCheckBox?.visibility = View.VISIBLE
            event.all_day = "1"
            workoutEditText?.setText(viewModel.selectedWorkout.value?.title ?: "")
        } else if (event.event_type == KIOCalendarEventTypeString.MenstrualCycle.value) {
            workoutView?.visibility = View.GONE
            locationView?.visibility = View.GONE
            event.send_notification = "0"
            notificationCheckBox?.visibility = View.GONE
            allDayCheckBox?.visibility = View.GONE
            event.all_day = "1"
            workoutEditText?.setText(viewModel.selectedWorkout.value?.title ?: "")

        } else {
            // Any other type drops the workout link in both the view model and the event, so it
            // cannot reach the saved event.
            viewModel.selectedWorkout.value = null
            viewModel.currentEvent.value?.workout_uuid = null
            viewModel.currentEvent.value?.workout_title = null
            workoutView?.visibility = View.GONE
            locationView?.visibility = View.VISIBLE
            notificationCheckBox?.visibility = View.VISIBLE
            allDayCheckBox?.visibility = View.VISIBLE
        }

        descriptionEditText?.setText(event.description)
        locationEditText?.setText(event.location)
        // The flags are the strings '1' and '0', and any other value shows as unchecked. When the
        // checked state changes, the listeners from initTargets fire. The all-day one calls
        // setData again, but the nested call finds the box already matching, which ends the chain.
        notificationCheckBox?.isChecked = (event.send_notification == "1")
        allDayCheckBox?.isChecked = (event.all_day == "1")

        // All-day events hide the time fields but keep their text, and the timestamps keep their
        // time of day.
        if (event.all_day == "1") {
            startTimeEditText?.visibility = View.GONE
            endTimeEditText?.visibility = View.GONE
        } else {
            startTimeEditText?.visibility = View.VISIBLE
            endTimeEditText?.visibility = View.VISIBLE
        }

        if (event.startDate() != null) {
            // Dates use the fixed 'd MMM, yyyy' pattern, while times follow
            // CalendarMainViewModel.currentTimeFormat.
            startDateEditText?.setText(event.startDate()?.toString("d MMM, yyyy"))
            startTimeEditText?.setText(event.startDate()?.toString(CalendarMainViewModel.currentTimeFormat))
        }

        if (event.endDate() != null) {
            endDateEditText?.setText(event.endDate()?.toString("d MMM, yyyy"))
            endTimeEditText?.setText(event.endDate()?.toString(CalendarMainViewModel.currentTimeFormat))
        }
    }

    /**
     * Every listener writes into currentEvent.value in place. These edits change the shared object
     * without notifying LiveData observers.
     */
    fun initTargets() {
        binding?.headerView?.backButton?.setOnClickListener {
            this.activity?.onBackPressed()
        }
        nameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Keeps the event title in step with each keystroke. Description and location
                // below work the same way.
                viewModel.currentEvent.value?.title = p0.toString()
            }
        })
        // The dialog passes the picked KIOUser? to clientSelected, which updates both the view
        // model and the event.
        clientEditText?.setOnClickListener {
            val dialog = ChooseItemDialogFragment.newInstance(ChooseItemType.Client) { user: KIOUser? ->
                this.clientSelected(user)
            }
            dialog.show(childFragmentManager, "ChooseItemDialog")
        }
        binding?.removeClientButton?.setOnClickListener {
            this.clientSelected(null)
        }
        // Set up only when the shared type list exists. Without it the spinner has no adapter, and
        // submitPressed falls back to the first type.
        CalendarMainViewModel.instance?.eventTypes?.let { eventTypes ->
            val typesArray = eventTypes.map { it.title }
            eventTypeSpinner?.adapter = context?.let {
                ArrayAdapter(it, R.layout.item_spinner, typesArray)
            }
            eventTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    // The first callback comes from the initial selection and is skipped
                    if (spinnerLoaded) {
                        // p2 is the selected row. typesArray is mapped from eventTypes, so the
                        // same index points to the matching type in both.
                        val eventType = typesArray[p2]
                        // Picking the type the event already has does nothing. This also stops the
                        // setSelection call below from running a second update.
                        if (viewModel.currentEvent.value?.event_type != eventType) {
                            viewModel.currentEvent.value?.event_type = eventType.orEmpty()
                            // indexOf returns the first row with that title. The colour of that
                            // row's type replaces the event colour.
                            val selectedEventIndex =
                                typesArray.indexOf(viewModel.currentEvent.value?.event_type)
                            if (selectedEventIndex >= 0) {
                                eventTypeSpinner?.setSelection(selectedEventIndex)
                                viewModel.currentEvent.value?.event_color = CalendarMainViewModel.instance?.eventTypes?.get(selectedEventIndex)?.color
                            } else {
                                eventTypeSpinner?.setSelection(0)
                                viewModel.currentEvent.value?.event_color = CalendarMainViewModel.instance?.eventTypes?.get(0)?.color
                            }

                            // A MenstrualCycle event with no title gets the type name as its
                            // title, which also satisfies the title check in submitPressed.
                            if (eventType == KIOCalendarEventTypeString.MenstrualCycle.value) {
                                if (viewModel.currentEvent.value?.title.isNullOrEmpty()) {
                                    viewModel.currentEvent.value?.title = eventType
                                }
                            }

                            // setData then adjusts visibility and flags for the new type and may
                            // clear the workout link.
                            viewModel.currentEvent.value?.let {
                                setData(it)
                            }
                        }
                    }
                    spinnerLoaded = true
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
        eventColor?.setOnClickListener {
            chooseColor()
        }

        // DataManager.useOldApi chooses between the in-app dialog, which returns a KIOWorkoutPlan,
        // and navigating to the plans list. For the list, checkingBackStack is where a result
        // stored under RESULT_FROM_ADD_WORKOUT_PLAN is read when this screen is shown again.
        workoutEditText?.setOnClickListener {
            if (DataManager.useOldApi) {
                val dialog = ChooseItemDialogFragment.newInstance(ChooseItemType.WorkoutPlan) { plan: KIOWorkoutPlan? ->
                    this.workoutPlanSelected(plan)
                }
                dialog.show(childFragmentManager, "ChooseItemDialog")
            }else {
                val bundle = Bundle()
                // Navigation goes through the activity's top nav controller, not this fragment's
                // own controller.
                bundle.putSerializable("plansSection", Section.WorkoutPlans)
                bundle.putBoolean("calendarEvent", true)
                context?.getActivity()?.let { activity ->
                    activity.topNavController()?.let { navC ->
                        navC.navigateTo(R.id.plansListFragmentNew, bundle)
                    }
                }
            }
        }
        binding?.removeWorkoutButton?.setOnClickListener {
            this.workoutPlanSelected(null)
        }

        descriptionEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.currentEvent.value?.description = p0.toString()
            }
        })

        locationEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.currentEvent.value?.location = p0.toString()
            }
        })

        // Stored as the '1'/'0' strings that setData reads back.
        notificationCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.currentEvent.value?.send_notification = if (isChecked) "1" else "0"
        }

        // Toggling all-day redraws the form, so the time fields hide or show at once.
        allDayCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.currentEvent.value?.all_day = if (isChecked) "1" else "0"

            viewModel.currentEvent.value?.let {
                setData(it)
            }

        }
        initStartDateInput()
        initEndDateInput()

        binding?.submitButton?.setOnClickListener {
            submitPressed()
        }
    }

    /**
     * Each picker opens on the event's current start, or on now if there is none, and keeps the
     * other half. Picking a date keeps the old hour and minute, and picking a time keeps the old
     * day.
     */
    private fun initStartDateInput() {
        startDateEditText?.setOnClickListener {
            val cal = Calendar.getInstance().apply {
                time = viewModel.currentEvent?.value?.startDate()?.toDate() ?: LocalDateTime().toDate()
            }
            // DatePicker months are 0-based while Joda's DateTime uses 1-12, so a pick of month 0
            // becomes month 1, January. The DateTime is built in the default time zone.
            val setListener =
                { _: DatePicker, year: Int, month: Int, day: Int ->

                    val startDate = DateTime(
                        year, month + 1,
                        day,
                        cal.get(Calendar.HOUR_OF_DAY),
                        cal.get(Calendar.MINUTE)
                    )
                    this@EditCalendarEventFragment.setEventStartDate(startDate)
                }

            DatePickerDialog(
                requireContext(),
                setListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        startTimeEditText?.setOnClickListener {
            val cal = Calendar.getInstance().apply {
                time = viewModel.currentEvent.value?.startDate()?.toDate() ?: LocalDateTime().toDate()
            }
            // Calendar.MONTH is also 0-based, so it gets the same + 1 before building the Joda
            // DateTime.
            val setListener =
                { _: TimePicker, hour: Int, minute: Int ->


                    val startDate = DateTime(
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH) + 1,
                        cal.get(Calendar.DATE),
                        hour,
                        minute
                    )
                    this@EditCalendarEventFragment.setEventStartDate(startDate)
                }

            TimePickerDialog(
                requireContext(),
                setListener,
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(context)
            ).show()
        }
    }

    /**
     * Writes the new start to the text fields and to event_start_utc. If there is no end, or the
     * end is now earlier, the end is moved to the same instant through setEventEndDate. For
     * example, moving the start to 15:00 while the end is 14:00 makes the end 15:00.
     */
    private fun setEventStartDate(date: DateTime) {
        startDateEditText?.setText(date.toString("d MMM, yyyy"))
        startTimeEditText?.setText(date.toString(CalendarMainViewModel.currentTimeFormat))
        viewModel.currentEvent?.value?.event_start_utc =
            DateTimeUtils.getUnixTimestampUtc(date).toLongOrNull()
        if (viewModel.currentEvent?.value?.endDate() == null || viewModel.currentEvent?.value?.endDate()!! < viewModel.currentEvent?.value?.startDate() as ReadablePartial?
        ) {
            viewModel.currentEvent?.value?.let {
                it.event_end_utc = it.event_start_utc
            }
            setEventEndDate(date)
        }
        viewModel.currentEvent?.value?.let {
            // If the stored timestamp is null, for example because toLongOrNull could not parse
            // it, the return leaves the whole method and viewModel.startDate keeps its old value.
            viewModel.startDate =
                DateTimeUtils.convertUnixTimestampToUTCDateTime(it.event_start_utc ?: return)
        }

    }

    /**
     * Works like setEventStartDate in reverse. An end set before the start pulls the start back to
     * it, so an end of 09:00 against a start of 10:00 makes both 09:00.
     */
    private fun setEventEndDate(date: DateTime) {
        endDateEditText?.setText(date.toString("d MMM, yyyy"))
        endTimeEditText?.setText(date.toString(CalendarMainViewModel.currentTimeFormat))
        viewModel.currentEvent?.value?.event_end_utc =
            DateTimeUtils.getUnixTimestampUtc(date).toLongOrNull()
        if (viewModel.currentEvent?.value?.endDate() == null || viewModel.currentEvent?.value?.endDate()!! < viewModel.currentEvent?.value?.startDate() as ReadablePartial?
        ) {
            viewModel.currentEvent?.value?.let {
                it.event_start_utc = it.event_end_utc
            }
            setEventStartDate(date)
        }
        viewModel.currentEvent?.value?.let {
            // A null end timestamp returns early and leaves viewModel.endDate unchanged.
            viewModel.endDate =
                DateTimeUtils.convertUnixTimestampToUTCDateTime(it.event_end_utc ?: return)
        }

    }

    /**
     * Works like initStartDateInput but reads and writes the end date. It opens on the current
     * end, or on now if there is none.
     */
    fun initEndDateInput() {
        endDateEditText?.setOnClickListener {
            val cal = Calendar.getInstance().apply {
                time = viewModel.currentEvent?.value?.endDate()?.toDate() ?: LocalDateTime().toDate()
            }
            val setListener =
                { _: DatePicker, year: Int, month: Int, day: Int ->

                    val endDate = DateTime(
                        year, month + 1,
                        day,
                        cal.get(Calendar.HOUR_OF_DAY),
                        cal.get(Calendar.MINUTE)
                    )
                    this@EditCalendarEventFragment.setEventEndDate(endDate)
                }

            DatePickerDialog(
                requireContext(),
                setListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        endTimeEditText?.setOnClickListener {
            val cal = Calendar.getInstance().apply {
                time = viewModel.currentEvent?.value?.endDate()?.toDate() ?: LocalDateTime().toDate()
            }
            val setListener =
                { _: TimePicker, hour: Int, minute: Int ->

                    val endDate = DateTime(
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH) + 1,
                        cal.get(Calendar.DATE),
                        hour,
                        minute
                    )
                    this@EditCalendarEventFragment.setEventEndDate(endDate)
                }

            TimePickerDialog(
                requireContext(),
                setListener,
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(context)
            ).show()
        }
    }

    /**
     * Tints the controls only when the theme manager has an accent colour. Otherwise the layout's
     * own colours stay.
     */
    fun setTheme() {
        val accent = KIOThemeManager.shared.accentColor()
        if (accent != null) {
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accent)
            binding?.submitButton?.setBackgroundColor(accent)
            notificationCheckBox?.buttonTintList = ColorStateList.valueOf(accent)
            allDayCheckBox?.buttonTintList = ColorStateList.valueOf(accent)
        }
    }

    /**
     * Keeps three copies in step: the KIOUser in the view model, and the uuid and name on the
     * event. Passing null clears the client. When onViewCreated calls it before initUI, only the
     * data changes.
     */
    internal fun clientSelected(client: KIOUser?) {
        viewModel.selectedUser.value = client
        viewModel.currentEvent.value?.user_uuid = client?.uuid
        viewModel.currentEvent.value?.client_name = client?.name
        viewModel.currentEvent.value?.let {
            setData(it)
        }
    }

    /**
     * Passing null clears the plan. If the event type is not TrainingPhase, the following setData
     * call clears the plan just set.
     */
    internal fun workoutPlanSelected(plan: KIOWorkoutPlan?) {
        viewModel.selectedWorkout.value = plan
        viewModel.currentEvent.value?.workout_uuid = plan?.uuid
        viewModel.currentEvent.value?.workout_title = plan?.title
        viewModel.currentEvent.value?.let {
            setData(it)
        }
    }

    /**
     * Unlike workoutPlanSelected, this replaces currentEvent with a fresh TrainingPhase event from
     * createNewEvent. Only the typed name, the selected client and the view-model dates carry
     * over. Reassigning currentEvent also triggers the observer.
     */
    private fun workoutPlanSelectedNew(workoutProgram: KIOWorkoutProgram?) {
        viewModel.selectedWorkout.value = KIOWorkoutPlan(
            uuid = workoutProgram?.uuid,
            title = workoutProgram?.title
        )


        viewModel.currentEvent.value = createNewEvent(workoutProgram)
        viewModel.currentEvent.value?.let {
            setData(it)
        }
    }

    /**
     * Masks off the alpha byte and pads to six hex digits. Opaque red 0xFFFF0000 becomes
     * '#FF0000', and 0xFF0000FF becomes '#0000FF'.
     */
    fun colorToHex(color: Int) = String.format("#%06X", 0xFFFFFF and color)


    /**
     * The picked colour is written to the event and shown at once. The next setData call replaces
     * it with the type's colour whenever the type list is available.
     */
    private fun chooseColor() {
        val colorPicker = ColorPicker(activity)
        colorPicker.show()
        colorPicker.setOnChooseColorListener(object : ColorPicker.OnChooseColorListener {
            override fun onChooseColor(position: Int, color: Int) {
                viewModel.currentEvent.value?.event_color = colorToHex(color)
                eventColor?.setBackgroundColor(color)
            }

            override fun onCancel() {

            }
        })
    }


    /**
     * Fills a missing type with the first type, and its colour if none is set. It then checks, in
     * order: title, type, start, end, end not before start, and for TrainingPhase a client and a
     * workout. The first failed check shows its message and stops.
     */
    private fun submitPressed() {
        if (viewModel.currentEvent.value?.event_type.isNullOrEmpty()) {
            CalendarMainViewModel.instance?.eventTypes?.let {
                viewModel.currentEvent.value?.event_type = it.firstOrNull()?.title
                if (viewModel.currentEvent.value?.event_color.isNullOrEmpty()) {
                    viewModel.currentEvent.value?.event_color = it.firstOrNull()?.color
                }
            }
        }
        if (viewModel.currentEvent.value?.title.isNullOrEmpty()) {
            activity?.showFailureMessage(getFieldEmptyErrorMessage(getString(R.string.event_name), requireContext()))
            return
        }
        if (viewModel.currentEvent.value?.event_type.isNullOrEmpty()) {
            activity?.showFailureMessage(getFieldEmptyErrorMessage(getString(R.string.event_type), requireContext()))
            return
        }

        if (viewModel.currentEvent.value?.event_start_utc == null) {
            activity?.showFailureMessage(getFieldEmptyErrorMessage(getString(R.string.event_start_date), requireContext()))
            return
        }
        if (viewModel.currentEvent.value?.event_end_utc == null) {
            activity?.showFailureMessage(getFieldEmptyErrorMessage(getString(R.string.event_end_date), requireContext()))
            return
        }
        // A start and end that are equal pass. Only an end strictly earlier than the start is
        // rejected.
        val startDate = viewModel.currentEvent.value?.startDate()
        if (startDate != null && viewModel.currentEvent.value?.endDate()
            ?.let { it < startDate } == true) {
            activity?.showFailureMessage(getString(R.string.end_date_is_invalid))
            return
        }

        if (this.viewModel.currentEvent.value?.event_type == KIOCalendarEventTypeString.TrainingPhase.value) {
            viewModel.selectedUser.value ?: run {
                activity?.showFailureMessage(getFieldEmptyErrorMessage(getString(R.string.client), requireContext()))
                return
            }
            viewModel.selectedWorkout.value ?: run {
                activity?.showFailureMessage(
                    getFieldEmptyErrorMessage(
                        getString(R.string.workout_plan),
                        requireContext()
                    )
                )
                return
            }
            // The workout uuid is copied again from the selection just before sending, and it is
            // cleared for every other type.
            viewModel.currentEvent.value?.workout_uuid = viewModel.selectedWorkout.value?.uuid
        } else {
            viewModel.currentEvent.value?.workout_uuid = null
        }
        viewModel.currentEvent.value?.let {
            submit(it)
        }

    }

    /**
     * The event is passed with its uuid to ApiClient.updateEvent. On success the calendar data is
     * refreshed and an alert is shown. canSendRequest is reset only when that alert's OK is
     * pressed, which also leaves the screen.
     */
    fun submit(event: KIOCalendarEvent) {
        if (canSendRequest) {
            canSendRequest = false
            ApiClient.updateEvent(event.uuid, event, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    CalendarMainProvider.instance?.refreshAllData()

                    // If the fragment has no activity when the response arrives, no alert is shown
                    // and canSendRequest stays false.
                    activity?.let { it1 ->

                        it1.showAlert(
                            "",
                            getString(R.string.sent_successfully),
                            getString(R.string.action_ok),
                            positiveCallback = { dialog, _ ->
                                canSendRequest = true
                                dialog.dismiss()
                                this@EditCalendarEventFragment.activity?.onBackPressed()
                            }
                        )
                    }

                }

                // A failure re-enables submit and shows the message passed to the callback.
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    canSendRequest = true
                    activity?.showFailureMessage(message)
                }


            })
        }
    }


    /**
     * Both ends are cut to the start of their day, so a start at 14:30 becomes 00:00 the same day.
     * A missing view-model date or an unparseable timestamp leaves that end null, which
     * submitPressed then reports as an empty field.
     */
    private fun createNewEvent(
        workoutProgram: KIOWorkoutProgram?,
    ): KIOCalendarEvent {
        val startTimeOfStartDate = viewModel.startDate?.withTimeAtStartOfDay()
        val eventStart = startTimeOfStartDate?.let {
            DateTimeUtils.getUnixTimestampUtc(
                it
            )
        }
        val startTimeOfEndDate = viewModel.endDate?.withTimeAtStartOfDay()
        val eventEnd = startTimeOfEndDate?.let {
            DateTimeUtils.getUnixTimestampUtc(
                it
            )
        }

        // The arguments are positional, so their order must match KIOCalendarEvent's constructor.
        return KIOCalendarEvent(
            "",
            nameEditText?.text.toString(),
            null,
            null,
            "",
            "1",
            KIOCalendarEventTypeString.TrainingPhase.value,
            eventStart?.toLongOrNull(),
            eventEnd?.toLongOrNull(),
            "",
            viewModel.selectedUser.value?.coach_uuid,
            viewModel.selectedUser.value?.uuid,
            viewModel.selectedUser.value?.name,
            workoutProgram?.title,
            workoutProgram?.uuid,
            "0",
            null,
            null,
            null
        )
    }

    companion object {
        /**
         * Key under which checkingBackStack looks for the workout result in this destination's
         * saved state.
         */
        const val RESULT_FROM_ADD_WORKOUT_PLAN = "addworkoutplan"
    }
}

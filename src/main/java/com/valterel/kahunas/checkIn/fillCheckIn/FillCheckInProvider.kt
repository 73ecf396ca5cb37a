/*
 * Drives the weekly check-in and Q&A form screen for FillCheckInFragment. It wires the presenter's
 * widgets, loads the form from the API, validates it and sends it as either a new submission or an
 * edit. Shared state lives in the view model: currentCheckIn is observed, so each assignment
 * re-renders the form through the presenter, and the date and time pickers write selectedDate
 * back. On start-up a saved flag decides whether to load at once or first ask about pending
 * check-in data. After a weekly form loads or the date changes, Health Connect data for the
 * selected period is read on a background coroutine and fed back into matching fields.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.view.isVisible
import com.valterel.kahunas.R
import com.valterel.kahunas.base.KahunasTimePickerDialog
import com.valterel.kahunas.base.KahunasWorkManagerHelper
import com.valterel.kahunas.extensions.isViewReady
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.temp.EditCheckIn
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.network.ProgressTracker
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.supportingFiles.wearables.CheckInType
import com.valterel.kahunas.supportingFiles.wearables.HealthConnectProvider
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import com.valterel.kahunas.supportingFiles.wearables.WearableHelper
import com.google.gson.Gson
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Holds no views itself. controller supplies context, binding and navigation, viewModel holds the
 * form and the selected date, and presenter exposes the individual widgets. It must be built after
 * the fragment's view exists, because init observes with viewLifecycleOwner.
 */
class FillCheckInProvider(
    var controller: FillCheckInFragment,
    var viewModel: FillCheckInViewModel
) {

    /**
     * Both pickers stay null in Q&A mode, because initDialogs runs only for the weekly form.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: KahunasTimePickerDialog? = null

    /**
     * Working copy of the chosen date and time, seeded by initDialogs. Each picker reports only
     * half of it, so both callbacks rebuild the full DateTime from all five. selectedMonth is
     * 1-based, as in Joda-Time, not 0-based as in DatePicker.
     */
    private var selectedYear:  Int? = null
    private var selectedMonth:  Int? = null
    private var selectedDay:  Int? = null
    private var selectedHour:  Int? = null
    private var selectedMin:  Int? = null

    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * getStartTime and getEndTime use this to parse text that DateTimeUtils.formatDateTime
     * produced with the same pattern; the two patterns must stay identical or parse throws.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Created in init before anything else runs; every later use goes through ?., so a null
     * presenter turns each UI step into a no-op.
     */
    internal var presenter: FillCheckInPresenter?
    var attachmentsHelper: AttachmentsHelper?

    init {
        // presenter and attachmentsHelper must exist before initAdapter and initTargets, which
        // read both. initTargets also registers the currentCheckIn observer before any load
        // starts, so the loaded form is rendered when it arrives.
        presenter = FillCheckInPresenter(controller)
        attachmentsHelper = AttachmentsHelper(controller)
        initAdapter()
        initTargets()
        // The flag is read under the weekly check-in key. When it is set, no form is loaded here;
        // the user is first asked what to do with the pending data.
        if (!DataManager.shared.getBoolean("FillCheckIn.unableToSycnh", false)) {
            loadData()
        }
        else {
            handleDataPrevention()
        }
    }

    private fun handleDataPrevention() {
        // The prompt is shown only if the saved weekly check-in is non-empty. If the flag is set
        // but nothing is saved, the form is loaded directly.
        if (haveCheckInDataToBeSynched()) {
            // The periodic weekly check-in worker is cancelled before the prompt; in this code it
            // is scheduled again only from the OK button of showErrorAlert.
            KahunasWorkManagerHelper.cancelWeeklyCheckinWorker(controller.requireContext())
            dataSyncingDialog()
        }
        else {
            loadData()
        }
    }

    private fun haveCheckInDataToBeSynched(): Boolean {
        val savedString = DataManager.shared.getSavedString("FillCheckIn.currentCheckIn")
        // True only when the saved check-in is present and non-empty and the flag is still set; a
        // missing or empty saved value gives false.
        return savedString?.isNotEmpty() == true && DataManager.shared.getBoolean("FillCheckIn.unableToSycnh", false)
    }

    /**
     * Yes discards the pending data: clearScreenCache is called, the current content is dropped
     * and the form reloads, and because content is then null the reload marks the check-in as new.
     * No clicks the submit button, which runs submitPressed on the form as it stands. If the
     * fragment has no activity, neither path runs and no form is loaded.
     */
    private fun dataSyncingDialog() {
        controller.activity?.let { activity ->
            activity.showAlert(
                title = activity.getString(R.string.checkin),
                message = activity.getString(R.string.checkin_sycnh_in_progress),
                positiveTitle = activity.getString(R.string.yes),
                negativeTitle = activity.getString(R.string.no),
                positiveCallback = { _, _ ->
                    FillCheckInViewModel.clearScreenCache()
                    viewModel.currentCheckIn.value?.content = null
                    presenter?.recyclerView?.adapter?.notifyDataSetChanged()
                    loadData()
                },
                negativeCallback = { _, _ ->
                    presenter?.submitButton?.callOnClick()
                }
            )
        }
    }

    /**
     * Q&A mode hides the back button and the date/time row and shows the terms row. The weekly
     * form gets back navigation and date/time pickers instead, with their fields filled from
     * viewModel.selectedDate. The submit listener and the form observer are set in both modes.
     */
    private fun initTargets() {
        if (viewModel.isQnA) {
            controller.binding?.headerView?.backButton?.isVisible = false
            controller.binding?.dateTimeView?.isVisible = false
            presenter?.termsView?.isVisible = true
            presenter?.termsButton?.setOnClickListener {
                openTerms()
            }
        }
        else {
            presenter?.termsView?.isVisible = false
            controller.binding?.dateTimeView?.isVisible = true
            controller.binding?.headerView?.backButton?.setOnClickListener {
                controller.onBackPressed()
            }
            initDialogs()

            presenter?.dateEditText?.setOnClickListener {
                datePickerDialog?.show()
            }
            presenter?.timeEditText?.setOnClickListener {
                timePickerDialog?.show()
            }

            viewModel.selectedDate?.let { selectedDate ->
                val date = DateTimeUtils.formatDateTime(selectedDate, "d MMM, yyyy")
                val zoneId = DateTimeZone.getDefault()
                val time = DateTimeUtils.formatDateTimeWithZone(selectedDate,"HH:mm", zoneId)
                presenter?.setSelectedDate(date)
                presenter?.setSelectedTime(time)
            }
        }

        controller.binding?.submitButton?.setOnClickListener {
            submitPressed()
        }
        // Every assignment to currentCheckIn, including the null set after a successful send, is
        // passed to presenter.setData.
        viewModel.currentCheckIn.observe(controller.viewLifecycleOwner, FillCheckInProviderSamAndroidxLifecycleObserverClosure0 {
            presenter?.setData(it as KIOCheckInForm?)
        })
    }

    /**
     * Rebuilds the adapter from scratch. It reads check_in_frequency from the current form at call
     * time, so loadData calls it again once a response arrives.
     */
    private fun initAdapter() {
        presenter?.recyclerView?.adapter = FillCheckInAdapter(viewModel, attachmentsHelper, CheckInType.WEEKLY, viewModel.currentCheckIn.value?.check_in_frequency, isEditRequest = viewModel.isEditRequest)
    }

    /**
     * Shows the loading indicator, then fetches either the check-in being edited or the form for
     * currentCheckIn's uuid from the Q&A or weekly endpoint. Each callback hides the indicator
     * again. The result is written to currentCheckIn, which the observer set in initTargets
     * renders.
     */
    fun loadData() {
        presenter?.showLoading(true)
        if (viewModel.isEditRequest) {
            viewModel.editCheckInUUID?.let { uuid ->
                ApiClient.editCheckIn(uuid, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        presenter?.showLoading(false)
                        initAdapter()
                        val editCheckIn = Gson().fromJson(response?.data, EditCheckIn::class.java)
                        setupEditCheckIn(editCheckIn!!)
                    }

                    override fun onFailure(
                        code: Int?,
                        message: String?,
                        response: ApiResponse?
                    ) {
                        presenter?.showLoading(false)
                        controller.activity?.showFailureMessage(message)
                    }
                })
            }

        }
        else {
            viewModel.currentCheckIn.value?.uuid?.let { checkInUuid ->
                val callback = object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        presenter?.showLoading(false)
                        try {
                            val gson = Gson()
                            val form = gson.fromJson(response?.data?.asJsonObject, KIOCheckInForm::class.java)
                            // Captured before currentCheckIn is overwritten, so it still holds
                            // what was entered before the reload.
                            val dailyForm = viewModel.currentCheckIn.value?.content
                            // Carry over what was already entered for fields with the same name
                            dailyForm?.let { currentDailyList ->
                                form.content?.forEach { formField ->
                                    val currFormField = currentDailyList.find { it.name == formField.name }
                                    // Fields are matched by name only. A server field with no
                                    // local match keeps the server's value, and a local field
                                    // absent from the server form is dropped. Example: a local
                                    // "weight" holding 80 and an empty server "weight" give the
                                    // new form weight 80.
                                    currFormField?.let {
                                        formField.value = currFormField.value
                                        formField.attachmentsToUpload = currFormField.attachmentsToUpload
                                        formField.wearable_value = currFormField.wearable_value
                                    }
                                }
                            }

                            // Assigning the merged form triggers the observer and so
                            // presenter.setData.
                            viewModel.currentCheckIn.value = form
                            if (viewModel.isQnA) {
                                // Only the Q&A response's welcome_video is kept, for
                                // playWelcomeVideo after a successful submit.
                                viewModel.welcomeVideo = response?.data?.asJsonObject?.get("welcome_video")?.asString
                            }

                            // Null previous content means nothing was entered yet, and
                            // isNewCheckIn then lets wearable data overwrite any field. Nothing in
                            // this code sets it back to false.
                            if (dailyForm == null) {
                                viewModel.isNewCheckIn = true
                            }
                            // The adapter is rebuilt so it picks up the new form's
                            // check_in_frequency; then wearable data is read for the selected
                            // period.
                            initAdapter()
                            getGoogleHealthData()
                        } catch (e: Exception) {
                            // The loading indicator is already hidden and the exception is only
                            // printed, so nothing is reported on screen.
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        presenter?.showLoading(false)
                        // Messages containing "found" in any case, such as "Not Found", are not
                        // shown; all other failures are, and a null message is treated as empty.
                        if (!(message ?: "").contains("found", ignoreCase = true)) {
                            controller.activity?.showFailureMessage(message)
                        }
                    }
                }
                if (viewModel.isQnA) {
                    ApiClient.viewQnAForm(checkInUuid, callback)
                }
                else {
                    ApiClient.viewCheckInForm(checkInUuid, callback)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows an alert and stops. First comes a
     * required field left empty (named by missedField), then a weekly form with nothing filled in,
     * then an unticked terms box in Q&A mode. Only after all pass is an edit sent with
     * updateCheckIn or a new entry with submitCheckIn.
     */
    private fun submitPressed() {
        viewModel.currentCheckIn.value?.missedField()?.let { missedField ->
            controller.activity?.let { activity ->
                activity.showAlert(title = "", message = "\"$missedField\" is required")
            }
            return
        }
        if (!viewModel.isQnA) {
            viewModel.currentCheckIn.value?.let { form ->
                if (form.isEmpty()) {
                    controller.activity?.let { activity ->
                        activity.showAlert(title = "", message = "At least one field must be filled out to submit the form")
                    }
                    return
                }
            }
        }
        if (viewModel.isQnA && (presenter?.termsCheckBox?.isChecked != true)) {
            controller.activity?.let { activity ->
                activity.showAlert(title = "", message = "Please indicate that you have read and agree to the Terms & Conditions")
            }
            return
        }
        if (viewModel.isEditRequest) {
            updateCheckIn()
        }
        else {
            submitCheckIn()
        }
    }

    internal fun showErrorAlert() {
        // Shows nothing unless isViewReady on the submit button is true; a null binding also
        // returns here.
        if (controller.binding?.submitButton?.isViewReady() != true) return
        val builder = AlertDialog.Builder(controller.requireContext())
        builder.setTitle(controller.getString(R.string.oops_error_title))
        builder.setMessage(controller.getString(R.string.oops_error_msg))

        // Back presses and outside taps cannot dismiss the dialog. Edit only hides loading so the
        // form can be changed, Retry re-runs submitCheckIn, and OK on a weekly form schedules the
        // periodic weekly worker and leaves the screen.
        builder.setNegativeButton(controller.getString(R.string.edit)) { _, _ ->
            presenter?.showLoading(false)
        }

        builder.setNeutralButton(controller.getString(R.string.retry)) { _, _ ->
            submitCheckIn()
        }

        builder.setPositiveButton(controller.getString(R.string.ok_title)) { _, _ ->
            if (!viewModel.isQnA) {
                controller.requireContext().applicationContext?.let {
                    KahunasWorkManagerHelper.schedulePeriodicWorkForWeeklyCheckIn(it)
                }
                controller.onBackPressed(true)
            }
        }

        builder.setCancelable(false)

        builder.create().show()
    }

    private fun submitCheckIn() {
        // Weekly forms go through viewModel.saveData and then viewModel.submitCheckIn with the
        // library id, and the three result handlers each receive this provider. Q&A forms are
        // turned into multipart params here, with a ProgressTracker passed to getParamsMap.
        if (!viewModel.isQnA) {
            viewModel.saveData()
            viewModel.submitCheckIn(BunnyLibrary.CheckIn.libraryId) { result ->
                result.either(
                    FillCheckInProviderSubmitCheckInClosure1x1(this),
                    FillCheckInProviderSubmitCheckInClosure1x2(this),
                    FillCheckInProviderSubmitCheckInClosure1x3(this)
                )
            }
        }
        else {
            val tracker = ProgressTracker(controller.requireContext())
            presenter?.showLoading(true)
            viewModel.currentCheckIn.value?.getParamsMap(controller.requireContext(), tracker) { params, error ->
                if (params.isNotEmpty()) {
                    // Non-empty params with no error are sent. Non-empty params that do have an
                    // error are not sent; a job is handed to runDelayedJobOfTransition with the
                    // argument 1.
                    if (error.isNullOrEmpty()) {
                        submit(params)
                    }
                    else {
                        presenter?.controller?.runDelayedJobOfTransition(1, FillCheckInProviderSubmitCheckInClosure2x1(this))
                    }
                }
                else {
                    if (viewModel.isQnA) {
                        submit(params)
                    }
                    else {
                        presenter?.showLoading(false)
                        controller.activity?.showFailureMessage("Unable to submit\nPlease contact support for help")
                    }
                }
            }
        }
    }

    /**
     * Builds params the same way as the Q&A path of submitCheckIn, but routes the outcomes
     * differently. Empty params show a generic support message, a non-empty error string is shown
     * as is, and only a clean result reaches update.
     */
    private fun updateCheckIn() {
        val tracker = ProgressTracker(controller.requireContext())
        presenter?.showLoading(true)
        viewModel.currentCheckIn.value?.getParamsMap(controller.requireContext(), tracker) { params, error ->
            if (params.isEmpty()) {
                presenter?.showLoading(false)
                controller.activity?.showFailureMessage("Unable to submit\nPlease contact support for help")
                return@getParamsMap
            } else if (!error.isNullOrEmpty()) {
                presenter?.showLoading(false)
                controller.activity?.showFailureMessage(error)
            } else {
                update(params)
            }
        }
    }

    /**
     * Writes the check-in uuid and the selected date, as a UTC Unix timestamp, into the caller's
     * map, then sends the map as an update.
     */
    private fun update(params: HashMap<String, RequestBody>) {
        presenter?.showLoading(true)
        params["checkin_uuid"] = ApiClient.toRequestBody(viewModel.currentCheckIn.value?.uuid)
        params["check-in_date_utc"] = ApiClient.toRequestBody(DateTimeUtils.getUnixTimestampUtc(viewModel.selectedDate))
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Unlike submit, cleanup waits for the Ok tap. Completed is then set on
                // FillCheckInFragment.instance, the cache and the edit fields are cleared, and the
                // top nav controller pops back.
                controller.activity?.let { activity ->
                    activity.showAlert(title = "", message = "Sent successfully", positiveTitle = "Ok", positiveCallback = { dialog, which ->
                        dialog.dismiss()
                        FillCheckInFragment.instance?.completed = true
                        FillCheckInViewModel.clearScreenCache()
                        viewModel.isEditRequest = false
                        viewModel.editCheckInUUID = null
                        viewModel.currentCheckIn.value = null
                        controller.context?.getActivity()?.topNavController()?.popBackStack()
                    })
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.showLoading(false)
                controller.activity?.showFailureMessage(message)
            }
        }
        ApiClient.updateCheckIn(params, callback)
    }

    /**
     * Adds the id key for the form type, initialqafid for Q&A or checkinid plus the UTC date for
     * weekly, then posts through submitForm, where isQnA also selects the endpoint.
     */
    fun submit(params: HashMap<String, RequestBody>) {
        presenter?.showLoading(true)
        if (viewModel.isQnA) {
            params["initialqafid"] = ApiClient.toRequestBody(viewModel.currentCheckIn.value?.uuid)
        }
        else {
            params["checkinid"] = ApiClient.toRequestBody(viewModel.currentCheckIn.value?.uuid)
            params["check-in_date_utc"] = ApiClient.toRequestBody(DateTimeUtils.getUnixTimestampUtc(viewModel.selectedDate))
        }
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // State is cleared before the alert, so the form is reset even when no activity is
                // there to show it. welcomeVideo is a separate view model field and survives the
                // null assignment to currentCheckIn.
                presenter?.showLoading(false)
                controller.completed = true
                FillCheckInViewModel.clearScreenCache()
                viewModel.isEditRequest = false
                viewModel.editCheckInUUID = null
                viewModel.currentCheckIn.value = null
                controller.activity?.let { activity ->
                    activity.showAlert(title = "", message = "Sent successfully", positiveTitle = "Ok", positiveCallback = { dialog, which ->
                        dialog.dismiss()
                        if (viewModel.isQnA) {
                            // Only a Q&A success sets the home refresh flag, plays the welcome
                            // video and leaves the screen; for a weekly form Ok just closes the
                            // dialog.
                            DataManager.shared.saveBoolean("showRefreshHomePage", true)
                            playWelcomeVideo()
                            controller.context?.getActivity()?.topNavController()?.popBackStack()
                        }
                    })
                }
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.showLoading(false)
                // Weekly failures pass a follow-up closure to showFailureMessage; Q&A failures
                // pass null.
                controller.activity?.showFailureMessage(message, if (viewModel.isQnA.not()) FillCheckInProviderSubmitOnFailureClosure1x1(this@FillCheckInProvider) else null)
            }
        }
        ApiClient.submitForm(viewModel.isQnA, params, callback)
    }

    fun playWelcomeVideo() {
        viewModel.welcomeVideo?.takeIf { it.isNotEmpty() }?.let { welcomeVideo ->
            controller.activity?.let { activity ->
                AttachmentsHelper.playVideo(welcomeVideo.replace("http://", "https://"), activity)
            }
        }
    }

    fun openTerms() {
        val intent = Intent(Intent.ACTION_VIEW)
        val defaultTerms = "https://coachapp.example/terms-conditions"
        val terms = KIOThemeManager.shared.getAppTerms()
        // The theme's terms address is used unless it equals the built-in default and the current
        // user has a non-empty coach_uuid. In that case the coach-specific page with the uuid
        // appended is opened. A null coach_uuid keeps the theme's address.
        val path = if (terms == defaultTerms && DataManager.shared.getCurrentUser()?.coach_uuid?.isEmpty() == false) {
            "https://coachapp.example/client/termsandconditions/" + DataManager.shared.getCurrentUser()?.coach_uuid.orEmpty()
        }
        else {
            terms
        }
        intent.data = Uri.parse(path)
        controller.startActivity(intent)
    }

    // MARK: - Date Picker
    private fun initDialogs() {
        // Seeds all five selected fields from viewModel.selectedDate before the pickers are built.
        // Each picker callback fills only its own part and force-unwraps the rest, so without this
        // seeding the first pick would throw.
        val calendar = Calendar.getInstance()
        viewModel.selectedDate.let {
            calendar.time = it.toDate()
            selectedYear = it.year
            selectedMonth = it.monthOfYear
            selectedDay = it.dayOfMonth
            selectedHour = it.hourOfDay
            selectedMin = it.minuteOfHour
            initDatePickerDialog(it)
            initTimePickerDialog(it)
        }
    }

    /**
     * Changing the date keeps the chosen time of day and re-reads wearable data, because the read
     * window depends on the day.
     */
    private fun initDatePickerDialog(selectedDate: DateTime) {
        datePickerDialog = DatePickerDialog(
            controller.requireContext(),
            { view, year, month, dayOfMonth ->
                this.selectedYear = year
                // DatePicker months are 0-based and Joda-Time months 1-based, so March arrives as
                // 2 and is stored as 3; the opening month is passed as monthOfYear - 1 for the
                // same reason.
                this.selectedMonth = month + 1
                this.selectedDay = dayOfMonth
                val dtDateTime = DateTime(this.selectedYear!!, this.selectedMonth!!, this.selectedDay!!, this.selectedHour!!, this.selectedMin!!)
                viewModel.selectedDate = dtDateTime
                viewModel.selectedTime = dtDateTime
                viewModel.selectedDate?.let {
                    val date = DateTimeUtils.formatDateTime(it, "d MMM, yyyy")
                    presenter?.setSelectedDate(date)
                }
                getGoogleHealthData()
            },
            selectedDate.year,
            selectedDate.monthOfYear - 1,
            selectedDate.dayOfMonth
        )
        // Future dates cannot be picked; the limit is the moment the dialog was built.
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()

        // Earliest selectable date is one year back
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        datePickerDialog?.datePicker?.minDate = calendar.timeInMillis
    }

    /**
     * Changing only the time does not re-read wearable data, because getStartTime and getEndTime
     * use just the calendar day.
     */
    private fun initTimePickerDialog(selectedDate: DateTime) {
        timePickerDialog = KahunasTimePickerDialog(
            controller.requireContext(),
            { _, hourOfDay, minute ->
                this.selectedHour = hourOfDay
                this.selectedMin = minute
                val dtDateTime = DateTime(this.selectedYear!!, this.selectedMonth!!, this.selectedDay!!, this.selectedHour!!, this.selectedMin!!)
                viewModel.selectedDate = dtDateTime
                viewModel.selectedTime = dtDateTime
                val zoneId = DateTimeZone.getDefault()
                val time = DateTimeUtils.formatDateTimeWithZone(viewModel.selectedTime,"HH:mm", zoneId)
                presenter?.setSelectedTime(time)
            },
            selectedDate.hourOfDay,
            selectedDate.minuteOfHour,
            true
        )
    }

    private fun setupEditCheckIn(editCheckIn: EditCheckIn) {
        // The converted form replaces currentCheckIn whole; unlike the non-edit load, nothing
        // entered locally is merged.
        viewModel.currentCheckIn.value = editCheckIn.convertToKIOCheckInForm()
    }

    private fun getGoogleHealthData() {
        // Goes on only when both Health Connect availability checks pass and the saved
        // IS_HEALTH_CONNECT_CONNECTED flag is true; otherwise nothing happens.
        if (HealthConnectProvider.isHealthConnectSDKAvailable(controller.requireContext(), controller.requireActivity().packageName) && HealthConnectProvider.isHealthConnectAvaialable(controller.requireContext())) {
            val isGoogleHealthConnected = DataManager.shared.getBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED)
            if (isGoogleHealthConnected) {
                checkPerrmissions()
            }
        }
    }

    /**
     * Only the most recently launched read is referenced here. The isInitialized check in
     * cancelJobIfRunning avoids reading the property before the first launch, which would throw.
     */
    private lateinit var healthConnectJob: Job
    fun cancelJobIfRunning() {
        if (::healthConnectJob.isInitialized) {
            if (healthConnectJob.isActive) {
                healthConnectJob.cancel()
            }
        }
    }

    private fun checkPerrmissions() {
        // Runs in its own IO scope, so it is not tied to the fragment's lifecycle;
        // cancelJobIfRunning is the only way to stop it here. A detached fragment (null context)
        // ends the job at once, and nothing is read unless every required permission is granted.
        healthConnectJob = CoroutineScope(Dispatchers.IO).launch {
            val context = controller.context ?: return@launch
            if (HealthConnectProvider.isAllHealthPermissionsGranted(context)) {
                loadUserWearableData()
            }
        }
    }

    private suspend fun loadUserWearableData() {
        // Reads WEEKLY data for the getStartTime to getEndTime window off the main thread, then
        // switches to Main to apply it. The outer catch covers the read and the inner one the
        // main-thread step; both only log.
        try {
            val data = HealthConnectProvider.getHealthConnectData(controller.requireContext(), startTime = getStartTime(), endTime = getEndTime(), CheckInType.WEEKLY)
            try {
                withContext(Dispatchers.Main, FillCheckInProviderLoadUserWearableDataClosure2x1(this, data))
            }
            catch (e: Exception) {
                Log.e("HealthConnect", "Error reading loadUserWearableData: ${e.localizedMessage}")
            }
        }
        catch (e: Exception) {
            Log.e("HealthConnect", "Error reading loadUserWearableData: ${e.localizedMessage}")
        }
    }

    /**
     * Start of the read window: midnight at the start of the selected day, moved back
     * check_in_frequency weeks (1 if unknown), plus one day. Example: a Wednesday pick with
     * frequency 1 gives midnight of the previous Thursday, so the window covers seven whole days
     * ending on the selected day; frequency 2 covers fourteen.
     */
    private fun getStartTime(): ZonedDateTime {
        val selectedDate = DateTimeUtils.formatDateTime(viewModel.selectedDate, "yyyy-MM-dd HH:mm:ss")
        return LocalDateTime.parse(selectedDate, formatter)
            .with(LocalTime.MAX)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
            .atStartOfDay(ZoneId.systemDefault())
            .minusWeeks(viewModel.currentCheckIn.value?.check_in_frequency?.toLong() ?: 1)
            .plusDays(1)
    }

    /**
     * End of the read window: the last instant of the selected day (23:59:59.999999999) in the
     * system zone, whatever time was picked.
     */
    private fun getEndTime(): ZonedDateTime {
        val selectedDate = DateTimeUtils.formatDateTime(viewModel.selectedDate, "yyyy-MM-dd HH:mm:ss")
        val instant = LocalDateTime.parse(selectedDate, formatter)
            .with(LocalTime.MAX)
            .atZone(ZoneId.systemDefault())
        return instant
    }

    internal fun populateFieldsWithWearableData(fieldValue: String?, fieldName: String?) {
        // Values failing WearableHelper.isValidValue are ignored. A field with the given name is
        // overwritten only on a new check-in or when it was already filled from a wearable, so
        // values typed into a loaded check-in are kept. An overwritten field is then marked as
        // wearable-sourced.
        if (WearableHelper.isValidValue(fieldValue.orEmpty())) {
            var currentField: KIOFormField? = null
            var indexForUpdate: Int? = null
            viewModel.currentCheckIn.value?.let {
                it.content?.let { list ->
                    currentField = list.find { oldField -> oldField.name == fieldName }
                    currentField?.let {field ->
                        if (viewModel.isNewCheckIn == true || field.wearable_value == true) {
                            indexForUpdate = viewModel.currentCheckIn.value?.content?.indexOf(field)
                            field.wearable_value = true
                            field.stringValue = fieldValue

                            // Refreshes just the changed row when its index is known, otherwise
                            // the whole list.
                            indexForUpdate?.let { index ->
                                presenter?.recyclerView?.adapter?.notifyItemChanged(index)
                            } ?: run {
                                presenter?.recyclerView?.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }
}

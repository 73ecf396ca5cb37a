/*
 * Drives the daily check-in screen. On construction it creates a presenter bound to the fragment,
 * attaches an adapter to its list and wires observers and buttons. It then either asks what to do
 * with a cached check-in that could not be synced, or fetches a fresh form from the server. The
 * view model's currentCheckIn live data is the shared state: loadData writes it, the observer
 * passes each emitted form to the presenter and starts a Health Connect read, and
 * populateFieldsWithWearableData edits its fields in place. The selected date sets both the date
 * picker's starting day and the time window used to read wearable data.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.base.KahunasWorkManagerHelper
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInAdapter
import com.valterel.kahunas.checkIn.fillCheckIn.model.HealthConnectData
import com.valterel.kahunas.extensions.isViewReady
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.supportingFiles.wearables.CheckInType
import com.valterel.kahunas.supportingFiles.wearables.HealthConnectProvider
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import com.valterel.kahunas.supportingFiles.wearables.WearableHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

/**
 * Holds the fragment, its view model and an optional incoming date string in "yyyy-MM-dd" form.
 * All setup happens in init, so a new instance is needed for each view of the fragment.
 */
class FillDailyCheckInProvider(var controller: FillDailyCheckInFragment,
                               var viewModel: FillDailyCheckInViewModel,
                               var selectedDateTime: String? = null) {

    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    internal var presenter: FillDailyCheckInPresenter? = null

    init {

        // The presenter must exist before the adapter is attached and before initTargets, which
        // reads its buttons and date field.
        this.presenter = FillDailyCheckInPresenter(this.controller)
        this.presenter?.recyclerView?.setAdapter(FillCheckInAdapter(this.viewModel, null, CheckInType.DAILY, null))

        viewModel.fetchData()
        // The date is parsed before initTargets runs, because initTargets shows it in the
        // presenter and the picker opens on it.
        viewModel.selectedDateNew = DateTimeUtils.convertStrToDateTime(selectedDateTime ?: "", "yyyy-MM-dd")
        this.initTargets()
        // If the form already has content, nothing is fetched here. The dialog only appears when
        // unsynced data is also flagged, and otherwise the existing content is kept as it is.
        if (viewModel.currentCheckIn.value?.content != null && viewModel.currentCheckIn.value?.content!!.isNotEmpty())
            this.handleDataPrevention()
        else
            this.loadData()

    }

    private fun initTargets() {

        // The observer is tied to the view lifecycle owner, so it stops receiving updates once the
        // view is destroyed. It fires for every assignment, including loadData's first assignment,
        // which has no fetched fields yet, and again after the fetch.
        this.viewModel.currentCheckIn.observe(this.controller.getViewLifecycleOwner(), FillDailyCheckInProviderSamAndroidxLifecycleObserverClosure0 { form ->
            this.presenter?.setData(form as KIOCheckInForm?)
            getGoogleHealthConnectData()
        })

        this.controller.binding?.headerView?.backButton?.setOnClickListener{
            this.controller.onBackPressed()
        }
        this.presenter?.submitButton?.setOnClickListener{
            this.submitPressed()
        }
        this.presenter?.laterButton?.setOnClickListener{
            this.laterPressed()
        }

        this.initDateInput()
        this.presenter?.setSelectedDate(viewModel.selectedDateNew)
    }

    /**
     * Both a saved check-in string and the unable-to-sync flag must be present. The daily habit
     * worker is cancelled before the user is asked.
     */
    private fun handleDataPrevention() {

        if(this.haveCheckInDataToBeSynched()){
            KahunasWorkManagerHelper.cancelDailyHabitWorker(this.controller.requireContext())
            this.dataSyncingDialog()
        }
    }

    private fun dataSyncingDialog() {

        this.controller.getActivity()?.let { activity ->

            with(Extensions) {
                // "Yes" drops the cached check-in, empties the list and reloads a blank form from
                // the server. "No" triggers the submit button, so the cached content goes through
                // the normal submitPressed checks.
                activity.showAlert(activity.getString(R.string.checkin), activity.getString(R.string.checkin_sycnh_in_progress), activity.getString(R.string.yes),
                        { dialogInterface, whichButton ->
                            FillDailyCheckInViewModel.clearDailyCheckInCache()
                            this@FillDailyCheckInProvider.viewModel.currentCheckIn.value?.content = null
                            this@FillDailyCheckInProvider.presenter?.recyclerView?.getAdapter()?.notifyDataSetChanged()
                            this@FillDailyCheckInProvider.loadData()
                        }, null, null, activity.getString(R.string.no),
                        { dialogInterface, whichButton ->
                            this@FillDailyCheckInProvider.presenter?.submitButton?.callOnClick()
                        })
            }
        }
    }

    private fun haveCheckInDataToBeSynched(): Boolean {

        val currentCheckInStr = DataManager.shared.getSavedString("FillDailyCheckIn.currentCheckIn")
        // The flag defaults to false, so a cached string alone never counts as pending.
        return !currentCheckInStr.isNullOrEmpty() && DataManager.shared.getBoolean("FillDailyCheckIn.unableToSycnh", false)
    }

    /**
     * Publishes a form shell built from the current user's habit form id and title straight away,
     * then fetches the fields only when that id is non-null. With a null id the screen keeps the
     * empty shell.
     */
    fun loadData() {

        val currentUser = DataManager.shared.getCurrentUser()
        val currentCheckIn = KIOCheckInForm(uuid = currentUser?.habit_form_id,
                title = currentUser?.habit_form_title)
        this.viewModel.currentCheckIn.value = currentCheckIn

        if (currentCheckIn.uuid != null) {
            controller.showProgress(true)
            ApiClient.viewDailyCheckInForm(currentCheckIn.uuid!!, object : ApiHelper.ApiRequestCallback{
                override fun onResponse(response: ApiResponse?) {

                    val gson = Gson()
                    // The response data must be a JSON array of form fields. Any other shape
                    // throws inside the callback.
                    val formFields: ArrayList<KIOFormField> = ArrayList(gson.fromJson(response?.data?.asJsonArray, Array<KIOFormField>::class.java).asList())

                    // Values are carried over by matching name, and the first cached match wins.
                    // For example, a cached field "weight" holding 80 sets the fetched "weight"
                    // field to 80, while fetched fields with no match keep the server's value.
                    val cachedFields = this@FillDailyCheckInProvider.viewModel.currentCheckIn.value?.content
                    formFields.forEach() {fieldNew ->
                        cachedFields?.firstOrNull() { fieldCached ->
                            fieldCached.name == fieldNew.name
                        }?.let { field ->
                            fieldNew.value = field.value
                        }
                    }

                    currentCheckIn.content = formFields
                    // Marking the check-in as new lets wearable data overwrite any field in
                    // populateFieldsWithWearableData, not just fields that were filled from a
                    // wearable before.
                    this@FillDailyCheckInProvider.viewModel.isNewCheckIn = true
                    this@FillDailyCheckInProvider.viewModel.currentCheckIn.value = currentCheckIn
                    controller.showProgress(false)
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    controller.showProgress(false)
                    // Messages containing "found", in any letter case, are not shown. A null
                    // message is treated as empty text for this check, so it still reaches
                    // showFailureMessage.
                    if(!(message ?: "").contains("found", true)) {
                        controller.getActivity()?.let { with(Extensions) { it.showFailureMessage(message) } }
                    }
                }
            })
        }
    }

    private fun submitPressed() {

        /// check if the required fields are filles out
        val missedField = this.viewModel.currentCheckIn.value?.missedField()
        // Required fields are checked first, so a form that is both empty and missing a required
        // field shows the required-field alert.
        if (missedField != null) {
            this.controller.getActivity()?.let { activity -> with(Extensions) { activity.showAlert("", "\"" + missedField + "\" is required") } }
            return
        }

        // When the form is null, neither alert applies and submitCheckIn is reached, but it then
        // does nothing because fieldsMap is null.
        if (this.viewModel.currentCheckIn.value != null && this.viewModel.currentCheckIn.value!!.isEmpty()) {

            this.controller.getActivity()?.let { activity -> with(Extensions) { activity.showAlert("", "At least one field must be filled out to submit the form") } }

        } else {

            // Send the request
            this.submitCheckIn()
        }
    }

    private fun submitCheckIn() {
        val fieldsMap = this.viewModel.currentCheckIn.value?.fieldsMap
        if (fieldsMap != null) {

            val parameters = HashMap<String, Any?>()
            parameters["habit_form_id"] = ApiClient.toRequestBody(this.viewModel.currentCheckIn.value?.uuid)
            parameters["type"] = ApiClient.toRequestBody("complete")
            parameters["formfields"] = ApiClient.toRequestBody(Gson().toJson(fieldsMap).toString())
            parameters["check_in_date_timestamp"] = ApiClient.toRequestBody(DateTimeUtils.getUnixTimestamp(viewModel.selectedDateNew))

            // Local saving happens before the request is sent. The outcome is then routed through
            // either to one of three handlers that receive this provider.
            this.viewModel.saveData()
            this.viewModel.submitDailyCheckIn {
                it.either(FillDailyCheckInProviderSubmitCheckInClosure1x1x1(this), FillDailyCheckInProviderSubmitCheckInClosure1x1x2(this), FillDailyCheckInProviderSubmitCheckInClosure1x1x3(this))
            }
        }
    }

    internal fun isDateToday(dateString: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        // Only the date part is kept, as written in the string, and the offset is not applied. It
        // is compared with today's date on the device, and a string that does not match the
        // pattern throws.
        val dateTime = LocalDate.parse(dateString, formatter)
        return dateTime == LocalDate.now()
    }

    internal fun showErrorAlert() {

        this.controller.binding?.submitButton?.let {
            // The dialog is only built when the submit button's view is ready, so the failure is
            // silent otherwise.
            if (it.isViewReady()) {
                val builder = AlertDialog.Builder(this.controller.requireContext())
                builder.setTitle(this.controller.getString(R.string.oops_error_title))
                builder.setMessage(this.controller.getString(R.string.oops_error_msg))
                // Pressing OK schedules the periodic daily check-in work before leaving the
                // screen. Because the dialog cannot be cancelled, OK is the only way to close it.
                builder.setPositiveButton(this.controller.getString(R.string.ok_title)) { dialog, which ->

                    this.controller.requireContext().applicationContext?.let {
                        KahunasWorkManagerHelper.schedulePeriodicWorkForDailyCheckIn(it)
                    }

                    this.controller.onBackPressed(true)
                }
                builder.setCancelable(false)
                builder.create().show()
            }

        }
    }

    fun laterPressed() {
        var activity: AppCompatActivity? = null
        if (this.controller.getContext() != null) {
            // The activity may stay null. The reminder is still removed and scheduled with it, but
            // no alert is shown and the screen is not closed.
            activity = Extensions.getActivity(this.controller.getContext()!!)
        }

        // Any existing check-in reminder is removed before a new one is scheduled, so repeated
        // taps on "later" leave only one reminder, 2 hours from now.
        LocalNotificationsHelper.shared.removeScheduledNotification(activity, LocalNotificationsHelper.DailyCheckInNotificationId)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = Date().time // Current time
        // Calendar.HOUR added to a time in milliseconds moves it forward exactly two hours.
        calendar.add(Calendar.HOUR, 2)

        LocalNotificationsHelper.shared.scheduleNotification(activity,
            "Time for your daily checkin",
            "Checkin each day for more accurate tracking of your progress",
            LocalNotificationsHelper.DailyCheckInNotificationId,
            calendar.timeInMillis)
        if (activity != null) {
            with(Extensions) {
                // The screen only closes after the user taps "Ok" on this alert.
                activity.showAlert("", "Ok, we will remind you in 2 hours", "Ok", DialogInterface.OnClickListener { dialogInterface, i ->
                    dialogInterface.dismiss()
                    this@FillDailyCheckInProvider.controller.onBackPressed(true)
                })
            }
        }
    }

    fun initDateInput() {
        this.presenter?.dateEditText?.setOnClickListener { view ->
            val calendar = Calendar.getInstance().apply {
                timeInMillis = viewModel.selectedDateNew.toDate().time
            }

            val datePicker = DatePickerDialog(
                controller.requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val selectedDateTime = DateTime(year, monthOfYear + 1, dayOfMonth, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))

                    selectedDateTime.toString("yyyy-MM-dd HH:mm:ss")
                    this@FillDailyCheckInProvider.viewModel.selectedDateNew = selectedDateTime
                    presenter?.setSelectedDate(this@FillDailyCheckInProvider.viewModel.selectedDateNew)

                    // Changing the date re-reads wearable data for the new day.
                    getGoogleHealthConnectData()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // Selection is limited to the period from one year ago up to now.
            datePicker.datePicker.maxDate = System.currentTimeMillis()
            datePicker.datePicker.minDate = Calendar.getInstance().apply {
                add(Calendar.YEAR, -1)
            }.timeInMillis
            datePicker.show()
        }
    }

    private fun getGoogleHealthConnectData() {
        // Three things must all hold before permissions are checked: the Health Connect SDK is
        // available for this app's package, Health Connect is available on the device, and the
        // stored connected flag is set.
        if(this.controller.requireContext()?.let { this@FillDailyCheckInProvider.controller.requireActivity()?.packageName?.let { it1 -> HealthConnectProvider.isHealthConnectSDKAvailable(it, it1) } } == true && HealthConnectProvider.isHealthConnectAvaialable(this.controller.requireContext()!!) == true) {
            if(DataManager.shared.getBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED)) {
                this.checkPerrmissions()
            }
        }
    }

    private fun checkPerrmissions() {
        // Check if the user has granted all the permissions
        CoroutineScope(Dispatchers.IO).launch() {
            if(this@FillDailyCheckInProvider.controller.getContext()?.let {
                    HealthConnectProvider.isAllHealthPermissionsGranted(
                        it
                    )
                } == true) {
                this@FillDailyCheckInProvider.loadUserWearableData()
            }
        }
    }

    private suspend fun loadUserWearableData() {
        try {
            val startTime = this.getStartTime()
            val endTime = this.getEndTime()
            val wearableData = HealthConnectProvider.getHealthConnectData(this.controller.requireContext(), startTime, endTime, CheckInType.DAILY)
            // The result is cast to HealthConnectData and handed to a closure that runs on the
            // main thread.
            withContext(Dispatchers.Main, FillDailyCheckInProviderLoadUserWearableDataClosure2x1(this@FillDailyCheckInProvider, wearableData as HealthConnectData))
        } catch (e: Exception) {
            Log.w("asdasdas","end: "+e.localizedMessage)
            Log.e("HealthConnect", "Error reading loadUserWearableData: ${e.localizedMessage}")
        }
    }

    private fun getStartTime(): ZonedDateTime {
        // Midnight is taken in Joda's default zone and then expressed in the system default zone.
        // A selected time of 14:30 gives a window start of 00:00 on that day.
        return this.viewModel.selectedDateNew.withTimeAtStartOfDay().toDate().toInstant().atZone(ZoneId.systemDefault())
    }

    private fun getEndTime(): ZonedDateTime {
        // Last millisecond of the selected day: one day after midnight of the selected day, minus
        // 1 ms, so the window matches the start whatever hour and minute the selected date carries.
        return this.viewModel.selectedDateNew.withTimeAtStartOfDay().plusDays(1).minusMillis(1).toDate().toInstant().atZone(ZoneId.systemDefault())
    }

    /**
     * Writes a wearable reading into the field with the matching name, if the value passes
     * isValidValue.
     */
    internal fun populateFieldsWithWearableData(fieldValue: String, fieldName: String) {
        if(WearableHelper.isValidValue(fieldValue)) {
            val targetElement = this.viewModel.currentCheckIn.value?.content?.let { formFields ->
                formFields.firstOrNull { field ->
                    field.name == fieldName
                }
            }
            // In a resumed check-in, only fields already filled from a wearable are overwritten,
            // so values typed by the user are kept. Setting wearable_value to true lets later
            // readings keep updating the field.
            if((this.viewModel.isNewCheckIn == true || targetElement?.wearable_value == true) && targetElement != null) {
                val indexTarget = viewModel.currentCheckIn.value?.content?.indexOf(targetElement)
                targetElement.stringValue = fieldValue
                targetElement.wearable_value = true
                // Refreshing only the changed row avoids redrawing the whole list. A full refresh
                // is used only when the index could not be found.
                if (indexTarget != null) {
                    this.presenter?.recyclerView?.adapter?.notifyItemChanged(indexTarget)
                } else {
                    this.presenter?.recyclerView?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

}

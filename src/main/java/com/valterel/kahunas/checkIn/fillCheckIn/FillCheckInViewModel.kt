/*
 * Holds the check-in form being filled in and saves it as JSON drafts in the shared DataManager,
 * so it can be restored later. saveData writes the draft under the regular or Q&A key, chosen by
 * isQnA, and fetchData reads it back from the same key, so isQnA must have the same value when
 * saving and restoring. submitCheckIn starts the video uploads and gives the per-upload closures a
 * shared pending counter, a video-id map and once-only flags; the weekly check-in then goes out
 * through submitWeeklyCheckIn. clearScreenCache removes the draft entries and the compressed video
 * files.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.checkIn.dailyCheckIn.FillDailyCheckInViewModel
import com.valterel.kahunas.data.business.SubmitVideoUseCase
import com.valterel.kahunas.data.business.WeeklyCheckInUseCase
import com.valterel.kahunas.goal.GoalViewViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import java.io.File
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class FillCheckInViewModel: ViewModel(), KoinComponent {
    val submitVideoUseCase by inject<SubmitVideoUseCase>()
    val weeklyCheckInUseCase by inject<WeeklyCheckInUseCase>()
    var editCheckInUUID: String? = null
    /**
     * saveData serializes this LiveData's value, and a null value is stored as the text "null".
     */
    open var currentCheckIn: MutableLiveData<KIOCheckInForm> = MutableLiveData()
    var isEditRequest = false
    var isQnA = false
    var welcomeVideo: String? = null
    open var permissionsGranted = MutableLiveData<Boolean>()

    companion object{
        const val checkInSavedDateKey = "FillCheckIn.dateCheckIn"
        const val checkInSelectedDateKey = "FillCheckIn.selectedDateCheckIn"
        const val unableToSycnh = "FillCheckIn.unableToSycnh"
        const val currentDataKey = "FillCheckIn.currentCheckIn"
        const val currentQnADataKey = "FillCheckIn.currentQnACheckIn"

        // Deletes the saved keys below and every compressed file path that DataManager still
        // lists; paths whose file no longer exists are skipped.
        fun clearScreenCache() {
            DataManager.getShared().deleteSavedString(unableToSycnh)
            DataManager.getShared().deleteSavedString(currentDataKey)
            DataManager.getShared().deleteSavedString(currentQnADataKey)
            DataManager.getShared().deleteSavedString(checkInSelectedDateKey)

            //delete compressed files
            val files = DataManager.getShared().getCompressedFilesData()
            if (files != null) {
                for (file in files) {
                    val fileObj = File(file)
                    if (fileObj.exists()) {
                        fileObj.delete()
                    }
                }
            }
        }

    }

    /**
     * Nullable flag; fetchData sets it to false when it restores a saved draft.
     */
    var isNewCheckIn: Boolean? = false

    /**
     * Both default to the current UTC time when the view model is created; fetchData can replace
     * selectedDate with the stored value.
     */
    var selectedDate:DateTime = DateTimeUtils.getCurrentDateTimeUTC()
    var selectedTime: DateTime = DateTimeUtils.getCurrentDateTimeUTC()
    /**
     * Q&A drafts store only the form, and FillDailyCheckInViewModel or GoalViewViewModel instances
     * store nothing here; any other instance stores the form, the save day and selectedDate.
     */
    open fun saveData() {
        if (isQnA) {
            DataManager.getShared()
                .saveString(Gson().toJson(currentCheckIn.value), currentQnADataKey)
        }else if (this is FillDailyCheckInViewModel || this is GoalViewViewModel) {

        }
        else {
            try {
                DataManager.getShared()
                    .saveString(Gson().toJson(currentCheckIn.value), currentDataKey)
                // Stores today's date as day and short month, for example "5 Mar".
                DataManager.getShared().saveString(
                    DateTimeUtils.formatDateTime(
                        DateTimeUtils.getCurrentDateTime(), "d MMM"
                    ).toString(), checkInSavedDateKey
                )

                // Uses the same pattern that fetchData parses with, so the selected date
                // round-trips.
                DataManager.getShared().saveString(DateTimeUtils.formatDateTime(
                    selectedDate, "yyyy-MM-dd HH:mm:ss"
                ).toString(),  checkInSelectedDateKey)

            } catch (e: Exception) {
                // A serialization or storage failure is only printed, and the in-memory state is
                // kept.
                e.printStackTrace()
            }
        }
    }

    open fun fetchData() {
        if (isQnA) {
            val currentQuestionsData = DataManager.getShared().getSavedString(currentQnADataKey)
            if (currentQuestionsData != null) {
                currentCheckIn.value =
                    Gson().fromJson(currentQuestionsData, KIOCheckInForm::class.java)
            }
        } else {
            val currentCheckInData = DataManager.getShared().getSavedString(currentDataKey)
            // Gson writes a null form as "null", so that text is also treated as no saved draft.
            if (currentCheckInData != null && currentCheckInData != "null") {
                isNewCheckIn = false
                currentCheckIn.value =
                    Gson().fromJson(currentCheckInData, KIOCheckInForm::class.java)

                // The selected date is restored only together with a saved form; if no date is
                // stored, the current value stays.
                val selectedDateLocaleTime = DataManager.getShared().getSavedString(checkInSelectedDateKey)
                if (selectedDateLocaleTime != null) {
                    selectedDate = DateTimeUtils.convertStrToDateTime(selectedDateLocaleTime, "yyyy-MM-dd HH:mm:ss")
                }
            }
        }
    }

    /**
     * The result of submitVideoUseCase is a map of uploads, and each entry goes to
     * FillCheckInViewModelSubmitCheckInClosure1x1 together with the shared objects created below.
     */
    fun submitCheckIn(libraryId: String, either: ((Either<ErrorEntity, BaseUseCase.None>) -> Unit)) {
        viewModelScope.launch {
            val flowsMap = submitVideoUseCase(libraryId)
            // Number of uploads still pending; the success closure that brings it to 0 sends the
            // weekly check-in.
            val flowsSize = AtomicReference<Int?>(flowsMap.size)
            val videoIdsMap: HashMap<String, String?> = HashMap()
            // These flags make the error and the loading state reach either only once per
            // submission.
            val haveInvokedError = AtomicReference<Boolean?>(false)
            val isLoading = AtomicReference<Boolean?>(false)

            flowsMap.forEach(
                FillCheckInViewModelSubmitCheckInClosure1x1(
                    this@FillCheckInViewModel, flowsSize, either, haveInvokedError, videoIdsMap, isLoading
                )
            )
        }
    }

    internal fun submitWeeklyCheckIn(videoIds: HashMap<String, String?>?, either: ((Either<ErrorEntity, BaseUseCase.None>) -> Unit)) {
        // The draft is written before the request starts, so the current form is on disk while the
        // request runs.
        saveData()
        viewModelScope.launch {

            // videoIds is null when an upload returned ProceedWithNextAction instead of a video
            // id.
            val flow = weeklyCheckInUseCase(videoIds)
            flow.collect(FillCheckInViewModelSubmitWeeklyCheckInClosure1x1(either))
        }

    }
}

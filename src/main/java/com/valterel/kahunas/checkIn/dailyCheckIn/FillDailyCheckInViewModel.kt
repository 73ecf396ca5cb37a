/*
 * Keeps a daily habit form draft in DataManager storage and sends it. saveData writes the form as
 * JSON together with the selected day, and fetchData reads the form back. submitDailyCheckIn runs
 * the check-in use case and sets a flag when the send fails. The three companion keys are the only
 * shared state, and clearDailyCheckInCache removes all of them together.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.data.business.DailyHabitCheckInUseCase
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Daily habit form: the draft and its day are kept under the "FillDailyCheckIn." keys, which
 * DailyHabitCheckInUseCase and DailyCheckInDataSynchWorker read back.
 */
class FillDailyCheckInViewModel : FillCheckInViewModel() {
    private val dailyHabitCheckInUseCase by inject<DailyHabitCheckInUseCase>()

    /**
     * Midnight of the current day. saveData writes it as yyyy-MM-dd HH:mm:ss, so an unchanged
     * value is saved with a time part of 00:00:00.
     */
    var selectedDateNew: DateTime = DateTimeUtils.getCurrentDateTime().withTimeAtStartOfDay()

    companion object {
        const val currentDailyDataKey = "FillDailyCheckIn.currentCheckIn"
        const val selectedDailyDateKey = "FillDailyCheckIn.selectedDateCheckIn"
        const val unableToSycnh = "FillDailyCheckIn.unableToSycnh"

        fun clearDailyCheckInCache() {
            DataManager.getShared().deleteSavedString(currentDailyDataKey)
            DataManager.getShared().deleteSavedString(selectedDailyDateKey)
            DataManager.getShared().deleteSavedBoolean(unableToSycnh)
        }
    }

    override fun saveData() {
        // With no form in memory nothing is written, so any earlier draft and date stay as they
        // were.
        val form = currentCheckIn.value ?: return
        DataManager.getShared().saveString(Gson().toJson(form), currentDailyDataKey)
        DataManager.getShared().saveString(
            DateTimeUtils.formatDateTime(selectedDateNew, "yyyy-MM-dd HH:mm:ss").toString(), selectedDailyDateKey
        )
    }

    override fun fetchData() {
        val saved = DataManager.getShared().getSavedString(currentDailyDataKey)
        // A missing key, or a stored literal null (what Gson writes for a null value), counts as
        // no draft and leaves the form and isNewCheckIn unchanged.
        if (saved != null && saved != "null") {
            isNewCheckIn = false
            currentCheckIn.value = Gson().fromJson(saved, KIOCheckInForm::class.java)
        }
    }

    /**
     * Sends the saved draft. A failure leaves the draft in place and marks it unsynced, so the
     * screen offers it again and the sync worker can send it later.
     */
    fun submitDailyCheckIn(either: (Either<ErrorEntity, BaseUseCase.None>) -> Unit) {
        viewModelScope.launch {
            // Each result the flow emits is passed on to the callback. The unsynced flag is
            // written before the callback runs, so the callback can already see it, and a success
            // does not clear the flag here.
            dailyHabitCheckInUseCase().collect { result ->
                if (result is Either.Error) {
                    DataManager.getShared().saveBoolean(unableToSycnh, true)
                }
                either(result)
            }
        }
    }
}

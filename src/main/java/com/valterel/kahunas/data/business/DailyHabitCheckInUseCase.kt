/*
 * Turns locally saved check-in form state into named RequestBody fields and submits them through
 * the check-in repository. invoke depends on getCheckInMap, which combines the saved form, a
 * chosen date and the current user's details; the repository supplies the result flow.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.checkin.repository.CheckInDataRepository
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

class DailyHabitCheckInUseCase(
    private val checkinRepository: CheckInDataRepository
) {
    operator fun invoke(): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        // With no saved form, callers get a flow that emits one Unknown error instead of a
        // repository call.
        val checkInMap = getCheckInMap() ?: return flow { emit(Either.Error(ErrorEntity.Unknown(Throwable()))) }
        return checkinRepository.submitDailyCheckIn(checkInMap)
    }

    /**
     * Returns null only when no form string is saved, because the return inside let leaves the
     * method as soon as one exists.
     */
    private fun getCheckInMap(): HashMap<String, RequestBody>? {
        val checkInFormString = DataManager.shared.getSavedString("FillDailyCheckIn.currentCheckIn")
        checkInFormString?.let { data ->
            var selectedDate = DateTimeUtils.getCurrentDateTime().withTimeAtStartOfDay()
            val gson = Gson()
            val checkInForm = gson.fromJson(data, KIOCheckInForm::class.java)
            DataManager.shared.getSavedString("FillDailyCheckIn.selectedDateCheckIn")?.let {
                selectedDate = DateTimeUtils.convertStrToDateTime(it, "yyyy-MM-dd HH:mm:ss")
            }
            return hashMapOf<String, RequestBody>().apply {
                this["habit_form_id"] = ApiClient.toRequestBody(checkInForm.uuid)
                this["type"] = ApiClient.toRequestBody("complete")
                this["formfields"] = ApiClient.toRequestBody(gson.toJson(checkInForm.fieldsMap).toString())
                this["check_in_date_timestamp"] = ApiClient.toRequestBody(DateTimeUtils.getUnixTimestamp(selectedDate))
                val currentUser = DataManager.shared.currentUser
                this["user_device"] =
                    ApiClient.toRequestBody("android")
                this["user_type"] =
                    ApiClient.toRequestBody(currentUser?.company ?: "")
                this["user_uuid"] =
                    ApiClient.toRequestBody(currentUser?.uuid ?: "")
                this["token"] =
                    ApiClient.toRequestBody(currentUser?.user_token ?: "")
                // Coach id falls back from the user's coach_uuid to the theme manager's coach id,
                // then to an empty string. A missing user also leaves the type, uuid and token
                // fields empty.
                this["coachid"] =
                    ApiClient.toRequestBody(
                        currentUser?.coach_uuid ?: (KIOThemeManager.shared.getCoachId() ?: "")
                    )
            }
        }
        return null
    }
}

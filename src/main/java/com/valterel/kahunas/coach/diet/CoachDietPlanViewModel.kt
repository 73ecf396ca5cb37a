/*
 * Fetches the nutrition days a client has logged between two dates and publishes either the parsed
 * list or an error event through LiveData. loadData reduces both dates to yyyy-MM-dd strings in
 * the default locale and turns each into a Unix timestamp string with DateTimeUtils before calling
 * ApiClient. On success the callback parses the JSON array with Gson, stores it and posts it to
 * loggedDaysList. Any parse failure or request failure is posted to errorEventsLiveData instead.
 * postValue is used, so the callback may run on any thread.
 */
package com.valterel.kahunas.coach.diet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CoachDietPlanViewModel : ViewModel() {
    var loggedDaysList = MutableLiveData<ArrayList<KIONutritionLogDay>>()
    var errorEventsLiveData = MutableLiveData<ErrorEvents>()
    /**
     * Holds the latest parsed list and is replaced as a whole on each successful response, never
     * appended to.
     */
    private var loggedDaysData: ArrayList<KIONutritionLogDay> = arrayListOf()

    fun loadData(
        startTime: Date,
        endTime: Date,
        userUuid: String?,
    ){
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Format the date using the custom format
        val formattedStartDate = dateFormat.format(startTime.time).toString()
        val formattedEndDate = dateFormat.format(endTime.time).toString()
        // Formatting first drops the time of day, so from and to depend only on the calendar date,
        // for example any time on the same local day gives the same value.
        val from = DateTimeUtils.convertStrToUnixTimestampKeepLocalDate(formattedStartDate, "yyyy-MM-dd").toString()
        val to = DateTimeUtils.convertStrToUnixTimestampKeepLocalDate(formattedEndDate, "yyyy-MM-dd").toString()

        // A null userUuid is sent as an empty string.
        ApiClient.viewClientNutrition(from, to, userUuid ?: "", object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try{
                    // A null response or null data makes fromJson return null, so asList throws
                    // and the catch reports a ParsingError; data that is not a JSON array throws
                    // from asJsonArray and is handled the same way.
                    loggedDaysData = ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIONutritionLogDay>::class.java).asList())
                    loggedDaysList.postValue(loggedDaysData)
                }catch (e: Exception){
                    e.printStackTrace()
                    // ParsingError carries a string resource id, while ResponseError carries the
                    // raw server message.
                    errorEventsLiveData.postValue(ErrorEvents.ParsingError(R.string.nutrition_parsing_error))
                }
            }

            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?,
            ) {
                // The status code is ignored, and the message may be null.
                errorEventsLiveData.postValue(ErrorEvents.ResponseError(message))
            }
        })
    }

    sealed class ErrorEvents {
        data class ParsingError(val message: Int) : ErrorEvents()
        data class ResponseError(val message: String?) : ErrorEvents()
    }
}

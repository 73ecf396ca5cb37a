/*
 * Holds the daily weight screen's state as LiveData: the current user, the selected date (starting
 * at the current UTC time), a week flag starting true, and the latest API response. The JSON array
 * in that response is parsed again on every read of weightsArray or unit(), so each result
 * reflects the current data.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.weight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODailyWeightItem
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import org.joda.time.DateTime

class ViewDailyWeightViewModel : ViewModel() {
    var currentUser = MutableLiveData<KIOUser>()
    var selectedDate = MutableLiveData<DateTime>().apply { value = DateTimeUtils.getCurrentDateTimeUTC() }
    var weekSelected = MutableLiveData<Boolean>().apply { value = true }
    var data = MutableLiveData<ApiResponse?>()

    private fun getDataArray(): ArrayList<KIODailyWeightItem>?{
        try {
            // Any failure is caught and turns into null, including null data, which makes
            // kioDailyWeights null and toList throw, or data that is not a JSON array.
            val kioDailyWeights = Gson().fromJson(data.value?.data?.asJsonArray, Array<KIODailyWeightItem>::class.java)
            return ArrayList<KIODailyWeightItem>().apply { addAll(kioDailyWeights.toList()) }
        }
        catch (ex: Exception){
            ex.printStackTrace()
        }
        return null
    }
    val weightsArray: ArrayList<Float>
        get() {
        return ArrayList<Float>().apply {
            getDataArray()?.forEach {
                // A missing weight becomes 0f, so the list keeps one entry per item; weights 70.5
                // and null give [70.5, 0.0].
                this@apply.add(it.weight ?: 0f)
            }
        }
    }
    fun unit(): String?{
        // Only the first item's unit is used; empty or unparsable data gives null.
        return getDataArray()?.firstOrNull()?.unit
    }
}

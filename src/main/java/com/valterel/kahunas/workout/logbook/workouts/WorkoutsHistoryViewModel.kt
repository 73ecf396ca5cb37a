/*
 * Fetches the workouts a user logged in one month and publishes the outcome: the list through
 * workouts, a failure message through error. loadData needs currentUser to be set first.
 * selectedMonth defaults to the month in which the view model was created.
 */
package com.valterel.kahunas.workout.logbook.workouts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import org.joda.time.DateTime

class WorkoutsHistoryViewModel : ViewModel() {

    companion object {
        /** Month sent to the workout log list. */
        const val dateFormat = "yyyy-MM"
    }

    var currentUser: KIOUser? = null
    var selectedMonth: DateTime = DateTime.now()
    val workouts = MutableLiveData<ArrayList<KIOLoggedWorkout>>()
    val error = MutableLiveData<String?>()

    /** The workouts the user logged in the selected month. */
    fun loadData() {
        // Without a user uuid no request is made, and neither LiveData changes.
        val userId = currentUser?.uuid ?: return
        ApiClient.workoutsHistory(userId, selectedMonth, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Any parsing error, such as data that is not a JSON array, publishes an empty
                // list, which clears the rows shown.
                workouts.value = try {
                    ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOLoggedWorkout>::class.java).asList())
                } catch (e: Exception) {
                    ArrayList()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // The message may be null; it is published as is for the fragment to show.
                error.value = message
            }
        })
    }
}

/*
 * Keeps the state of a workout-day editor: the plan and day being edited, the attachments, and two
 * logging flags. It offers two operations on that state. Media deletion sends a server request and
 * reports back through a callback. Adding a default set delegates to the current day's exercise
 * list.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan

import java.util.ArrayList

class EditWorkoutDayViewModelNew : ViewModel() {

    var currentWorkoutPlan: WorkoutPlan? = null
    var currentWorkoutDay: WorkoutDay? = null
    var attachments = ArrayList<Any>()
    var havePreviousLoggedData = false
    var loggingEmptySimplePlan = false

    fun dellMedia(
        parentuuid: String,
        media: KIOAttachment,
        callback: (changedMessage: String?) -> Unit
    ) {
        // Only media with a server path is deleted. For any other attachment the callback is never
        // invoked, so callers must not wait on it.
        if (media.isMediaPath) {
            println("DEII_MEDIA " + media.mediaPath)
            ApiClient.dellMedia(
                parentuuid, media.mediaPathUUID,
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        // Null means success. onFailure passes the server's message instead, which
                        // may itself be null.
                        callback(null)
                    }

                    override fun onFailure(
                        code: Int?,
                        message: String?,
                        response: ApiResponse?
                    ) {
                        callback(message)
                    }
                }
            )
        }
    }

    fun addDefaultSetForNewExercise(workoutExercise: WorkoutExercise) {
        currentWorkoutDay?.exercise_list?.addDefaultSetForNewWorkoutExercise(workoutExercise)
    }
}

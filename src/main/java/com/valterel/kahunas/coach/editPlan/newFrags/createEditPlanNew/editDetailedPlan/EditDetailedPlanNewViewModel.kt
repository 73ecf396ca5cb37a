/*
 * Holds the plan editor's state, which the fragment seeds and EditDetailedPlanNewProvider reads.
 * The plan sits in LiveData, beside its uuid, the user, flags taken from the fragment arguments,
 * and attachments. The plan can be set from JSON or fetched from the server by loadPlan, whose
 * callback replaces the LiveData value so observers receive the fetched plan.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class EditDetailedPlanNewViewModel : ViewModel() {
    var currentPlanUUID: String? = null




    var currentUser:KIOUser? = null

    var planCurrentDay: Int? = 0
    var currentPlan: MutableLiveData<KIOWorkoutPlanNew> = MutableLiveData()
    /**
     * Stays null when the fragment was given no "getPlan" argument.
     */
    var needToGetPlan: Boolean? = null
    var tagsCouch: MutableLiveData<TagsCouch> = MutableLiveData()

    var attachments: ArrayList<Media> = ArrayList()
    var createNewPlan: Boolean? = null
    var planType: Int? = null
    fun setCurrentPlanFromJson(string: String) {
        val gson = Gson()
        currentPlan.value = gson.fromJson(string, KIOWorkoutPlanNew::class.java)
    }

    /**
     * Does nothing when planUUID is null. On success, a plan that decodes to null is still
     * assigned, which clears currentPlan, and the default weight unit is applied only to a
     * non-null plan. On failure, the message is shown only while the fragment is attached to an
     * activity.
     */
    fun loadPlan(planUUID: String?, controller: EditDetailedPlanNewFragment) {


        val callback: ApiHelper.ApiRequestCallback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val gson = Gson()
                val plan: KIOWorkoutPlanNew? = gson.fromJson(response?.data, KIOWorkoutPlanNew::class.java)
                plan?.setDefaultWeightUnit()
                println("WORKOUT_PLAN_UUID $plan")
                currentPlan.value = plan
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {

                controller.activity?.let { Extensions.showFailureMessage(it, message) }
            }
        }
        planUUID?.let { Section.WorkoutPlans?.let { it1 ->
            ApiClient.viewPlan(it, it1,null, callback)
        } }


    }




    /**
     * A null pos or a missing plan, day or exercise list makes this a no-op. The change mutates
     * the held plan in place without assigning a new value, so currentPlan observers are not
     * notified.
     */
    fun addDefaultSetForNewExercise(workoutExercise: WorkoutExercise?, pos: Int?) {
        pos?.let {
            currentPlan.value?.workout_plan?.workout_days?.get(pos)?.exercise_list?.addDefaultSetForNewWorkoutExercise(
                workoutExercise
            )
        }
    }
}

/*
 * Handles the reply to a diet plan details request by filling the existing plan object from the
 * response and reporting the outcome to the view model. A status of 1 copies the attached
 * document, settings and parsed days, then posts that the plan is loaded. Any other status, a
 * thrown exception or a request failure posts the plan-details error instead.
 */
package com.valterel.kahunas.diet.dietPlan

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class DietPlanViewModelLoadDietPlanClosure (private val currentDietPlan: KIODietPlan?,
                            private val viewModel: DietPlanViewModel): ApiHelper.ApiRequestCallback{
    override fun onResponse(response: ApiResponse?) {
        try {
            Extensions.logLargeString(response.toString(), response.toString())
            // Only status 1 counts as success; a null response or any other status posts the
            // error.
            if(response?.status == 1){
                // Null or non-array data skips the update but the plan is still marked loaded
                // below.
                if(response.data != null && response.data!!.isJsonArray){
                    currentDietPlan?.document_attached = response.document_attached
                    currentDietPlan?.settings = response.settings
                    // Turns the array into KIODietDay objects in a new mutable ArrayList,
                    // replacing earlier days; a parse error lands in the catch.
                    currentDietPlan?.diet_days = ArrayList(Gson().fromJson(response.data?.asJsonArray, Array<KIODietDay>::class.java).asList())
                    // Fall back to the first day's type when the plan has none
                    currentDietPlan?.type  = currentDietPlan?.type ?: currentDietPlan?.diet_days?.firstOrNull()?.type
                }
                KIONutritionLogManager.shared.setCurrentPlanDay()
                viewModel.dietPlanLoaded.postValue(true)
            }else{
                viewModel.dietPlanError.postValue(DietPlanViewModel.ErrorEvents.ErrorGettingPlanDetails)
            }
        }catch (e: Exception){
            e.printStackTrace()
            viewModel.dietPlanError.postValue(DietPlanViewModel.ErrorEvents.ErrorGettingPlanDetails)
        }
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        viewModel.dietPlanError.postValue(DietPlanViewModel.ErrorEvents.ErrorGettingPlanDetails)
    }
}

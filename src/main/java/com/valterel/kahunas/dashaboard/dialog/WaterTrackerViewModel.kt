/*
 * Submits a water-intake amount for the current user and exposes successful responses as LiveData.
 * submitWaterIntake builds request params stamped with the current UTC time, runs the use case in
 * viewModelScope and collects its flow. Each success is posted to waterInTakeData, and failures go
 * to the inherited handleFailure.
 */
package com.valterel.kahunas.dashaboard.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.base.BaseViewModel
import com.valterel.kahunas.business.SubmitWaterConsumedUseCase
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dashaboard.reducer.DashboardReducer
import com.valterel.kahunas.dashaboard.state.DashBoardState
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse
import com.valterel.kahunas.dtos.watertracker.WaterTrackerParams
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import kotlinx.coroutines.launch

class WaterTrackerViewModel(private val submitWaterConsumedUseCase: SubmitWaterConsumedUseCase) :
    BaseViewModel<DashBoardState, DashboardAction>(DashBoardState.DEFAULT, DashboardReducer()) {

    private val _waterInTakeData = MutableLiveData<SubmitWaterTrackerResponse>()
    val waterInTakeData: LiveData<SubmitWaterTrackerResponse>
        get() = _waterInTakeData

    fun submitWaterIntake(quantity: Float) {
        // With no current user the call does nothing: no request is made and the LiveData is not
        // updated.
        DataManager.shared.currentUser?.let {
            viewModelScope.launch {
                val waterTrackerParams = WaterTrackerParams(
                    quantity = quantity,
                    dateTime = DateTimeUtils.formatDateTime(
                        DateTimeUtils.getCurrentDateTimeUTC(),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    token = it.user_token?:""
                )
                // Collection runs for as long as the flow emits and is cancelled with
                // viewModelScope when the ViewModel is cleared.
                submitWaterConsumedUseCase(waterTrackerParams).collect {res->
                    res.either(::handleFailure,{
                        // postValue works from any thread, but quick successive posts may collapse
                        // into only the latest value.
                        _waterInTakeData.postValue(it)
                    },{

                    })
                }
            }
        }
    }

}

/*
 * Loads logged water data for the current user and publishes it through LiveData for a view to
 * observe. Each call builds request parameters from the saved user and the selected user id, then
 * runs the use case in the ViewModel's scope. It then either reports an error through the callback
 * or posts the result.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.water

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.business.GetLoggedWaterDataUseCase
import com.valterel.kahunas.dtos.watertracker.LoggedWaterData
import com.valterel.kahunas.dtos.watertracker.LoggedWaterParams
import com.valterel.kahunas.supportingFiles.DataManager
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WaterInTakeViewModel() : ViewModel(), KoinComponent {

    internal val _loggedWaterMutableLiveData = MutableLiveData<LoggedWaterData>()
    val loggedWaterLiveData: LiveData<LoggedWaterData> = _loggedWaterMutableLiveData

    private val getLoggedWaterDataUseCase by inject<GetLoggedWaterDataUseCase>()

    fun getLoggedWaterData(
        startDate: Long? = null,
        endDate: Long? = null,
        handleErrorState: (Boolean) -> Unit
    ) {

        val currentUser = DataManager.shared.currentUser
        // With no current user, nothing is launched and the callback is never called.
        if(currentUser != null) {
            viewModelScope.launch {
                // A missing coach id, selected user id or token is sent as an empty string rather
                // than stopping the call.
                getLoggedWaterDataUseCase.run(
                    LoggedWaterParams(
                        coach_uuid = currentUser.coach_uuid ?: "",
                        user_uuid = (DataManager.shared.getSavedString("selectedUserUUID")) ?: "",
                        startDate = startDate,
                        endDate = endDate,
                        token = currentUser.user_token ?: ""
                    )
                ).collect {
                    // The first branch reports failure and the second posts the data. The third
                    // does nothing.
                    it.either(
                        {
                            handleErrorState(true)
                        },
                        {
                            // postValue can be called from any thread, but values posted in quick
                            // succession may reach observers as only the last one.
                            _loggedWaterMutableLiveData.postValue(it)
                        },
                        {}
                    )
                }
            }
        }
    }

}

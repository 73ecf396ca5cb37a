/*
 * Account settings view model: it passes a dialog layout id to the screen through a channel and
 * runs time zone and water level unit use cases in viewModelScope. Each operation launches a
 * coroutine that collects the use case's flow and calls the caller's callback once for each
 * emitted value.
 */
package com.valterel.kahunas.profile.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.business.GetTimeZonesUseCase
import com.valterel.kahunas.data.business.UpdateTimeZoneUseCase
import com.valterel.kahunas.data.business.UpdateWaterLevelUnitUseCase
import com.valterel.kahunas.supportingFiles.model.KIOTimezone
import java.util.ArrayList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AccountSettingsFragmentViewModel(
    private val updateTimeZoneUseCase: UpdateTimeZoneUseCase,
    private val updateWaterLevelUnitUseCase: UpdateWaterLevelUnitUseCase,
    private val getTimeZonesUseCase: GetTimeZonesUseCase,
) : ViewModel() {

    /**
     * Rendezvous channel: each send suspends in its own launched coroutine until a collector takes
     * the id, so ids wait instead of being dropped, and receiveAsFlow hands each id to only one
     * collector.
     */
    private val _dialogLayout = Channel<Int>()
    val dialogLayout: Flow<Int> = _dialogLayout.receiveAsFlow()

    fun setDialogLayout(layoutId: Int) {
        viewModelScope.launch {
            _dialogLayout.send(layoutId)
        }
    }

    fun updateTimeZone(timezone: String, callback: (ErrorEntity) -> Unit) {
        viewModelScope.launch {
            updateTimeZoneUseCase.invoke(timezone).collect {
                // Only the ErrorEntity lambda reaches the caller; the other two lambdas do
                // nothing, so the callback is never called on success.
                it.either(
                    { throwable ->
                        callback(throwable)
                    },
                    {
                        //Nothing To do with this as SETTINGS update was successful.
                    },
                    {
                    },
                )
            }
        }
    }

    fun updateWaterLevelUnit(
        userUnit: String,
        callback: (
            Either<ErrorEntity, BaseUseCase.None>,
        ) -> Unit,
    ) {
        viewModelScope.launch {
            // Each emitted Either, error or success, goes to the callback as it is.
            updateWaterLevelUnitUseCase.invoke(userUnit).collect {
                callback(
                    it,
                )
            }
        }
    }

    fun fetchTimeZones(
        callback: (
            Either<ErrorEntity, ArrayList<KIOTimezone>>,
        ) -> Unit,
    ) {
        viewModelScope.launch {
            // Like the water level update, each emitted result goes to the callback unchanged.
            getTimeZonesUseCase.invoke().collect {
                callback(
                    it,
                )
            }
        }
    }
}

package com.valterel.kahunas.dashaboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.base.BaseViewModel
import com.valterel.kahunas.business.GetDailyHabitsLogs
import com.valterel.kahunas.business.GetUserLocalConfigUseCase
import com.valterel.kahunas.business.MessagesUnreadBadgeCountUseCase
import com.valterel.kahunas.business.SubmitWaterConsumedUseCase
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dashaboard.reducer.DashboardReducer
import com.valterel.kahunas.dashaboard.state.DashBoardState
import com.valterel.kahunas.data.business.FetchAndUpdateUserProfileUseCase
import com.valterel.kahunas.data.business.GetClientGraphData
import com.valterel.kahunas.data.business.UpdatePushTokenUseCase
import com.valterel.kahunas.dtos.dailyhabit.ViewDailyHabitLogsParams
import com.valterel.kahunas.dtos.graph.ClientDataRequestType
import com.valterel.kahunas.dtos.graph.GetClientGraphParams
import com.valterel.kahunas.dtos.watertracker.WaterTrackerParams
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.WaterTracker
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val getDailyHabitsLogs: GetDailyHabitsLogs,
    private val getClientGraphData: GetClientGraphData,
    private val messagesUnreadBadgeCountUseCase: MessagesUnreadBadgeCountUseCase,
    private val fetchAndUpdateUserProfileUseCase: FetchAndUpdateUserProfileUseCase,
    private val submitWaterConsumedUseCase: SubmitWaterConsumedUseCase,
    private val userLocalConfig: GetUserLocalConfigUseCase,
    internal val updatePushTokenUseCase: UpdatePushTokenUseCase
) : BaseViewModel<DashBoardState, DashboardAction>(DashBoardState.DEFAULT, DashboardReducer()) {

    internal var waterTracker: WaterTracker? = null
    val waterTrackerRecordUpdate = MutableLiveData<WaterTracker>()
    var hideAlertDialogLiveData = MutableLiveData(false)

    override fun processAction(action: DashboardAction) {
        super.processAction(action)
        when (action) {
            is DashboardAction.GetUserLocalConfig -> this.getUserConfig()
            is DashboardAction.RefreshUserProfile -> this.getUserProfile().also { this.fetchChatUnreadBadgeCountUseCase() }
            is DashboardAction.GetWeightGraphData -> this.fetchClientGraphData(
                action.requestType,
                action.startDate,
                action.endDate
            )

            is DashboardAction.GetStepsGraphData -> this.fetchClientGraphData(
                action.requestType,
                action.startDate,
                action.endDate
            )

            is DashboardAction.GetDailyHabits -> fetchDailyHabitsLogs()
            is DashboardAction.PostWaterIntake -> submitWaterIntake(
                action.quantity,
                action.inputFiledValue
            )

            else -> {}
        }
    }

    private fun fetchDailyHabitsLogs() {
        DataManager.shared.currentUser?.let { user ->
            viewModelScope.launch {
                getDailyHabitsLogs.invoke(
                    ViewDailyHabitLogsParams(
                        user.company ?: "",
                        user.uuid ?: "",
                        user.user_token ?: "",
                    )
                ).collect(DailyHabitsLogsCollector(this@DashboardViewModel, user = user))
            }
        }
    }

    private fun fetchClientGraphData(
        requestType: ClientDataRequestType,
        startDate: String,
        endDate: String
    ) {
        DataManager.shared.currentUser?.let { user ->
            viewModelScope.launch {
                getClientGraphData.invoke(
                    GetClientGraphParams(
                        dataType = requestType,
                        user.company ?: "",
                        user.uuid ?: "",
                        user.user_token ?: "",
                        startDate,
                        endDate
                    )
                ).collect(ClientGraphDataCollector(this@DashboardViewModel, requestType))
            }
        }
    }

    private fun fetchChatUnreadBadgeCountUseCase() {
        if (DataManager.shared.currentUser != null) {
            messagesUnreadBadgeCountUseCase.invoke { count ->
                count?.let {
                    dispatch(DashboardAction.PostUnreadMessageCount(it))
                }
            }
        }
    }

    private fun getUserConfig() {
        viewModelScope.launch {
            userLocalConfig()
                .collect(UserConfigCollector(this@DashboardViewModel))
        }
    }

    private fun getUserProfile() {
        viewModelScope.launch {
            fetchAndUpdateUserProfileUseCase.invoke().collect(UserProfileCollector(this@DashboardViewModel, this))
        }
    }

    private fun submitWaterIntake(quantity: Float, inputFieldValue: Float) {
        DataManager.shared.currentUser?.let { user ->
            viewModelScope.launch {
                submitWaterConsumedUseCase.invoke(
                    WaterTrackerParams(
                        quantity,
                        DateTimeUtils.formatDateTime(DateTimeUtils.getCurrentDateTimeUTC(), "yyyy-MM-dd HH:mm:ss"),
                        user.user_token ?: ""
                    )
                ).collect(WaterIntakeCollector(this@DashboardViewModel, quantity, inputFieldValue))
            }
        }
    }
    companion object {
        const val IS_WATER_TRACK_ENABLED = "IS_WATER_TRACK_ENABLED"
    }
}

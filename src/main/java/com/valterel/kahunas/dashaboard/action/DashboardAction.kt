/*
 * Defines a closed set of dashboard action values that implement ViewAction. The singleton objects
 * carry no data and are compared by identity. The data classes carry payloads and get value-based
 * equals, hashCode and copy. Because the class is sealed, a when over it can be exhaustive without
 * an else branch, so any new subclass must be handled by every such when.
 */
package com.valterel.kahunas.dashaboard.action

import com.valterel.kahunas.base.mvi.ViewAction
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.dtos.graph.ClientDataRequestType
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.dtos.local.UserConfig
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.WaterTracker

sealed class DashboardAction : ViewAction {
    object Loading : DashboardAction()
    object DEFAULT : DashboardAction()
    object GetUserLocalConfig : DashboardAction()
    object RefreshUserProfile : DashboardAction()
    object GetDailyHabits : DashboardAction()

    /**
     * startDate and endDate are plain strings, and no format or ordering is checked here.
     */
    data class GetStepsGraphData(
        val requestType: ClientDataRequestType,
        val startDate: String,
        val endDate: String,
    ) : DashboardAction()

    data class GetWeightGraphData(
        val requestType: ClientDataRequestType,
        val startDate: String,
        val endDate: String,
    ) : DashboardAction()

    data class PostWaterIntake(
        val quantity: Float,
        val inputFiledValue: Float,
    ) : DashboardAction()

    data class PostWaterTrackerData(val data: WaterTracker) : DashboardAction()
    /**
     * The ArrayList stays mutable, so changing its contents later also changes this action's
     * equality and hash.
     */
    data class PostClientGraphData(val graphData: ArrayList<ClientGraphData>) : DashboardAction()
    data class PostUnreadMessageCount(val unreadMessagesCount: Int) : DashboardAction()
    data class PostUserLocalConfig(val data: UserConfig) : DashboardAction()
    /**
     * dailyHabitsHistory defaults to null, so this action can be built from a user alone.
     */
    data class PostDashBoardConfig(
        val user: KIOUser ,
        val dailyHabitsHistory: DailyHabitsHistory? = null
    ): DashboardAction()

    /**
     * waterTracker defaults to null, and nothing here ties a non-null tracker to isSuccess being
     * true.
     */
    data class PostWaterIntakeResult(
        val isSuccess: Boolean,
        val waterTracker: WaterTracker? = null,
    ) : DashboardAction()

    data class PostUserProfile(
        val user: KIOUser,
    ) : DashboardAction()

    data class PostClientStepsGraphData(val graphData: ArrayList<ClientGraphData>) :
        DashboardAction()
}

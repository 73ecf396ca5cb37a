/*
 * Defines every state a dashboard view can receive as one sealed hierarchy, so a `when` over
 * `DashBoardState` can cover all cases. `DashBoardConfigs` nests a `Loading` and a `GoalState`,
 * and both of those are also states that can be emitted on their own.
 */
package com.valterel.kahunas.dashaboard.state

import com.valterel.kahunas.base.mvi.ViewState
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.dtos.local.UserConfig
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.WaterTracker
import com.google.errorprone.annotations.Keep

@Keep
sealed class DashBoardState : ViewState {
    /**
     * Carries no data, and as an object every reference to it is the same instance.
     */
    @Keep
    object DEFAULT : DashBoardState()

    @Keep
    data class DashBoardConfigs(
        val loading: Loading,
        val user: KIOUser? = null,
        val isWorkoutAvailable: Boolean = false,
        val workoutProgramTitle: String? = null,
        val workoutTitle: String? = null,
        val goalState: GoalState = GoalState(),
        val haveWaterTrackerData: Boolean = false,
        val dailyHabitsHistory: DailyHabitsHistory? = null,
        val unreadMessagesCount: Int = 0,
    ) : DashBoardState()


    data class PostUserLocalConfig(
        val userConfig: UserConfig
    ) : DashBoardState()

    data class PostWaterTrackerData(
        val waterTracker: WaterTracker,
        val haveWaterTrackerData: Boolean = false
    ) : DashBoardState()


    @Keep
    data class GoalState(
        val haveGaol: Boolean = false,
        val goalCountDown: String? = null,
        val goalTitle: String? = null
    ) : DashBoardState()

    /**
     * `waterTracker` is a `var`, so it can change after the state is built; `equals` and
     * `hashCode` read its current value.
     */
    @Keep
    data class PostWaterLevelState(
        val loading: Loading,
        val isSubmitted: Boolean? = null,
        var waterTracker: WaterTracker? = null,
        val haveWaterTrackerData: Boolean = false,
    ) : DashBoardState()

    /**
     * `lastWeightData` defaults to an empty string, so null appears only when passed in.
     */
    @Keep
    data class GraphWeightData(
        val loading: Loading,
        val lastWeightData: String? = "",
        val weightGraphData: ArrayList<ClientGraphData>? = null,
        val haveProgressData: Boolean = false
    ) : DashBoardState()

    @Keep
    data class GraphStepsData(
        val loading: Loading,
        val stepsGraphData: ArrayList<ClientGraphData>? = null,
        val haveProgressData: Boolean = false
    ) : DashBoardState()

    /**
     * Both flags are `var`, so changing a `Loading` held inside another state also changes that
     * state's equality.
     */
    @Keep
    data class Loading(
        var isSwipeRefreshing: Boolean = false,
        var isProgressLoading: Boolean = false,
    ) : DashBoardState()
}

/*
 * Maps each dashboard action to the next screen state. It keeps one cached DashBoardConfigs value,
 * so the refresh, profile, unread-count and daily-habits actions each change only their own fields
 * and keep the rest. Graph and water actions build fresh states instead. The water states copy
 * haveWaterTrackerData from the cache, so that flag is true only after a PostDashBoardConfig with
 * a water-enabled history has been reduced. Swipe-refresh loading marks config fetches and graph
 * results, while progress-dialog loading marks graph requests and water submissions.
 */
package com.valterel.kahunas.dashaboard.reducer

import com.valterel.kahunas.base.mvi.Reducer
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dashaboard.state.DashBoardState
import com.valterel.kahunas.dashaboard.ui.extension.formatFloatNumber
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.WaterTracker

/**
 * This class is responsible to redefine the state based on the action.
 */
class DashboardReducer:Reducer<DashBoardState, DashboardAction> {

    /**
     * Carries config fields from one action to the next. Only the four config handlers write it,
     * and the water states read its haveWaterTrackerData.
     */
    private var cacheDashBoardState=DashBoardState.DashBoardConfigs(
        loading = DashBoardState.Loading()
    )


    /**
     * PostWaterTrackerData and PostUserLocalConfig wrap the action's data directly and never touch
     * the cache. Any action type not listed, such as a refresh or local-config request, falls to
     * else and returns currentState unchanged.
     */
    override fun reduce(currentState: DashBoardState, action: DashboardAction): DashBoardState =when (action) {
        is DashboardAction.DEFAULT->DashBoardState.DEFAULT

        is DashboardAction.PostDashBoardConfig->stateForPostingDashboardConfig(action.user,action.dailyHabitsHistory)

        is DashboardAction.PostUserProfile->stateForPostingUserProfile(action.user)

        is DashboardAction.PostUnreadMessageCount->stateForPostingUnreadMessagesCount(action.unreadMessagesCount)

        is DashboardAction.GetWeightGraphData->stateForFetchingWeightGraphData()
        is DashboardAction.GetStepsGraphData->stateForFetchingStepsGraphData()
        is DashboardAction.GetDailyHabits->stateForFetchingDashboardConfig()
        is DashboardAction.PostClientGraphData->stateForPostingClientGraphData(action.graphData)
        is DashboardAction.PostClientStepsGraphData->stateForPostingClientStepsGraphData(action.graphData)
        is DashboardAction.PostWaterIntake->stateForPostingWaterIntake()
        is DashboardAction.PostWaterIntakeResult->stateForPostingResultsOfPostingWaterIntake(action.isSuccess,action.waterTracker)
        is DashboardAction.PostWaterTrackerData->DashBoardState.PostWaterTrackerData(action.data,haveWaterTrackerData =cacheDashBoardState.haveWaterTrackerData )
        is DashboardAction.PostUserLocalConfig->DashBoardState.PostUserLocalConfig(action.data)
        else->currentState
    }

    /**
     * Ends a water submission by hiding the progress dialog and carrying the submitted flag and
     * the returned tracker; the tracker defaults to null.
     */
    private fun stateForPostingResultsOfPostingWaterIntake(isSubmitted: Boolean,waterTracker: WaterTracker?=null):DashBoardState.PostWaterLevelState {

        return DashBoardState.PostWaterLevelState(getProgressDialogLoadingState(false),isSubmitted,waterTracker,haveWaterTrackerData = cacheDashBoardState.haveWaterTrackerData)

    }
    /**
     * Starts a water submission by showing the progress dialog; the submitted flag and tracker
     * keep the state's defaults.
     */
    private fun stateForPostingWaterIntake():DashBoardState.PostWaterLevelState {

        return DashBoardState.PostWaterLevelState(getProgressDialogLoadingState(true),haveWaterTrackerData = cacheDashBoardState.haveWaterTrackerData)

    }

    /**
     * A graph request shows the progress dialog, while the matching result state clears swipe
     * refresh instead.
     */
    private fun stateForFetchingWeightGraphData():DashBoardState.GraphWeightData {

        return DashBoardState.GraphWeightData(getProgressDialogLoadingState(true))

    }

    private fun stateForFetchingStepsGraphData():DashBoardState.GraphWeightData {

        return DashBoardState.GraphWeightData(getProgressDialogLoadingState(true))

    }

    /**
     * Writes the swipe flag into the cache, so later unread-count updates keep the spinner on
     * until a profile or config action clears it.
     */
    private fun stateForFetchingDashboardConfig():DashBoardState.DashBoardConfigs {

        cacheDashBoardState=cacheDashBoardState.copy(
            loading = getSwipeRefreshLoadingState(true)
        )

        return cacheDashBoardState

    }



    /**
     * Changes only the count; loading and user values from earlier actions stay as cached.
     */
    private fun stateForPostingUnreadMessagesCount(unreadMessagesCount:Int):DashBoardState.DashBoardConfigs {

        cacheDashBoardState=cacheDashBoardState.copy(

            unreadMessagesCount=unreadMessagesCount,
        )

        return cacheDashBoardState
    }

    /**
     * Clears swipe refresh and swaps the user, but keeps the workout, goal and habit fields from
     * the last full config.
     */
    private fun stateForPostingUserProfile(data: KIOUser):DashBoardState.DashBoardConfigs {

        cacheDashBoardState=cacheDashBoardState.copy(
            loading = getSwipeRefreshLoadingState(false),
            user = data,
        )

        return cacheDashBoardState
    }

    /**
     * Rebuilds every config field from the user and history. A workout counts as available only
     * when workout_plan_id is neither null nor empty. A null history sets haveWaterTrackerData to
     * false and clears the cached history.
     */
    private fun stateForPostingDashboardConfig(data:KIOUser,dailyHabitsHistory: DailyHabitsHistory?):DashBoardState.DashBoardConfigs =

        cacheDashBoardState.copy(
            loading = getSwipeRefreshLoadingState(false),
        user = data,
        isWorkoutAvailable = !data.workout_plan_id.isNullOrEmpty(),
        workoutTitle = data.next_workout?.nextWorkoutName,
        workoutProgramTitle = data.next_workout?.assignedWorkoutProgram,
        goalState = getGoalState(data),
        haveWaterTrackerData = dailyHabitsHistory?.isWaterTrackerEnabled()?:false,
        dailyHabitsHistory=dailyHabitsHistory).also {
        // Stores the result so that partial config updates and the water states build on it.
        cacheDashBoardState=it
    }

    /**
     * Example: values [70.0, 72.5, 0.0] give finalWeight from 72.5, because the backward scan
     * skips the trailing zero, and haveProgressData is true. If no value is above zero,
     * finalWeightValue stays null, and the text passed on is the string "null".
     */
    private fun stateForPostingClientGraphData(graphData:ArrayList<ClientGraphData>):DashBoardState.GraphWeightData {

        val isDataNotEmpty = graphData.isNotEmpty()
        val hasNonZeroValue = graphData.any { it.value > 0.0 }
        // Starting the iterator at size lets previous() walk from the last entry back to the
        // first.
        val dataNotEmptyList= graphData.listIterator(graphData.size)
        var finalWeightValue: Double? = null

        while (dataNotEmptyList.hasPrevious()) {
            val previousItem =dataNotEmptyList.previous()
            // Only a strictly positive reading counts as a recorded weight.
            if (previousItem.value>0.0){
                finalWeightValue=previousItem.value
                break
            }
        }
        val finalWeight = finalWeightValue?.toFloat()?.formatFloatNumber()
        val haveGraphData = isDataNotEmpty && hasNonZeroValue

        return DashBoardState.GraphWeightData(
            getSwipeRefreshLoadingState(false),
            finalWeight.toString(),
            graphData,
            haveProgressData = haveGraphData
        )

    }

    /**
     * Uses the same presence rule as the weight graph, at least one value above zero, but picks no
     * latest value.
     */
    private fun stateForPostingClientStepsGraphData(graphData:ArrayList<ClientGraphData>):DashBoardState.GraphStepsData {
        val isDataNotEmpty = graphData.isNotEmpty()
        val hasNonZeroValue = graphData.any { it.value > 0.0 }
        val haveGraphData=isDataNotEmpty&&hasNonZeroValue
        return DashBoardState.GraphStepsData(getSwipeRefreshLoadingState(false),
            graphData,
            haveProgressData = haveGraphData,
        )

    }

    /**
     * A goal exists only for a non-null, non-empty goal_countdown; the title is passed on even
     * without one.
     */
    private fun getGoalState(data:KIOUser): DashBoardState.GoalState {

        return DashBoardState.GoalState(haveGaol = !data.goal_countdown.isNullOrEmpty(),
            goalCountDown = data.goal_countdown,
            goalTitle = data.goal_title,)


    }

    /**
     * Each Loading sets just one of its two flags and leaves the other at its default.
     */
    private fun getProgressDialogLoadingState(showLoading:Boolean=true): DashBoardState.Loading {

        return DashBoardState.Loading(isProgressLoading = showLoading)
    }

    private fun getSwipeRefreshLoadingState(showLoading:Boolean=true): DashBoardState.Loading {

        return DashBoardState.Loading(isSwipeRefreshing = showLoading)
    }


}

/*
 * Drives an exercise history screen: it ties the presenter's buttons to a date filter, requests
 * logbook data for the current user and selected exercise, and passes the parsed result to the
 * presenter as tabs, a chart and a table. Construction creates the presenter, attaches the
 * listeners and sends the first request. Each filter change (three months, year, custom range,
 * workout dropdown) updates filter, startData, endData or workoutUuid and then calls loadDate,
 * whose callback stores loadedData and refreshes the view. The workout dropdown is built once,
 * from the first response that gets past the empty check.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exerciseDetails

import androidx.core.util.Pair
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.logLargeString
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExerciseResponseNew
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.workout.logbook.exercises.exerciseDetails.HistoryTermFilter
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ExerciseDetailsNewProvider(
    var controller: ExerciseDetailsNewFragment,
    var viewModel: ExerciseDetailsNewViewModel?
) {
    private var presenter: ExerciseDetailsNewPresenter? = null
    var loadedData: KIOLoggedExerciseResponseNew? = null
    var selectedTerm: HistoryTermFilter = HistoryTermFilter.Month
    /**
     * Title of the graph the chart shows; reloadData matches graphs against it, and setUpTabs
     * resets it to the first graph title after each response.
     */
    var selectedType: String = ""
    var graphType = ArrayList<String>()
    val THREE_MONTH = "three_months"
    val YEAR = "year"
    val CUSTOM = "custom"
    /**
     * Sent as the filter argument of every request; CUSTOM is set only after a picker range is
     * confirmed, and the two preset buttons clear the custom dates.
     */
    var filter = THREE_MONTH

    /**
     * Null unless a custom range was picked; millisToData fills both from the picker selection.
     */
    var startData: String? = null
    var endData: String? = null
    /**
     * Null requests all workouts; the dropdown's first entry maps back to null.
     */
    var workoutUuid: String? = null
    /**
     * Set once the dropdown has been built, so later responses do not append entries to the view
     * model's name and UUID lists again.
     */
    var isLoadWorkoutList = false
    /**
     * Stays true until a response passes the empty check; while true, an empty response shows the
     * empty state and stops.
     */
    var isFirstRequest = true

    /**
     * Order matters: initTargets returns early without a presenter, and loadDate's callback needs
     * it to show results.
     */
    init {
        presenter = ExerciseDetailsNewPresenter(controller)
        initTargets()
        loadDate()
    }

    private fun initDataRangePicker() {
        val builder: MaterialDatePicker.Builder<Pair<Long, Long>> =
            MaterialDatePicker.Builder.dateRangePicker()
        val cal = Calendar.getInstance()
        // Preselects today as both the start and the end of the range.
        builder.setSelection(
            Pair(
                cal.timeInMillis,
                cal.timeInMillis
            )
        )
        val picker: MaterialDatePicker<Pair<Long, Long>> = builder.build()
        picker.addOnNegativeButtonClickListener { picker.dismiss() }
        // Switches to a custom range, converts the picked millis, reloads, and calls
        // setSeleclorButton with false for both flags, unlike the preset buttons, which each pass
        // one true flag.
        picker.addOnPositiveButtonClickListener {
            val selection: Pair<Long, Long> = it

            println("The selected date range is ${selection.first} - ${selection.second}")
            filter = CUSTOM
            millisToData(selection.first, selection.second)
            loadDate()
            presenter?.setSeleclorButton(false, false)
        }
        picker.show(controller.childFragmentManager, picker.toString())
    }

    private fun millisToData(first: Long, second: Long) {
        startData = DateTimeUtils.convertMillisToUnixTimestampUTC(first)
        endData = DateTimeUtils.convertMillisToUnixTimestampUTC(second)
        println("FIRST_SECOND $startData ||| $endData ||| $filter")
    }

    private fun initTargets() {
        if (presenter == null) return
        presenter?.headerBackBtn?.setOnClickListener {
            presenter?.controller?.context?.getActivity()?.topNavController()?.popBackStack()
        }
        presenter?.threeMonthButton?.setOnClickListener {
            presenter?.setSeleclorButton(true, false)
            filter = THREE_MONTH
            startData = null
            endData = null
            loadDate()
        }
        presenter?.yearButton?.setOnClickListener {
            presenter?.setSeleclorButton(false, true)
            filter = YEAR
            startData = null
            endData = null
            loadDate()
        }
        presenter?.calendarButton?.setOnClickListener {
            initDataRangePicker()
        }
        viewModel?.selectedExercide?.title?.let {
            presenter?.setTitile(it)
        }
    }

    fun loadDate() {
        println(
            "EXERCISE_DATAILS_USER_UUID ${viewModel?.currentUser?.uuid} || " +
                "EXERCISE_UUID ${viewModel?.selectedExercide?.uuid} || " +
                "WORKOUT_UUID $workoutUuid || " +
                "FILTER $filter || " +
                "START_DATA $startData || " +
                "END_DATA $endData "
        )
        // No request is sent without a view model or user; a user whose uuid is null is skipped by
        // the let below as well.
        if (viewModel == null) return
        if (viewModel?.currentUser == null) return
        viewModel?.currentUser?.uuid?.let { s ->
            ApiClient.getLogBook(
                s,
                viewModel?.selectedExercide?.uuid,
                workoutUuid,
                filter,
                startData,
                endData, object : ApiHelper.ApiRequestCallback {

                    override fun onResponse(response: ApiResponse?) {
                        println("LOGBOOK_RESPONS ${response?.data}")
                        response.toString().logLargeString(response.toString())
                        loadedData = Gson().fromJson(response?.data, KIOLoggedExerciseResponseNew::class.java)
                        // Reverses each graph's data list in place, so the chart gets the points
                        // in the opposite order to the response.
                        loadedData?.graphs?.forEach { s ->
                            s.data?.reverse()
                        }
                        // On the first request, any empty section shows the empty state instead of the content
                        if (loadedData?.logged_workouts?.isEmpty() == true
                            || loadedData?.workoutlistdata?.isEmpty() == true
                            || loadedData?.graphs?.isEmpty() == true
                        ) {
                            // Later requests fall through, so an empty filter result reaches the
                            // tabs, chart and table instead of hiding the content.
                            if (isFirstRequest) {
                                presenter?.setEmptyText(true)
                                return
                            }
                        }
                        presenter?.setEmptyText(false)

                        if (!isLoadWorkoutList) {
                            println("WORKOUT_UUID_NEED_NULL_HEAR ${workoutUuid}")
                            isLoadWorkoutList = true
                            getWorkoutList(loadedData)
                        }

                        // Cleared only here, after a response that passed the empty check.
                        isFirstRequest = false

                        // Must run before reloadData, which selects the chart data by the
                        // selectedType that setUpTabs resets.
                        setUpTabs()
                        reloadData()
                    }

                    override fun onFailure(
                        code: Int?,
                        message: String?,
                        response: ApiResponse?
                    ) {
                        // On failure only a message is shown; loadedData and the view keep their
                        // previous state.
                        controller.activity?.showFailureMessage(message)
                    }
                })
        }
    }

    /**
     * Example: graphs titled "Weight" and "Reps" give tabs [Weight, Reps] with selectedType
     * "Weight"; a graph without a title becomes an empty tab name.
     */
    private fun setUpTabs() {
        graphType.clear()
        loadedData?.graphs?.forEach { log ->
            graphType.add(log.title ?: "")
        }
        if (graphType.isNotEmpty()) {
            selectedType = graphType[0]
            presenter?.initTabLayout(graphType)
        } else {
            selectedType = ""
            presenter?.initTabLayout(graphType)
        }
    }

    /**
     * Names and UUIDs are parallel lists, so an index chosen in the dropdown picks its UUID.
     * Example: one workout "Push" with uuid "a" gives names [All Workouts, Push] and uuids [null,
     * a]; choosing index 1 sets workoutUuid to "a".
     */
    private fun getWorkoutList(loadedData: KIOLoggedExerciseResponseNew?) {
        viewModel?.workoutListName?.add("All Workouts")
        viewModel?.workoutListUUID?.add(null)
        loadedData?.workoutlistdata?.forEach {
            viewModel?.workoutListName?.add(it.workout_name ?: "")
            viewModel?.workoutListUUID?.add(it.workout_uuid)
        }

        println("WORKOUT_NAME_UUID ${viewModel?.workoutListName} || ${viewModel?.workoutListUUID}")

        presenter?.setupInputDropdown(viewModel?.workoutListName ?: arrayListOf()) {
            // A null index leaves workoutUuid null, which requests all workouts.
            workoutUuid = it?.let { itIn -> viewModel?.workoutListUUID?.get(itIn) }
            loadDate()
        }
    }

    /**
     * Runs on the main thread through MainScope. With no graphs the chart is cleared with null;
     * otherwise every graph whose title equals selectedType is passed to the chart. The table is
     * always reloaded with logged_workouts.
     */
    fun reloadData() {
        MainScope().launch {
            if (loadedData?.graphs.isNullOrEmpty()) {
                presenter?.reloadChartData(null)
            }
            loadedData?.graphs?.forEach { log ->
                if (log.title == selectedType) {
                    presenter?.reloadChartData(log.data)
                }
            }
            presenter?.reloadTableData(loadedData?.logged_workouts, false)
        }
    }
}

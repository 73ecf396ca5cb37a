/*
 * Shows the logged history of one exercise. init sets the header title, wires back navigation and
 * starts observing history, and only then calls loadData to send the request. loadData works out
 * the user and exercise ids, asks the server for the selected term and stores the parsed reply in
 * viewModel.history. The observer then passes the chart points and the table rows to the
 * presenter. The progress indicator stays up for the whole request and is cleared on both success
 * and failure.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExerciseResponse
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/**
 * Loads the log book of one exercise for the selected user and shows it as a chart and a table.
 */
class ExerciseDetailsProvider(var controller: ExerciseDetailsFragment, var viewModel: ExerciseDetailsViewModel?) {

    private val presenter = ExerciseDetailsPresenter(controller)

    init {
        // The exercises field wins over name; with neither the title is blank.
        presenter.setTitle(viewModel?.currentExercise?.value?.exercises ?: viewModel?.currentExercise?.value?.name ?: "")
        controller.binding?.headerView?.backButton?.setOnClickListener { controller.activity?.onBackPressed() }
        // Registered before loadData so the reply always reaches the presenter. It observes with
        // viewLifecycleOwner, so init must run after the fragment's view exists. Table rows always
        // come with the sets column shown.
        viewModel?.history?.observe(controller.viewLifecycleOwner) {
            presenter.reloadChartData(it?.graph_volums)
            presenter.reloadTableData(it?.volums, true)
        }
        loadData()
    }

    fun loadData() {
        // The view model's user wins over the app's current user. With neither, nothing is
        // requested and no progress is shown.
        val userId = viewModel?.currentUser?.value?.uuid ?: DataManager.shared.getCurrentUser()?.uuid ?: return
        // Prefers uuid over id; with neither, loadData returns before the request.
        val exerciseId = viewModel?.currentExercise?.value?.let { it.uuid ?: it.id } ?: return
        controller.showProgress(true)
        ApiClient.viewExerciseLogDetails(userId, exerciseId, viewModel?.selectedTerm?.value ?: HistoryTermFilter.Month.value,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    controller.showProgress(false)
                    // Setting history fires the observer registered in init, which redraws the
                    // chart and the table.
                    viewModel?.history?.value = Gson().fromJson(response?.data, KIOLoggedExerciseResponse::class.java)
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    controller.showProgress(false)
                    controller.activity?.showFailureMessage(message)
                }
            })
    }
}

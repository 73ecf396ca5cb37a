/*
 * Handles the result of an exercise-list request for ExercisesBottomSheetProvider. On success it
 * parses the JSON into KIOExercisesNew and stores its pagination in the plain or the search slot,
 * depending on whether a search term was given. Past the first page it adds the new items after
 * those already shown, then publishes the list to the view model. On failure it stops the refresh
 * spinner and either shows the error or turns off loading more.
 */
package com.valterel.kahunas.coach.editPlan.exercises

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExercisesNew
import com.google.gson.Gson

class ExercisesBottomSheetProviderSendApiRequestNewOnResponseClosure internal constructor(
    private val search: String?,
    private val provider: ExercisesBottomSheetProvider,
) : ApiHelper.ApiRequestCallback {


    override fun onResponse(response: ApiResponse?) {
        println("EXERCISE_LISR $response")

        // A parse failure is logged and becomes null, so the stored pagination is cleared, loading
        // more is turned off and the shown list stays as it was.
        val exerciseListReponse: KIOExercisesNew? = try {
            Gson().fromJson(response?.data, KIOExercisesNew::class.java)
        } catch (exception: Exception) {
            println("FORMAT_CAPUT $exception")
            null
        }

        val exercises = arrayListOf<Any>()

        if(search.isNullOrEmpty()) {
            provider.viewModel?.pagination = exerciseListReponse?.pagination
            // Only pages after the first keep the current items; page 1 or a missing page number
            // starts a fresh list, so a refresh replaces the list instead of doubling it.
            if(provider.viewModel?.pagination?.current_page != null && provider.viewModel?.pagination?.current_page!! > 1) {
                exercises.addAll(provider.viewModel?.array?.value ?: listOf())
            }
        } else {
            provider.viewModel?.searchPagination = exerciseListReponse?.pagination
            if(provider.viewModel?.searchPagination?.current_page != null && provider.viewModel?.searchPagination?.current_page!! > 1) {
                exercises.addAll(provider.viewModel?.array?.value ?: listOf())
            }
        }



        // A missing next page marks the end of the list; this callback only ever clears the flag
        // and never sets it back.
        if(exerciseListReponse?.pagination?.next_page == null) {
            provider.viewModel?.loadMoreEnabled = false
        }

        provider.presenter?.swipeRefreshLayout?.isRefreshing = false


        // The list is published only when the response has an exercises field; otherwise the old
        // value stays.
        exerciseListReponse?.exercises?.let {
            exercises.addAll(it)
            provider.viewModel?.array?.value = exercises
            println("FORMATER_ARRAY_OF_EXERCISES ${provider.viewModel?.array?.value}")
        }
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        provider.presenter?.swipeRefreshLayout?.isRefreshing = false

        if(provider.viewModel?.searchByTags == true) {
            provider.controller.activity?.let { Extensions.showFailureMessage(it, "Nothing found") }
        } else {
            // A message containing "found" in any case, such as "Not found", is taken as the end
            // of the list and shows no error.
            if(message.orEmpty().contains("found", true)) {
                provider.viewModel?.loadMoreEnabled = false
            } else {
                provider.controller.activity?.let { Extensions.showFailureMessage(it, message) }
            }
        }

    }
}

/*
 * Builds the plans list from a load response and publishes it to the view model. Plain loads and
 * search loads each record their own pagination. A page after the first is appended to the current
 * items, while a first page replaces them. Both outcomes stop the refresh spinner. Failures whose
 * message contains "found" are treated as the end of the results rather than as errors.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOPrograms
import com.google.gson.Gson

/**
 * Request callback class to load data over API for PLansListProviderNew class
 */
class PlansListProviderNewLoadDataNewOnResponseClosure(private val search: String?, private val plansListProvider: PlansListProviderNew): ApiHelper.ApiRequestCallback{
    override fun onResponse(response: ApiResponse?) {
        val data = Gson().fromJson(response?.data, KIOPrograms::class.java)
        val array = arrayListOf<Any>()
        if(search.isNullOrEmpty()){
            plansListProvider.viewModel.pagination = data?.pagination
            // For example, with current_page 2 the existing items are kept and the new page is
            // added after them. With page 1, or no pagination (read as 0), the list starts empty.
            if ((plansListProvider.viewModel.pagination?.current_page ?: 0) > 1) array.addAll(plansListProvider.viewModel.array.value ?: listOf())
        } else {
            plansListProvider.viewModel.searchPagination = data?.pagination
            if ((plansListProvider.viewModel.searchPagination?.current_page ?: 0) > 1) array.addAll( plansListProvider.viewModel.array.value ?: listOf())
        }
        plansListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
        // If the response has no workout_plan, nothing is published, so the old list stays on
        // screen even for a first page.
        data?.workout_plan?.let {
            array.addAll(it.filterNotNull())
            plansListProvider.viewModel.array.value = array
        }
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        plansListProvider.presenter?.swipeRefreshLayout?.isRefreshing = false
        // A message containing "found" is treated as no more results: paging stops, and the list
        // is cleared only on a fresh load, with no pagination yet.
        if((message ?: "").contains("found",ignoreCase = true)) {
            plansListProvider.viewModel.loadMoreEnabled = false
            if ((if (search.isNullOrEmpty()) plansListProvider.viewModel.pagination else plansListProvider.viewModel.searchPagination) != null) return
            plansListProvider.viewModel.array.value = arrayListOf()
        } else plansListProvider.controller.activity?.showFailureMessage(message)
    }
}

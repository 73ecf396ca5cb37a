/*
 * Runs the coach's client list. The view model keeps the loaded clients, the pagination and the
 * loading flags. Every change to the clients, the search text or the saved active-clients toggle
 * redraws the list through HomePresenter. Pages are requested one at a time: from the start on
 * refresh, or the next one when the scroll view hits bottom.
 */
package com.valterel.kahunas.coach.home

import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/**
 * The coach's client list: loads the clients page by page ("coachclients"), filters them by the
 * search text and the active-clients toggle, and opens the create-client screen.
 */
class HomeProvider(var controller: HomeFragment, var viewModel: HomeSharedViewModel) {
    private var presenter: HomePresenter? = null

    init {
        presenter = HomePresenter(controller)
        initTargets()
        refreshData()
    }

    private fun initTargets() {
        viewModel.clients.observe(controller.viewLifecycleOwner) {
            // Each new client list is redrawn in full.
            presenter?.updateList(it ?: arrayListOf())
        }
        presenter?.searchTextField?.doAfterTextChanged {
            presenter?.updateList(viewModel.clients.value ?: arrayListOf())
        }
        presenter?.clearButton?.setOnClickListener { presenter?.clearViews() }
        presenter?.createClientButton?.setOnClickListener {
            controller.activity?.let {
                Extensions.navigateTo(Extensions.topNavController(it), R.id.createClientFragment)
            }
        }
        controller.binding?.filterUserButton?.setOnClickListener {
            // Toggles between all clients and the active ones only.
            val selected = DataManager.shared.getSavedString("activeClientsSelected") == "true"
            // Stored as the string "true" or "false"; anything other than "true" counts as off, so
            // the first tap saves "true".
            DataManager.shared.saveString((!selected).toString(), "activeClientsSelected")
            presenter?.updateList(viewModel.clients.value ?: arrayListOf())
        }
        presenter?.swipeRefreshLayout?.setOnRefreshListener { refreshData() }
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                loadMore()
            }
        })
    }

    fun refreshData() {
        viewModel.loadMoreEnabled = true
        viewModel.pagination = null
        // Clearing isLoading lets a refresh start even while a page is in flight.
        viewModel.isLoading = false
        loadData()
    }

    /** Asks for the next page unless one is loading or the server has no more. */
    fun loadMore() {
        if (!viewModel.loadMoreEnabled || viewModel.isLoading) return
        loadData()
    }

    private fun loadData() {
        // With no pagination yet, page 1 is asked for.
        val page = viewModel.pagination?.nextpage ?: 1
        viewModel.isLoading = true
        presenter?.swipeRefreshLayout?.isRefreshing = true
        ApiClient.clients(page, "", object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.isLoading = false
                viewModel.pagination = response?.pagination
                // A next page of 0 or none means this was the last one.
                if ((response?.pagination?.nextpage ?: 0) <= page) {
                    viewModel.loadMoreEnabled = false
                }
                presenter?.swipeRefreshLayout?.isRefreshing = false
                try {
                    // A reply that is not a JSON array of users lands in the catch, leaving the
                    // list as it was.
                    val users = ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOUser>::class.java).toList())
                    if (page > 1) {
                        // Later pages are put after the clients already loaded; page 1 replaces
                        // the list.
                        users.addAll(0, viewModel.clients.value ?: emptyList())
                    }
                    viewModel.clients.value = users
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                viewModel.isLoading = false
                presenter?.swipeRefreshLayout?.isRefreshing = false
                Log.d("API", message ?: "")
                // "No clients found" ends paging; an empty first page empties the list.
                if (message?.contains("found", true) == true) {
                    viewModel.loadMoreEnabled = false
                    if (page == 1) viewModel.clients.value = arrayListOf()
                } else {
                    // Any other failure also stops paging until the next refresh and shows the
                    // message.
                    viewModel.loadMoreEnabled = false
                    controller.activity?.let { Extensions.showFailureMessage(it, message) }
                }
            }
        })
    }
}

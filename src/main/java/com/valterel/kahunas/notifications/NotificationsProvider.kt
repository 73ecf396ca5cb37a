/*
 * Runs the notifications screen: on construction it creates a presenter for the fragment, attaches
 * click, refresh and scroll listeners, and loads page 1. Pages fetched through ApiClient are
 * parsed with Gson and written to the view model's LiveData list. An observer on that list passes
 * the view model's filtered list to the presenter. Pages after the first are appended to the
 * current list, and page 1 replaces it. Marking notifications read uses one of two endpoints and
 * reloads page 1 when the request succeeds.
 */
package com.valterel.kahunas.notifications

import android.util.Log
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.remoteMessages.KIONotification
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class NotificationsProvider(var controller : NotificationsFragment, var viewModel : NotificationsViewModel) {
    private val TAG = javaClass.simpleName

    private var presenter : NotificationsPresenter? = null

    init {
        // The presenter is created first because initTargets and setupRecycler reach its adapter,
        // swipe layout and scroll view through it. With a null presenter, those calls would
        // silently do nothing.
        presenter = NotificationsPresenter(controller)
        initTargets()
        refreshData()
    }

    private fun initTargets() {
        controller.binding?.let { it ->
            it.headerView.backButton.setOnClickListener {
                DataManager.shared.saveBoolean("showRefreshHomePage",true)
                controller?.activity?.onBackPressed()
            }
            it.readAllButton.setOnClickListener {
                // Read-all runs only when the full list holds at least one unread notification.
                // With a selected user it marks the filtered notifications by id; otherwise it
                // calls the single read-all endpoint.
                val readUnreadNotification = viewModel.notificationsList.value?.find { it.isNotificationUnRead() }

                viewModel.notificationsList.value?.let { nonEmptyList ->
                    if (nonEmptyList.isNotEmpty() && readUnreadNotification != null) {
                        if (!viewModel.selectedUser.isNullOrEmpty()) {
                            readAllNotifications()
                        } else {
                            readAllNotificationsNew()
                        }
                    }
                }

            }
        }



        // Every assignment to notificationsList, including each loaded page, reaches the presenter
        // as the filtered list, not the raw one.
        viewModel?.notificationsList?.observe(controller.viewLifecycleOwner) {
            // Access the updated list here
            presenter?.updateList(viewModel.filteredArray())
        }

        setupRecycler()

    }

    fun setupRecycler() {

        // Tapping an item marks it read by its id, skipped when the id is null, and then runs its
        // action with the hosting activity.
        presenter?.adapter?.setOnItemClick { it ->
            it.notification_id?.let { it1 ->
                readNotifications(it1)
            }
            controller.context?.getActivity()?.let { it1 -> it.performAction(it1) }
        }

        // Pull to refresh clears the pagination and re-enables load-more, so page 1 replaces the
        // list.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadMoreEnabled = true
            viewModel.pagination = null
            loadData(1)
        }

        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                if (viewModel.loadMoreEnabled) {
                    presenter?.swipeRefreshLayout?.isRefreshing = true
                    loadData(viewModel.pagination?.nextpage ?: 1)
                }

            }
        })
    }

    fun refreshData() {
        loadData(1)
    }

    fun loadData(page : Int) {
        ApiClient.allNotifications(page, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                Extensions.logLargeString(response?.data.toString(), response?.data.toString())
                viewModel.pagination = response?.pagination
                presenter?.swipeRefreshLayout?.isRefreshing = false

                // More pages are loaded only when nextpage is a positive number; a missing value
                // stops load-more.
                viewModel.loadMoreEnabled = response?.pagination?.nextpage?.let {
                    it > 0
                } ?: false

                val downloadedList = ArrayList<KIONotification>()

                // A page number above 1 keeps the current list and appends the new page. Page 1 or
                // a missing page starts from an empty list, so the result replaces the current
                // list.
                if ((viewModel.pagination?.page ?: 0) > 1 ) {
                    viewModel.notificationsList.value?.let {
                        downloadedList.addAll(it)
                    }
                }

                try {
                    val gson = Gson()
                    // If data is null or not a JSON array, the exception is caught and the list
                    // stays unchanged.
                    val notificationsArray = gson.fromJson(response?.data?.asJsonArray, Array<KIONotification>::class.java)
                    downloadedList.addAll(notificationsArray.asList())
                    viewModel.notificationsList.value = downloadedList
                }catch (e : Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                // A failure message that contains "found" in any case ends paging: load-more stops
                // and the current filtered list is shown again. Any other failure shows the
                // message.
                if ((message ?: "").contains("found", ignoreCase = true)) {
                    viewModel.loadMoreEnabled = false
                    presenter?.updateList(viewModel.filteredArray())
                } else {
                    controller?.activity?.let { it1 -> Extensions.showFailureMessage(it1, message) }
                }
            }

        })
    }

    private fun readAllNotifications()
    {
        // Builds a comma-separated id string, so ids 4, 7 and 9 give "4,7,9". Each notification's
        // status is also set to "1", and the presenter gets the changed list before the server
        // answers.
        var notificationsString = StringBuilder()
        val updatedList = ArrayList<KIONotification>()
        viewModel.filteredArray()?.forEach { notification ->
            if (notificationsString.isNotEmpty()) {
                notificationsString.append(",")
            }
            notificationsString.append(notification.notification_id)
            notification.status = "1"
            updatedList.add(notification)
        }
        readNotifications(notificationsString.toString())
        presenter?.updateList(updatedList)
    }

    /**
     * idString holds either one id or a comma-separated list. Success reloads page 1, and failure
     * shows the message.
     */
    private fun readNotifications(idString : String) {
        ApiClient.readNotification(idString, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                refreshData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller?.activity?.let { it1 -> Extensions.showFailureMessage(it1, message) }
            }

        })
    }

    private fun readAllNotificationsNew() {
        ApiClient.readAllNotificationsNew(object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                Log.w(TAG, "onResponse: $response")
                refreshData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller?.activity?.let { it1 -> Extensions.showFailureMessage(it1, message) }
            }

        })
    }

}

/*
 * Drives the exercise library list for ExercisesHistoryFragment. It wires the presenter's search
 * field, clear button, swipe refresh and scroll view to requests made through ApiClient.videoLib,
 * and publishes the results into the view model's array LiveData, which the presenter renders.
 * Each trigger sets loadMoreEnabled, resets or advances pagination.page, then calls loadData. The
 * view model's pagination and loadMoreEnabled are therefore the shared state that picks the page
 * to fetch and decides whether scrolling fetches more.
 */
package com.valterel.kahunas.workout.logbook.exercises

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class ExercisesHistoryProvider(
    var controller: ExercisesHistoryFragment,
    var viewModel: ExercisesHistoryViewModel?
) {

    private var presenter: ExercisesHistoryPresenter? = ExercisesHistoryPresenter(controller)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so presenter already
     * exists here. The observer and listeners are attached before the first loadData so its result
     * reaches the list.
     */
    init {

        initTargets()
        setupRecycler()
        setupSearch()

        loadData()
    }

    private fun initTargets() {
        // Each new list value, including one with an appended page, is handed whole to the
        // presenter, and a null value becomes an empty list. The observer follows the fragment's
        // view lifecycle.
        viewModel?.array?.observe(controller.viewLifecycleOwner, { it ->

            presenter?.updateList((it ?: listOf()) as ArrayList<KIOExercise>)
        })

        // Tapping an exercise opens the details screen with the current user and the tapped
        // exercise serialized to JSON. Nothing happens if no top nav controller can be reached.
        presenter?.adapter?.clickListener = clickListener@{ it ->

            val controller = controller.context?.getActivity()?.topNavController() ?: return@clickListener

            controller.navigateTo(
                R.id.exerciseDetailsFragment,
                bundleOf(
                    "user" to Gson().toJson(viewModel?.currentUser?.value),
                    "exercise" to Gson().toJson(it)
                )
            )

        }
    }


    // MARK: - Search

    fun setupSearch() {

        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Paging is allowed only while the search text is empty. Any text change restarts
                // from page 1 and reloads.
                viewModel?.loadMoreEnabled = presenter?.searchTextField?.text?.isEmpty() ?: true
                viewModel?.pagination?.page = 1
                loadData()
            }

            override fun afterTextChanged(s: Editable?) {

                // The clear button is visible only while there is text.
                presenter?.clearButton?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        // The keyboard's search action repeats the same reset-and-load as typing, then hides the
        // keyboard.
        presenter?.searchTextField?.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                viewModel?.loadMoreEnabled = presenter?.searchTextField?.text?.isEmpty() ?: true
                viewModel?.pagination?.page = 1
                loadData()

                controller.activity?.closeSoftKeyboard(presenter?.searchTextField)

                return@setOnEditorActionListener false
            }

            false
        }

        // Clearing empties the field, re-enables paging and reloads page 1.
        presenter?.clearButton?.setOnClickListener {

            presenter?.searchTextField?.setText("")
            controller.activity?.closeSoftKeyboard(presenter?.searchTextField)

            viewModel?.loadMoreEnabled = true
            viewModel?.pagination?.page = 1
            loadData()

        }
    }


    // MARK: - Recycler

    fun setupRecycler() {

        // Pull-to-refresh re-enables paging and reloads from page 1.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {

            viewModel?.loadMoreEnabled = true
            viewModel?.pagination?.page = 1
            loadData()
        }

        // The bottom is reached when scrollY equals the content height minus the viewport height,
        // for example 2000 minus 800 gives 1200. At that point, if paging is allowed, the next
        // page is requested with the spinner shown.
        presenter?.scrollView?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->

                if (scrollY == nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight) {

                    if (viewModel?.loadMoreEnabled == true) {

                        presenter?.swipeRefreshLayout?.isRefreshing = true

                        // A missing pagination counts as page 0, so the request goes for page 1.
                        viewModel?.pagination?.page = (viewModel?.pagination?.page ?: 0) + 1
                        loadData()
                    }
                }
            })
    }

    // MARK: - Data

    fun refreshData() {

        // Clears the presenter's views, then fetches with the current search text and page.
        presenter?.clearViews()
        loadData()
    }

    fun loadData() {

        val searchText = presenter?.searchTextField?.text.toString()

        // The page is captured here, so onFailure below checks the page that was requested rather
        // than a later value.
        val page: Int = viewModel?.pagination?.page ?: 1

        ApiClient.videoLib(page, searchText, object : ApiHelper.ApiRequestCallback {

            override fun onResponse(resp: ApiResponse?) {

                presenter?.swipeRefreshLayout?.isRefreshing = false

                Log.d("API", resp.toString())

                // The server's pagination replaces the local one, so the next scroll increments
                // from the page the response reports.
                viewModel?.pagination = resp?.pagination

                // Paging continues only when nextpage is positive, and a null pagination disables
                // it.
                viewModel?.loadMoreEnabled = (viewModel?.pagination?.nextpage ?: 0) > 0

                try {

                    val responseData = resp?.data

                    val objectsArray = Gson().fromJson<Array<KIOExercise>>(
                        responseData?.asJsonArray,
                        Array<KIOExercise>::class.java
                    )

                    val list: ArrayList<KIOExercise> = ArrayList(objectsArray.asList())

                    // Past page 1 the existing items are put in front, so the new page is
                    // appended: 10 shown plus 10 fetched gives 20.
                    if ((viewModel?.pagination?.page ?: 0) > 1) {
                        list.addAll(0, viewModel?.array?.value ?: listOf())
                    }

                    viewModel?.array?.value = list

                } catch (e: java.lang.Exception) {
                    // A parse failure leaves the list unchanged, though pagination and
                    // loadMoreEnabled were already updated above.
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int?, message: String?, resp: ApiResponse?) {

                presenter?.swipeRefreshLayout?.isRefreshing = false

                // A failure whose message contains "found" (any case) stops paging, empties the
                // list for a first-page request, and shows no error.
                if (message?.contains("found", true) == true) {
                    viewModel?.loadMoreEnabled = false
                    if (page <= 1) viewModel?.array?.value = ArrayList<KIOExercise>()
                } else {
                    // Any other failure is shown to the user and the list is kept.
                    controller.activity?.showFailureMessage(message)
                }
            }
        })
    }
}

/*
 * Connects the exercise-picker sheet's views to search, paging and multi-selection. Construction
 * builds the presenter from the controller, then sets listeners, the Name/Tags spinner, tag
 * suggestions and a first load, in that order. Every search trigger (button, keyboard action,
 * clear, pull-to-refresh, scroll to bottom) ends in loadData, which picks request type "name",
 * "tag" or "" from view model flags and the text, and sendApiRequest then turns a stored
 * pagination object into a page number. Paging state lives in the view model: pagination for the
 * plain list and searchPagination for searches, and nulling either restarts at page 1. Ticked
 * exercises collect in multiSelectList, which decides whether the add button shows.
 */
package com.valterel.kahunas.coach.editPlan.exercises

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseAdapterNew
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseViewModel
import com.google.gson.Gson

/**
 * Must be built once the controller has a view, because init reads viewLifecycleOwner and calls
 * requireContext, which throw before then.
 */
class ExercisesBottomSheetProvider(
    var controller: ExercisesBottomSheet,
    var viewModel: ExerciseViewModel?
) {
    /**
     * Nullable, but init sets it first, so every later presenter?. call during setup reaches real
     * views.
     */
    internal var presenter: ExercisesBottomSheetPresenter? = null

    /**
     * Grows on each tick and shrinks on each untick. Nothing stops duplicates, and remove takes
     * out only the first equal entry.
     */
    private val multiSelectList = ArrayList<KIOExercise>()

    /**
     * The presenter must exist before the other steps, since each reads its views. loadData with
     * no text comes last and fetches the starting list.
     */
    init {
        presenter = ExercisesBottomSheetPresenter(controller)
        initTargets()
        initExerciseSearchSpinner()
        initTags()
        loadData()
    }

    private fun initTargets() {
        // Default title, replaced by the string resource only when requestFromAddExercise is true.
        presenter?.headerMainTitle?.text = "Add Exercise"
        viewModel?.let {
            if (it.requestFromAddExercise == true) {
                presenter?.headerMainTitle?.let { textView ->
                    textView.text = controller.context?.resources?.getString(R.string.add_exercise_camel)
                }
            }
        }
        // The cast requires the observed list to be an ArrayList, or the update throws.
        viewModel?.array?.observe(controller.viewLifecycleOwner) { data ->
            presenter?.updateList(data as ArrayList<KIOExercise>)
        }
        // Clearing searchPagination first makes the new search start at page 1 rather than
        // continue the previous search's pages.
        presenter?.serchButton?.setOnClickListener {
            resetPages()
            search(presenter?.searchTextField?.text.toString())
        }
        // Goes up through the controller from Extensions.topNavController for the hosting
        // activity. Any null step silently does nothing.
        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.let { context ->
                Extensions.getActivity(context)?.let { activity ->
                    Extensions.topNavController(activity)?.navigateUp()
                }
            }
        }
        // Returning true consumes only the search action. Other keyboard actions return false so
        // their default handling still runs.
        presenter?.searchTextField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetPages()
                search(presenter?.searchTextField?.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        // The callback is optional, and the sheet is popped either way.
        presenter?.addExercisesButton?.setOnClickListener {
            controller.addExerciseCallback?.addMultipleExercisesToDay()
            controller.findNavController().popBackStack()
        }

        // In tag mode the text is trimmed and one trailing comma dropped, since the comma
        // tokenizer ends each chosen tag with ", ". For example "legs, arms, " trims to "legs,
        // arms," and is sent as "legs, arms". Other search types send nothing but still consume
        // the action.
        presenter?.autoCompleteTextview?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel?.searchPagination = null
                if (viewModel?.coachPreferredSearchType == 0) {
                    search(presenter?.searchTextField?.text.toString())
                } else if (viewModel?.coachPreferredSearchType == 1) {
                    var ss = presenter?.autoCompleteTextview?.text?.toString()?.trim()
                    if (ss != null && ss.endsWith(",", true)) {
                        ss = ss.dropLast(1)
                    }
                    search(ss ?: "")
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // Nulls both paging objects so the reload starts from page 1. Empty text makes loadData
        // send no search term.
        presenter?.clearButton?.setOnClickListener {
            viewModel?.pagination = null
            viewModel?.searchPagination = null
            presenter?.searchTextField?.setText("")
            presenter?.autoCompleteTextview?.setText("")
            loadData()
        }


        // Both fields drive the same clear button, so the field last edited decides its
        // visibility.
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showClearButton(s.toString())
            }
        })
        presenter?.autoCompleteTextview?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                showClearButton(s.toString())
            }
        })
        presenter?.createNewExercise?.setOnClickListener {
            controller.context?.let { context ->
                Extensions.getActivity(context)?.let { activity ->
                    Extensions.topNavController(activity)?.let { navController ->
                        Extensions.navigateTo(
                            navController,
                            R.id.action_exerciseBottomSheetFragment_to_createNewExerciseFragment,
                            null,
                            true
                        )
                    }
                }
            }
        }
        setupRecycler()
    }

    private fun resetPages() {
        viewModel?.searchPagination = null
    }

    /**
     * The recycler's adapter must already be an ExerciseAdapterNew, or each cast here fails.
     */
    fun setupRecycler() {
        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).onItemAddToList = { data, position ->
            multiSelectList.add(data)
            (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).notifyItemChanged(position)
            if (multiSelectList.size > 0) {
                // The button shows after the first tick. Each tick also opens the instruction
                // editor with the single-exercise flag false.
                presenter?.addExercisesButton?.visibility = View.VISIBLE
            }
            navigateToEditExericseInstructions(false, data)
        }

        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).onItemRemoveList = { data, position ->
            multiSelectList.remove(data)
            (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).notifyItemChanged(position)
            if (multiSelectList.size <= 0) {
                // The button hides once the last tick is removed, and the removed exercise is
                // passed to the callback's addMultipleExercises.
                presenter?.addExercisesButton?.visibility = View.GONE
            }
            controller.addExerciseCallback?.addMultipleExercises(data)
        }

        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).onItemClick = { data, _ ->
            viewModel?.let {
                // Only true when disbaleItemClick is exactly false and addExerciseToList exactly
                // true. Null in either counts as not single.
                val singleExercise = it.disbaleItemClick == false && it.addExerciseToList == true
                if (singleExercise) {
                    navigateToEditExericseInstructions(true, data)
                }
            }
        }

        // Re-enables load-more and clears both paging objects, then reruns the current search from
        // page 1. For add-exercise requests the field read depends on the search type.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel?.loadMoreEnabled = true
            viewModel?.pagination = null
            viewModel?.searchPagination = null
            if (viewModel?.requestFromAddExercise == true) {
                when (viewModel?.coachPreferredSearchType) {
                    0 -> search(presenter?.searchTextField?.text.toString())
                    1 -> search(presenter?.autoCompleteTextview?.text.toString())
                }
            } else {
                search(presenter?.searchTextField?.text.toString())
            }
        }

        // Loads the next page once the scroll view reaches its bottom
        presenter?.scrollView?.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == (v as NestedScrollView).getChildAt(0).measuredHeight - v.measuredHeight) {
                // The check is exact equality. With 2400 px of content in an 800 px view, it fires
                // only at scrollY 1600. loadMoreEnabled gates the request, and the spinner shows
                // before it is sent.
                if (viewModel?.loadMoreEnabled == true) {
                    presenter?.swipeRefreshLayout?.isRefreshing = true
                    if (viewModel?.requestFromAddExercise == true) {
                        when (viewModel?.coachPreferredSearchType) {
                            0 -> search(presenter?.searchTextField?.text.toString())
                            1 -> search(presenter?.autoCompleteTextview?.text.toString())
                        }
                    } else {
                        search(presenter?.searchTextField?.text.toString())
                    }
                }
            }
        }
    }

    /**
     * The destination reads these bundle keys, so they must keep their exact spelling. The
     * exercise travels as Gson JSON, and exerciseSection may be null.
     */
    private fun navigateToEditExericseInstructions(
        singleExercise: Boolean,
        data: KIOExercise
    ) {
        val args = Bundle()
        args.putBoolean("sigleExercise", singleExercise)
        args.putBoolean("createTemplate", viewModel?.requestFromTemplate ?: false)
        args.putString("exerciseSection", viewModel?.addExerciseSection)
        args.putString("selectedExercise", Gson().toJson(data))
        controller.context?.let { context ->
            Extensions.getActivity(context)?.let { activity ->
                Extensions.topNavController(activity)?.let { navController ->
                    Extensions.navigateTo(
                        navController,
                        R.id.editExerciseInstructionsFragment,
                        args,
                        true
                    )
                }
            }
        }
    }

    /**
     * Turns the refresh spinner on before choosing a request. Add-exercise requests follow the
     * spinner's search type. Other requests use the view model's tag list or the text itself.
     */
    fun loadData(search: String? = null) {
        println("START_SERCH")
        presenter?.swipeRefreshLayout?.isRefreshing = true
        var type = "name"
        if (viewModel?.requestFromAddExercise == true) {
            if (viewModel?.coachPreferredSearchType == 0) {
                // Name searches page with searchPagination. Empty text drops that state and lists
                // everything with pagination.
                if (!search.isNullOrEmpty()) {
                    sendApiRequest("name", search, viewModel?.searchPagination)
                } else {
                    viewModel?.searchPagination = null
                    sendApiRequest("", null, viewModel?.pagination)
                }
            } else if (viewModel?.coachPreferredSearchType == 1) {
                // Tag searches continue from the last search page; a new search clears it
                // beforehand.
                sendApiRequest("tag", search, viewModel?.searchPagination)
            }
        } else {
            if (viewModel?.searchByTags == true) {
                // One tag is sent as it is. Several are each followed by a comma, so ["legs",
                // "arms"] becomes "legs,arms,".
                val sb = StringBuilder()
                if (viewModel?.tagsList?.size == 1) {
                    sb.append(viewModel?.tagsList?.get(0))
                } else if ((viewModel?.tagsList?.size ?: 0) > 1) {
                    for (x in viewModel?.tagsList!!) {
                        sb.append(x)
                        sb.append(",")
                    }
                }
                // Non-empty search text replaces the joined tags, and the result is what is sent.
                if (!search.isNullOrEmpty()) {
                    sb.clear()
                    sb.append(search)
                }
                // No request is made when there are no tags and no search text, and the refresh
                // spinner set above is turned off.
                if (sb.isNotEmpty()) {
                    sendApiRequest("tag", sb.toString(), viewModel?.searchPagination)
                } else {
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                }
            } else {
                // Text with a comma is sent as a tag search, so "squat" is a name search and
                // "legs,arms" a tag search.
                if ((!search.isNullOrEmpty())) {
                    if (search.contains(",")) {
                        type = "tag"
                    }
                    sendApiRequest(type, search, viewModel?.searchPagination)
                } else {
                    viewModel?.searchPagination = null
                    sendApiRequest("", null, viewModel?.pagination)
                }
            }
        }
    }

    /**
     * The page is the given pagination's next_page, or 1 when it is null. Circuit creation uses
     * its own endpoint, and the other endpoint gets null as its first argument. The callback is
     * built with the search text and this provider.
     */
    private fun sendApiRequest(type: String, searche: String?, pagination: KIOPaginationNew?) {
        val callback = ExercisesBottomSheetProviderSendApiRequestNewOnResponseClosure(searche, this)
        val pagina = pagination?.next_page ?: 1
        if ((viewModel?.requestFromCreateCircuit == true)) {
            ApiClient.searchExerciseCirucit(pagina, type, searche, callback)
        } else {
            ApiClient.searchExercise(
                null,
                pagina,
                type,
                searche,
                callback
            )
        }
    }

    /**
     * An empty string counts as no search in loadData.
     */
    fun search(text: String) {
        loadData(text)
    }

    /**
     * Same reset as pull-to-refresh, but it always reads the name field, whatever the search type.
     */
    fun refreshData() {
        viewModel?.loadMoreEnabled = true
        viewModel?.pagination = null
        viewModel?.searchPagination = null
        search(presenter?.searchTextField?.text.toString())
    }

    /**
     * Spinner positions map straight to coachPreferredSearchType: 0 for "Name" and 1 for "Tags".
     * Selecting one shows its field and hides the other.
     */
    private fun initExerciseSearchSpinner() {
        val list = ArrayList<String>()
        list.add("Name")
        list.add("Tags")
        val adapter = ArrayAdapter(
            controller.requireContext(),
            R.layout.item_spinner_exercise_coach,
            list
        )
        adapter.setDropDownViewResource(R.layout.item_spinner_exercise_coach)
        presenter?.exerciseSearchSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    viewModel?.coachPreferredSearchType = position
                    if (viewModel?.coachPreferredSearchType == 1) {
                        presenter?.autoCompleteTextview?.visibility = View.VISIBLE
                        presenter?.searchTextField?.visibility = View.GONE
                    } else if (viewModel?.coachPreferredSearchType == 0) {
                        presenter?.autoCompleteTextview?.visibility = View.GONE
                        presenter?.searchTextField?.visibility = View.VISIBLE
                    }
                }
            }
        presenter?.exerciseSearchSpinner?.adapter = adapter
        presenter?.showSpinner()
    }

    /**
     * Page and page size come from the current tags pagination, defaulting to 1 and 12. Assigning
     * tagsCouch notifies the observer set in initTags. The callback gets null on success and the
     * failure message otherwise.
     */
    fun getTags(search: String? = null, callback: (String?) -> Unit) {
        ApiClient.getTags(
            viewModel?.tagsCouch?.value?.pagination?.current_page ?: 1,
            viewModel?.tagsCouch?.value?.pagination?.per_page ?: 12,
            search,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    println("TAGS ${response?.data}")
                    // A "[]" payload becomes an empty TagsCouch instead of being parsed, and
                    // anything else is parsed by Gson.
                    if (response?.data?.toString() != "[]") {
                        viewModel?.tagsCouch?.value =
                            Gson().fromJson(response?.data, TagsCouch::class.java)
                    } else {
                        viewModel?.tagsCouch?.value = TagsCouch()
                    }
                    callback.invoke(null)
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    callback.invoke(message)
                }
            })

    }

    /**
     * The observer is registered before getTags runs, so the fetched tags reach setUpTags.
     */
    private fun initTags() {
        controller?.viewLifecycleOwner?.let { owner ->
            viewModel?.tagsCouch?.observe(owner) { data ->
                data?.tags?.let {
                    setUpTags(it)
                }
            }
        }
        getTags(null, ExercisesBottomSheetProviderInitTagsClosure2)
    }

    /**
     * Null tags give a null adapter, which is set as the field's adapter.
     */
    private fun setUpTags(tags: List<String?>?) {
        val adapter = tags?.let {
            ArrayAdapter(
                controller.requireContext(),
                R.layout.item_spinner_exercise_coach,
                it
            )
        }
        adapter?.setDropDownViewResource(R.layout.item_spinner_exercise_coach)
        presenter?.autoCompleteTextview?.setAdapter(adapter)
        // The comma tokenizer offers a suggestion for each comma-separated part, so several tags
        // can be picked in one field.
        presenter?.autoCompleteTextview?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    /**
     * Any non-empty text shows the clear button, and empty or null text hides it.
     */
    private fun showClearButton(currentText: String?) {
        if (!currentText.isNullOrEmpty()) {
            presenter?.clearButton?.visibility = View.VISIBLE
        } else {
            presenter?.clearButton?.visibility = View.GONE
        }
    }
}

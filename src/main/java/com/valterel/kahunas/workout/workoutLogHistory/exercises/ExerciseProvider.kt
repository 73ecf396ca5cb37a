/*
 * Drives an exercise list screen: it sets up the header, the name and tag search fields, the
 * search-type spinner, tag autocomplete and the recycler callbacks through an ExercisePresenter,
 * then fetches paged results from ApiClient.searchExercise. Every search path goes search →
 * loadData → sendApiRequest, whose response writes viewModel.array, and an observer hands that
 * list to presenter.updateList. The view model's pagination, searchPagination and loadMoreEnabled
 * fields are the shared paging state; entry points that should restart at page 1 clear them before
 * calling search. Item taps either hand a result to the previous back stack entry's
 * savedStateHandle and navigate up, or open a details screen.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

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
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExercisesNew
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.google.gson.Gson

/**
 * All setup runs in init, so build this only once the fragment's view exists, because init reads
 * controller.viewLifecycleOwner and calls requireContext().
 */
class ExerciseProvider (var controller: ExerciseFragment, var viewModel: ExerciseViewModel?) {
    /**
     * Created before init runs, since property initializers and init blocks run in declaration
     * order; its views are reached through safe calls.
     */
    private var presenter: ExercisePresenter? = ExercisePresenter(controller)
    /**
     * Exercises picked through the adapter's add and remove callbacks. Its size controls the add
     * button's visibility, and the whole list is sent as JSON when that button is tapped.
     */
    private var multiSelectList: ArrayList<KIOExercise> = arrayListOf()

    /**
     * loadData comes last so the observers and listeners are already attached when the first
     * response arrives.
     */
    init {
        initTargets()
        initExerciseSearchSpinner()
        initTags()
        loadData()
    }

    private fun initTargets() {
        // Later checks override this title: with both showHeader and requestFromAddExercise true,
        // the add_exercise_camel string wins because it is set last.
        presenter?.headerMainTitle?.text = "Add Exercise"
        if (controller.viewModel?.showHeader == true) {
            presenter?.headerView?.visibility = View.VISIBLE
            presenter?.headerMainTitle?.text = controller.context?.resources?.getString(R.string.exercises_lib)
        }
        if (viewModel?.requestFromAddExercise == true) {
            presenter?.headerMainTitle?.text = controller.context?.resources?.getString(R.string.add_exercise_camel)
        }
        if (viewModel?.addExerciseToList == true) {
            presenter?.headerView?.visibility = View.VISIBLE
        }
        // The cast checks only that the value is an ArrayList. sendApiRequest stores an
        // ArrayList<Any> of parsed exercises here.
        viewModel?.array?.observe(controller.viewLifecycleOwner) {
            presenter?.updateList(it as ArrayList<KIOExercise>)
        }
        // Paging is reset first so the query fetches page 1 and replaces the list instead of
        // appending to it.
        presenter?.serchButton?.setOnClickListener {
            resetPages()
            search(presenter?.searchTextField?.text.toString())
        }
        // Pops the top nav controller's back stack and finishes the activity when there is nothing
        // to pop. If no controller is found, nothing happens.
        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.let {
                if(!it.navigateUp()){
                    controller.activity?.finish()
                }
            }
        }
        // Returning true consumes the search action; any other action returns false so the default
        // handling still runs.
        presenter?.searchTextField?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetPages()
                search(presenter?.searchTextField?.text.toString())
                return@setOnEditorActionListener  true
            }
            false
        }
        // Results are written only when something is selected, but navigateUp runs either way, so
        // with an empty selection the screen just closes.
        presenter?.addExercisesButton?.setOnClickListener {
            if(multiSelectList.size > 0){
                controller.findNavController().previousBackStackEntry?.savedStateHandle?.let {
                    it.set("addMultipleExercises", true)
                    it.set("RESULT_FROM_ADD_EXERCISE", Gson().toJson(multiSelectList))
                }
            }
            controller.findNavController().navigateUp()
        }
        // Unlike the button path, only searchPagination is cleared here. The text source follows
        // the search type. Type 1 trims and drops one trailing comma, e.g. "legs, arms," becomes
        // "legs, arms". Other types search nothing but still consume the action.
        presenter?.autoCompleteTextview?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel?.searchPagination = null
                viewModel?.loadMoreEnabled = true
                if (viewModel?.coachPreferredSearchType == 0) {
                    search(presenter?.searchTextField?.text.toString())
                } else if(viewModel?.coachPreferredSearchType == 1) {
                    search(presenter?.autoCompleteTextview?.text?.toString()?.trim()?.removeSuffix(",") ?: "")
                }
                return@setOnEditorActionListener  true
            }
            false
        }
        // Both fields are emptied and loadData runs with no text, so the unfiltered list reloads
        // from page 1.
        presenter?.clearButton?.setOnClickListener {
            viewModel?.loadMoreEnabled = true
            viewModel?.pagination = null
            viewModel?.searchPagination = null
            presenter?.searchTextField?.setText("")
            presenter?.autoCompleteTextview?.setText("")
            loadData()
        }
        // Both watchers show the clear button whenever their field holds any text.
        presenter?.searchTextField?.addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                showClearButton(s.toString())
            }
        })

        presenter?.autoCompleteTextview?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                showClearButton(s.toString())
            }
        })
        // Runs after the header listeners, so the adapter callbacks are in place before init's
        // loadData.
        setupRecycler()
    }

    /**
     * With both paginations null, sendApiRequest asks for page 1 (next_page ?: 1) and the response
     * replaces the list.
     */
    private fun resetPages() {
        viewModel?.loadMoreEnabled = true
        viewModel?.pagination = null
        viewModel?.searchPagination = null
    }

    /**
     * Each callback casts the recycler's adapter to ExerciseAdapterNew, so that adapter must
     * already be set on itemsRecycler.
     */
    fun setupRecycler() {
        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).onItemAddToList = { exercise, position ->
            multiSelectList.add(exercise)
            (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).notifyItemChanged(position)
            if (multiSelectList.size > 0) {
                // The add button appears on the first selection.
                presenter?.addExercisesButton?.visibility = View.VISIBLE
            }
        }
        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).onItemRemoveList = { exercise, position ->
            multiSelectList.remove(exercise)
            (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).notifyItemChanged(position)
            if (multiSelectList.size <= 0) {
                // Hidden again once the last selected exercise is removed. remove() drops only the
                // first equal element.
                presenter?.addExercisesButton?.visibility = View.GONE
            }
        }
        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).onItemClick = { i, position ->
            if(viewModel?.disbaleItemClick == false){
                if(viewModel?.addExerciseToList == true){
                    controller.findNavController().previousBackStackEntry?.savedStateHandle?.let {
                        it.set("RESULT_FROM_ADD_EXERCISE", Gson().toJson(i))
                        it.set("addMultipleExercises", false)
                        it.set("addExerciseSection", viewModel?.addExerciseSection)
                    }
                    controller.findNavController().navigateUp()
                }else if(viewModel?.swapExercise == true){
                    controller.findNavController().previousBackStackEntry?.savedStateHandle?.let {
                        val bundle = Bundle()
                        bundle.putString("RESULT_FROM_SWAP_EXERCISE", Gson().toJson(i))
                        bundle.putInt("maintype", viewModel?.swapMainType ?: -1)
                        bundle.putInt("mainposition", viewModel?.swapMainPosition ?: -1)
                        bundle.putInt("internalposition", viewModel?.swapInternalPosition ?: -1)
                        it.set("swapbundle", bundle)
                    }
                    controller.findNavController().navigateUp()
                }else {
                    // Debug output of the tapped position and item.
                    println("PRESSED_POSITION " + position + " || " + i)
                    controller.context?.getActivity()?.topNavController()?.let {
                        val bundle = Bundle()
                        bundle.putSerializable("exercise", Gson().toJson(i))
                        bundle.putSerializable("user", Gson().toJson(viewModel?.currentUser))
                        it.navigateTo(R.id.action_workoutCalendarFragment_to_exerciseDetailsNewFragment, bundle)
                    }
                }
            }
        }
        // Clears all paging and reruns the current search. In add-exercise mode it reads the field
        // that matches the search type, and the tag text is not trimmed on this path.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel?.loadMoreEnabled = true
            viewModel?.pagination = null
            viewModel?.searchPagination = null
            if (viewModel?.requestFromAddExercise == true) {
                if (viewModel?.coachPreferredSearchType == 0) {
                    search(presenter?.searchTextField?.text.toString())
                } else if(viewModel?.coachPreferredSearchType == 1) {
                    search(presenter?.autoCompleteTextview?.text.toString())
                }
            } else {
                search(presenter?.searchTextField?.text.toString())
            }
        }
        // Bottom check example: a 2000px child in an 800px viewport triggers at scrollY 1200, and
        // only at exactly that value.
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Load the next page once the list is scrolled to the bottom
            if(scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight){
                // loadMoreEnabled goes false once a response has no next_page, which stops further
                // requests. Paging is not reset here, so the stored next_page is requested and the
                // results are appended.
                if(viewModel?.loadMoreEnabled == true){
                    // Turned off again by either callback in sendApiRequest.
                    presenter?.swipeRefreshLayout?.isRefreshing = true
                    if(viewModel?.requestFromAddExercise == true){
                        if (viewModel?.coachPreferredSearchType == 1) {
                            search(presenter?.autoCompleteTextview?.text.toString())
                        }else if(viewModel?.coachPreferredSearchType == 0) {
                            search(presenter?.searchTextField?.text.toString())
                        }
                    }else{
                        search(presenter?.searchTextField?.text.toString())
                    }
                }
            }
        })
    }

    /**
     * Picks the request type ("", "name" or "tag") and the pagination to use. Unfiltered loads
     * page with pagination; filtered loads use searchPagination.
     */
    fun loadData(search: String? = null) {
        println("START_SERCH")
        // Also set by the scroll listener; sendApiRequest clears it on success or failure.
        presenter?.swipeRefreshLayout?.isRefreshing = true
        if (viewModel?.requestFromAddExercise == true) {
            if (viewModel?.coachPreferredSearchType == 0) {
                // Null or empty text loads the unfiltered list. Dropping searchPagination makes
                // the next filtered search start at page 1.
                if (search.isNullOrEmpty()) {
                    viewModel?.searchPagination = null
                    sendApiRequest("", null,viewModel?.pagination)
                } else {
                    sendApiRequest("name", search,viewModel?.searchPagination)
                }
            } else if(viewModel?.coachPreferredSearchType == 1) {
                // A load with no search text starts tag searches from the first page, because
                // searchPagination is cleared just before it is passed in.
                if (search == null) {
                    viewModel?.searchPagination = null
                }
                sendApiRequest("tag", search,viewModel?.searchPagination)
            }
        } else if (viewModel?.searchByTags == true) {
            // Example: tagsList ["a","b"] builds "a,b," and the request sends "a,b"; a single "a"
            // stays "a"; a null or empty list leaves the builder empty.
            var tags = StringBuilder()
            if (viewModel?.tagsList?.size == 1) {
                tags.append(viewModel?.tagsList?.get(0))
            } else if ((viewModel?.tagsList?.size ?: 0) > 1) {
                for (item in viewModel?.tagsList.orEmpty()) {
                    tags.append(item).append(",")
                }
            }
            // A non-null search replaces the tags gathered from tagsList. The request sends the
            // gathered tags without a trailing comma, or the fragment is hidden when there are
            // none.
            if (search != null) {
                tags.clear()
                tags.append(search)
            }
            if (tags.isNotEmpty()) {
               sendApiRequest("tag", tags.toString().removeSuffix(","),viewModel?.searchPagination)
            } else {
                controller.visibilityCallback?.hideFragment()
            }
        } else {
            if (search.isNullOrEmpty()) {
                viewModel?.searchPagination = null
                sendApiRequest( "", null,viewModel?.pagination)
            } else {
                // A comma switches to a tag search: "chest,back" is sent as "tag", while "bench"
                // is sent as "name".
                sendApiRequest(if(search.contains(",")) "tag" else "name", search, viewModel?.searchPagination)
            }
        }
    }

    private fun sendApiRequest(type: String,
                               search: String?,
                               pagination: KIOPaginationNew?) {
        // The page is the stored next_page, or 1 when the pagination is null; a null
        // swapExerciseUUID is sent as "".
        ApiClient.searchExercise(viewModel?.swapExerciseUUID ?: "", pagination?.next_page ?: 1, type, search, object :
                ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // In tag mode any successful response makes the fragment visible again, even when
                // it holds no exercises.
                if (viewModel?.searchByTags == true) {
                    controller.visibilityCallback?.showFragment()
                }
                println("EXERCISE_LISR " + response)
                var exercisesNew: KIOExercisesNew? = null
                // If parsing fails, exercisesNew stays null: the pagination is stored as null,
                // load-more turns off and the shown list is left unchanged.
                try {
                    exercisesNew = Gson().fromJson(response?.data, KIOExercisesNew::class.java)
                } catch (e: Exception) {
                    println("FORMAT_CAPUT " + e)
                }
                val exercises = arrayListOf<Any>()
                // Paging is stored by whether search text was given, not by request type. Past
                // page 1, the current items are copied in first, so page 2 with 20 shown and 20
                // new yields 40.
                if (!search.isNullOrEmpty()) {
                    viewModel?.searchPagination = exercisesNew?.pagination
                    if (viewModel?.searchPagination?.current_page ?: 1 > 1) {
                        val newArray = arrayListOf<Any>()
                        newArray.addAll(viewModel?.array?.value ?: emptyList())
                        exercises.addAll(newArray)
                    }
                } else {
                    viewModel?.pagination = exercisesNew?.pagination
                    if (viewModel?.pagination?.current_page ?: 1 > 1) {
                        val newArray = arrayListOf<Any>()
                        newArray.addAll(viewModel?.array?.value ?: emptyList())
                        exercises.addAll(newArray)
                    }
                }
                // A missing next_page marks the last page, so the scroll listener stops
                // requesting.
                if (exercisesNew?.pagination?.next_page == null) {
                    viewModel?.loadMoreEnabled = false
                }
                presenter?.swipeRefreshLayout?.isRefreshing = false
                // viewModel.array changes only when the response carries an exercises list.
                exercisesNew?.exercises?.let {
                    exercises.addAll(it)
                    viewModel?.array?.value = exercises
                    println("FORMATER_ARRAY_OF_EXERCISES " + viewModel?.array?.value)
                }
            }

            // In tag mode, an empty-string search hides the fragment; any other search, null
            // included, shows "Nothing found".
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                if (viewModel?.searchByTags == true) {
                    if (search != null && search.isEmpty()) {
                        controller.visibilityCallback?.hideFragment()
                    } else {
                        controller.activity?.showFailureMessage("Nothing found")
                    }
                } else {
                    val messageStr = message ?: ""
                    // A message containing "found" in any case is treated as an empty result, not
                    // an error: load-more stops, and the list is cleared only when the request was
                    // for the first page.
                    if (messageStr.contains("found", true)) {
                        viewModel?.loadMoreEnabled = false
                        // Example: a failure on page 3 leaves the items from pages 1–2 shown.
                        val shownPagination = if (!search.isNullOrEmpty()) viewModel?.searchPagination else viewModel?.pagination
                        if (shownPagination?.current_page ?: 1 <= 1) {
                            viewModel?.array?.value = arrayListOf()
                        }
                    } else {
                        controller.activity?.showFailureMessage(message)
                    }
                }
            }
        })
    }

    /**
     * Does not touch paging, so callers wanting page 1 must reset it first; otherwise the next
     * stored page is appended.
     */
    fun search(text: String){
        loadData(text)
    }

    /**
     * Public restart: clears all paging and reruns the name field's text, whatever the search
     * type.
     */
    fun refreshData(){
        viewModel?.loadMoreEnabled = true
        viewModel?.pagination = null
        viewModel?.searchPagination = null
        search(presenter?.searchTextField?.text.toString())
    }

    /**
     * The spinner position becomes coachPreferredSearchType: 0 for "Name" and 1 for "Tags". It
     * also swaps which search field is visible.
     */
    private fun initExerciseSearchSpinner() {
        val list = arrayListOf<String>("Name", "Tags")
        val adapterClasses = ArrayAdapter<String>(
                controller.requireContext(),
                R.layout.item_spinner_exercise_coach,
                list)
        adapterClasses.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        presenter?.exerciseSearchSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                viewModel?.coachPreferredSearchType = position
                if(viewModel?.coachPreferredSearchType == 1){
                    presenter?.autoCompleteTextview?.visibility = View.VISIBLE
                    presenter?.searchTextField?.visibility = View.GONE
                } else if(viewModel?.coachPreferredSearchType == 0) {
                    presenter?.autoCompleteTextview?.visibility = View.GONE
                    presenter?.searchTextField?.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
        presenter?.exerciseSearchSpinner?.adapter = adapterClasses
        presenter?.showSpinner()
    }

    fun getTags(search: String? = null, callback: (String?) -> Unit) {
        // The page and page size come from the last stored tags pagination, defaulting to 1 and 12
        // before any tags have loaded.
        ApiClient.getTags(viewModel?.tagsCouch?.value?.pagination?.current_page ?: 1,
                viewModel?.tagsCouch?.value?.pagination?.per_page ?: 12,
                search,
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        println("TAGS " + response?.data.toString())
                        // A "[]" payload stores an empty TagsCouch instead of parsing. The
                        // callback gets null on success and the error message on failure.
                        if ((response?.data)?.toString() != "[]") {
                            viewModel?.tagsCouch?.value = Gson().fromJson(response?.data, TagsCouch::class.java)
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

    private fun initTags() {
        // Each change to tagsCouch that carries a non-null tags list rebuilds the autocomplete
        // adapter.
        controller.viewLifecycleOwner.let {
            viewModel?.tagsCouch?.observe(it) { t ->
                if (t != null) {
                    if (t.tags != null) {
                        setUpTags(t.tags)
                    }
                }
            }
        }
        // Fetches the first tags page; the no-op callback ignores any failure.
        getTags(null) { }
    }

    private fun setUpTags(tags: List<String?>?) {
        // A null list clears the suggestions. The comma tokenizer offers a suggestion for each
        // comma-separated tag, matching the "a,b" format loadData sends.
        val adapter = if (tags != null) ArrayAdapter(controller.requireContext(), android.R.layout.simple_dropdown_item_1line, tags) else null
        presenter?.autoCompleteTextview?.setAdapter(adapter)
        presenter?.autoCompleteTextview?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    /**
     * Visible for any non-empty text, hidden for null or empty.
     */
    private fun showClearButton(currentText: String?) {
        if(currentText != null && currentText.isNotEmpty()){
            presenter?.clearButton?.visibility = View.VISIBLE
        } else {
            presenter?.clearButton?.visibility = View.GONE
        }
    }

}

/*
 * Shows a searchable, paged list of exercises from which the user picks a replacement.
 * onViewCreated registers LiveData observers, copies navigation arguments into
 * SwapExerciseViewModel, sets listeners and requests the first page. Results arrive through
 * exerciseDataList and go into GeneralAdapter. The view model holds two page cursors,
 * mSearchPagination for text queries and mPagination for the unfiltered list. Search, clear and
 * refresh reset these cursors. Picking an exercise writes a bundle into the previous back-stack
 * entry's savedStateHandle and navigates up, while the video button opens a video instead.
 */
package com.valterel.kahunas.workout.swapExercise

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.BR
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.databinding.FragmentSwapExerciseBinding
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.handleVideoClick
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel

class SwapExerciseFragment :
    BaseFragment<FragmentSwapExerciseBinding>(FragmentSwapExerciseBinding::inflate) {

    private val swapExerciseViewModel by viewModel<SwapExerciseViewModel>()

    /**
     * variableId and layoutResource are parallel lists indexed by itemTypeIndex, so their order
     * must match its mapping: Title 0, Exercise 1, EMPTY 2, GREY_DIVIDER 3.
     */
    private val variableId = mutableListOf<Int>().apply {
        add(BR.exerciseTitle)
        add(BR.swapExercise)
        add(BR.none)
        add(BR.noneGrey)

    }

    private val layoutResource = mutableListOf<Int>().apply {
        add(R.layout.swap_exercise_title_item)
        add(R.layout.item_swap_exercise)
        add(R.layout.swap_exercise_empty)
        add(R.layout.swap_exercise_grey_divider)

    }
    /**
     * The last argument lists the video button id, the one view id that handleExerciseClick
     * separates from a plain row tap.
     */
    private val exerciseAdapter = GeneralAdapter(
        variableId,
        layoutResource,
        SwapExerciseViewHolderData.DIFF_CALLBACK,
        SwapExerciseFragmentExerciseAdapterClosure(this),
        listOf(R.id.new_video_button)
    )


    /**
     * Observers and arguments are set up before fetchData, so the view model fields are filled and
     * the first response has a receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingHeaderTitle()
        observerError()
        observeExerciseList()
        gettingArguments()
        initListeners()
        setupRecyclerview()
        fetchData()
    }

    private fun settingHeaderTitle() {
        binding?.headerView?.headerMainTitle?.text = resources.getString(R.string.swap_exercise)
    }

    private fun observerError() {
        // Error and list observers both clear the refresh spinner that fetchData turns on.
        swapExerciseViewModel.swapExerciseError.observe(viewLifecycleOwner) { message: String? ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            context?.getActivity()?.let {
                it.showFailureMessage(message)
            }
        }
    }

    private fun observeExerciseList() {
        swapExerciseViewModel.exerciseDataList.observe(viewLifecycleOwner) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            exerciseAdapter.submitList(it)
        }
    }


    /**
     * Any non-empty search text selects the search cursor. For example, typing "squat" sends
     * ("squat", mSearchPagination), while empty text sends ("", mPagination).
     */
    private fun fetchData() {

        binding?.swipeRefreshLayout?.isRefreshing = true
        if (binding?.searchEditText?.text.isNullOrEmpty().not()) {
            swapExerciseViewModel.sendApiRequest(
                binding?.searchEditText?.text?.toString(),
                swapExerciseViewModel.mSearchPagination
            )
        } else {
            swapExerciseViewModel.sendApiRequest(
                "",
                swapExerciseViewModel.mPagination
            )
        }
    }

    /**
     * Each key is copied only when present, so a missing argument leaves the matching view model
     * field unchanged.
     */
    private fun gettingArguments() {
        if (arguments?.containsKey("swapexercise") == true) {
            swapExerciseViewModel.swapExercise = arguments?.getBoolean("swapexercise")
        }
        if (arguments?.containsKey("maintype") == true) {
            swapExerciseViewModel.swapMainType = arguments?.getInt("maintype")
        }
        if (arguments?.containsKey("mainposition") == true) {
            swapExerciseViewModel.swapMainPosition = arguments?.getInt("mainposition")
        }
        if (arguments?.containsKey("internalposition") == true) {
            swapExerciseViewModel.swapInternalPosition = arguments?.getInt("internalposition")
        }
        if (arguments?.containsKey("exerciseUUID") == true) {
            swapExerciseViewModel.swapExerciseUUID = arguments?.getString("exerciseUUID")
        }

    }

    private fun initListeners() {

        binding?.headerView?.backBtn?.setOnClickListener {
            context?.getActivity()?.let {
                it.topNavController()?.navigateUp()
            }
        }

        binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps the clear button visible only while the field holds text.
                binding?.clearSearchButton?.isVisible = s.isNullOrEmpty().not()
            }
        })

        // Sets the initial visibility for text already in the field, because the watcher reacts
        // only to later changes.
        binding?.clearSearchButton?.isVisible = binding?.searchEditText?.text.isNullOrEmpty().not()

        // A search action restarts search paging from the first page and returns true to consume
        // the action. Other actions return false.
        binding?.searchEditText?.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                swapExerciseViewModel.mSearchPagination = null
                swapExerciseViewModel.loadMoreEnabled = true
                fetchData()
                true
            } else false
        }

        binding?.exerciseRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each qualifying scroll event requests the next page using whichever cursor
                // fetchData selects.
                if (canLoadMoreData(dy)) {
                    fetchData()
                }
            }
        })

        // Both cursors are reset because emptying the text makes fetchData switch to mPagination.
        // setText("") also fires the watcher, which hides this button.
        binding?.clearSearchButton?.setOnClickListener {
            swapExerciseViewModel.mSearchPagination = null
            swapExerciseViewModel.mPagination = null
            swapExerciseViewModel.loadMoreEnabled = true
            binding?.searchEditText?.setText("")
            fetchData()
        }


        // Pull-to-refresh restarts both paging sequences and re-enables loading more.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            swapExerciseViewModel.loadMoreEnabled = true
            swapExerciseViewModel.mPagination = null
            swapExerciseViewModel.mSearchPagination = null
            fetchData()
        }

    }

    private fun setupRecyclerview() {
        binding?.setAdapter(exerciseAdapter)
        // Only Exercise rows react to clicks, and every other item type is ignored.
        exerciseAdapter.setClickListenerSpecific { data, it, p1 ->
            when (data) {
                is SwapExerciseViewHolderData.Exercise -> {
                    handleExerciseClick(data, it, p1)
                }

                else -> {

                }
            }

        }
    }

    private fun handleExerciseClick(
        data: SwapExerciseViewHolderData.Exercise,
        it: View,
        p1: Int
    ) {
        // The video button plays the exercise video, and a click on any other view in the row
        // selects the exercise as the swap.
        when (it.id) {
            R.id.new_video_button -> it.handleVideoClick(
                data.data.exerciseToWorkoutExercise()
            )

            else -> handleSwapExercise(data.data)

        }
    }

    /**
     * The chosen exercise travels as a Gson JSON string together with its positions. Null
     * positions become -1, so the receiver always gets ints. With no previous back-stack entry
     * nothing is written, but navigateUp still runs.
     */
    private fun handleSwapExercise(data: KIOExercise) {
        findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.apply {
                val swapBundleData = bundleOf(
                    "RESULT_FROM_SWAP_EXERCISE" to Gson().toJson(data),
                    "maintype" to (swapExerciseViewModel.swapMainType ?: -1),
                    "mainposition" to (swapExerciseViewModel.swapMainPosition ?: -1),
                    "internalposition" to (swapExerciseViewModel.swapInternalPosition ?: -1),
                )
                set(
                    "swapbundle",
                    swapBundleData
                )
            }

        // Leaves the screen after the result is stored, so the previous destination can read
        // "swapbundle" from its savedStateHandle.
        findNavController().navigateUp()
    }

    // Load the next page only when scrolling down at the bottom of the list.
    private fun canLoadMoreData(verticalScrollAmount: Int) =
        binding?.exerciseRecyclerView?.canScrollVertically(1)
            ?.not() == true && verticalScrollAmount > 0 && swapExerciseViewModel.loadMoreEnabled

    // Index into variableId / layoutResource for the given item type.
    fun itemTypeIndex(
        swapExerciseViewHolderData: SwapExerciseViewHolderData?
    ) = when (swapExerciseViewHolderData) {
        // A null item maps to -1, which lies outside both resource lists.
        null -> -1
        is SwapExerciseViewHolderData.Title -> 0
        is SwapExerciseViewHolderData.Exercise -> 1
        is SwapExerciseViewHolderData.EMPTY -> 2
        is SwapExerciseViewHolderData.GREY_DIVIDER -> 3
    }


}

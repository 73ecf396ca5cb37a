/*
 * Loads exercises for a swap screen from the search endpoint page by page and publishes them as
 * rows for a sectioned list. sendApiRequest calls the endpoint only while loadMoreEnabled is true.
 * Its success callback parses the JSON, merges the page into exerciseList and calls
 * mapExerciseToSectionSwapViewHolderData, which posts the rows to exerciseDataList. Browsing and
 * searching keep separate pagination, and failure messages go to swapExerciseError.
 */
package com.valterel.kahunas.workout.swapExercise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExercisesNew
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.workout.common.BorderCategory
import com.google.gson.Gson

class SwapExerciseViewModel : ViewModel() {
    var exerciseDataList =
        MutableLiveData<ArrayList<SwapExerciseViewHolderData>>()
    var swapExerciseError = MutableLiveData<String?>()
    var exerciseList = ArrayList<KIOExercise>()
    var mPagination: KIOPaginationNew? = null
    var mSearchPagination: KIOPaginationNew? = null
    /**
     * Gate for sendApiRequest. It turns false when a response has no next page or a failure
     * message mentions 'found', and nothing in this class sets it back to true.
     */
    var loadMoreEnabled = true
    var swapExerciseUUID: String? = ""
    var swapMainPosition: Int? = null
    var swapInternalPosition: Int? = null
    var swapExercise: Boolean? = null
    var swapMainType: Int? = null

    enum class EXERCISE_SECTION_TITLE {
        ALL_EXERCISES,
        RECOMMENDED_EXERCISES,
    }

    /**
     * Recommended items (is_alternative == 1) come first under their title, then all the others
     * under the all-exercises title. A section with no items gets no title, and an empty list
     * posts an empty row list.
     */
    fun mapExerciseToSectionSwapViewHolderData() {
        val data: ArrayList<SwapExerciseViewHolderData> = ArrayList()
        if (exerciseList.isNotEmpty()) {
            val recommendedList = exerciseList.filter { it?.is_alternative == 1 }
            if (recommendedList.isNotEmpty()) data.add(SwapExerciseViewHolderData.Title(EXERCISE_SECTION_TITLE.RECOMMENDED_EXERCISES))
            for ((i, exercise) in recommendedList.withIndex()) {
                if (exercise != null) {
                    data.add(
                        SwapExerciseViewHolderData.Exercise(
                            borderType = getBorder(
                                index = i,
                                size = recommendedList.size
                            ), data = exercise
                        )
                    )
                    // With three recommended items this yields Ex0 TOP, Ex1 EMPTY, divider, Ex2
                    // BOTTOM, divider, while the all-exercises section below adds a divider after
                    // every item.
                    if (i > 0) {
                        data.add(SwapExerciseViewHolderData.GREY_DIVIDER)
                    }
                }
            }
            val allExerciseList = exerciseList.filter { it?.is_alternative != 1 }
            if (allExerciseList.isNotEmpty()) data.add(SwapExerciseViewHolderData.Title(EXERCISE_SECTION_TITLE.ALL_EXERCISES))
            for ((i, exercise) in allExerciseList.withIndex()) {
                if (exercise != null) {
                    data.add(
                        SwapExerciseViewHolderData.Exercise(
                            borderType = getBorder(
                                index = i,
                                size = allExerciseList.size
                            ), data = exercise
                        )
                    )
                    data.add(SwapExerciseViewHolderData.GREY_DIVIDER)
                }
            }
            exerciseDataList.postValue(data)
        } else {
            exerciseDataList.postValue(data)
        }
    }

    /**
     * A single item is fully rounded. Otherwise the first is rounded on top, the last on the
     * bottom and the rest not at all, so a size of 3 gives TOP, EMPTY, BOTTOM for indexes 0, 1, 2.
     */
    fun getBorder(index: Int, size: Int): BorderCategory {
        return when {
            size == 1 -> BorderCategory.WHOLE_ROUND_SECONDARY
            index == 0 -> BorderCategory.TOP_SECONDARY
            index == size - 1 -> BorderCategory.BOTTOM_SECONDARY
            else -> BorderCategory.EMPTY
        }
    }

    fun sendApiRequest(
        search: String?,
        pagination: KIOPaginationNew?,
    ) {
        val request = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                var exercisesNew: KIOExercisesNew? = null
                // If parsing throws, exercisesNew stays null: the current mode's pagination
                // becomes null, loadMoreEnabled turns false, and the rows are rebuilt from the
                // unchanged exerciseList.
                try {
                    exercisesNew = Gson().fromJson(
                        response?.data,
                        KIOExercisesNew::class.java
                    )
                } catch (e: Exception) {
                    println("FORMAT_CAPUT $e")
                }
                val tempExerciseList = ArrayList<KIOExercise>()
                // A non-empty search updates mSearchPagination, otherwise mPagination. Earlier
                // items are kept only when the returned page is above 1, so page 1 starts a fresh
                // list.
                if (!search.isNullOrEmpty()) {
                    mSearchPagination = exercisesNew?.pagination
                    if (mSearchPagination?.current_page != null && mSearchPagination?.current_page!! > 1) tempExerciseList.addAll(
                        exerciseList
                    )
                } else {
                    mPagination = exercisesNew?.pagination
                    if (mPagination?.current_page != null && mPagination?.current_page!! > 1) tempExerciseList.addAll(
                        exerciseList
                    )
                }
                if (exercisesNew?.pagination?.next_page == null) {
                    loadMoreEnabled = false
                }
                // A response without an exercises array leaves exerciseList as it was, though the
                // pagination has already been updated.
                exercisesNew?.exercises?.let { exercises ->
                    tempExerciseList.addAll(exercises)
                    this@SwapExerciseViewModel.exerciseList = tempExerciseList
                }
                mapExerciseToSectionSwapViewHolderData()
            }

            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?,
            ) {
                // Case-insensitive match of 'found'. A null or empty message never matches and
                // only posts the error.
                if (
                    (if (message?.isNotEmpty() == true) message else "")?.contains(
                        "found",
                        true
                    ) == true
                ) {
                    loadMoreEnabled = false
                    swapExerciseError.postValue(message)
                    // Clears the list only when the browse pagination is absent or at page 1, and
                    // the rows are not re-posted here.
                    if (mPagination?.current_page != null && (mPagination?.current_page ?: 0) > 1) {
                    } else {
                        exerciseList = ArrayList()
                    }
                } else {
                    swapExerciseError.postValue(message)
                }
            }
        }
        // Requests the given pagination's next_page, or page 1 when either is null.
        if (loadMoreEnabled) {
            ApiClient.searchExercise(
                uuid = swapExerciseUUID,
                page = pagination?.next_page ?: 1,
                type = ExerciseSearchType.NAME.value,
                search = search,
                callback = request
            )
        }
    }
}

/*
 * Drives the create-or-edit workout template screen, taking a fragment controller and a view
 * model. It builds a presenter over the controller's views, and its init block then wires the
 * circuit result from the back stack, tag suggestions and the buttons before loading or setting up
 * the workout day. Exercises picked on other screens come back through addSingleExerciseToDay,
 * addSuperSetToDay and addNewInstructions. Each of these first changes viewModel.currentWorkoutDay
 * through EditDetailedPlanHelper and then refreshes the matching section adapter. Saving reads the
 * title, notes and tags from the presenter's fields and posts them with the serialized workout day
 * to create or update the template.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanHelper
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.dialogListAdapter.CustomArrayAdapter
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.supportingFiles.newModels.TemplateWorkoutDay
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Both constructor values are nullable, and every use goes through safe calls. With a null
 * controller, checkBackstack returns at once and initTags skips its observer, but the tag request
 * in getTags is still sent.
 */
class CreateWorkoutTemplateProvider(var controller: CreateWorkoutTemplate? = null, var viewModel: CreateWorkoutTemplateViewModel? = null){

    var multiSelectList = ArrayList<KIOExercise>()

    /**
     * Set first in init; every view, button and section adapter used below is reached through it.
     */
    var presenter : CreateWorkoutTemplatePresenter? = null

    /**
     * The presenter must be created before the other steps, because each of them reads views or
     * adapters from it. getTemplate runs last, so the lists are built after the listeners and
     * observers exist.
     */
    init {
        presenter = CreateWorkoutTemplatePresenter(controller)

        checkBackstack()
        initTags()
        initTargets()
        getTemplate()
    }

    /**
     * Watches the current back-stack entry's SavedStateHandle for the flag that signals a finished
     * circuit. The observer is registered only if that key is already present when the provider is
     * built.
     */
    private fun checkBackstack(){
        val stackEntry = controller?.findNavController()?.currentBackStackEntry ?: return
        val handle = stackEntry.savedStateHandle

        if (handle.contains("addCircuitToWorkout")) {
            handle.getLiveData<Any?>("addCircuitToWorkout").observe(stackEntry) { addCircuitToWorkout ->
                if (addCircuitToWorkout as? Boolean == true) {
                    // The flag is reset before anything is added. LiveData hands its latest value
                    // to any new observer, so a stale true would otherwise add the same circuit
                    // again.
                    handle["addCircuitToWorkout"] = false

                    // distinct() drops entries that are equal, so the same item is not added to
                    // the day twice.
                    val selectedItems = viewModel?.currentAddingCircuit?.items?.distinct()
                    val workoutAdapter = presenter?.workoutAdapter

                    // If the workout adapter does not exist yet, the lists are rebuilt and nothing
                    // from the circuit is added. The flag has already been cleared by this point.
                    if (workoutAdapter == null) {
                        presenter?.setupRecyclersView()
                        return@observe
                    }

                    // Each item is marked as part of a circuit and added to its own section of the
                    // day through addSingleExerciseToDay. For the workout section, that call also
                    // refreshes the workout adapter.
                    selectedItems?.forEach { item ->
                        item.addInCircuit = true
                        addSingleExerciseToDay(item.exercise, item.addedexerciseSection)
                    }
                    workoutAdapter.addWorkoutExercise()

                    // The circuit id is taken from the adapter after the exercises have been added
                    // to the day.
                    val wrapperId = workoutAdapter.getFreeCircuitId()
                    val circuitItem = viewModel?.currentAddingCircuit?.let {
                        CircuitItem(it, wrapperId)
                    }
                    if (circuitItem != null) {
                        // The pending circuit's items are cleared only after the CircuitItem has
                        // been built from it, and its removedItemsList is assigned onto the new
                        // item.
                        viewModel?.currentAddingCircuit?.items?.clear()
                        circuitItem.removedItemsList = viewModel?.currentAddingCircuit?.removedItemsList as ArrayList<Int>
                        workoutAdapter.addCircuit(circuitItem)
                    }
                }
            }
        }
    }

    /**
     * Warmup and cooldown go straight to a single-select exercise picker. The workout add button
     * first shows a dialog to choose exercise, superset or circuit.
     */
    private fun initTargets(){

        presenter?.headerTitle?.text = controller?.context?.getString(R.string.create_new_workout)

        presenter?.saveBtn?.setOnClickListener {
            createTemplate()
        }

        presenter?.headerBackBtn?.setOnClickListener {
            ((controller?.context)?.getActivity() as? BaseActivity)?.backAction()
        }

        presenter?.warmupAddBtn?.setOnClickListener {
            navigateToAddExercise("addExerciseWarmup", false)
        }

        presenter?.workoutAddBtn?.setOnClickListener {
            showAddExerciseDialog()
        }

        presenter?.cooldownAddBtn?.setOnClickListener {
            navigateToAddExercise("addExerciseCooldown", false)
        }

        // Keeps the parent from intercepting touches while the instructions field is being scrolled
        presenter?.instructionsField?.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK extracts the action even for multi-pointer events. On
            // finger up, the parent may intercept touches again, and returning false lets the
            // field handle the event itself.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * Called only once currentWorkoutDay is available, whether it came from the view model or from
     * loadPlan. It fills the fields and then builds the lists.
     */
    private fun setData(){
        presenter?.titleField?.setText(viewModel?.currentWorkoutDay?.title)

        presenter?.instructionsField?.setText(viewModel?.currentWorkoutDay?.additional_note)

        initTagsRecyclerview()

        presenter?.setupRecyclersView()
    }

    private fun initRecyclerviews(){

        presenter?.setupRecyclersView()
    }

    /**
     * Shows the template's existing tags as wrapping chips, and tapping a chip deletes it.
     * createTemplate later reads the remaining chips back through getTagsList when editing.
     */
    private fun initTagsRecyclerview(){
        val adapter = TagsAdapter(true, true)
        adapter.callback = object : TagsAdapter.TagAdapterCallback {
            override fun didSelect(position: Int, item: String?) {
                adapter.deleteAt(position)
            }
        }

        presenter?.tagsRecyclerView?.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            this.adapter = adapter
        }

        // This is the same adapter read back from the recycler view by a cast; it is null only if
        // the view is missing.
        val adapter1 = presenter?.tagsRecyclerView?.adapter as? TagsAdapter

        adapter1?.updateItems(viewModel?.currentWorkoutDay?.tags as ArrayList<String>)
    }

    /**
     * The observer refreshes the autocomplete suggestions whenever tagsCouch changes. The first
     * fetch uses a callback that does nothing, so a failed request has no visible effect.
     */
    private fun initTags(){
        controller?.viewLifecycleOwner?.let { owner ->
            viewModel?.tagsCouch?.observe(owner) { couch ->
                couch?.tags?.let { tags -> setUpTags(tags) }
            }
        }
        getTags(callback = { })
    }

    /**
     * Paging comes from the last stored response and defaults to page 1 with 12 per page. For
     * example, the first call with no stored value requests getTags(1, 12, null).
     */
    private fun getTags(search: String? = null, callback: (String?) -> Unit) {

        val currentPage = viewModel?.tagsCouch?.value?.pagination?.current_page ?: 1
        val perPage = viewModel?.tagsCouch?.value?.pagination?.per_page ?: 12

        ApiClient.getTags(currentPage, perPage, search, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                println("TAGS ${response?.data}")
                // When data is an empty JSON array, an empty TagsCouch is stored instead of
                // parsing it. In both branches, setting the value notifies the observer in
                // initTags.
                if (response?.data.toString() != "[]") {
                    viewModel?.tagsCouch?.value =
                        Gson().fromJson(response?.data, TagsCouch::class.java)
                } else {
                    viewModel?.tagsCouch?.value = TagsCouch()
                }
                // On success the callback receives null; on failure it receives the error message.
                callback(null)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                callback(message)
            }
        })
    }

    /**
     * A null tag list gives a null adapter, so setAdapter clears the suggestions. CommaTokenizer
     * completes each comma-separated token on its own, so typing "legs, ar" suggests matches for
     * "ar".
     */
    private fun setUpTags(tags: List<String>?){
        val adapter = tags?.let {
            controller?.requireContext()?.let { context ->
                ArrayAdapter(context, R.layout.item_spinner_exercise_coach,
                    it
                )
            }
        }
        presenter?.tagsField?.setAdapter(adapter)
        presenter?.tagsField?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    /**
     * The two bundles differ only in the multiselect and disabelitemclick flags. The section
     * string is the same one that addSingleExerciseToDay and addNewInstructions switch on.
     */
    private fun navigateToAddExercise(workoutSection: String, multiSelect: Boolean){
        val bundle = if (multiSelect)
            bundleOf(
                "addtolist" to true,
                "listsection" to workoutSection,
                "multiselect" to true,
                "disabelitemclick" to true,
                "requestfromaddexercise" to true,
                "showdropdown" to true,
                "createTemplate" to true
            )
        else
            bundleOf(
                "addtolist" to true,
                "listsection" to workoutSection,
                "requestfromaddexercise" to true,
                "showdropdown" to true,
                "createTemplate" to true
            )

        controller?.context?.getActivity()?.topNavController()?.navigateTo(R.id.exerciseBottomSheetFragment,
            bundle, true)
    }

    private fun showAddExerciseDialog(){

        val itemsWorkout = listOf("Exercise", "Superset", "Circuit")
        val adapter = controller?.requireContext()?.let { CustomArrayAdapter(it,itemsWorkout) }
        val alertDialog = AlertDialog.Builder(controller?.context)
        alertDialog.setTitle("Please select the action you want to do")
        alertDialog.setAdapter(adapter
        ) { dialog, which ->
            when(which) {
                0 ->{
                    navigateToAddExercise("addExerciseWorkout", false)
                    dialog.dismiss()
                }
                1 ->{
                    navigateToAddExercise("addExerciseWorkout", true)
                    dialog.dismiss()
                }
                2 ->{
                    navigateToAddCircuit()
                }
            }
        }
        // Cancel is set as the positive button, so the styling below targets BUTTON_POSITIVE.
        alertDialog.setPositiveButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }
        // getButton returns the button only after show() has created the dialog, so styling comes
        // after this call.
        val dialog = alertDialog.show()
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isAllCaps = false
        KIOThemeManager.shared.accentColor()?.let {
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(
                    it
                )
        }
    }

    private fun navigateToAddCircuit(){
        val bundle = Bundle()
        bundle.putBoolean("addcircuittoworkout",true)
        controller?.context?.getActivity()?.topNavController()?.navigateTo(
            R.id.circuitsListFragment,bundle, true)
    }

    /**
     * Adds the superset to the day. If the workout adapter exists it is refreshed; when the
     * adapter is null, the elvis rebuilds all lists instead.
     */
    fun addSuperSetToDay(multiSelectList: ArrayList<KIOExercise>?){

        EditDetailedPlanHelper.addSupersetInCurrentDay(viewModel?.currentWorkoutDay , multiSelectList)

        (presenter?.workoutAdapter)?.addWorkoutExercise() ?: presenter?.setupRecyclersView()
    }

    /**
     * A null item does nothing. An unknown section string still changes the day through the helper
     * but refreshes no adapter.
     */
    fun addSingleExerciseToDay(selectedItem: KIOExercise?, workoutSection: String?){

        selectedItem?.let {

            EditDetailedPlanHelper.addExerciseInCurrentDay(viewModel?.currentWorkoutDay, it, workoutSection)

            when (workoutSection) {
                "addExerciseWarmup" -> {
                    Log.w("asdadsbmj", "addSingleExercise to warmup")
                    (presenter?.warmupAdapter)?.addExerciseSimple(it.exerciseToWorkoutExercise())
                        ?: presenter?.setupRecyclersView()
                }
                "addExerciseWorkout" -> {
                    (presenter?.workoutAdapter)?.addWorkoutExercise()
                        ?: presenter?.setupRecyclersView()
                }
                "addExerciseCooldown" -> {
                    (presenter?.cooldownAdapter)?.addExerciseSimple(it.exerciseToWorkoutExercise())
                        ?: presenter?.setupRecyclersView()
                }
            }
        }
    }

    /**
     * Replaces the instructions of the exercise at exPosition, and at supersetPos inside a
     * superset, within the named section. Warmup and cooldown update one row, while workout
     * refreshes the whole workout adapter. Unlike the add methods, no list is rebuilt when the
     * adapter is null.
     */
    fun addNewInstructions(item: KIOExercise?, exPosition: Int?, supersetPos: Int?, workoutSection: String?){
        when (workoutSection) {
            "addExerciseWarmup" -> {
                EditDetailedPlanHelper.replaceExerciseInstrucitons(
                    viewModel?.currentWorkoutDay,
                    item,
                    KIOExerciseType.WARMUP.value,
                    exPosition,
                    supersetPos
                )
                (presenter?.warmupAdapter)?.updateExerciseSimple(item?.exerciseToWorkoutExercise(), supersetPos)
            }
            "addExerciseWorkout" -> {

                EditDetailedPlanHelper.replaceExerciseInstrucitons(
                    viewModel?.currentWorkoutDay,
                    item,
                    KIOExerciseType.WORKOUT.value,
                    exPosition,
                    supersetPos
                )
                (presenter?.workoutAdapter)?.addWorkoutExercise()
            }
            "addExerciseCooldown" -> {
                EditDetailedPlanHelper.replaceExerciseInstrucitons(
                    viewModel?.currentWorkoutDay,
                    item,
                    KIOExerciseType.COOLDOWN.value,
                    exPosition,
                    supersetPos
                )
                (presenter?.cooldownAdapter)?.updateExerciseSimple(item?.exerciseToWorkoutExercise(), supersetPos)
            }
        }
    }

    private fun createTemplate(){

        // Only an empty title is rejected; a title made only of spaces passes this check.
        if (!presenter?.titleField?.text?.toString().isNullOrEmpty()) {
            val workout = viewModel?.currentWorkoutDay
            val params = HashMap<String, RequestBody>()
            val tagsField = presenter?.tagsField?.text?.toString()?.trim()

            // When editing, the sent tags are the kept chips followed by the newly typed tags. For
            // example, chips "legs" and "core" give "legs,core,", and if getCreateTagsStr returns
            // nothing, the trailing comma is removed to leave "legs,core".
            if (viewModel?.isEditRequest == true){

                val tags = StringBuilder()

                (presenter?.tagsRecyclerView?.adapter as? TagsAdapter)?.getTagsList()?.forEach{
                    tags.append(it + ",")
                }

                tags.append( Extensions.getCreateTagsStr(tagsField ?: "" ))

                if (tags.lastOrNull() == ',')
                    tags.deleteCharAt(tags.lastIndex)

                params["tags"] = ApiClient.toRequestBody(tags.toString())
            } else {
                params["tags"] = ApiClient.toRequestBody(Extensions.getCreateTagsStr(tagsField ?: "" ))
            }

            params["title"] = ApiClient.toRequestBody(presenter?.titleField?.text?.toString())
            // is_template is always "1" here. The workout day is sent as the toString of the map
            // built by getSaveTemplateMap.
            params["is_template"] = ApiClient.toRequestBody("1")
            params["long_desc"] = ApiClient.toRequestBody(presenter?.instructionsField?.text?.toString())
            params["workout"] = ApiClient.toRequestBody(workout?.let { EditDetailedPlanHelper.getSaveTemplateMap(it).toString() })

            val callback = object : ApiHelper.ApiRequestCallback {
                // On success, the server's message is shown, and pressing Ok pops the top
                // navigation back stack.
                override fun onResponse(response: ApiResponse?) {

                    controller?.context?.getActivity()?.showAlert(
                        message = response?.message,
                        positiveTitle = "Ok",
                        positiveCallback = { dialog, _ ->
                            controller?.context?.getActivity()?.topNavController()?.popBackStack()
                            dialog.dismiss()
                        })
                }

                override fun onFailure(
                    code: Int?,
                    message: String?,
                    response: ApiResponse?
                ) {
                    controller?.context?.getActivity()?.showFailureMessage(message)
                }
            }

            // An edit updates the template by the day's uuid, or by an empty string when that is
            // null. A new template is saved with the same params and callback.
            if (viewModel?.isEditRequest == true) {
                ApiClient.updateWorkoutTemplate(
                    viewModel?.currentWorkoutDay?.uuid ?: "",
                    params,
                    callback
                )
            } else {
                ApiClient.saveWorkoutTemplate(params, callback)
            }
        } else {
            controller?.context?.getActivity()?.showFailureMessage("Title is required")
        }
    }

    private fun getTemplate(){

        // An edit with a fetched or cached day fills the fields directly, and an edit with no day
        // fetches it first. A new template only builds empty lists.
        if (viewModel?.isEditRequest == true) {
            if (viewModel?.gotTemplate == true) {
                setData()
            } else {
                if (viewModel?.currentWorkoutDay == null) {
                    loadPlan()
                } else {
                    setData()
                }
            }
        } else {
            initRecyclerviews()
        }
    }

    /**
     * Parses data as TemplateWorkoutDay and keeps its workout_day as the current day before
     * filling the fields. On failure, only the message is shown and the fields stay empty.
     */
    private fun loadPlan(){

        ApiClient.getTemplate(viewModel?.editPlanUUID ?: "", object : ApiHelper.ApiRequestCallback{
            override fun onResponse(response: ApiResponse?) {

                val item = Gson().fromJson(response?.data.toString(), TemplateWorkoutDay::class.java)

                viewModel?.currentWorkoutDay = item?.workout_day

                setData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {

                controller?.context?.getActivity()?.showFailureMessage(message)

            }
        })
    }


}

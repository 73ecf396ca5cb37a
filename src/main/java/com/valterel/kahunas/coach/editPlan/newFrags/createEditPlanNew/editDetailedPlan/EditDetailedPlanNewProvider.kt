/*
 * Connects the detailed-plan edit screen's fragment, presenter and view model. On construction it
 * registers itself as the shared instance, builds the presenter, wires listeners, requests tags
 * and loads the plan. The plan in viewModel.currentPlan is the working copy: text watchers, day
 * add/copy/delete and exercise inserts change it in place, then ask the presenter or the current
 * day fragment to redraw. Saving turns new attachments into multipart parts, uploads them first
 * when the plan already has a uuid, then sends the plan JSON to the create or update endpoint.
 * Results from other screens arrive through the navigation back stack's saved state and through
 * callbacks set on child fragments as they attach.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.navigation.fragment.findNavController
import com.anggrayudi.storage.file.openInputStream
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays.ReorderDaysFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays.ReorderDaysModel
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay.EditWorkoutDayFragmentNew
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.observeOnce
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.dialogListAdapter.CustomArrayAdapter
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.network.ProgressFileRequestBody
import com.valterel.kahunas.supportingFiles.network.ProgressTracker
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.newFrags.adapter.DocumentsAttachmentAdapterNew
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditExerciseInstructionsFragment
import com.valterel.kahunas.workout.newFrags.exerciseActions.reorderExercises.ReorderExercisesFragmentNew
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Construction does all the wiring at once. initTargets reads controller.viewLifecycleOwner, which
 * Android only provides while the fragment has a view, so the provider must be created after the
 * fragment's view exists.
 */
class EditDetailedPlanNewProvider(var controller: EditDetailedPlanNewFragment, var viewModel: EditDetailedPlanNewViewModel?) {
    var presenter: EditDetailedPlanNewPresenter? = null
    var multiSelectList = ArrayList<KIOExercise>()

    /**
     * The order matters. instance is set first so later callbacks can reach this provider. The
     * presenter is built before any step that goes through presenter. loadData only starts an
     * asynchronous request, so addFirstDay runs against whatever plan the presenter already holds.
     */
    init {
        instance = this
        presenter = EditDetailedPlanNewPresenter(controller)
        checkBackstack()
        initTargets()
        initFragmentAttachListener()
        getTags()
        loadData()
        addFirstDay()
    }

    /**
     * Only the first matching key is handled, checked in this order. Each LiveData is observed
     * with the back stack entry as its lifecycle owner, so observation ends when that entry is
     * destroyed.
     */
    private fun checkBackstack() {
        val navBackStackEntry = controller.findNavController().currentBackStackEntry

        if (navBackStackEntry?.savedStateHandle?.contains(RESULT_FROM_EDIT_CIRCUIT_INSTRUCTIONS) == true) {
            navBackStackEntry.savedStateHandle.getLiveData<Bundle>(RESULT_FROM_EDIT_CIRCUIT_INSTRUCTIONS).observe(navBackStackEntry) {

                // Gson needs the full generic Type because type erasure hides the element type of
                // ArrayList<WorkoutExercise>.
                val gsonType = EditDetailedPlanNewProviderCheckBackstackTypeClosure1x1().type

                val circuitPosition = it.getInt(RESULT_FROM_EDIT_CIRCUIT_INSTRUCTIONS_POSITION)

                val instructions = Gson().fromJson<ArrayList<WorkoutExercise>>(it.getString(RESULT_FROM_EDIT_CIRCUIT_INSTRUCTIONS_VALUES), gsonType)
                // The model is changed before the UI. get(circuitPosition) throws if the index is
                // out of range; the ?. chain only guards against nulls.
                viewModel?.planCurrentDay?.let {
                    controller.provider?.presenter?.currentPlan?.workout_plan?.workout_days?.get(it)?.exercise_list?.workout?.get(circuitPosition)?.list =  instructions
                }
                // The UI update is skipped when the pager adapter is not a PagerAdapter or the
                // page is not an EditWorkoutDayFragmentNew. The model change above stays in place
                // either way.
                val pagerAdapter = controller.provider?.presenter?.viewPager?.adapter as? EditDetailedPlanNewPresenter.PagerAdapter
                val dayFragment = viewModel?.planCurrentDay?.let { pagerAdapter?.getFragment(it) } as? EditWorkoutDayFragmentNew
                dayFragment?.updateCircuitInstructions(circuitPosition, instructions)
            }
        }else if(navBackStackEntry?.savedStateHandle?.contains(RESULT_FROM_ADD_CIRCUIT) == true){
            // The observer wraps closure objects that receive the saved state handle and this
            // provider.
            navBackStackEntry.savedStateHandle.getLiveData<String>(RESULT_FROM_ADD_CIRCUIT).observe(
                navBackStackEntry,
                EditDetailedPlanNewProviderSamAndroidxLifecycleObserverClosure0(
                    EditDetailedPlanNewProviderCheckBackstackClosure2(navBackStackEntry.savedStateHandle, this)
                )
            )
        }else if(navBackStackEntry?.savedStateHandle?.contains(RESULT_FROM_ADD_TEMPLATE) == true){
            navBackStackEntry.savedStateHandle.getLiveData<String>(RESULT_FROM_ADD_TEMPLATE).observe(
                navBackStackEntry,
                EditDetailedPlanNewProviderSamAndroidxLifecycleObserverClosure0(
                    EditDetailedPlanNewProviderCheckBackstackClosure3(navBackStackEntry.savedStateHandle, this)
                )
            )
        }
    }

    /**
     * Sets up button clicks and text watchers, and the observers that fill the form once tags and
     * the plan arrive.
     */
    private fun initTargets() {

        presenter?.headerBackBtn?.setOnClickListener {
            (controller.activity as? BaseActivity)?.backAction()
        }

        presenter?.saveButton?.setOnClickListener {
            updatePlan()
        }

        presenter?.addDayBtn?.setOnClickListener {
            addDayAlert()
        }

        // Each edit is written straight into the view model's plan object, so an existing plan's
        // title is up to date when updatePlanApiCall reads plan.title.
        presenter?.titleInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel?.currentPlan?.value?.workout_plan?.title  = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        presenter?.tagsAutoComplete?.addTextChangedListener(EditDetailedPlanNewProviderInitTargetsClosure5())

        presenter?.workoutOverviewInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel?.currentPlan?.value?.workout_plan?.short_desc  = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Tag suggestions are built from the tag list in the TagsCouch value; a null list leaves
        // the adapter unset.
        viewModel?.tagsCouch?.observeOnce(controller.viewLifecycleOwner) {
            it?.tags?.let { it -> setUpTags(it)  }
        }

        // A non-null plan is rendered and its type id is recorded; a null value changes nothing.
        viewModel?.currentPlan?.observeOnce(controller.viewLifecycleOwner){
            if(it != null){
                println("SATRT_WORK_HEAR ${viewModel?.currentPlan?.value}")
                presenter?.setWorkoutPlan(it)
                viewModel?.planType = it.workout_plan?.type?.id
            }
        }

    }

    /**
     * Example: "a, b," becomes "a,b," after removing spaces, then "a,b" after dropping the
     * trailing comma, then ["a","b"]. An empty string yields [""].
     */
    private fun refotmatTags(tagsString: String):List<String>{
        var tagsString = tagsString.replace(" ","")
        if (tagsString.isNotEmpty() && tagsString.last().toString() == ",") {
            tagsString = tagsString.substring(0, tagsString.length - 1)
        }

        return tagsString.split(",")
    }

    /**
     * A null tag list passes a null adapter. CommaTokenizer makes each comma-separated token
     * autocomplete on its own.
     */
    private fun setUpTags(tags: List<String>?) {
        val arrayAdapter = tags?.let {
            ArrayAdapter(controller.requireContext(), android.R.layout.simple_dropdown_item_1line, it)
        }
        presenter?.tagsAutoComplete?.setAdapter(arrayAdapter)
        presenter?.tagsAutoComplete?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    /**
     * Shows the three add-day choices; which is the index in options, so the when branches must
     * follow that list's order.
     */
    private fun addDayAlert() {
        val options = listOf<String>("Create new", "Add rest day", "Import template")
        // Create the custom array adapter
        val adapter = CustomArrayAdapter(controller.requireContext(), options)

        val builder = AlertDialog.Builder(controller.requireContext())
        builder.setTitle("Please select the action you want to do")

        // Set the custom adapter
        builder.setAdapter(adapter) { dialog, which ->
            when (which) {
                0 -> {
                    addDay(isRestDay = false)
                    dialog.dismiss()
                }
                1 -> {
                    addDay(isRestDay = true)
                    dialog.dismiss()
                }
                // The dialog is dismissed before navigating away to the template list.
                2 -> {
                    dialog.dismiss()
                    navigateToImportTemplate()

                }
            }
        }

        builder.setPositiveButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        // getButton returns a button only after the dialog is shown, so styling has to follow
        // builder.show().
        val alert = builder.show()
        alert.getButton(AlertDialog.BUTTON_POSITIVE)?.isAllCaps = false
        val color = KIOThemeManager.shared.accentColor()
        if (color != null) {
            alert.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
        }
    }


    /**
     * Page and page size come from the last stored pagination, defaulting to page 1 and 12 per
     * page. A response whose data prints as "[]" stores an empty TagsCouch instead of parsing an
     * array as an object.
     */
    private fun getTags( search: String? = null) {
        ApiClient.getTags(viewModel?.tagsCouch?.value?.pagination?.current_page ?: 1, viewModel?.tagsCouch?.value?.pagination?.per_page ?: 12, search, object: ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                println("TAGS ${response?.data}")
                    if (response?.data?.toString() != "[]") {
                        viewModel?.tagsCouch?.setValue(Gson().fromJson<TagsCouch?>(response?.data, TagsCouch::class.java))
                    }else{
                        viewModel?.tagsCouch?.setValue(TagsCouch())
                    }
                }
            override fun onFailure(statusCode: Int?, message: String?, response: ApiResponse?) {
                (controller.activity)?.showFailureMessage(message)
            }
        })
    }
    /**
     * The title is checked here before any upload starts. On success the callback has no message
     * and the screen navigates up.
     */
    private fun updatePlan() {
        if (presenter?.titleInput?.text.toString().isEmpty()) {
            controller.context?.getActivity()?.showFailureMessage("Title is required")
        } else {
            controller.requireContext().let {
                updatePlanCalls(it){ errorMessage: String? ->
                    if (errorMessage != null) {
                        (controller.activity)?.showFailureMessage(errorMessage)
                    } else {
                        controller.findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Builds the multipart map from new attachments, then chooses the request path. Only
     * attachments with isMediaPath false count as new. Each may carry a picked media path (copied
     * to a temp file), a storage document (streamed), or both.
     */
    private fun updatePlanCalls(context: Context,callback: (String?) -> Unit) {
        val progress = controller.requireContext().let { ProgressTracker(it) }
        // Shared with the document upload callback
        val map = AtomicReference<HashMap<String, RequestBody>?>(HashMap())

        val plan = viewModel?.currentPlan?.value?.workout_plan

        var errorMessage: String = ""


        // Wrapped like the map so the document closure can set it to true.
        val hasNewMedia = AtomicReference<Boolean?>(false)
        presenter?.attachmentsAddedList?.forEach { attach ->
            if(!attach.isMediaPath){
                println("ITS_NEW_ATTACH $attach")
                attach.miMedia?.let { media ->
                    try {
                        // The media path is copied to a temporary file so it can be sent as a file
                        // request body.
                        val tempFile: File = ApiHelper().createTemporaryFile(context, media.mediaPath)

                        val ext = MimeTypeMap.getFileExtensionFromUrl(media.mediaPath)
                        val mime = MimeTypeMap.getFileExtensionFromUrl(ext)
                        var name = URLUtil.guessFileName(media.mediaPath, null, mime)
                        name = name.replace("mp3", "m4a")

                        val ex = ApiClient.getMimeType(ext)

                        val fileRequestBody = RequestBody.create(ex.toMediaType(), tempFile)
                        // The key holds the part name plus a filename clause, so each attachment
                        // gets its own key. Example: name "clip.mp4" gives the key attachments[]";
                        // filename="clip.mp4" . Two attachments with the same guessed name share
                        // one key, and the later one replaces the earlier.
                        map.get()!!["attachments[]\"; filename=\"${name}\" "] = fileRequestBody


                        hasNewMedia.set(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                attach.document?.let { document ->
                    try {
                        // use closes the stream once initWithFileDoc returns. Any exception
                        // records errorMessage, which stops the save below.
                        document.openInputStream(context)?.use { inputStream ->
                            ProgressFileRequestBody.initWithFileDoc(document, progress, EditDetailedPlanNewProviderUpdatePlanCallsClosure1x1x2x1x1(map, hasNewMedia, inputStream))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        errorMessage = "There was a problem uploading your photo/video file.\n\n" + e.localizedMessage
                    }
                }

            }
        }


        // An error shows the message and closes the progress dialog. An existing plan (non-empty
        // uuid) with new media uploads first. Otherwise the plan request goes out with the map as
        // it is, which for a new plan still holds any attachment parts.
        if(!errorMessage.isNullOrEmpty()){
            (controller.activity)?.showFailureMessage(errorMessage)
            progress.progressDialog.dismiss()
        }else if (!plan?.uuid.isNullOrEmpty()) {
            println("GO_TO_UPLOAD_NEW_ATTACH ${map.get()}")
            if(hasNewMedia.get() == true) {
                progress.show()
                // The plan's uuid is added as a part so the media request names the plan it
                // belongs to.
                map.get()!!["uuid"] = ApiClient.toRequestBody(plan?.uuid ?: "")

                uploadMedia(map.get()!!, callback)
                map.get()!!.clear()
                println("CLEAR_THE_MAP ${map.get()}")
            } else {
                println("PLAN_NO_NEW_NO_NEW_MEDIA ${map.get()}")
                updatePlanApiCall(map.get()!!)
            }
        } else {
            println("PLAN_IS_NEW_GO_NEXT ${map.get()}")
            updatePlanApiCall(map.get()!!)
        }
    }

    /**
     * Sends the attachment parts. On success the plan update is sent with the same map. On failure
     * the message goes to the caller's callback, which updatePlan shows.
     */
    private fun uploadMedia(map: HashMap<String, RequestBody>, callback: (String?) -> Unit) {
        println("START_UPLOAR_NEW_ATTACH $map")
        ApiClient.addMedia(
            map,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    println("GO_TO_UPDATE_AFTER_UPLOAD_ATTACH")
                    updatePlanApiCall(map)
                }

                override fun onFailure(statusCode: Int?, message: String?, response: ApiResponse?) {
                    callback(message)
                }
            }
        )
    }

    /**
     * Fills in the plan fields and sends the request. The workout JSON comes from the helper.
     * createNewPlan picks the create or update endpoint. Either way, success navigates up and
     * failure shows the server message.
     */
    private fun updatePlanApiCall(map:HashMap<String, RequestBody>) {

        if (presenter?.titleInput?.text.toString().isEmpty()) {
            controller?.context?.getActivity()?.showFailureMessage("Title is required")
        }
        val plan = viewModel?.currentPlan?.value?.workout_plan
        val jsonWorkout = EditDetailedPlanHelper.getPlanJsonMap(viewModel?.currentPlan?.value)

        Extensions.logLargeString(jsonWorkout.toString(), jsonWorkout.toString())

        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                controller.findNavController().navigateUp()
            }

            override fun onFailure(statusCode: Int?, message: String?, response: ApiResponse?) {
                (controller.activity)?.showFailureMessage(message)
            }
        }
        // put adds to the caller's map, so these fields are sent together with any attachment
        // parts already in it.
        map.put("type", ApiClient.toRequestBody("1"))
        map.put("workout", ApiClient.toRequestBody(jsonWorkout.toString()))

        if (viewModel?.createNewPlan == true) {
            // A new plan takes its title and tags from the inputs. The typed tags are trimmed and
            // then formatted by getCreateTagsStr.
            map.put("title", ApiClient.toRequestBody(presenter?.titleInput?.text?.toString()))
            map.put("tags", ApiClient.toRequestBody(presenter?.tagsAutoComplete?.text?.toString()?.trim().let { X -> Extensions.getCreateTagsStr(X) }))
            map.put("short_desc", ApiClient.toRequestBody(plan?.short_desc))
            map.put("long_desc", ApiClient.toRequestBody(plan?.long_desc))

            ApiClient.createDetailedWokroutProgram(map,callback)
        } else {

            // Example: plan tags ["legs","core"] and typed text "cardio" give "legs,core,cardio".
            // An existing plan sends plan.title, which the title watcher keeps current.
            val  tags = joinTags(plan?.tags?.joinToString(",") ?.trim(), presenter?.tagsAutoComplete?.text?.toString()?.trim())
            map.put("title", ApiClient.toRequestBody(plan?.title ?: ""))
            map.put("tags", ApiClient.toRequestBody(tags))
            map.put("short_desc", ApiClient.toRequestBody(plan?.short_desc))
            map.put("long_desc", ApiClient.toRequestBody(plan?.long_desc))

            ApiClient.updateDetailedWorkoutProgram(plan?.uuid ?: "", map,callback)
        }
    }
    /**
     * Example: old "a,b" and new "" append to "a,b,", and the trailing comma is dropped, giving
     * "a,b". Two empty inputs give "". Duplicate tags are kept.
     */
    private fun joinTags(oldTags: String?, newTags: String?): String {
        val sb = StringBuilder()

        if (!oldTags.isNullOrEmpty()) {
            sb.append(oldTags).append(",")
        }
        if (!newTags.isNullOrEmpty()) {
            sb.append(newTags)
        }

        // Remove the trailing comma if it exists
        if (sb.lastOrNull()?.toString() == ",") {
            sb.deleteCharAt(sb.length - 1)
        }

        return sb.toString()
    }


    /**
     * Fetches the plan at most once per view model, because needToGetPlan is cleared before the
     * request. A null uuid sends nothing. The parsed plan gets its default weight unit before it
     * is stored and rendered.
     */
    private fun loadData() {
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {

                val plan = Gson().fromJson<KIOWorkoutPlanNew?>(response?.data, KIOWorkoutPlanNew::class.java)
                plan?.setDefaultWeightUnit()
                viewModel?.currentPlan?.setValue(plan)
                presenter?.setWorkoutPlan(plan)
                viewModel?.planType = plan?.workout_plan?.type?.id
            }

            override fun onFailure(statusCode: Int?, message: String?, response: ApiResponse?) {
                (controller.activity)?.showFailureMessage(message)
            }
        }

        if (viewModel?.needToGetPlan == true) {
            viewModel?.needToGetPlan = false
            viewModel?.currentPlanUUID?.let {
                ApiClient.viewPlan(it, Section.WorkoutPlans, null, callback)
            }
        }
    }

    /**
     * Only for new plans. A null day list makes isEmpty() == true false, so no day is added in
     * that case.
     */
    private fun addFirstDay() {
        if (viewModel?.createNewPlan == true) {
            if (presenter?.currentPlan?.workout_plan?.workout_days?.isEmpty() == true)
                addDay(false)
        }
    }

    /**
     * The day defaults to index 0 when no current day is set. presenter.fragments is indexed like
     * workout_days, so the two lists must stay aligned. If the day fragment has no workout adapter
     * yet, its recyclers are built instead.
     */
    fun addSuperSetToDay(list: List<KIOExercise?>){
        val day = viewModel?.currentPlan?.value?.workout_plan?.workout_days?.get(viewModel?.planCurrentDay ?: 0)
        EditDetailedPlanHelper.addSupersetInCurrentDay(day, list)

        val ui = viewModel?.planCurrentDay?.let {  presenter?.fragments?.get(it) }
        val adapter =  ui?.workoutAdapter
        if(adapter != null){
            adapter.addWorkoutExercise()
        }else{
            ui?.setupRecyclersView()
        }
    }


    /**
     * A null exercise returns before the plan changes. section picks the list and adapter to
     * refresh. For any other section value the helper is still called, but no adapter here is
     * refreshed.
     */
    fun addSingleExerciseToDay(exercise: KIOExercise?, section:String?){
        val day = viewModel?.currentPlan?.value?.workout_plan?.workout_days?.get(viewModel?.planCurrentDay ?: 0)

        if(exercise == null) return

        EditDetailedPlanHelper.addExerciseInCurrentDay(day, exercise, section)

        val ui = viewModel?.planCurrentDay?.let {  presenter?.fragments?.get(it) }

        when(section){
            "addExerciseWorkout" -> {
                val adapter =  ui?.workoutAdapter
                if(adapter != null){
                    adapter.addWorkoutExercise()
                }else{
                    ui?.setupRecyclersView()
                }
            }

            "addExerciseWarmup" -> {
                val adapter =  ui?.warmupAdapter
                if(adapter != null){
                    adapter.addExerciseSimple(exercise.exerciseToWorkoutExercise())
                }else{
                    ui?.setupRecyclersView()
                }
            }
            "addExerciseCooldown"-> {
                val adapter =  ui?.cooldownAdapter
                if(adapter != null){
                    adapter.addExerciseSimple(exercise.exerciseToWorkoutExercise())
                }else{
                    ui?.setupRecyclersView()
                }
            }
        }
    }


    /**
     * The new day is taken to be the last one in the list once the plan's addDay returns.
     */
    private fun addDay(isRestDay: Boolean) {
        viewModel?.currentPlan?.value?.workout_plan?.addDay(isRestDay)
        presenter?.addNewDayToTabs(viewModel?.currentPlan?.value?.workout_plan?.workout_days?.last())
    }


    /**
     * Copies the current day (index 0 if unset). The last day in the list is handed to the
     * presenter as the new tab.
     */
    fun copyCurrentDay(){
        viewModel?.currentPlan?.value?.workout_plan?.copyDay(viewModel?.planCurrentDay ?: 0)
        presenter?.addNewDayToTabs(viewModel?.currentPlan?.value?.workout_plan?.workout_days?.last())
    }


    /**
     * Deletion only happens after the user confirms in the alert.
     */
    fun deleteCurrentDay(){
        controller.context?.getActivity()?.showAlert(
            "Are you sure?",
            "Are you sure you want to delete this day?",
            "Delete",
            { _, _ ->
                deleteCurrentDayCall()
            },
            null,
            null,
            "Cancel",
            { dialog, which ->
                dialog.dismiss()
            })

    }

    /**
     * Removes the circuit from the presenter's plan for the current day without redrawing.
     * removeAt throws if position is out of range.
     */
    fun deleteCircuitFromDay(position: Int){
        val provider = controller.provider?.presenter?.currentPlan
        viewModel?.planCurrentDay?.let {
            provider?.workout_plan?.workout_days?.get(it)?.exercise_list?.workout?.removeAt(position)
        }
    }

    /**
     * The day and its page fragment are removed at the same index so the two lists stay aligned,
     * then the pager is rebuilt.
     */
    private fun deleteCurrentDayCall(){
        viewModel?.planCurrentDay?.let {
            viewModel?.currentPlan?.value?.workout_plan?.workout_days?.removeAt(it)
            presenter?.fragments?.removeAt(it)
            presenter?.initViewPager()
        }
    }

    /**
     * Sends the current day (index 0 if unset) as a standalone template with the plan's tags and
     * long description. Example: tags ["a","b"] are appended as "a,b," and trimmed to "a,b".
     */
    fun saveDayAsTemplate(){
        val day = viewModel?.currentPlan?.value?.workout_plan?.workout_days?.get(viewModel?.planCurrentDay ?: 0)


        val tags = StringBuilder()
        viewModel?.currentPlan?.value?.workout_plan?.tags?.forEach {
            tags.append("$it,")
        }
        if (tags.lastOrNull()?.toString() == ",") {
            tags.deleteCharAt(tags.length - 1)
        }

        val map = HashMap<String, RequestBody>()
        map["title"] = ApiClient.toRequestBody(day?.title)
        map["tags"] = ApiClient.toRequestBody(tags.toString())
        map["is_template"] = ApiClient.toRequestBody("1")
        map["long_desc"] = ApiClient.toRequestBody(viewModel?.currentPlan?.value?.workout_plan?.long_desc)
        map["workout"] = ApiClient.toRequestBody(day?.let { EditDetailedPlanHelper.getSaveTemplateMap(it).toString() })
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // A response can succeed at the transport level while success is false; the
                // server's message is then shown.
                if (response?.success == true) {
                    controller.context?.getActivity()?.showAlert(
                        "Success",
                        "The workout was created successfully",
                        "Ok",
                        { dialog, which ->
                            dialog.dismiss()
                        }
                    )
                } else {
                    controller.context?.getActivity()?.showAlert(
                        null,
                        response?.message,
                        "Ok",
                        { dialog, which ->
                            dialog.dismiss()
                        }
                    )
                }
            }

            override fun onFailure(statusCode: Int?, message: String?, response: ApiResponse?) {
                controller.context?.getActivity()?.showFailureMessage(message)
            }
        }

        ApiClient.saveWorkoutTemplate(map, callback)
    }

    private fun navigateToImportTemplate(){

        // The importTemplate flag is passed to the circuits list screen.
        val bundle = Bundle().apply {
            putBoolean("importTemplate", true)
        }
        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.circuitsListFragment, bundle,true)
    }


    /**
     * Each day is sent as its title and exercise count, serialized to a JSON string in the bundle.
     * The reorder result comes back through the callback set in initFragmentAttachListener.
     */
    fun navigateToReorderDays(){
        // pass models of days
        val daysList = ArrayList<ReorderDaysModel>()
        viewModel?.currentPlan?.value?.workout_plan?.workout_days?.forEach {
            daysList.add(ReorderDaysModel(it?.title, it?.getNoOfExercises()))
        }

        val bundle = Bundle().apply {
            putString("daysList", Gson().toJson(daysList))
        }

        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.reorder_days_fragment, bundle,true)
    }

    /**
     * isMediaPath is set to true so dellMedia sends the request. The item is removed locally only
     * after the server confirms, so position must still point to the same item when the callback
     * runs.
     */
    fun deleteDoc(position: Int) {

        val item = viewModel?.attachments?.get(position)

        val dellAttachment = KIOAttachment(
            mediaPathUUID = item?.uuid ?: "",
            mediaPath = item?.file_url ?: "",
            mediaPathName = item?.file_name ?: "",
            isMediaPath = true
        )
        val uuid = viewModel?.currentPlan?.value?.workout_plan?.uuid ?: ""
        dellMedia(uuid,dellAttachment) {errorMessage:String? ->
            if (errorMessage != null) {
                (controller.activity)?.showFailureMessage(errorMessage)
            } else {
                viewModel?.attachments?.removeAt(position)
                (presenter?.attachmentsRecyclerView?.adapter as? DocumentsAttachmentAdapterNew)?.updateItems(viewModel?.attachments)
            }
        }
    }

    /**
     * Attachments with isMediaPath false send no request, and the callback is never called for
     * them.
     */
    private fun dellMedia(parentuuid: String,media: KIOAttachment, callback: (String?) -> Unit) {
        if (media.isMediaPath) {
            println("DEII_MEDIA ${media.mediaPath}")
            ApiClient.dellMedia(media.mediaPathUUID, parentuuid, EditDetailedPlanNewProviderDellMediaClosure(callback))
        }
    }

    /**
     * Returns null while no plan is loaded.
     */
    fun getTotalDays(): Int? {
        return  viewModel?.currentPlan?.value?.workout_plan?.workout_days?.size
    }

    /**
     * Each time a listed fragment type attaches, it gets callbacks that point back into this
     * provider, so screens opened later can report their results here.
     */
    private fun initFragmentAttachListener(){
        controller.parentFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ReorderExercisesFragmentNew) {
                fragment.fragmentDragCallback = (EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x1(this))
            }

            if (fragment is ExercisesBottomSheet) {
                fragment.setAddExerciseCallback(EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x2(this))
            }


            if(fragment is EditExerciseInstructionsFragment){
                fragment.addExerciseCallback = (EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x3(this))
                fragment.editInstructonsCallback = (EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x4(this))
                fragment.editCircuitInstructonsCallback = (EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x5(this))
            }

            if(fragment is ReorderDaysFragment){
                fragment.reorderCallback = (EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x6(this))
            }
        }
    }

    /**
     * Implementers receive the full list of attachments after a change.
     */
    interface AttachmentChangedCallback{
        fun onAttachmentChanges(attachments: ArrayList<KIOAttachment>)
    }

    /**
     * instance holds the most recently built provider. The keys name the saved-state results that
     * other screens put on this back stack entry.
     */
    companion object {
        var instance: EditDetailedPlanNewProvider? = null

        const val RESULT_FROM_EDIT_CIRCUIT_INSTRUCTIONS = "editCircuitInstructions"
        const val RESULT_FROM_EDIT_CIRCUIT_INSTRUCTIONS_POSITION = "circuitPosition"
        const val RESULT_FROM_EDIT_CIRCUIT_INSTRUCTIONS_VALUES = "circuitInstructions"

        const val RESULT_FROM_ADD_CIRCUIT = "addCircuitToWorkout"

        const val RESULT_FROM_ADD_TEMPLATE = "addTemplateToWorkout"

    }
}

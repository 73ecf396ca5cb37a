/*
 * Runs the create and edit circuit screen: it binds the CreateCircuitPresenter's views to
 * handlers, loads tags and circuit data, and on save either sends the circuit to the API or hands
 * it back to the previous navigation entry. The init block picks one of three load paths from the
 * viewmodel flags. With editInstructionsRequest, the circuit is rebuilt from
 * viewmodel.exerciseList. With isEditRequest, it is fetched with ApiClient.getCircuit. Otherwise
 * an empty exercise list is shown. Two pieces of state are shared by the methods: arrayList, the
 * backing list of the exercise adapter and the source of every save payload, and
 * viewmodel.currentCircuit, which populateFields reads. Exercises come back from the add and edit
 * screens through callbacks that are wired when those fragments attach.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.getCreateTagsStr
import com.valterel.kahunas.supportingFiles.Extensions.logLargeString
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiClient.toRequestBody
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.Circuit
import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail
import com.valterel.kahunas.supportingFiles.newModels.EditCircuit
import com.valterel.kahunas.supportingFiles.newModels.Exercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditExerciseInstructionsFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.RequestBody

class CreateCircuitProvider(var controller: CreateCircuitFragment, var viewmodel: CreateCircuitViewModel?) {

    /**
     * Set first in init, because every other setup helper reads its views; it stays null only if
     * that construction fails.
     */
    var presenter : CreateCircuitPresenter? = null

    /**
     * The circuit's exercises, in display order. The adapter is built over this same list object,
     * so a removeAt here shows up in the list once notifyDataSetChanged runs. populateFields swaps
     * in a new list and then rebuilds the adapter.
     */
    var arrayList: ArrayList<WorkoutExercise> = ArrayList()

    var multiSelectList: ArrayList<KIOExercise> = ArrayList()

    var exreciseAdapter: ExerciseAdapterNew? = null


    /**
     * The order matters: presenter must exist before the helpers run, and initTags and
     * initFragmentAttachListener read controller.viewLifecycleOwner, which only exists while the
     * fragment has a view.
     */
    init {
        presenter = CreateCircuitPresenter(controller)

        initTags()
        initTargets()
        initFragmentAttachListener()

        // editInstructionsRequest is checked first, so it wins over isEditRequest when both are
        // set; loadData handles the other two cases.
        if(viewmodel?.editInstructionsRequest == true){
            loadCircuit()
        }else {
            loadData()
        }
    }

    private fun initTargets() {
        // The create title is set unconditionally and then replaced when editing, so a missing
        // viewmodel falls back to the create title.
        presenter?.headerTitle?.text = controller.context?.getString(R.string.create_a_circuit)
        if(viewmodel?.isEditRequest == true){
            presenter?.headerTitle?.text = controller.context?.getString(R.string.edit_circuit)
        }
        presenter?.headerBackButton?.setOnClickListener {
            val baseActivity = controller.context?.getActivity() as? BaseActivity
            baseActivity?.backAction()
        }
        presenter?.circuitAddExerciseBtn?.setOnClickListener {
            navigateToAddExercise()
        }

        // The checks run in order, title, then rounds, then exercise count, and only the first
        // failing check shows its message.
        presenter?.circuitSaveBtn?.setOnClickListener {
            if(presenter?.circuitTitleField?.text.toString().isNotEmpty()) {
                if(presenter?.circuitNoOfRoundsField?.text.toString().isNotEmpty()) {
                    // size > 1 means at least two exercises, so a circuit with a single exercise
                    // is rejected.
                    if (arrayList.isNotEmpty() && arrayList.size > 1) {
                        // In the instructions-edit flow nothing is sent to the API; the edited
                        // circuit returns to the previous screen through its saved state.
                        if(viewmodel?.editInstructionsRequest == true) {
                            passDataToBackstack()
                        }
                        else{
                            createCircuit()
                        }

                    } else {
                        showErrorMessage("The circuit must have more then one exercise")
                    }
                }else{
                    showErrorMessage("Rounds is required")
                }
            }else{
                showErrorMessage("Circuit title is required")
            }
        }
    }

    /**
     * Hides all tag input because in this flow the tags are carried over unchanged from
     * currentCircuit in passDataToBackstack.
     */
    private fun loadCircuit(){
        presenter?.tagsTitle?.visibility = View.GONE
        presenter?.circuitTagsField?.visibility = View.GONE
        presenter?.circuitTagsRecyclerView?.visibility = View.GONE

        val exercises: MutableList<Exercise?> = ArrayList()
        // Null entries and failed conversions are dropped by filterNotNull. The circuit-level
        // fields are read from the first exercise's circuit_detail, so an empty list produces a
        // Circuit whose fields are all null.
        viewmodel?.exerciseList?.let { exerciseList ->
            exerciseList.forEach {
                exercises.add(it?.convertToExercise())
            }

            val circuitDetail: CircuitDetail? = exerciseList.firstOrNull()?.circuit_detail
            val circuit = Circuit(
                exercises.filterNotNull(),
                null,
                circuitDetail?.created_at_utc,
                null,
                null,
                null,
                circuitDetail?.notes,
                circuitDetail?.rest_period,
                circuitDetail?.rounds,
                Extensions.convertTagsListToStrList(circuitDetail?.tags),
                circuitDetail?.title,
                null,
                circuitDetail?.uuid,
                circuitDetail?.tags
            )

            viewmodel?.currentCircuit = circuit
            populateFields()
        }

    }

    /**
     * Rest period, rounds, title and notes come from the form, but tags and uuid come from
     * currentCircuit. Every exercise is then stamped with that one shared CircuitDetail instance
     * and circuit uuid before it is serialized.
     */
    private fun passDataToBackstack(){
        val instructions = presenter?.circuitInstrcutionsField?.text?.toString()
        val restTimer = getRestTimerValue(presenter?.circuitMinsField?.text.toString(), presenter?.circuitSecsField?.text.toString())
        val rounds = presenter?.circuitNoOfRoundsField?.text?.toString()
        val tags = viewmodel?.currentCircuit?.tags
        val title = presenter?.circuitTitleField?.text?.toString()
        val circuitUUID = viewmodel?.currentCircuit?.uuid
        val circuitDetail = CircuitDetail(
            notes = instructions,
            rest_period = restTimer,
            rounds = rounds,
            tags = tags,
            title = title,
            uuid = circuitUUID
        )

        for(item in arrayList){
            item.circuit_uuid = circuitDetail.uuid
            item.circuit_detail = circuitDetail
        }

        // The result is written to the previous entry's savedStateHandle under
        // "editCircuitInstructions" before popping, so it is already there when that destination
        // resumes. circuitPosition is -1 when the viewmodel has no position.
        controller.findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            val bundle = Bundle().apply {
                putString("circuitInstructions", Gson().toJson(arrayList))
                putInt("circuitPosition", (viewmodel?.editInstructionsPosition ?: -1))
            }
            set("editCircuitInstructions", bundle)
        }

        controller.context?.getActivity()?.topNavController()?.popBackStack()

    }

    private fun loadData() {
        if(viewmodel?.isEditRequest == true){
            getCircuitDetails()
        }else {
            initExercisesAdapter()
        }
    }

    /**
     * Reads the response data as an EditCircuit and stores its circuit. populateFields then fills
     * the form and builds the exercise list from it. On failure only a message is shown and the
     * form stays empty.
     */
    private fun getCircuitDetails() {
        ApiClient.getCircuit(viewmodel?.circuitUUID, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val circuit = Gson().fromJson(response?.data, EditCircuit::class.java)
                viewmodel?.currentCircuit = circuit.circuit
                populateFields()

                logLargeString(response.toString(), response.toString())
            }

            override fun onFailure(code: Int?, errorMessage: String?, response: ApiResponse?) {
                controller.context?.getActivity()?.showFailureMessage(errorMessage)
            }

        })
    }

    /**
     * The exercises are shown as the warmup type, and edits open in the "addExerciseWarmup"
     * section. The delete handler uses only the position argument; a null position removes
     * nothing.
     */
    private fun initExercisesAdapter() {
        exreciseAdapter = ExerciseAdapterNew(
            extractedExerciseList = arrayList,
            exerciseMainType = KIOExerciseType.WARMUP.value,
            isEditPlan = true
        )
        exreciseAdapter?.exerciseDeteleRequest = { _, _ , position ->
            position?.let {
                arrayList.removeAt(it)
                exreciseAdapter?.notifyDataSetChanged()
            }
        }
        exreciseAdapter?.exerciseEditRequest = { item, mainPosition, internalPosition ->
            navigateToEditExercise(item, "addExerciseWarmup", mainPosition, internalPosition)
        }

        presenter?.circuitRecyclerview?.layoutManager?.isItemPrefetchEnabled = true
        presenter?.circuitRecyclerview?.adapter = exreciseAdapter
    }

    /**
     * The flags open the exercise bottom sheet in multi-select mode for circuit creation. The
     * chosen exercises return through the callback set in initFragmentAttachListener.
     */
    private fun navigateToAddExercise(){
        val bundle = bundleOf("requestcreatecircuit" to true, "multiselect" to true,"disabelitemclick" to true,"showdropdown" to true)
        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.exerciseBottomSheetFragment, bundle, true)
    }

    /**
     * The save button is disabled until the request fails or the success dialog is dismissed, so
     * repeat taps cannot send duplicate requests. The same field map and callback serve both
     * create and update.
     */
    private fun createCircuit(){
        enableButtonClick(false)
        val circuitModel = HashMap<String, RequestBody>()
        circuitModel["title"] = presenter?.circuitTitleField?.text.toString().toRequestBody()
        circuitModel["rounds"] = presenter?.circuitNoOfRoundsField?.text.toString().toRequestBody()
        circuitModel["notes"] = presenter?.circuitInstrcutionsField?.text.toString().toRequestBody()
        // When editing, the existing tag chips are joined, each followed by a comma, and the typed
        // text is appended. refotmatTags then strips spaces and the trailing comma: chips a and b
        // plus an empty field give "a,b," and then "a,b", and typing "c d" gives "a,b,cd". The
        // cast relies on initTagsRecyclerview having installed a TagsAdapter during
        // populateFields.
        if(viewmodel?.isEditRequest == true) {
            val tags = presenter?.circuitTagsRecyclerView?.adapter as TagsAdapter
            val tagsList = tags.tagsList

            val tagsString = StringBuilder()
            for(tag in tagsList){
                tagsString.append("$tag,")
            }
            tagsString.append(presenter?.circuitTagsField?.text?.toString())
            circuitModel["tags"] = refotmatTags(tagsString.toString()).toRequestBody()
        }else {
            circuitModel["tags"] = getCreateTagsStr(presenter?.circuitTagsField?.text?.trim().toString()).toRequestBody()
        }
        // Minutes and seconds become a single count of seconds: "2" and "5" give 125, sent as
        // "125", and two empty fields give 0.
        val restTimer = getRestTimerValue(presenter?.circuitMinsField?.text.toString(), presenter?.circuitSecsField?.text.toString()).toString()
        if(restTimer.isNotEmpty()){
            circuitModel["rest_period"] = restTimer.toRequestBody()
        }else{
            circuitModel["rest_period"] = "0".toRequestBody()
        }

        // Exercises are sent as one JSON array string inside the multipart map rather than as
        // separate parts.
        val preparedList = prepareExerciseList()
        val jsonArray = Gson().toJsonTree(preparedList).asJsonArray
        circuitModel["exercises"] = jsonArray.toString().toRequestBody()

        logLargeString(jsonArray.toString(), jsonArray.toString())

        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                controller.activity?.showAlert("", response?.message, "Ok", positiveCallback = { dialog, _ ->
                    dialog.dismiss()

                    enableButtonClick(true)

                    controller.context?.getActivity()?.topNavController()?.popBackStack()
                })
            }

            override fun onFailure(code: Int?, errorMessage: String?, response: ApiResponse?) {
                enableButtonClick(true)
                controller.context?.getActivity()?.showFailureMessage(errorMessage)
            }

        }

        // Update targets the uuid the screen was opened with, not currentCircuit.uuid.
        if(viewmodel?.isEditRequest == true){
            ApiClient.updateCircuit(viewmodel?.circuitUUID, circuitModel, callback)
        }else{
            ApiClient.createCircuit(circuitModel, callback)
        }

    }

    /**
     * Each exercise becomes a flat map. The common keys are always present, with missing strings
     * sent as "". Keys specific to an exercise_type are added only for the four known types, so
     * any other type sends the common keys alone.
     */
    private fun prepareExerciseList():ArrayList<HashMap<String, Any?>>{
        val customList = ArrayList<HashMap<String, Any?>>()


        for(item in arrayList) {
            val hashMap: HashMap<String, Any?> = hashMapOf()
            hashMap["uuid"] = item.uuid ?: ""
            hashMap["exercise_name"] = item.exercise_name ?: ""
            hashMap["exercise_uuid"] = item.exercise_uuid ?: ""
            hashMap["exercise_type"] = item.exercise_type
            hashMap["notes"] = item.notes ?: ""
            when (item.exercise_type) {
                KIOSingleExerciseType.SetsReps.value -> {
                    hashMap["sets"] = item.sets ?: ""
                    hashMap["reps"] = item.reps ?: ""
                    hashMap["rest_period"] = item.rest_period.toString()
                    hashMap["rir"] = item.rir ?: ""
                    hashMap["rpe_rating"] = item.rpe_rating ?: ""
                    hashMap["intensity"] = item.intensity ?: ""
                    hashMap["tempo"] = item.tempo ?: ""
                }

                KIOSingleExerciseType.Distance.value -> {
                    hashMap["distance"] = item.distance ?: ""
                    hashMap["distance_unit"] = item.distance_unit ?: ""
                }

                KIOSingleExerciseType.Kcal.value -> {
                    hashMap["kcal"] = item.kcal ?: ""
                }

                KIOSingleExerciseType.Time.value -> {

                    hashMap["time_period"] = item.time_period.toString()
                    hashMap["heart_rate"] = item.heart_rate ?: ""
                    hashMap["rpe_rating"] = item.rpe_rating ?: ""
                    hashMap["reps"] = item.reps ?: ""

                }
            }

            customList.add(hashMap)
        }

        return customList
    }

    private fun showErrorMessage(message: String){
        controller.context?.getActivity()?.showFailureMessage(message)
    }

    private fun initTags(){
        // Each non-null TagsCouch posted while the view lives rebuilds the autocomplete
        // suggestions. The getTags call below is what fills it the first time.
        controller.viewLifecycleOwner?.let { viewmodel?.tagsCouch?.observe(it, CreateCircuitProviderSamAndroidxLifecycleObserverClosure0 {
                couch ->
            couch?.let {
                couch.tags?.let { it1 -> setUpTags(it1) }
            }
        }) }
        getTags(callback = CreateCircuitProviderInitTagsClosure2)
    }

    private fun getTags(search: String? = null, callback: (String?) -> Unit) {

        // Paging is read from the last loaded TagsCouch, so the first request asks for page 1 with
        // 12 per page.
        val page = viewmodel?.tagsCouch?.value?.pagination?.current_page ?: 1
        val perPage = viewmodel?.tagsCouch?.value?.pagination?.per_page ?: 12
        ApiClient.getTags(page, perPage, search, object : ApiHelper.ApiRequestCallback{
            override fun onResponse(response: ApiResponse?) {
                println("TAGS "+response?.data.toString())

                // An empty JSON array is mapped to an empty TagsCouch instead of parsed, because
                // Gson cannot read an array into an object type. Success passes null to the
                // callback, and failure passes the error message.
                if(response?.data?.toString() != "[]"){
                    viewmodel?.tagsCouch?.value = Gson().fromJson(response?.data, TagsCouch::class.java)
                }else{
                    viewmodel?.tagsCouch?.value = TagsCouch()
                }

                callback(null)
            }

            override fun onFailure(code: Int?, errorMessage: String?, response: ApiResponse?) {
                callback(errorMessage)
            }
        })
    }

    /**
     * A null tag list sets a null adapter, which clears the suggestions. The comma tokenizer lets
     * each comma-separated entry autocomplete on its own.
     */
    private fun setUpTags(tags: List<String>?){
        val tagsAdapter = tags?.let {
            ArrayAdapter(
                controller.requireContext(),
                R.layout.item_spinner_exercise_coach,
                it
            )
        }

        presenter?.circuitTagsField?.setAdapter(tagsAdapter)
        presenter?.circuitTagsField?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    /**
     * Both fields empty gives 0. Otherwise the result is minutes times 60 plus seconds, and a part
     * that is not numeric is ignored: "2" and "30" give 150, "" and "45" give 45, and "abc" with
     * "" gives null.
     */
    private fun getRestTimerValue(mins: String?, secs: String?): Int?{
        if (mins.isNullOrEmpty() && secs.isNullOrEmpty()) {
            return 0
        }

        var totalSeconds: Int? = null
        val minsLong: Long? = mins?.toLongOrNull()

        val secsLong: Long? = secs?.toLongOrNull()

        // Total seconds (sum of minutes in seconds and the given seconds)
        totalSeconds = minsLong?.let { TimeUnit.MINUTES.toSeconds(it).toInt() }

        secsLong?.let {
            totalSeconds = (totalSeconds ?: 0) + secsLong.toInt()
        }

        return totalSeconds
    }


    /**
     * Splits a seconds count into whole minutes and the remaining seconds, and returns "" for a
     * zero part so that field stays blank. For example, 150 gives "2" and "30", 60 gives "1" and
     * "", and null gives "" for both.
     */
    private fun convertRestTime(restPeriod: Int?, needMins: Boolean): String{
        val restPeriodLong: Long = restPeriod?.toLong() ?: 0L

        // Convert the rest period to minutes
        val minutes = TimeUnit.SECONDS.toMinutes(restPeriodLong)

        // Calculate remaining seconds after removing minutes
        val seconds = TimeUnit.SECONDS.toSeconds(restPeriodLong) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(restPeriodLong))

        return if(needMins) {
            if(minutes.toInt() == 0){
                ""
            }else {
                minutes.toString()
            }
        } else {
            if(seconds.toInt() == 0){
                ""
            }else {
                seconds.toString()
            }
        }

    }

    /**
     * Removes every space and at most one trailing comma; commas inside the string are kept.
     */
    private fun refotmatTags(tagsString: String): String{
        var result = tagsString.replace(" ", "")
        if (result.isNotEmpty() && result.last() == ',') {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * Does nothing without a currentCircuit. arrayList has to be replaced before
     * initExercisesAdapter runs, because the adapter keeps a reference to whichever list exists
     * when it is built.
     */
    private fun populateFields(){
        val circuitDetail = viewmodel?.currentCircuit ?: return
        presenter?.circuitTitleField?.setText(circuitDetail.title)
        presenter?.circuitNoOfRoundsField?.setText(circuitDetail.rounds)
        presenter?.circuitInstrcutionsField?.setText(circuitDetail.notes)
        presenter?.circuitMinsField?.setText(convertRestTime(circuitDetail.rest_period, true))
        presenter?.circuitSecsField?.setText(convertRestTime(circuitDetail.rest_period, false))

        initTagsRecyclerview()

        arrayList = getCircuitExercises()
        initExercisesAdapter()
    }

    /**
     * Null exercises and exercises whose conversion returns null are skipped, so the result can be
     * shorter than currentCircuit.exercises.
     */
    private fun getCircuitExercises(): ArrayList<WorkoutExercise> {
        val exercises = ArrayList<WorkoutExercise>()

        viewmodel?.currentCircuit?.let {
            it.exercises?.forEach { item ->
                item?.let {
                    item.exerciseToWorkoutExercise()?.let {
                        exercises.add(it)
                    }
                }
            }
        }

        return exercises
    }

    /**
     * The flexbox row-wrap layout flows tag chips across lines. The adapter is loaded from
     * tags_str and becomes the source of existing tags that createCircuit reads on save; if
     * tags_str is not an ArrayList, the safe cast passes null.
     */
    private fun initTagsRecyclerview() {
        val tagsAdapter = TagsAdapter(true,true)
        tagsAdapter.setCallback(CreateCircuitProviderInitTagsRecyclerviewClosure(tagsAdapter))
        presenter?.circuitTagsRecyclerView?.let { recyclerView ->
            val layoutManager = FlexboxLayoutManager(
                recyclerView.context,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = tagsAdapter
        }
        (presenter?.circuitTagsRecyclerView?.adapter as TagsAdapter).updateItems(viewmodel?.currentCircuit?.tags_str as? ArrayList<String>)
    }

    /**
     * The exercise is sent as KIOExercise JSON. Positions default to -1 when unknown, and the
     * edited result returns through the EditExerciseInstructionsFragment callbacks wired below.
     */
    private fun navigateToEditExercise(item: WorkoutExercise?, mode: String, mainPosition: Int?, internalPosition: Int?){
        val bundle = Bundle()
        bundle.putString("selectedExercise", Gson().toJson(item?.convertToKIOExercise()))
        bundle.putString("exerciseSection", mode)

        bundle.putBoolean("directEditCall", true)
        bundle.putInt("mainPos", mainPosition ?: -1)
        bundle.putInt("internalPos", internalPosition ?: -1)

        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.editExerciseInstructionsFragment, bundle, true)
    }

    /**
     * Only touch handling is toggled; the button's appearance does not change.
     */
    private fun enableButtonClick(value: Boolean){
        presenter?.circuitSaveBtn?.isClickable = value
    }

    /**
     * Each ExercisesBottomSheet or EditExerciseInstructionsFragment that attaches to the parent
     * fragment manager is given callbacks bound to this provider. Only fragments attached through
     * that manager are hooked. The listener is removed when the view is destroyed, so it does not
     * call a provider whose views are gone and does not pile up when the view is recreated.
     */
    private fun initFragmentAttachListener(){
        val attachListener = FragmentOnAttachListener { fragmentManager, fragment ->
            if (fragment is ExercisesBottomSheet) {
                fragment.setAddExerciseCallback(CreateCircuitProviderInitFragmentAttachListenerClosure1x1(this))
            }

            if (fragment is EditExerciseInstructionsFragment) {
                fragment.addExerciseCallback = (CreateCircuitProviderInitFragmentAttachListenerClosure1x2(this))
                fragment.editInstructonsCallback = (CreateCircuitProviderInitFragmentAttachListenerClosure1x3(this))
            }
        }
        val manager = controller.parentFragmentManager
        manager.addFragmentOnAttachListener(attachListener)
        controller.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                manager.removeFragmentOnAttachListener(attachListener)
            }
        })
    }
}

/*
 * Shows and edits one workout day of a detailed plan: its title, instructions, document
 * attachments, per-body-part volume and the warmup, workout and cooldown exercise lists.
 * onViewCreated places the day in EditWorkoutDayViewModelNew. It then wires the text watchers and
 * buttons, fills the views and builds one ExerciseAdapterNew for each non-empty section. Text
 * edits write straight into the view model's current day, while the add, edit, circuit and reorder
 * actions open other screens through the top navigation controller, passing Bundle or JSON
 * arguments. Results are applied through the public methods such as addNewInstructions,
 * updateCircuitInstructions and gotReorderedDay. Day-level menu actions go to the host through
 * DayActionsCallback.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanHelper
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanNewProvider
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayNewBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.customPopupMenu.CustomPopupMenu
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter
import com.valterel.kahunas.supportingFiles.customPopupMenu.model.CustomPopupMenuModel
import com.valterel.kahunas.supportingFiles.dialogListAdapter.CustomArrayAdapter
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.viewPlanContainer.DocumentAttachmentsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson

/**
 * The constructor's day only seeds the view model when the view model has neither a current day
 * nor a current plan. After that, viewModel.currentWorkoutDay is the object the views are filled
 * from and the edits are written into.
 */
class EditWorkoutDayFragmentNew(var workoutDay: WorkoutDay? = null): BaseFragment<FragmentEditWorkoutDayNewBinding>(EditWorkoutDayFragmentNewClosure) {
    /**
     * Holds the "name volume" strings built by totalVolumeCalulate. It is created with the
     * fragment, so it already exists when initVolumeAdapter attaches it to the flexbox list.
     */
    private val volumeAdapter = TagsAdapter(pairSection = true, forVolume = true)
    /**
     * Set in onAttach and used as the context for the three section LinearLayoutManagers.
     */
    private var mContext: Context? = null

    var viewModel: EditWorkoutDayViewModelNew? =  null
    var adapter: DocumentAttachmentsAdapter? = null
    var attachmentsHelper: AttachmentsHelper? = null
    /**
     * Host-side handlers for actions on the whole day. The popup menu in showPopUpMenu dispatches
     * to onRequestCopyDay, onRequestSaveDay, onRequestDeleteDay and onRequestReorderDays by action
     * type.
     */
    interface DayActionsCallback {
        fun onRequestSaveDay()
        fun onRequestCopyDay()
        fun onRequestDeleteDay()
        fun onRequestDeleteCircuit(position: Int)
        fun onRequestReorderDays()
    }
    var actionsCallback: DayActionsCallback? = null
    /**
     * Each section adapter stays null while its section list is empty, so callers such as
     * addNewInstructions and updateCircuitInstructions reach them only through safe calls and then
     * do nothing.
     */
    var warmupAdapter: ExerciseAdapterNew? = null
    var workoutAdapter: ExerciseAdapterNew? = null
    var cooldownAdapter: ExerciseAdapterNew? = null
    /**
     * Told about the attachments picked in addFile before they are appended to the view model's
     * list.
     */
    var attachmentsCallback: EditDetailedPlanNewProvider.AttachmentChangedCallback? = null

    /**
     * The warmup, workout and cooldown keys are sent to the picker and edit screens as the section
     * argument, and addNewInstructions matches on the same strings to choose the adapter to
     * refresh.
     */
    companion object {
        const val RESULT_FROM_ADD_EXERCISE_WARMUP = "addExerciseWarmup"
        const val RESULT_FROM_ADD_EXERCISE_COOLDOWN = "addExerciseCooldown"
        const val RESULT_FROM_ADD_EXERCISE_WORKOUT = "addExerciseWorkout"
        const val RESULT_FROM_ADD_EXERCISE_SECTION = "addExerciseSection"
        const val RESULT_FROM_ADD_MULTIPLE_EXERCISES = "addMultipleExercises"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    /**
     * Order matters here. The view model must hold the day before checkIsRestday and setData read
     * it, and the attachments adapter must exist before setData pushes the attachment list into
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) returns the same view model while this fragment's store lives.
        // An existing currentWorkoutDay therefore wins over the constructor argument, which is
        // applied only when both the day and the plan are still null.
        viewModel = ViewModelProvider(this).get(EditWorkoutDayViewModelNew::class.java)
        if (viewModel?.currentWorkoutDay == null)  {
            if (viewModel?.currentWorkoutPlan == null) {
                workoutDay?.let { viewModel?.currentWorkoutDay = it }
            }
        }

        // A delete tap on a document row goes through the confirmation in deleteDocPressed and
        // does not remove the row directly.
        adapter = DocumentAttachmentsAdapter(Section.WorkoutPlans, itemDeleteCallback = { deleteDocPressed(it) } )
        binding?.apply {
            recyclerView.adapter = adapter
        }

        // Built with this fragment so that addFile can start file picking from it.
        attachmentsHelper = AttachmentsHelper(this)
        setTheme()
        checkIsRestday()
        initTargets()
        initVolumeAdapter()
        setData()

    }

    /**
     * A null argument leaves any earlier callback in place rather than clearing it.
     */
    fun registerAttachmentsCallback(callback: EditDetailedPlanNewProvider.AttachmentChangedCallback?) {
        if (callback != null) {
            attachmentsCallback = callback
        }
    }
    /**
     * Reads the view model's day, or the constructor's day when that is null. Only an is_restday
     * value of 1 switches to the rest-day layout; null or any other value leaves the form as it
     * is.
     */
    private fun checkIsRestday() {
        (viewModel?.currentWorkoutDay ?: workoutDay)?.let {
            it.is_restday?.let {
                if (it == 1) enableRestday()
            }
        }
    }

    /**
     * Hides the whole exercise area and locks the title field, while still filling it with the
     * current title.
     */
    private fun enableRestday() {
        binding?.mainDayContainer?.visibility = View.GONE
        binding?.dayTitleInputText?.isEnabled = false
        binding?.dayTitleInputText?.isFocusable = false
        binding?.dayTitleInputText?.setText(viewModel?.currentWorkoutDay?.title)
    }

    //////////////*INITIALIZETOOL BAR BUTTONS(Create new input ) *//////////////////
    private fun initTargets() {
        // Each change writes the full text into the current day's title, editing the view model's
        // day object in place. The setText call in setData also passes through here and writes the
        // same title back.
        binding?.dayTitleInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel?.currentWorkoutDay?.title = s.toString()
            }
        })

        // Same pattern for the day's additional_note, which setData fills from the same field.
        binding?.instructionsInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel?.currentWorkoutDay?.additional_note = s.toString()
            }
        })

        // Opens the day actions menu anchored to the tapped button.
        binding?.newMenuBtn?.setOnClickListener {
            it.let { view ->
                showPopUpMenu(view)
            }
        }

        binding?.addItemButton?.setOnClickListener {
            addFile()
        }

        // Warmup and cooldown open the picker for a single exercise directly, while the workout
        // button first asks which kind of item to add.
        binding?.addWarmUpExerciseBtn?.setOnClickListener {
            navigateToAddExercise(RESULT_FROM_ADD_EXERCISE_WARMUP, false)
        }
        binding?.addWorkoutExerciseBtn?.setOnClickListener {
            showAddExerciseDialog()
        }
        binding?.addCooldownExerciseBtn?.setOnClickListener {
            navigateToAddExercise(RESULT_FROM_ADD_EXERCISE_COOLDOWN, false)
        }
    }

    /**
     * The removals below follow optionList's order [COPY_DAY, SAVE_AS_TEMPLATE, REORDER_DAYS,
     * REMOVE]. On a rest day index 1 goes, leaving [COPY_DAY, REORDER_DAYS, REMOVE]. With a single
     * day in the plan, REMOVE then sits at index 2, or at index 3 on a normal day. Changing
     * optionList means updating these indices, and the rest-day removal has to run first.
     */
    private fun showPopUpMenu(it: View) {
        val optionList = listOf<KIOActionType>(KIOActionType.COPY_DAY,  KIOActionType.SAVE_AS_TEMPLATE, KIOActionType.REORDER_DAYS, KIOActionType.REMOVE)
        val customList: MutableList<CustomPopupMenuModel> = Extensions.generateCustomListItemsList(optionList)

        if (viewModel?.currentWorkoutDay?.is_restday == 1) customList.removeAt(1)
        // A missing provider counts as zero days, which keeps the remove option in the menu.
        val totalWorkoutDays = EditDetailedPlanNewProvider.instance?.getTotalDays() ?: 0
        if (totalWorkoutDays == 1) {
            if (viewModel?.currentWorkoutDay?.is_restday == 1) {
                customList.removeAt(2) //Remove delete option
            } else {
                customList.removeAt(3) //Remove delete option
            }
        }
        // The selected position is not used. Each selection is dispatched by its action type, so
        // the removals above do not change which handler runs.
        CustomPopupMenu(
            context = requireContext(),
            mView = it,
            menuItems = customList,
            listener = object: CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener{
                override fun onItemSelected(itemPosition: Int, actionType: KIOActionType) {
                    when (actionType) {
                        KIOActionType.COPY_DAY -> {
                            println("action copy")
                            actionsCallback?.onRequestCopyDay()
                        }

                        KIOActionType.SAVE_AS_TEMPLATE -> {
                            println("action save")
                            actionsCallback?.onRequestSaveDay()
                        }

                        KIOActionType.REMOVE -> {
                            println("action delete")
                            actionsCallback?.onRequestDeleteDay()
                        }
                        KIOActionType.REORDER_DAYS -> {
                            println("reorder days")
                            actionsCallback?.onRequestReorderDays()
                        }
                        else -> {}
                    }
                }
            }
        )
    }
    /**
     * When the theme manager returns no accent color, nothing is tinted and the layout's own
     * colors stay.
     */
    private fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        accentColor?.let {accColor ->
            binding?.addItemButton?.backgroundTintList = ColorStateList.valueOf(accColor)
            binding?.addWarmUpExerciseBtn?.setTextColor(accColor)
            binding?.addWorkoutExerciseBtn?.setTextColor(accColor)
            binding?.addCooldownExerciseBtn?.setTextColor(accColor)
        }
    }
    ///////////////**RECYCLERS PART */
    private fun initVolumeAdapter() {
        // Rows wrap, so the volume tags flow onto new lines as their count grows.
        binding?.volumeRecyclerView?.apply {
            val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            this.layoutManager = layoutManager
            this.adapter = volumeAdapter
        }
    }
    /**
     * Picked documents are reported to the host first, then appended to the view model's list, and
     * the whole list is pushed to the adapter again.
     */
    private fun addFile() {
        attachmentsHelper?.attachFile(KIOFileType.Document){ attachments ->
            attachmentsCallback?.onAttachmentChanges(attachments)
            viewModel?.attachments?.addAll(attachments)
            adapter?.updateArrayItems(viewModel?.attachments ?: arrayListOf())
        }
    }

    /**
     * The volume is computed only from the workout section, not from warmup or cooldown.
     */
    private fun setData() {
        binding?.dayTitleInputText?.setText(viewModel?.currentWorkoutDay?.title)

        val workouts = viewModel?.currentWorkoutDay?.exercise_list?.workout
        totalVolumeCalulate(workouts)

        binding?.instructionsInputText?.setText(viewModel?.currentWorkoutDay?.additional_note)
        setupRecyclersView()
        // Plan media are copied into the attachments only while the view model's list is empty.
        // When the view is created again with the same view model, the same files are therefore
        // not added twice.
        if (viewModel?.attachments.isNullOrEmpty()) {
            viewModel?.currentWorkoutPlan?.media?.forEach { attachment ->
                if (attachment != null) {
                    viewModel?.attachments?.add(attachment)
                }
            }
        }
        adapter?.updateArrayItems(viewModel?.attachments ?: arrayListOf())
    }

    /**
     * Each call builds fresh adapters and handlers for the non-empty sections. An empty section
     * leaves its adapter field and recycler as they were.
     */
    fun setupRecyclersView(){
        //SETUP_WARMUP_RECYCLER
        val warmupExercises = viewModel?.currentWorkoutDay?.exercise_list?.warmup
        //SETUP WORKOUT_RECYCLER
        val workouts = viewModel?.currentWorkoutDay?.exercise_list?.workout
        //SETUP_COOLDOWN_RECYCLER
        val cooldownExercises = viewModel?.currentWorkoutDay?.exercise_list?.cooldown

        // Warmup groups are flattened into one list. For example, groups holding 2 and 3 exercises
        // give one adapter list of 5 rows, and groups with a null list are skipped.
        if (!warmupExercises.isNullOrEmpty()) {
            val warmpuListInteral = arrayListOf<WorkoutExercise>()
            warmupExercises.forEach {
                val list = it?.list
                if (list != null) {
                    warmpuListInteral.addAll(list)
                }
            }
            warmupAdapter = ExerciseAdapterNew(
                null,
                exerciseList = null,
                extractedExerciseList = warmpuListInteral,
                exerciseMainType = KIOExerciseType.WARMUP.value,
                isEditPlan = true
            )
            // The delete handler is given both this adapter and the fragment, binding deletions to
            // this section's list.
            warmupAdapter?.let { it.exerciseDeteleRequest = EditWorkoutDayFragmentNewSetupRecyclersViewClosure2x1(it, this) }
            // Edits open the edit screen with the warmup key, which addNewInstructions later
            // matches to pick this adapter again.
            warmupAdapter?.exerciseEditRequest = { workoutExercise: WorkoutExercise?, mainPos: Int?, internalPos: Int? ->
                navigateToEditExercise(workoutExercise, RESULT_FROM_ADD_EXERCISE_WARMUP, mainPos, internalPos)
            }
            // Every section opens the same reorder screen, which receives the whole day rather
            // than this section alone.
            warmupAdapter?.reorderExercisesCallback = {
                navigateToReorderExercises()
            }

            binding?.warmupRecyclerView?.apply {
                this.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                layoutManager?.isItemPrefetchEnabled = true
                adapter = warmupAdapter
            }
        }

        // Unlike warmup and cooldown, the workout section is passed unflattened as exerciseList.
        // Each Workout entry stays one item with its own inner list, and positions refer to those
        // entries.
        if (!workouts.isNullOrEmpty()) {
            workoutAdapter = ExerciseAdapterNew(
                null,
                exerciseList = workouts,
                extractedExerciseList = null,
                exerciseMainType = KIOExerciseType.WORKOUT.value,
                isEditPlan = true
            )

            workoutAdapter?.let { it.exerciseDeteleRequest = EditWorkoutDayFragmentNewSetupRecyclersViewClosure4x1(it, this) }
            workoutAdapter?.exerciseEditRequest = { workoutExercise: WorkoutExercise?, mainPos: Int?, internalPos: Int? ->
                navigateToEditExercise(workoutExercise, RESULT_FROM_ADD_EXERCISE_WORKOUT, mainPos, internalPos)
            }
            // The position indexes the day's workout list, and that entry's inner list is what
            // goes to the circuit editor. A null position sends nothing.
            workoutAdapter?.circuitEditCallback = {
                val circuitExercise = if (it != null) viewModel?.currentWorkoutDay?.exercise_list?.workout?.get(it)?.list else null
                Log.w("editcircuit", "original circuit: $circuitExercise")
                it?.let { pos -> navigateToEditCircuitInstructions(circuitExercise, pos) }
            }
            // Removes the entry from the day's workout list, then tells the adapter. For example,
            // with 4 entries and position 1 deleted, the count afterwards is 3, so
            // notifyItemRemoved(1) is followed by notifyItemRangeChanged(1, 3). The rows after it
            // then rebind with their new positions.
            workoutAdapter?.let { workoutAdapterNew ->
                workoutAdapterNew.circuitDeleteCallback = {
                    it?.let {
                        Log.w("deletecircuit", "Delete Request: $it")
                        viewModel?.currentWorkoutDay?.exercise_list?.workout?.removeAt(it)
                        val workoutsCount = viewModel?.currentWorkoutDay?.exercise_list?.workout?.count()
                        if (workoutsCount != null) {
                            workoutAdapterNew.apply {
                                this.notifyItemRemoved(it)
                                this.notifyItemRangeChanged(it, workoutsCount)
                            }
                        }
                    }
                }
            }
            workoutAdapter?.reorderExercisesCallback = {
                navigateToReorderExercises()
            }

            binding?.workoutRecyclerView?.apply {
                this.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                layoutManager?.isItemPrefetchEnabled = true
                adapter = workoutAdapter
            }
        }

        // Null groups and groups with a null list add nothing to the flattened cooldown list.
        if (!cooldownExercises.isNullOrEmpty()) {
            val cooldownInternal = arrayListOf<WorkoutExercise>()

            cooldownExercises.forEach { cooldownItem ->
                cooldownItem?.list?.let { cooldownInternal.addAll(it) }
            }
            // Like warmup, cooldown passes only the flattened list to the adapter.
            cooldownAdapter = ExerciseAdapterNew(
                null,
                exerciseList = null,
                extractedExerciseList = cooldownInternal,
                exerciseMainType = KIOExerciseType.COOLDOWN.value,
                isEditPlan = true
            )

            cooldownAdapter?.let { it.exerciseDeteleRequest = EditWorkoutDayFragmentNewSetupRecyclersViewClosure7x1(it, this) }
            cooldownAdapter?.exerciseEditRequest = { workoutExercise: WorkoutExercise?, mainPos: Int?, internalPos: Int? ->
                navigateToEditExercise(workoutExercise, RESULT_FROM_ADD_EXERCISE_COOLDOWN, mainPos, internalPos)
            }
            cooldownAdapter?.reorderExercisesCallback = {
                navigateToReorderExercises()
            }

            binding?.cooldownRecyclerView?.apply {
                this.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                layoutManager?.isItemPrefetchEnabled = true
                adapter = cooldownAdapter
            }
        }
    }
    /**
     * Removes the exercise from the view model's day through EditDetailedPlanHelper first, then
     * updates the adapter. The workout section redraws every row. Other sections drop only the row
     * at internalPos, and a null internalPos leaves their adapter unchanged.
     */
    internal fun deleteExercise(mainType: Int?, mainPos: Int?, internalPos: Int?, adapterNew: ExerciseAdapterNew, isWorkoutSection: Boolean = false) {
        EditDetailedPlanHelper.deleteExercise(viewModel?.currentWorkoutDay, mainType, mainPos, internalPos)

        if (isWorkoutSection)  {
            adapterNew.notifyDataSetChanged()
        } else {
            internalPos?.let { adapterNew.removeExerciseSimple(it) }
        }
    }
    /**
     * Receives the section key that was sent to the edit screen. The edited exercise replaces the
     * one at mainPos and internalPos in the day, and then the matching adapter is refreshed.
     * Warmup and cooldown update the single row at internalPos, while the workout section calls
     * addWorkoutExercise on its adapter. A null or unknown key does nothing.
     */
    fun addNewInstructions(exercise: KIOExercise?, mainPos: Int?, internalPos: Int?, section: String?) {
        when (section) {
            RESULT_FROM_ADD_EXERCISE_WARMUP -> {
                EditDetailedPlanHelper.replaceExerciseInstrucitons(viewModel?.currentWorkoutDay, exercise, KIOExerciseType.WARMUP.value, mainPos, internalPos)
                warmupAdapter?.updateExerciseSimple(exercise = exercise?.exerciseToWorkoutExercise(), position = internalPos)
            }
            RESULT_FROM_ADD_EXERCISE_WORKOUT -> {
                EditDetailedPlanHelper.replaceExerciseInstrucitons(viewModel?.currentWorkoutDay, exercise, KIOExerciseType.WORKOUT.value, mainPos, internalPos)
                workoutAdapter?.addWorkoutExercise()
            }
            RESULT_FROM_ADD_EXERCISE_COOLDOWN -> {
                EditDetailedPlanHelper.replaceExerciseInstrucitons(viewModel?.currentWorkoutDay, exercise, KIOExerciseType.COOLDOWN.value, mainPos, internalPos)
                cooldownAdapter?.updateExerciseSimple(exercise =  exercise?.exerciseToWorkoutExercise(), position = internalPos)

            }
            else -> {}
        }
    }
    //Volume cacul
    private fun totalVolumeCalulate(weekWorkouts: MutableList<Workout?>?) {
        // Sums body_volume times sets for each body part name across every exercise in the given
        // workouts. For example, chest volume 2 with 3 sets plus chest volume 1.5 with null sets
        // gives 2*3 + 1.5*1 = 7.5, because null sets count as 1 and a null body_volume counts as
        // 0.
        val groupedBodyParts = hashMapOf<String, Float>()

        weekWorkouts?.forEach { workout ->
            workout?.list?.forEach { exercise ->
                val sets = exercise?.sets?.toInt() ?: 1
                exercise?.bodypart?.forEach { bodyPartItem ->
                    val bodyp = bodyPartItem?.body_volume?.toFloat() ?: 0.0f
                    val current = groupedBodyParts[bodyPartItem?.body_part_name] ?: 0.0f
                    groupedBodyParts[bodyPartItem?.body_part_name ?: ""] = bodyp * sets + current
                }
            }
        }
        // The tags are shown only when something was summed and the current user is a coach.
        // Otherwise the volume views keep the visibility set in the layout.
        if (groupedBodyParts.isNotEmpty()) {
            val volumeF = "VOLUME_BODYPART $groupedBodyParts"
            println(volumeF)
            val currentUser = DataManager.shared.getCurrentUser()
            currentUser?.let {
                if (it.isCoach()) {
                    binding?.volumeTitle?.visibility = View.VISIBLE
                    binding?.volumeRecyclerView?.visibility = View.VISIBLE
                    val volumeString = arrayListOf<String>()
                    // A whole number loses its trailing ".0", so 7.0 becomes "chest 7" while 7.5
                    // stays "chest 7.5".
                    groupedBodyParts.forEach { body ->
                        val volume = body.value.toString().removeSuffix(".0")
                        volumeString.add("${body.key} ${volume}")
                    }
                    val formattedVolume = "OUR_VOLUMSE $volumeString"
                    println(formattedVolume)
                    volumeAdapter.updateItems(volumeString)
                }
            }

        }
    }

    /**
     * Only a Delete tap reaches deleteDoc, while Cancel just closes the dialog. Nothing is shown
     * when the fragment has no activity.
     */
    fun deleteDocPressed(position: Int) {
        activity?.let {
            Extensions.showAlert(
                it,
                title = "Delete this document",
                message = null,
                positiveTitle = "Delete",
                positiveCallback = { dialog, _ ->
                    dialog.dismiss()
                    deleteDoc(position)
                },
                negativeTitle = "Cancel",
                negativeCallback = { dialog, _ -> dialog.dismiss()
            })
        }
    }
    /**
     * Asks the view model to delete the media under the plan's uuid, which is an empty string when
     * there is no plan. It removes the row from the local list right after the request is made,
     * whatever the result. An error only shows a failure message.
     */
    fun deleteDoc(position: Int) {
        val document = viewModel?.attachments?.get(position)
        viewModel?.dellMedia(
            parentuuid = viewModel?.currentWorkoutPlan?.uuid ?: "",
            media = document as KIOAttachment,
            callback = { errorMessage ->
                if (errorMessage != null) {
                    activity?.let { Extensions.showFailureMessage(it, errorMessage) }
                }
            }
        )
        viewModel?.attachments?.removeAt(position)
        adapter?.updateArrayItems(viewModel?.attachments ?: arrayListOf())
    }
    /**
     * *'Add Exercise' Section
     * */
    @SuppressLint("WrongConstant")
    private fun showAddExerciseDialog() {
        // Position 0 opens the picker for one workout exercise, and 1 opens the same picker in
        // multi-select mode for a superset. Position 2 opens the circuit list and leaves the
        // dialog's dismissal to that navigation.
        val items = listOf("Exercise", "Superset", "Circuit")
        val adapter = CustomArrayAdapter(requireContext(), items)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle("Please select the action you want to do")
            .setAdapter(adapter) {dialog, pos ->
                when (pos) {
                    0 -> {
                        navigateToAddExercise(RESULT_FROM_ADD_EXERCISE_WORKOUT, false)
                        dialog.dismiss()
                    }
                    1 -> {
                        navigateToAddExercise(RESULT_FROM_ADD_EXERCISE_WORKOUT, true)
                        dialog.dismiss()
                    }
                    2 -> { navigateToAddCircuit() }
                }
            }
            .setPositiveButton(
                "Cancel"
            ) { dialog, _ ->
                dialog.dismiss()
            }.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isAllCaps = false // Disable all caps.
        // Matches the Cancel button to the accent color used by the section buttons in setTheme.
        val accentColor = KIOThemeManager.shared.accentColor()
        accentColor?.let { alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    }
    /**
     * Opens the circuit list with addcircuittoworkout set. Nothing happens when the context gives
     * no activity or the activity gives no top navigation controller.
     */
    private fun navigateToAddCircuit() {
        val bundle = Bundle()
        bundle.putBoolean("addcircuittoworkout", true)
        context?.let {
            Extensions.getActivity(it)?.let { activ ->
                Extensions.topNavController(activ)?.let { controller ->
                    Extensions.navigateTo(controller, R.id.action_editDetailedPlanNewFragment_to_circuitsListFragment, bundle,true)
                }
            }
        }
    }
    /**
     * Both bundles carry the section key under "listsection". The multi-select form also sets
     * multiselect and disabelitemclick so that several exercises can be picked at once.
     */
    private fun navigateToAddExercise(workoutSection: String, multiSelect: Boolean) {
        val bundle = if (multiSelect) {
            bundleOf(
                "addtolist" to true,
                "listsection" to workoutSection,
                "multiselect" to true,
                "disabelitemclick" to true,
                "requestfromaddexercise" to true,
                "showdropdown" to true,
                "createTemplate" to false
            )
        } else {
            bundleOf(
                "addtolist" to true,
                "listsection" to workoutSection,
                "requestfromaddexercise" to true,
                "showdropdown" to true,
                "createTemplate" to false
            )
        }

        context?.let {
            Extensions.getActivity(it)?.let { activ ->
                Extensions.topNavController(activ)?.let { controller ->
                    Extensions.navigateTo(controller, R.id.action_editDetailedPlanNewFragment_to_exerciseBottomSheetFragment, bundle,true)
                }
            }
        }
    }
    //////////////*NAVIGATE TO **///////////////////////
    private fun navigateToEditCircuitInstructions(circuit: ArrayList<WorkoutExercise>?, mainPos: Int) {
        // The circuit's exercise list goes as Gson JSON, together with its index in the day's
        // workout list. A null list is passed through to Gson as it is.
        val bundle = Bundle()
        bundle.putString("circuit", Gson().toJson(circuit))
        bundle.putInt("circuitPos", mainPos)

        context?.let {
            Extensions.getActivity(it)?.let { activ ->
                Extensions.topNavController(activ)?.let { controller ->
                    Extensions.navigateTo(controller, R.id.action_editDetailedPlanNewFragment_to_createCircuitFragment, bundle,true)
                }
            }
        }
    }

    /**
     * A null mainPos is sent as -1, and the circuit details go as Gson JSON.
     */
    private fun navigateToEditCircuit(mainPos: Int?, circuitDetails: CircuitDetail?) {
        val bundle = Bundle()
        bundle.putInt("mainPos", (mainPos ?: -1))
        bundle.putBoolean("editcircuitinstructions", true)
        bundle.putString("circuitdetails", Gson().toJson(circuitDetails))
        context?.let {
            Extensions.getActivity(it)?.let { activ ->
                Extensions.topNavController(activ)?.let { controller ->
                    Extensions.navigateTo(controller, R.id.action_editDetailedPlanNewFragment_to_editExerciseInstructionsFragment, bundle,true)
                }
            }
        }
    }

    /**
     * The exercise is sent as JSON of its KIOExercise form, with missing positions sent as -1. The
     * section key passed here is the same one addNewInstructions matches on.
     */
    private  fun navigateToEditExercise(workoutExercise: WorkoutExercise?, section: String?, mainPos: Int?, internalPos: Int?) {
        val bundle = Bundle()
        bundle.putString("selectedExercise", Gson().toJson(workoutExercise?.convertToKIOExercise()))
        bundle.putString("exerciseSection", section)
        bundle.putBoolean("directEditCall", true)
        bundle.putInt("mainPos", mainPos ?: -1)
        bundle.putInt("internalPos", internalPos ?: -1)

        context?.let {
            Extensions.getActivity(it)?.let { activ ->
                Extensions.topNavController(activ)?.let { controller ->
                    Extensions.navigateTo(controller, R.id.action_editDetailedPlanNewFragment_to_editExerciseInstructionsFragment, bundle,true)
                }
            }
        }
    }
    /**
     * Serializes the whole current day with Extensions.gsonWithNumberPolicy rather than a plain
     * Gson instance.
     */
    private fun navigateToReorderExercises() {
        val bundle = Bundle()
        bundle.putString("currentWorkoutDay", Extensions.gsonWithNumberPolicy.toJson(viewModel?.currentWorkoutDay))

        context?.let {
            Extensions.getActivity(it)?.let { activ ->
                Extensions.topNavController(activ)?.let { controller ->
                    Extensions.navigateTo(controller, R.id.action_editDetailedPlanNewFragment_to_reorderExerciseBottomSheetFragment, bundle,true)
                }
            }
        }
    }
    /**
     * Refreshes the workout section through addWorkoutExercise on its adapter, and does nothing
     * when that section had no adapter.
     */
    public fun updateCircuitInstructions(mainPos: Int?, exerciseList: ArrayList<WorkoutExercise>?) {
        workoutAdapter?.addWorkoutExercise()
    }
    /**
     * Replaces the day that later edits, deletions and navigation read. The views and adapters are
     * not rebuilt here.
     */
    fun gotReorderedDay(newDay: WorkoutDay) {
        viewModel?.currentWorkoutDay = newDay
    }

}

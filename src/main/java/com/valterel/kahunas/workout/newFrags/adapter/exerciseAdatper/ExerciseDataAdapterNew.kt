/*
 * Renders each exercise of one workout section as a RecyclerView row and, when the section is
 * loggable, turns that row into an input panel that writes typed values straight into the bound
 * WorkoutExercise and its logged sets. On every bind the adapter passes its list entry and all its
 * flags and callbacks to ExerciseDataViewHolder.bind. bind fills the read-only prescription chips,
 * then picks one panel from the section type (warmup, cooldown, workout) and the exercise type
 * (sets-reps, reps, kcal, distance, time). Each panel's complete control toggles is_logged, may
 * raise an achievement through achievementRequest, and asks LogWorkoutProviderNew to save the
 * workout. Drag reordering starts from the row handle's touch listener and goes to an external
 * StartDragReorderListener; onRowMoved then swaps list entries and reports the move back to that
 * listener.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import at.blogc.android.views.ExpandableTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.stfalcon.imageviewer.StfalconImageViewer
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.CustomDurationPicker
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.ExerciseStopwatch
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.addDecimalLimiter
import com.valterel.kahunas.supportingFiles.Extensions.changeDrawableBackgroundColor
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.formatSeconds
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.hasEllipsis
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.performHapticFeedback
import com.valterel.kahunas.supportingFiles.Extensions.requestEditTextFocus
import com.valterel.kahunas.supportingFiles.Extensions.toShortStringTwoPlaces
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragReorderListener
import com.valterel.kahunas.supportingFiles.customPopupMenu.CustomPopupMenu
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter
import com.valterel.kahunas.supportingFiles.customPopupMenu.model.CustomPopupMenuModel
import com.valterel.kahunas.supportingFiles.logWorkoutNew.SetMapper
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetReps
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetSetsAndReps
import com.valterel.kahunas.supportingFiles.newModels.KIOAchievementTypes
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.KIOMediaType
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.LoggedData
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.achievements.Achievements
import com.valterel.kahunas.workout.newFrags.adapter.LogSetAdapterNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutPresenterNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutProviderNew
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Wraps an ArrayList of ExerciseList so it can be passed as one value to
 * ExerciseSelectionRequest.callBack.
 */
data class Step1Selection(
    val mainExercises: ArrayList<ExerciseList>
)

/**
 * Being a fun interface, it can be given as a Kotlin lambda wherever an ExerciseSelectionRequest
 * is expected.
 */
fun interface ExerciseSelectionRequest {
    fun callBack(step1Selection: Step1Selection)
}

// Adapter for the exercise rows of a workout section; rows can be reordered by dragging their handle.
class ExerciseDataAdapterNew(
    var mainExercises: ExerciseList?,
    data: Workout?,
    exerciseList: ArrayList<WorkoutExercise>,
    finalExerciseNumber: String?,
    isSuperset: Boolean,
    isCircuit: Boolean,
    loggable: Boolean?,
    mainExerciseType: Int?,
    exercisePosition: Int?,
    var isLoggedWorkout: Boolean = false,
    var unitChangeRequest: (() -> Unit)?,
    exerciseDeleteRequest: ((exerciseMainType: Int?, mainPosition: Int?, position: Int?) -> Unit)?,
    var exerciseEditRequest: ((exercise: WorkoutExercise?, exercisePosition: Int?, mainPosition: Int?) -> Unit)?,
    var achievementRequest: ((achievement: AchievementInfo) -> Unit)?,
    var repsLongTextCallback: ((sets: String, reps: String) -> Unit)?,
    var defaultWeightUnit: Int? = null,
    var isEditPlan: Boolean = false,
    containerReorderExercises: Boolean =  false,
    var reorderExercisesCallback: (() -> Unit)?,
) : RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>() , ItemMoveCallback.ItemTouchHelperContract {
    /**
     * These mutable copies of the constructor arguments are read again in every onBindViewHolder.
     * Assigning a new value therefore affects only rows bound after that point. Rows already on
     * screen keep what they were bound with until they are rebound, for example after updateList
     * calls notifyDataSetChanged.
     */
    var workout: Workout? = data
    var list: ArrayList<WorkoutExercise> = exerciseList
    var itemTag: String? = finalExerciseNumber
    var isSuperSet: Boolean = isSuperset
    var isCircuitSet: Boolean = isCircuit
    var isLoggable: Boolean? = loggable
    var exerciseMainType: Int? = mainExerciseType
    var mainPosition: Int? = exercisePosition
    /**
     * The row menu's DELETE action invokes this with the section type, the section position and
     * the row's own position. Removing the row is left to whoever supplied the lambda.
     */
    var exerciseDeteleRequest = exerciseDeleteRequest
    /**
     * When true, bind hides the letter tag, and setReorderExercises decides from the section type
     * and the set kind whether the drag handle is shown.
     */
    var reorderExercises: Boolean = containerReorderExercises
    /**
     * Receives requestDrag when a row's handle is pressed and requestDragEnd after each
     * onRowMoved. While it is null, pressing the handle starts nothing and moves are not reported.
     */
    var internalDragListener: StartDragReorderListener? = null

    private var isLoggableWorkout: Boolean = false
    private val items: MutableList<WorkoutExercise> = mutableListOf()
    var itemClickedLambda: ((item: WorkoutExercise?) -> Unit)? = null
    var onDragStartedLambda: ((viewHolder: RecyclerView.ViewHolder) -> Unit)? = null
    var exerciseSelectionRequest: ExerciseSelectionRequest? = null

    private var exerciseData: List<WorkoutExercise> = emptyList()
    private var singlePlan: BuilderData? = null
    private var context: Context? = null
    private var isRepeat: Boolean = false
    private var showProgressTime: Boolean = false
    private var isEditWorkout: Boolean = false
    private val onGifClicked: (() -> Unit)? = null

    var exerciseRecordsList = ArrayList<ExerciseRecord?>()
    /**
     * updateExerciseVideoResponse replaces this whole object without notifying the adapter, so
     * setting it does not by itself rebind any row.
     */
    var exerciseVideoResponse = ExerciseVideoResponse()
    /**
     * Declared lateinit, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onVideoClick: (String) -> Unit
    private var onRepsClick: ((String, String?) -> Unit)? = null
    private var onWeightClick: ((String, String?) -> Unit)? = null

    private var cirucitSetCompletePosition: ((
        chilldPosition: Int,
        position: Int,
        barrChart: BarChart,
        btnMarkSetAsDone: View,
        itemRoot: View,
        btnCircuitSetAsDone: View,
        middleLayOut: ConstraintLayout,
        btnAddnewSet: TextView,
        itemBottomView: View,
        exerciseAdapter: ExerciseDataAdapterNew?,
    ) -> Unit)? = null
    private var editeNotes: ((text: String?, position: Int?, mainPositon: Int?) -> Unit)? = null
    private var actionCallback: ((
        actionStatus: StatusType,
        repCount: Int?,
    ) -> Unit)? = null
    private var setAchievementRequest: ((info: Float?,position: Int?, mainPosition:Int?) -> Unit)? = null
    private var exerciseDetailRequest: ((exercise: WorkoutExercise?) -> Unit)? = null

    /**
     * Stores the caller's list reference rather than a copy. notifyDataSetChanged then rebinds
     * every visible row, which also rebuilds each row's watchers, listeners, swipe helper and set
     * adapter.
     */
    fun updateList(list:ArrayList<WorkoutExercise>){
        this.list = list
        notifyDataSetChanged()
    }

    fun updateExerciseVideoResponse(exerciseVideoResponse: ExerciseVideoResponse) {
        this.exerciseVideoResponse = exerciseVideoResponse
    }

    /**
     * Holds one inflated row. Each watcher field keeps the TextWatcher that a panel attached last,
     * so the next bind can remove it before the field is refilled; without this, a recycled row
     * would keep writing into the exercise it showed before. swipeHelper does the same job for the
     * swipe-to-delete helper on the sets list.
     */
    class ExerciseDataViewHolder(val itemBinding: NewItemExerciseLoggableRedesignedBinding) :
            RecyclerView.ViewHolder(itemBinding.root){

        private var notesWatcher: TextWatcher? = null
        private var swipeHelper: ItemTouchHelper? = null
        private var repsWeightWatcher: TextWatcher? = null
        private var repsRepsWatcher: TextWatcher? = null
        private var distanceWatcher: TextWatcher? = null
        private var kcalWatcher: TextWatcher? = null
        private var timeRpeWatcher: TextWatcher? = null
        private var timeRepsWatcher: TextWatcher? = null
        private var timeHeartrateWatcher: TextWatcher? = null

        /**
         * Runs on every bind with the adapter's current values. The chip setters run first, then
         * the loggable panel and the reorder handle, then the letter tag and the menu. position
         * inside this holder is the holder's position at the moment it is read.
         */
        fun bind(mainExercises: ExerciseList?,
                 exerciseStopwatch: ExerciseStopwatch,
                 workout: Workout?, item: WorkoutExercise?,
                 itemTag: String?,
                 isSuperSet: Boolean,
                 isCircuitSet: Boolean,
                 exerciseMainType: Int?,
                 isLoggable: Boolean?,
                 isLoggedWorkout: Boolean = false,
                 mainPosition: Int?,
                 unitChangeRequest: (() -> Unit)?,
                 exerciseDeteleRequest: ((exerciseMainType: Int?, mainPosition: Int?, position: Int?) -> Unit)?,
                 exerciseEditRequest: ((exercise: WorkoutExercise?, exercisePosition: Int?, mainPosition:Int?) -> Unit)?,
                 achievementRequest: ((achievement: AchievementInfo) -> Unit)?,
                 repsLongTextCallback: ((sets: String, reps: String) -> Unit)?,
                 defaultWeightUnit: Int?,
                 isEditPlan: Boolean = false,
                 reorderExercises: Boolean = false,
                 dragListener: StartDragReorderListener?,
                 reorderExercisesCallback: (() -> Unit)?
        ) {
            itemBinding.exerciseNameTextView.text = item?.exercise_name?:""
            setTheme(isLoggable)
            setExerciseTitle(item)
            setSets(item?.sets)
            setReps(item?.reps, repsLongTextCallback)
            setRest(item?.rest_period)
            setRir(item?.rir)
            setRpe(item?.rpe_rating)
            setIntensity(item?.intensity)
            setTempo(item?.tempo)
            setMedia(item?.media)
            setNotes(item?.notes, isLoggable)
            setKcal(item?.kcal)
            setHeartRate(item?.heart_rate)
            setTime(item?.time_period ?: 0)
            setDistance(item?.distance, item?.distance_unit, isLoggable)
            setLoggableMyNotes(mainExercises, item, isLoggable, exerciseMainType, mainPosition )

            setLoggableItems(exerciseStopwatch, item, exerciseMainType, isLoggable, isCircuitSet, unitChangeRequest, achievementRequest, defaultWeightUnit, isLoggedWorkout)
            // The holder's position at bind time is passed on as the internal position.
            setReorderExercises(dragListener, reorderExercises, this, isCircuitSet, isSuperSet, exerciseMainType, mainPosition, position )

            // With itemTag "C", a superset or circuit row at position 1 reads "C2" and a plain row
            // reads just "C". With no tag, the letter comes from
            // Extensions.convertNumberToChar(position).
            if (itemTag != null) {
                if (isSuperSet) {
                    itemBinding.exerciseAlphaTag.text = itemTag + (position + 1)
                }else if (isCircuitSet) {
                    itemBinding.exerciseAlphaTag.text = itemTag + (position + 1)
                } else{
                    itemBinding.exerciseAlphaTag.text = itemTag
                }
            } else {
                itemBinding.exerciseAlphaTag.text = Extensions.convertNumberToChar(position)
            }
            // The menu button is only made visible in this branch and the edit-plan branch. When
            // neither flag is true, this bind does not change its visibility.
            if(isLoggable == true){
                itemBinding.newMenuBtn?.visibility = View.VISIBLE
                itemBinding.newMenuBtn?.setOnClickListener { view ->

                    showExerciseMenu(this.itemView.context, view, item,
                        exerciseMainType, mainPosition, isCircuitSet,
                        exerciseDeteleRequest, reorderExercisesCallback)
                }
            }

            // This runs after the loggable branch. For a row that is both loggable and in plan
            // editing, the second setOnClickListener replaces the first, so the edit-plan menu is
            // the one that opens.
            if (isEditPlan) {
                itemBinding.newMenuBtn?.visibility = View.VISIBLE
                itemBinding.newMenuBtn?.setOnClickListener { view ->
                    setEditPlanMenu(
                        this.itemView.context,
                        view,
                        item,
                        isEditPlan,
                        exerciseMainType,
                        mainPosition,
                        exerciseDeteleRequest,
                        exerciseEditRequest,
                        reorderExercisesCallback
                    )
                }
            }
        }

        /**
         * Does nothing unless reorderExercises is true. Outside the WORKOUT section type every row
         * gets a handle; inside it, only superset or circuit rows do. bind passes isCircuitSet as
         * superset and isSuperSet as circuitSet, which changes nothing because the two are only
         * ORed.
         */
        private fun setReorderExercises(
            dragListener: StartDragReorderListener?,
            reorderExercises: Boolean,
            viewHolder: ExerciseDataViewHolder,
            superset: Boolean?,
            circuitSet: Boolean?,
            mainExerciseType: Int?,
            mainPosition: Int?,
            internalPosition: Int?
        ) {
            if (reorderExercises == true) {
                itemBinding.exerciseAlphaTag.visibility = View.GONE

                if (mainExerciseType != KIOExerciseType.WORKOUT.value) {
                    itemBinding.dragHandle.visibility = View.VISIBLE
                    // ACTION_DOWN asks the listener to start the drag at once, so no long press is
                    // needed. Returning false leaves the touch event unconsumed.
                    itemBinding.dragHandle.setOnTouchListener { view, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                Log.w("reorder", "internal - Action down")
                                if (dragListener != null) {
                                    dragListener.requestDrag(viewHolder)
                                }
                            }
                        }
                        return@setOnTouchListener false
                    }
                } else {
                    // Within a workout section only superset and circuit rows can be dragged
                    if(superset == true || circuitSet == true) {
                        itemBinding.dragHandle.visibility = View.VISIBLE
                        itemBinding.dragHandle.setOnTouchListener { view, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    Log.w("reorder", "internal - Action down")
                                    if (dragListener != null) {
                                        dragListener.requestDrag(viewHolder)
                                    }
                                }
                            }
                            return@setOnTouchListener false
                        }
                    }
                }
            }
        }

        private fun setExerciseTitle(item: WorkoutExercise?) {
            itemBinding.exerciseNameTextView.text = item?.exercise_name ?: ""
        }

        /**
         * Background accent will be equal to 100% of accent color then render other buttons based on alpha
         */
        private fun setTheme(isLoggable: Boolean?) {
            // If the theme has no accent color, nothing is tinted and the chips keep their layout
            // colors. Otherwise the letter tag gets the full accent, and every chip gets the same
            // color with its alpha set to alphaValue. For example, an alphaValue of 51 gives
            // 51/255, about 20 percent opacity.
            with(KIOThemeManager.shared) {
                this.accentColor()?.let { color ->
                    val alphaColor = ColorUtils.setAlphaComponent(color, this.alphaValue)

                    itemBinding.exerciseAlphaTagContainer.backgroundTintList = ColorStateList.valueOf(color)
                    itemBinding.exerciseSetsViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.repsViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.restViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.rirViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.rpeViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.intensityViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.kcalViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.tempoViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.heartRateViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.distanceViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)
                    itemBinding.timeViewNew.backgroundTintList = ColorStateList.valueOf(alphaColor)

                    // The add-set button is tinted here only for loggable rows; workoutSetsAndReps
                    // paints it again with the same color when it shows the sets panel.
                    if (isLoggable == true)
                        itemBinding.includedTypeSetsReps?.setsRepsAddSetBtn?.setBackgroundColor(alphaColor)
                }
            }
        }

        /**
         * Binds the personal notes field to the item, only in loggable rows. Every change writes
         * the full text to myNotes. For warmup or cooldown it also goes to logged_item_workout for
         * sets-reps exercises and to logged_item_simple otherwise; for WORKOUT it goes to
         * logged_item_workout. Other section types update only myNotes, and a missing logged item
         * turns the extra write into a no-op.
         */
        private fun setLoggableMyNotes(
            mainExercises: ExerciseList?,
            item: WorkoutExercise?,
            isLoggable: Boolean?,
            exerciseMainType: Int?,
            mainPosition: Int?
        ) {
            if (isLoggable == true) {
                // The watcher from the previous bind is removed and the field is reset to this
                // item's note before a new TextWatcher is attached.
                notesWatcher?.let { itemBinding.myNotesEdittext.removeTextChangedListener(it) }
                itemBinding.myNotesEdittext.setText(item?.myNotes)
                itemBinding.myNotesEdittext.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val text = itemBinding.myNotesEdittext.text.toString()
                        item?.let { it.myNotes = text }
                        when {
                            exerciseMainType == KIOExerciseType.WARMUP.value || exerciseMainType == KIOExerciseType.COOLDOWN.value -> {
                                if (item?.exercise_type == KIOSingleExerciseType.SetsReps.value) {
                                    item?.logged_item_workout?.notes = text
                                } else {
                                    item?.logged_item_simple?.notes = text
                                }
                            }
                            exerciseMainType == KIOExerciseType.WORKOUT.value -> {
                                item?.logged_item_workout?.notes = text
                            }
                        }
                    }
                }.also { notesWatcher = it })

                // if item has a note or is marked as my notes then show the my notes container
                if ((item?.myNotes != null && item.myNotes!!.isNotEmpty()) || item?.isMyNotes == true) {
                    itemBinding.myNotesContainer.visibility = View.VISIBLE
                    // This setText runs after the new watcher is attached, so it fires
                    // afterTextChanged once and writes the same text back into the item.
                    itemBinding.myNotesEdittext.setText(item?.myNotes)
                }
            }
        }

        /**
         * Dispatches on section type, and only for loggable rows. Warmup and cooldown rows that
         * are not sets-reps get a single complete toggle stored in logged_item_simple; sets-reps
         * rows in those sections use the sets list. WORKOUT rows get the panel matching
         * exercise_type, except circuit rows, which only reveal the menu button. An unknown
         * exercise type shows the container with no panel.
         */
        private fun setLoggableItems(
            exerciseStopwatch: ExerciseStopwatch,
            item: WorkoutExercise?,
            exerciseMainType: Int?,
            isLoggable: Boolean?,
            isCircuitSet: Boolean,
            unitChangeRequest: (() -> Unit)?,
            achievementRequest: ((achievements: AchievementInfo) -> Unit)?,
            defaultWeightUnit: Int?,
            isLoggedWorkout: Boolean = false
        ) {
            if (isLoggable == true) {
                when {
                    exerciseMainType == KIOExerciseType.WARMUP.value ->
                        if (item?.exercise_type != KIOSingleExerciseType.SetsReps.value) {
                            itemBinding.warmupCooldownCompleteButton.visibility = View.VISIBLE
                            // An is_logged of 1 paints the toggle in the accent style and 0 paints
                            // it neutral. Any other value, such as a missing simple log, leaves
                            // the toggle as the recycled view last drew it.
                            if (item?.logged_item_simple?.is_logged == 1)
                                updateCheckmarkButton(
                                    itemBinding.warmupCooldownBackgroundView,
                                    itemBinding.warmupCooldownCompleteCheckmark,
                                    true
                                )
                            else if (item?.logged_item_simple?.is_logged == 0)
                                updateCheckmarkButton(
                                    itemBinding.warmupCooldownBackgroundView,
                                    itemBinding.warmupCooldownCompleteCheckmark,
                                    false
                                )

                            // warmup toggles its logged state from the checkmark only
                            itemBinding.warmupCooldownCompleteCheckmark?.setOnClickListener {
                                with(Extensions) {
                                    it.performHapticFeedback(it, true)
                                }
                                // Only an is_logged of exactly 0 becomes 1. Any other value,
                                // including 1 or a missing simple log, takes the else branch. That
                                // branch writes 0 when the log exists and always repaints the
                                // toggle as unchecked.
                                if (item?.logged_item_simple?.is_logged == 0) {
                                    item.logged_item_simple?.is_logged = 1
                                    updateCheckmarkButton(
                                        itemBinding.warmupCooldownBackgroundView,
                                        itemBinding.warmupCooldownCompleteCheckmark,
                                        true
                                    )
                                } else {
                                    item?.logged_item_simple?.is_logged = 0
                                    updateCheckmarkButton(
                                        itemBinding.warmupCooldownBackgroundView,
                                        itemBinding.warmupCooldownCompleteCheckmark,
                                        false
                                    )
                                }
                                // The workout is saved after every toggle rather than at the end
                                // of the session.
                                LogWorkoutProviderNew.instance?.saveWorkout()
                            }
                        } else {
                            itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                            workoutSetsAndReps(
                                item,
                                unitChangeRequest,
                                achievementRequest,
                                defaultWeightUnit,
                                isLoggedWorkout
                            )
                        }

                    exerciseMainType == KIOExerciseType.COOLDOWN.value ->
                        if (item?.exercise_type != KIOSingleExerciseType.SetsReps.value) {
                            itemBinding.warmupCooldownCompleteButton.visibility = View.VISIBLE
                            if (item?.logged_item_simple?.is_logged == 1)
                                updateCheckmarkButton(
                                    itemBinding.warmupCooldownBackgroundView,
                                    itemBinding.warmupCooldownCompleteCheckmark,
                                    true
                                )
                            else if (item?.logged_item_simple?.is_logged == 0)
                                updateCheckmarkButton(
                                    itemBinding.warmupCooldownBackgroundView,
                                    itemBinding.warmupCooldownCompleteCheckmark,
                                    false
                                )

                            // Unlike the warmup branch, cooldown listens on the whole button
                            // rather than only the checkmark. The toggle rule is the same: exactly
                            // 0 becomes 1, and anything else becomes 0.
                            itemBinding.warmupCooldownCompleteButton?.setOnClickListener {
                                with(Extensions) {
                                    it.performHapticFeedback(it, false)
                                }
                                if (item?.logged_item_simple?.is_logged == 0) {
                                    item.logged_item_simple?.is_logged = 1
                                    updateCheckmarkButton(
                                        itemBinding.warmupCooldownBackgroundView,
                                        itemBinding.warmupCooldownCompleteCheckmark,
                                        true
                                    )
                                } else {
                                    item?.logged_item_simple?.is_logged = 0
                                    updateCheckmarkButton(
                                        itemBinding.warmupCooldownBackgroundView,
                                        itemBinding.warmupCooldownCompleteCheckmark,
                                        false
                                    )
                                }
                                LogWorkoutProviderNew.instance?.saveWorkout()
                            }
                        } else {
                            itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                            workoutSetsAndReps(
                                item,
                                unitChangeRequest,
                                achievementRequest,
                                defaultWeightUnit,
                                isLoggedWorkout
                            )
                        }

                    // The container is shown for every loggable WORKOUT row, including circuit
                    // rows and unknown exercise types, before any panel is chosen.
                    exerciseMainType == KIOExerciseType.WORKOUT.value -> {
                        itemBinding.loggableWorkoutContainer.visibility = View.VISIBLE
                        // Circuit rows get no per-exercise input panel here; only the menu button
                        // is revealed.
                        if (isCircuitSet) {
                            itemBinding.newMenuBtn.visibility = View.VISIBLE
                        } else {
                            when (item?.exercise_type) {
                                KIOSingleExerciseType.SetsReps.value -> workoutSetsAndReps(
                                    item,
                                    unitChangeRequest,
                                    achievementRequest,
                                    defaultWeightUnit,
                                    isLoggedWorkout
                                )
                                KIOSingleExerciseType.Reps.value -> workoutReps(
                                    item,
                                    exerciseStopwatch,
                                    unitChangeRequest,
                                    achievementRequest,
                                    defaultWeightUnit,
                                    isLoggedWorkout
                                )
                                KIOSingleExerciseType.Kcal.value -> workoutKcal(
                                    item,
                                    exerciseStopwatch,
                                    achievementRequest,
                                    isLoggedWorkout
                                )
                                KIOSingleExerciseType.Distance.value -> workoutDistance(
                                    item,
                                    exerciseStopwatch,
                                    achievementRequest,
                                    isLoggedWorkout
                                )
                                KIOSingleExerciseType.Time.value -> workoutTime(
                                    item,
                                    exerciseStopwatch,
                                    achievementRequest,
                                    isLoggedWorkout
                                )
                                else -> {
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }


        /**
         * Shows the multi-set panel and resolves the weight unit in order. First, for an already
         * logged workout whose item has no unit, it takes the first logged entry's unit. Next, an
         * explicit weightUnit of 0 (kg) or 1 (lbs) is applied, which also changes the shared
         * DataManager unit. Last, DataManager's unit fills in if the item still has none.
         */
        private fun workoutSetsAndReps(
            item: WorkoutExercise?,
            unitChangeRequest: (() -> Unit)?,
            achievementRequest: ((AchievementInfo) -> Unit)?,
            weightUnit: Int? = null,
            isLoggedWorkout: Boolean
        ) {
            val color =  KIOThemeManager.shared.accentColor()
            if(color != null)
            {
                val transparentColor = ColorUtils.setAlphaComponent(color, KIOThemeManager.shared.alphaValue)
                itemBinding.includedTypeSetsReps.setsRepsAddSetBtn?.setBackgroundColor(transparentColor)
            }
            itemBinding.includedTypeSetsReps.root.visibility = View.VISIBLE
            item?.isNeedRest = true

            if (isLoggedWorkout) {
                if (item?.weight_unit == null) {
                    item?.weight_unit = item?.logged_data?.firstOrNull()?.weight_unit
                    item?.weightUnit = item?.convertUnit()
                }
            }
            // Example: a weightUnit of 1 sets the item to "lbs" and 1, and also switches
            // DataManager.shared.weightUnit. Rows bound afterwards that fall back to the shared
            // unit then show lbs too.
            when (weightUnit) {
                0 -> {
                    item?.weightUnit = "kg"
                    item?.weight_unit = 0
                    DataManager.shared.weightUnit = "kg"
                }

                1 -> {
                    item?.weightUnit = "lbs"
                    item?.weight_unit = 1
                    DataManager.shared.weightUnit = "lbs"
                }

                null -> {}
            }

            // The label is first set to the shared unit and then overwritten with the item's unit.
            // For an item with an empty unit and a shared unit of "kg", both steps end at "kg".
            itemBinding.includedTypeSetsReps.setsRepsWeightUnit.text = DataManager.shared.weightUnit
            if (item?.weightUnit.isNullOrEmpty()) {
                item?.weightUnit = DataManager.shared.weightUnit
            }
            itemBinding.includedTypeSetsReps.setsRepsWeightUnit.text = item?.weightUnit

            // When there is no first logged set, or SetMapper returns null for it, the comparison
            // is false and the box is cleared.
            val isBwTrue = SetMapper.getExcerciseSetSetsAndReps(item?.logged_item_workout?.logged_data?.firstOrNull())?.bodyweight == 1
            // The checkbox follows the first logged set. The previous listener is detached first
            // so setting the state does not write into another exercise's sets.
            itemBinding.bodyweightCheckbox.setOnCheckedChangeListener(null)
            if (itemBinding.bodyweightCheckbox.isChecked != isBwTrue) {
                itemBinding.bodyweightCheckbox.isChecked = isBwTrue
            }

            // If both are empty, both titles are hidden. A non-empty rir shows only the RIR title,
            // even when rpe_rating is also set. Only when rir is empty and rpe_rating is set does
            // the RPE title show.
            if (item?.rir.isNullOrEmpty() && item?.rpe_rating.isNullOrEmpty()) {
                itemBinding.includedTypeSetsReps.setsRepsRirTitle.visibility = View.GONE
                itemBinding.includedTypeSetsReps.setsRepsRpeTitle.visibility = View.GONE
            } else if (!item?.rir.isNullOrEmpty()) {
                itemBinding.includedTypeSetsReps.setsRepsRirTitle.visibility = View.VISIBLE
                itemBinding.includedTypeSetsReps.setsRepsRpeTitle.visibility = View.GONE
            } else if (!item?.rpe_rating.isNullOrEmpty()) {
                itemBinding.includedTypeSetsReps.setsRepsRpeTitle.visibility = View.VISIBLE
                itemBinding.includedTypeSetsReps.setsRepsRirTitle.visibility = View.GONE
            }

            itemBinding.notesBwContainer?.visibility = View.VISIBLE
            itemBinding.bodyweightCheckbox?.visibility = View.VISIBLE
            // Ticking or clearing the box writes bodyweight 1 or 0 to every sets-and-reps entry of
            // the logged workout, not only to the first entry that decided the initial state.
            // Entries of other types are skipped.
            itemBinding.bodyweightCheckbox.setOnCheckedChangeListener { _, isSelected ->
                val loggedDataList = item?.logged_item_workout?.logged_data
                if (isSelected) {
                    loggedDataList?.forEach { data ->
                        if (data is ExerciseSetSetsAndReps)
                            data.bodyweight = 1
                    }
                } else {
                    loggedDataList?.forEach { data ->
                        if (data is ExerciseSetSetsAndReps)
                            data.bodyweight = 0
                    }
                }
            }
            itemBinding.includedTypeSetsReps.setsRepsRecyclerview?.apply {
                val deleteIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.new_ic_trash)
                val backgroundColor = context.getColor(R.color.colorNoHabit)
                // The swipe callback receives the item, this holder, the item view's context, the
                // trash icon and the colorNoHabit background color.
                val swipeHandler = ExerciseDataAdapterNewExerciseDataViewHolderWorkoutSetsAndRepsSwipeToDeleteCallbackClosure3x1(item, this@ExerciseDataViewHolder, itemView.context, deleteIcon, backgroundColor)
                // With a null item no new adapter is assigned, so the list keeps whatever adapter
                // it had before.
                if(item!= null) {
                    // LogSetAdapterNew receives a lambda that runs checkForAchievments for this
                    // item, so achievements raised from a single set follow the same selection
                    // rules as the other panels.
                    adapter = LogSetAdapterNew(
                        item, {checkForAchievments(item,achievementRequest) }, weightUnit, isLoggedWorkout, ExerciseDataAdapterNewExerciseDataViewHolderWorkoutSetsAndRepsClosure3x1x2(item, this@ExerciseDataViewHolder, unitChangeRequest)
                    )
                }
                // The helper from an earlier bind is detached before the new one is attached.
                swipeHelper?.attachToRecyclerView(null)
                swipeHelper = ItemTouchHelper(swipeHandler).also { it.attachToRecyclerView(this) }
            }
            // addSetsAndRepsSet appends a set, and the index notified is the last one, size minus
            // 1. With three sets after the add, row 2 is inserted; if workoutLoggedSets is null,
            // the index is 0.
            itemBinding.includedTypeSetsReps.setsRepsAddSetBtn.setOnClickListener {
                item?.addSetsAndRepsSet()
                itemBinding.includedTypeSetsReps.setsRepsRecyclerview.adapter?.notifyItemInserted((item?.workoutLoggedSets?.size ?: 1) - 1)
            }
        }



        // Sets up the weight and reps inputs, filling in the data from an already logged item, if any
        private fun workoutReps(
            item: WorkoutExercise?,
            stopwatch: ExerciseStopwatch,
            unitChangeRequest: (() -> Unit)?,
            achievementRequest: ((AchievementInfo) -> Unit)?,
            defaultWeightUnit: Int? = null,
            isLoggedWorkout: Boolean
        ) {
            // The first logged data entry is the only set this panel reads and writes. When
            // SetMapper returns null for it, every write through loggedSet below is a no-op.
            val loggedSet: ExerciseSetReps? = SetMapper.getExcerciseSetReps(item?.logged_item_workout?.logged_data?.firstOrNull())
            itemBinding.includedTypeReps.root.visibility = View.VISIBLE
            Extensions.addDecimalLimiter(itemBinding.includedTypeReps.repsWeightEditText, 2)
            Extensions.addDecimalLimiter(itemBinding.includedTypeReps.repsRepsEditText, 2)
            // Hints come from the first set of the previous session: weight and reps shortened to
            // two places, and the time formatted from log_time. With no previous data, the weight
            // and reps hints are null and the time hint is whatever formatSeconds returns for
            // null.
            val loggedSetPrevSession: LoggedData? = item?.prev_logged_data?.logged_data?.firstOrNull()

            itemBinding.includedTypeReps.repsWeightEditText.setHint(loggedSetPrevSession?.weight?.let {
                Extensions.toShortStringTwoPlaces(it)
            })
            itemBinding.includedTypeReps.repsRepsEditText.setHint(loggedSetPrevSession?.reps?.let {
                Extensions.floatOrNull(it)?.let { it1 -> Extensions.toShortStringTwoPlaces(it1) }
            })

            itemBinding.includedTypeReps.repsTimeEditText.setHint(Extensions.formatSeconds(loggedSetPrevSession?.log_time))

            // An explicit default unit of 0 or 1 is written to the item, the shared unit and the
            // logged set. With null, the unit is filled only when the item has none: first from
            // the shared unit, then overridden by the previous session's unit if there is one.
            // Example: shared "kg" with a previous weight_unit of 1 ends as "lbs" and 1, because
            // any previous value other than 0 counts as lbs.
            when (defaultWeightUnit) {
                0 -> {
                    item?.weightUnit = "kg"
                    item?.weight_unit = 0
                    DataManager.shared.weightUnit = "kg"
                    loggedSet?.weight_unit = 0
                }
                1 -> {
                    item?.weightUnit = "lbs"
                    item?.weight_unit = 1
                    DataManager.shared.weightUnit = "lbs"
                    loggedSet?.weight_unit = 1
                }
                null -> {
                    if (item?.weightUnit.isNullOrEmpty()) {
                        item?.weightUnit = DataManager.shared.weightUnit
                        // A shared unit other than "kg" or "lbs" leaves the logged set's unit
                        // untouched.
                        when (item?.weightUnit) {
                            "kg" -> {
                                loggedSet?.weight_unit = 0
                            }
                            "lbs" -> {
                                loggedSet?.weight_unit = 1
                            }
                        }
                        loggedSetPrevSession?.weight_unit?.let {
                            println("Checking weight unit from prev data")
                            when (it) {
                                0 -> {
                                    println("Checking weight unit from prev data = 0")
                                    item?.weightUnit = "kg"
                                    loggedSet?.weight_unit = 0
                                }
                                else -> {
                                    println("Checking weight unit from prev data = 1")
                                    item?.weightUnit = "lbs"
                                    loggedSet?.weight_unit = 1
                                }
                            }
                        }
                    }
                }
            }

            itemBinding.includedTypeReps.repsWeightTextview.text = item?.weightUnit
            // Both watchers come off before setText, so filling the fields with this item's values
            // does not write into the set this holder showed before.
            repsWeightWatcher?.let { itemBinding.includedTypeReps.repsWeightEditText.removeTextChangedListener(it) }
            repsRepsWatcher?.let { itemBinding.includedTypeReps.repsRepsEditText.removeTextChangedListener(it) }
            itemBinding.includedTypeReps.repsRepsEditText.setText(loggedSet?.reps)
            itemBinding.includedTypeReps.repsWeightEditText.setText(loggedSet?.weight)
            // For an already logged workout, the time comes from the set's log_time read as
            // seconds and shown as hh:mm:ss. Otherwise the item's time_str is shown.
            itemBinding.includedTypeReps.repsTimeEditText.setText(
                if (isLoggedWorkout) {
                    getDate(loggedSet?.log_time)
                } else {
                    item?.time_str
                }
            )

            // Only the value 1 ticks the box. The previous listener is detached first so setting
            // the state does not write into another exercise's set.
            itemBinding.bodyweightCheckbox.setOnCheckedChangeListener(null)
            itemBinding.bodyweightCheckbox?.isChecked = loggedSet?.bodyweight == 1

            // The set is already logged
            if (item?.logged_item_workout?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeReps.repsBackgroundView,
                    itemBinding.includedTypeReps.repsCompleteCheckmark,
                    true,
                    itemBinding.includedTypeReps.root,
                    itemBinding.includedTypeReps.repsWeightEditTextView,
                    itemBinding.includedTypeReps.repsRepsEditTextView,
                    itemBinding.includedTypeReps.repsTimeEditTextView
                )
            } else if (item?.logged_item_workout?.is_logged == 0 || loggedSetPrevSession?.is_logged != null) {
                // The neutral look is also forced when the previous session has any is_logged
                // value, even if the current one is null. When neither holds, the panel keeps what
                // the recycled view last showed.
                updateCheckmarkButton(
                    itemBinding.includedTypeReps.repsBackgroundView,
                    itemBinding.includedTypeReps.repsCompleteCheckmark,
                    false,
                    itemBinding.includedTypeReps.root,
                    itemBinding.includedTypeReps.repsWeightEditTextView,
                    itemBinding.includedTypeReps.repsRepsEditTextView,
                    itemBinding.includedTypeReps.repsTimeEditTextView
                )
            }

            itemBinding.bodyweightCheckbox.visibility = View.VISIBLE
            // This listener is attached only after the checkbox state was applied, so applying the
            // state did not fire it. It writes to this bind's loggedSet.
            itemBinding.bodyweightCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    loggedSet?.bodyweight = 1
                } else {
                    loggedSet?.bodyweight = 0
                }
            }
            // The focus listener acts only when no default unit was passed. On focus it shows the
            // shared unit button held in LogWorkoutPresenterNew, records this item and the
            // holder's position at focus time, labels the button with the item's unit, and calls
            // unitChangeRequest. Losing focus hides the button.
            itemBinding.includedTypeReps.repsWeightEditText.setOnFocusChangeListener { view, hasViewFocus ->
                if (defaultWeightUnit == null) {
                    if (hasViewFocus) {
                        LogWorkoutPresenterNew.changeWeightUnitButton?.visibility = View.VISIBLE
                        LogWorkoutPresenterNew.currentWorkoutExercise = item
                        LogWorkoutPresenterNew.currentItemPosition = position

                        LogWorkoutPresenterNew.changeWeightUnitButton?.text =
                            item?.weightUnit ?: DataManager.shared.weightUnit

                        unitChangeRequest?.invoke()
                    } else {
                        LogWorkoutPresenterNew.changeWeightUnitButton?.visibility = View.GONE
                    }
                }
            }
            // Each change copies the whole text into the set's weight as a string, so clearing the
            // field stores an empty string.
            itemBinding.includedTypeReps.repsWeightEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    loggedSet?.weight = itemBinding.includedTypeReps.repsWeightEditText.text.toString()
                }
            }.also { repsWeightWatcher = it })

            itemBinding.includedTypeReps.repsRepsEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    loggedSet?.reps = itemBinding.includedTypeReps.repsRepsEditText.text.toString()
                }
            }.also { repsRepsWatcher = it })

            // The picker is seeded from the field's hint, which holds the previous session's time,
            // not from the current text.
            itemBinding.includedTypeReps.repsTimeEditText.setOnClickListener {
                showTimerPicker(item, it as EditText, loggedSet, KIOSingleExerciseType.Reps)
            }
            // A tap on a logged row always unlogs it. A tap on an unlogged row logs it only if
            // both weight and reps are filled, and then checks achievements. Time is not required.
            // The save call runs in every case, so a tap with an empty field still saves without
            // changing is_logged.
            itemBinding.includedTypeReps.repsCompleteButton?.setOnClickListener { button ->
                val getWeight = itemBinding.includedTypeReps.repsWeightEditText.text.toString()
                val getReps = itemBinding.includedTypeReps.repsRepsEditText.text.toString()

                Extensions.performHapticFeedback(button, button,true)

                if (item?.logged_item_workout?.is_logged == 1) {
                    item?.logged_item_workout?.is_logged = 0
                    updateCheckmarkButton(
                        itemBinding.includedTypeReps.repsBackgroundView,
                        itemBinding.includedTypeReps.repsCompleteCheckmark,
                        false,
                        itemBinding.includedTypeReps.root,
                        itemBinding.includedTypeReps.repsWeightEditTextView,
                        itemBinding.includedTypeReps.repsRepsEditTextView,
                        itemBinding.includedTypeReps.repsTimeEditTextView
                    )
                } else if (getWeight.isNotEmpty() && getReps.isNotEmpty()) {
                    item?.logged_item_workout?.is_logged = 1
                    updateCheckmarkButton(
                        itemBinding.includedTypeReps.repsBackgroundView,
                        itemBinding.includedTypeReps.repsCompleteCheckmark,
                        true,
                        itemBinding.includedTypeReps.root,
                        itemBinding.includedTypeReps.repsWeightEditTextView,
                        itemBinding.includedTypeReps.repsRepsEditTextView,
                        itemBinding.includedTypeReps.repsTimeEditTextView
                    )
                    checkForAchievments(item, achievementRequest)
                }

                // Quick save
                LogWorkoutProviderNew.instance?.saveWorkout()
            }

            itemBinding.includedTypeReps.repsWeightTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding.includedTypeReps.repsWeightEditText)
            }
            itemBinding.includedTypeReps.repsRepsTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding.includedTypeReps.repsRepsEditText)
            }
        }


        /**
         * Distance panel. Like the reps panel, it reads and writes only the first logged set. The
         * watcher stores the distance together with the item's distance_unit, so the set carries
         * the unit shown in the prescription.
         */
        private fun workoutDistance(
            item: WorkoutExercise?,
            exerciseStopwatch: ExerciseStopwatch?,
            achievementRequest: ((AchievementInfo) -> Unit)?,
            isLoggedWorkout: Boolean
        ) {

            val loggedSet = SetMapper.getExcerciseSetDistance(item?.logged_item_workout?.logged_data?.firstOrNull())
            itemBinding.includedTypeDistance.root.visibility = View.VISIBLE

            addDecimalLimiter(itemBinding.includedTypeDistance.distanceDistanceEditText, 2)

            val dataPrev = item?.prev_logged_data?.logged_data?.firstOrNull()

            // The previous distance is shortened to two places. A value that toFloatOrNull cannot
            // parse leaves the hint null.
            itemBinding.includedTypeDistance.distanceDistanceEditText.hint =
                dataPrev?.distance?.toFloatOrNull()?.let { it.toShortStringTwoPlaces() }
            // formatSeconds also receives null when there is no previous log
            itemBinding.includedTypeDistance.distanceTimeEditText.hint =
                (dataPrev?.log_time).formatSeconds()

            distanceWatcher?.let { itemBinding.includedTypeDistance.distanceDistanceEditText.removeTextChangedListener(it) }
            itemBinding.includedTypeDistance.distanceDistanceEditText.setText(loggedSet?.distance)
            itemBinding.includedTypeDistance.distanceTimeEditText.setText(
                if (!isLoggedWorkout) item?.time_str else getDate(loggedSet?.log_time)
            )

            // The same three-way state as the reps panel applies: logged gets the accent look;
            // unlogged, or any previous-session state, gets the neutral look; otherwise the look
            // is left as it was.
            if (item?.logged_item_workout?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeDistance.distanceBackgroundView,
                    itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                    true,
                    itemBinding.includedTypeDistance.root,
                    itemBinding.includedTypeDistance.distanceDistanceEditTextView,
                    itemBinding.includedTypeDistance.distanceTimeEditTextView,
                )
            } else if (item?.logged_item_workout?.is_logged == 0 || dataPrev?.is_logged != null) {
                updateCheckmarkButton(
                    itemBinding.includedTypeDistance.distanceBackgroundView,
                    itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                    false,
                    itemBinding.includedTypeDistance.root,
                    itemBinding.includedTypeDistance.distanceDistanceEditTextView,
                    itemBinding.includedTypeDistance.distanceTimeEditTextView,
                )
            }

            // The watcher added here replaces the one from the previous bind and writes into this
            // bind's loggedSet.
            itemBinding.includedTypeDistance.distanceDistanceEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    loggedSet?.distance = this@ExerciseDataViewHolder.itemBinding.includedTypeDistance.distanceDistanceEditText.text.toString()
                    loggedSet?.distance_unit = item?.distance_unit
                }
            }.also { distanceWatcher = it })

            /**
             * Time
             */


            itemBinding.includedTypeDistance.distanceTimeEditText.setOnClickListener {
                showTimerPicker(item, it as EditText, loggedSet, KIOSingleExerciseType.Distance)
            }

            // A logged row becomes unlogged. Otherwise a non-empty distance logs the row and
            // checks achievements; the time text read here is not checked. The workout is saved on
            // every tap.
            itemBinding.includedTypeDistance.distanceCompleteButton.setOnClickListener { view ->
                val dis = itemBinding.includedTypeDistance.distanceDistanceEditText.text.toString()
                val time = itemBinding.includedTypeDistance.distanceTimeEditText.text.toString()
                performHapticFeedback(view, view, true)
                if (item?.logged_item_workout?.is_logged == 1) {
                    item?.logged_item_workout?.is_logged = 0
                    updateCheckmarkButton(
                        itemBinding.includedTypeDistance.distanceBackgroundView,
                        itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                        false,
                        itemBinding.includedTypeDistance.root,
                        itemBinding.includedTypeDistance.distanceDistanceEditTextView,
                        itemBinding.includedTypeDistance.distanceTimeEditTextView,
                    )
                } else if (dis.isNotEmpty()) {
                    item?.logged_item_workout?.is_logged = 1
                    updateCheckmarkButton(
                        itemBinding.includedTypeDistance.distanceBackgroundView,
                        itemBinding.includedTypeDistance.distanceCompleteCheckmark,
                        true,
                        itemBinding.includedTypeDistance.root,
                        itemBinding.includedTypeDistance.distanceDistanceEditTextView,
                        itemBinding.includedTypeDistance.distanceTimeEditTextView,
                    )

                    checkForAchievments(item, achievementRequest)
                }
                LogWorkoutProviderNew.instance?.saveWorkout()
            }

            itemBinding.includedTypeDistance.distanceDistanceUnitTextview?.setOnClickListener {
                requestEditTextFocus(itemBinding.includedTypeDistance.distanceDistanceEditText)
            }
        }

        /**
         * Kcal panel. The first logged set holds kcal and time, and the stopwatch button is
         * revealed. Logging needs only a non-empty kcal. The previous kcal hint is shown exactly
         * as stored, without reformatting.
         */
        private fun workoutKcal(
            item: WorkoutExercise?,
            exerciseStopwatch: ExerciseStopwatch?,
            achievementRequest: ((AchievementInfo) -> Unit)?,
            isLoggedWorkout: Boolean
        ) {

            val loggedSet = SetMapper.getExcerciseSetKcal(item?.logged_item_workout?.logged_data?.firstOrNull())
            itemBinding.includedTypeKcal.root.visibility = View.VISIBLE
            itemBinding.stopWatchBtn.visibility = View.VISIBLE



            val dataPrev = item?.prev_logged_data?.logged_data?.firstOrNull()

            itemBinding.includedTypeKcal.kcalKcalEditText.hint = dataPrev?.kcal
            itemBinding.includedTypeKcal.kcalTimeEditText.hint = (dataPrev?.log_time).formatSeconds()

            // Removing the old watcher before setText keeps the refill with this item's kcal from
            // reaching the previously bound set.
            kcalWatcher?.let { itemBinding.includedTypeKcal.kcalKcalEditText.removeTextChangedListener(it) }
            itemBinding.includedTypeKcal.kcalKcalEditText.setText(loggedSet?.kcal)
            itemBinding.includedTypeKcal.kcalTimeEditText.setText(
                if (!isLoggedWorkout) item?.time_str else getDate(loggedSet?.log_time)
            )

            if (item?.logged_item_workout?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeKcal.kcalBackgroundView,
                    itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                    true,
                    itemBinding.includedTypeKcal.root,
                    itemBinding.includedTypeKcal.kcalKcalEditTextView,
                    itemBinding.includedTypeKcal.kcalTimeEditTextView,
                )
            } else if (item?.logged_item_workout?.is_logged == 0 || dataPrev?.is_logged != null) {
                updateCheckmarkButton(
                    itemBinding.includedTypeKcal.kcalBackgroundView,
                    itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                    false,
                    itemBinding.includedTypeKcal.root,
                    itemBinding.includedTypeKcal.kcalKcalEditTextView,
                    itemBinding.includedTypeKcal.kcalTimeEditTextView,
                )
            }

            /**
             * Kcal
             */


            itemBinding.includedTypeKcal.kcalKcalEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    loggedSet?.kcal = itemBinding.includedTypeKcal.kcalKcalEditText.text.toString()
                }
            }.also { kcalWatcher = it })

            itemBinding.includedTypeKcal.kcalTimeEditText.setOnClickListener {
                showTimerPicker(item, it as EditText, loggedSet, KIOSingleExerciseType.Kcal)
            }

            itemBinding.includedTypeKcal.kcalCompleteButton?.visibility = View.VISIBLE
            // The save at the end runs even when the tap neither logged nor unlogged, for example
            // when the kcal field is empty.
            itemBinding.includedTypeKcal.kcalCompleteButton?.setOnClickListener { view ->
                val kcal = itemBinding.includedTypeKcal.kcalKcalEditText.text.toString()
                val time = itemBinding.includedTypeKcal.kcalTimeEditText.text.toString()
                performHapticFeedback(view, view, false)
                if (item?.logged_item_workout?.is_logged == 1) {
                    item?.logged_item_workout?.is_logged = 0
                    updateCheckmarkButton(
                        itemBinding.includedTypeKcal.kcalBackgroundView,
                        itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                        false,
                        itemBinding.includedTypeKcal.root,
                        itemBinding.includedTypeKcal.kcalKcalEditTextView,
                        itemBinding.includedTypeKcal.kcalTimeEditTextView,
                    )
                } else if (kcal.isNotEmpty()) {
                    item?.logged_item_workout?.is_logged = 1
                    updateCheckmarkButton(
                        itemBinding.includedTypeKcal.kcalBackgroundView,
                        itemBinding.includedTypeKcal.kcalCompleteCheckmark,
                        true,
                        itemBinding.includedTypeKcal.root,
                        itemBinding.includedTypeKcal.kcalKcalEditTextView,
                        itemBinding.includedTypeKcal.kcalTimeEditTextView,
                    )

                    checkForAchievments(item, achievementRequest)
                }
                LogWorkoutProviderNew.instance?.saveWorkout()
            }

            itemBinding.includedTypeKcal.kcalKcalTextview?.setOnClickListener {
                requestEditTextFocus(itemBinding.includedTypeKcal.kcalKcalEditText)
            }
        }

        /**
         * Time panel with reps, heart rate, time and RPE fields. The from flag picks the time
         * text: true formats the set's log_time from seconds, and false shows the item's time_str.
         * Logging needs reps and heart rate; time and RPE may be empty.
         */
        private fun workoutTime(
            item: WorkoutExercise?,
            exerciseStopwatch: ExerciseStopwatch,
            achievementRequest: ((AchievementInfo) -> Unit)?,
            from : Boolean
        ) {

            // This first logged set is the one the three watchers and the picker below receive for
            // this bind.
            val exerciseSetTime =
                SetMapper.getExcerciseSetTime(item?.logged_item_workout?.logged_data?.firstOrNull())



            itemBinding.includedTypeTime.root.visibility = View.VISIBLE

            Extensions.addDecimalLimiter(itemBinding.includedTypeTime.timeRepsEditText, 2)
            Extensions.addDecimalLimiter(itemBinding.includedTypeTime.timeRpeEditText, 2)

            if (item?.rpe_rating.isNullOrEmpty()) {
                itemBinding.includedTypeTime?.timeRpeView?.visibility = View.GONE
            }

            itemBinding.stopWatchBtn.visibility = View.VISIBLE

            val prevLogged = item?.prev_logged_data?.logged_data?.firstOrNull()
            // Previous reps and RPE are parsed as numbers and shortened to two places. Heart rate
            // is shown as stored, and a value that does not parse gives no hint.
            itemBinding.includedTypeTime.timeRepsEditText.hint = prevLogged?.reps?.floatOrNull()?.toShortStringTwoPlaces()
            itemBinding.includedTypeTime.timeHeartrateEditText.hint = prevLogged?.heart_rate
            itemBinding.includedTypeTime.timeTimeEditText.hint = prevLogged?.log_time.formatSeconds()
            itemBinding.includedTypeTime.timeRpeEditText.hint = prevLogged?.rpe_rating?.toFloatOrNull()?.toShortStringTwoPlaces()

            // All three watchers come off before the fields are refilled. The time field has no
            // watcher and is changed through the picker.
            timeRpeWatcher?.let { itemBinding.includedTypeTime.timeRpeEditText.removeTextChangedListener(it) }
            timeRepsWatcher?.let { itemBinding.includedTypeTime.timeRepsEditText.removeTextChangedListener(it) }
            timeHeartrateWatcher?.let { itemBinding.includedTypeTime.timeHeartrateEditText.removeTextChangedListener(it) }
            itemBinding.includedTypeTime.timeRepsEditText.setText(exerciseSetTime?.reps)
            itemBinding.includedTypeTime.timeHeartrateEditText.setText(exerciseSetTime?.heart_rate)
            itemBinding.includedTypeTime.timeTimeEditText.setText(item?.time_str)
            itemBinding.includedTypeTime.timeRpeEditText.setText(exerciseSetTime?.rpe)
            // This last setText decides the time field, overwriting the earlier fill with
            // time_str.
            itemBinding.includedTypeTime.timeTimeEditText.setText( if(from)  getDate(exerciseSetTime?.log_time) else item?.time_str)



            if (item?.logged_item_workout?.is_logged == 1) {
                updateCheckmarkButton(
                    itemBinding.includedTypeTime.timeBackgroundView,
                    itemBinding.includedTypeTime.timeCompleteCheckmark,
                    true,
                    itemBinding.includedTypeTime.root,
                    itemBinding.includedTypeTime.timeRepsEditTextView,
                    itemBinding.includedTypeTime.timeTimeEditTextView,
                    itemBinding.includedTypeTime.timeHeartrateEditTextView,
                    itemBinding.includedTypeTime.timeRpeEditTextView
                )
            } else if (item?.logged_item_workout?.is_logged == 0 || prevLogged?.is_logged != null) {
                updateCheckmarkButton(
                    itemBinding.includedTypeTime.timeBackgroundView,
                    itemBinding.includedTypeTime.timeCompleteCheckmark,
                    false,
                    itemBinding.includedTypeTime.root,
                    itemBinding.includedTypeTime.timeRepsEditTextView,
                    itemBinding.includedTypeTime.timeTimeEditTextView,
                    itemBinding.includedTypeTime.timeHeartrateEditTextView,
                    itemBinding.includedTypeTime.timeRpeEditTextView
                )

            }


            // Each bind replaces the watchers from the previous bind, so typing writes only into
            // the set of the item bound now.
            itemBinding.includedTypeTime.timeRpeEditText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val anwerText =
                        itemBinding.includedTypeTime.timeRpeEditText.text.toString()
                    exerciseSetTime?.rpe = anwerText
                }
            }.also { timeRpeWatcher = it })




            itemBinding.includedTypeTime.timeRepsEditText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val anwerText =
                        itemBinding.includedTypeTime.timeRepsEditText.text.toString()
                    exerciseSetTime?.reps = anwerText

                }
            }.also { timeRepsWatcher = it })




            itemBinding.includedTypeTime.timeHeartrateEditText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val anwerText =
                        itemBinding.includedTypeTime.timeHeartrateEditText.text.toString()
                    exerciseSetTime?.heart_rate = anwerText

                }
            }.also { timeHeartrateWatcher = it })


            itemBinding.includedTypeTime.timeTimeEditText.setOnClickListener {
                showTimerPicker(item,it as EditText,exerciseSetTime,KIOSingleExerciseType.Time)
            }


            // Button for complete Row action.
            itemBinding.includedTypeTime.timeCompleteButton?.visibility = View.VISIBLE

            // Here time itself is not required to log: a row with reps and heart rate filled but
            // an empty time is still logged.
            itemBinding.includedTypeTime.timeCompleteButton?.setOnClickListener {
                val reps =
                    itemBinding.includedTypeTime.timeRepsEditText.text.toString()
                val hRate =
                    itemBinding.includedTypeTime.timeHeartrateEditText.text.toString()
                val timeTime =
                    itemBinding.includedTypeTime.timeTimeEditText.text.toString()

                Extensions.performHapticFeedback( it,it, false)

                if (item?.logged_item_workout?.is_logged == 1) {
                    item.logged_item_workout?.is_logged = 0

                    updateCheckmarkButton(
                        itemBinding.includedTypeTime.timeBackgroundView,
                        itemBinding.includedTypeTime.timeCompleteCheckmark,
                        false,
                        itemBinding.includedTypeTime.root,
                        itemBinding.includedTypeTime.timeRepsEditTextView,
                        itemBinding.includedTypeTime.timeTimeEditTextView,
                        itemBinding.includedTypeTime.timeHeartrateEditTextView,
                        itemBinding.includedTypeTime.timeRpeEditTextView
                    )

                } else if (reps.isNotEmpty() && hRate.isNotEmpty()) {
                    item?.logged_item_workout?.is_logged = 1


                    updateCheckmarkButton(
                        itemBinding.includedTypeTime.timeBackgroundView,
                        itemBinding.includedTypeTime.timeCompleteCheckmark,
                        true,
                        itemBinding.includedTypeTime.root,
                        itemBinding.includedTypeTime.timeRepsEditTextView,
                        itemBinding.includedTypeTime.timeTimeEditTextView,
                        itemBinding.includedTypeTime.timeHeartrateEditTextView,
                        itemBinding.includedTypeTime.timeRpeEditTextView
                    )
                    item.let {
                        checkForAchievments(
                            item,
                            achievementRequest
                        )
                    }
                }



                LogWorkoutProviderNew.instance?.saveWorkout()

            }

            // Listeners for better edittext interaction.
            itemBinding.includedTypeTime?.timeRepsTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding?.includedTypeTime?.timeRepsEditText)
            }

            itemBinding.includedTypeTime?.timeHeartrateTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding?.includedTypeTime?.timeHeartrateEditText)
            }

            itemBinding.includedTypeTime?.timeRpeTextview?.setOnClickListener {
                Extensions.requestEditTextFocus(itemBinding?.includedTypeTime?.timeRpeEditText)
            }


        }
        /**
         * Opens a CustomDurationPicker preset from the field's hint. The hint is split on ":" and
         * its first, second and third parts go to setSelectedValues in that order; "1:30:15" gives
         * 1, 30, 15. The picked value is handed to the closure together with the field, the item,
         * the exercise type and the set.
         */
        private fun showTimerPicker(
            item: WorkoutExercise?,
            v: EditText,
            exerciseSetTime: Any?,
            type: KIOSingleExerciseType
        ) {
            val context = v.context
            val timerLayout = CustomDurationPicker(context)

            // hint is nullable, and toString on null returns "null". A missing hint therefore
            // gives "null", which fails to parse and leaves all three values at 0.
            val sTime: String = v.hint.toString()

            var min = 0
            var se = 0
            var setContent = 0
            // The hint is expected in the form "h:m:s".
            if (!sTime.isNullOrEmpty()) {
                try {
                    val arrayTime = sTime.split(":")

                    setContent = arrayTime[0].toInt()
                    try {
                        se = arrayTime[1].toInt()
                        min = arrayTime[2].toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    setContent = 0
                    e.printStackTrace()
                }
            }

            timerLayout.setOnNewTimerValue(
                ExerciseDataAdapterNewExerciseDataViewHolderShowTimerPickerClosure(v, item, type, exerciseSetTime)
            )
            timerLayout.setSelectedValues(setContent, se, min)
            timerLayout.show()
        }


        /**
         * The chip is hidden for null, empty or "0". Any other text, including "00", is shown as
         * given.
         */
        fun setSets(sets: String?) {
            if (sets.isNullOrEmpty() || sets == "0") {
                itemBinding.exerciseSetsViewNew?.visibility = View.GONE
                return
            }

            itemBinding.exerciseSetsViewNew?.visibility = View.VISIBLE
            itemBinding.setsTextViewSecondNew?.setText(sets)
        }


        /**
         * Unlike setSets, a reps value of "0" is still shown. A click passes the reps text and the
         * chip's view id, as a string, to repsLongTextCallback; with no callback the click does
         * nothing.
         */
        fun setReps(reps: String?, repsLongTextCallback: ((String,String) -> Unit)? ) {
            if (reps.isNullOrEmpty() ) {
                itemBinding.repsViewNew?.visibility = View.GONE
                return
            }
            itemBinding.repsViewNew?.visibility = View.VISIBLE

            itemBinding.repsTextViewSecondNew?.setText(reps)

            itemBinding.repsViewNew?.setOnClickListener {
                repsLongTextCallback?.invoke(reps ?: "", itemBinding.repsViewNew.id.toString())
            }
        }



        /**
         * Null hides the chip, and 0 shows the fixed text "0 sec". Any other value is formatted by
         * Extensions.getMinsAndSecs.
         */
        fun setRest(restPeriod: Long?) {
            restPeriod?.let { rest ->
                itemBinding.restViewNew?.visibility = View.VISIBLE
                if (restPeriod.toInt() == 0) {
                    itemBinding.restTextViewSecondNew?.text = "0 sec"
                } else {
                    itemBinding.restTextViewSecondNew?.text =
                        Extensions.getMinsAndSecs(rest)
                }
            } ?: run {
                itemBinding.restViewNew?.visibility = View.GONE
            }
        }

        /**
         * As with the other chip setters, a null or empty value hides the chip and any other text
         * is shown unchanged.
         */
        fun setRir(rir: String?) {
            if (rir.isNullOrEmpty()) {
                itemBinding.rirViewNew?.visibility = View.GONE
            } else {
                itemBinding.rirViewNew?.visibility = View.VISIBLE
                itemBinding.rirTextViewSecondNew?.text = rir
            }
        }


        fun setRpe(rpe: String?) {
            if (rpe.isNullOrEmpty()) {
                itemBinding.rpeViewNew?.visibility = View.GONE
            } else {
                itemBinding.rpeViewNew?.visibility = View.VISIBLE
                itemBinding.rpeTextViewSecondNew?.text = rpe
            }
        }

        fun setIntensity(intensity: String?) {
            if (intensity.isNullOrEmpty()) {
                itemBinding.intensityViewNew?.visibility = View.GONE
            } else {
                itemBinding.intensityViewNew?.visibility = View.VISIBLE
                itemBinding.intensityTextViewSecondNew?.text = intensity
            }
        }

        fun setTempo(tempo: String?) {
            if (tempo.isNullOrEmpty()) {
                itemBinding.tempoViewNew?.visibility = View.GONE
            } else {
                itemBinding.tempoViewNew?.visibility = View.VISIBLE
                itemBinding.tempoTextViewSecondNew?.text = tempo
            }
        }

        /**
         * Only an exact "0" is hidden like an empty value; text such as "0.0" is still shown.
         */
        fun setHeartRate(heartRate: String?) {
            if (heartRate.isNullOrEmpty()) {
                itemBinding.heartRateViewNew?.visibility = View.GONE
            } else {
                if (heartRate == "0") {
                    itemBinding.heartRateViewNew?.visibility = View.GONE
                } else {
                    itemBinding.heartRateViewNew?.visibility = View.VISIBLE
                    itemBinding.heartRateTextViewSecondNew?.text = heartRate
                }
            }
        }

        /**
         * Walks every media entry. The last image wins as the thumbnail, and the last Vimeo,
         * YouTube or plain video entry wins as the playable URL. A video takes priority: its row
         * plays the video, while an image-only row opens the image full screen. With neither, the
         * button is hidden.
         */
        private fun setMedia(media: List<Media>?) {
            if (media.isNullOrEmpty()) {
                itemBinding.newVideoButton?.visibility = View.GONE
            } else {
                var thumbnail: String? = null
                var vimeoMobileThumb: String? = null
                media.forEach { mediaIteration ->
                    if (mediaIteration!=null){
                        if (mediaIteration.file_type == KIOMediaType.Image.value) {
                            thumbnail = mediaIteration.file_url
                        }else if (mediaIteration.file_type == KIOMediaType.Vimeo.value || mediaIteration.file_type == KIOMediaType.Youtube.value || mediaIteration.file_type == KIOMediaType.Video.value) {
                            vimeoMobileThumb = mediaIteration.mobile_file_url
                        }
                    }
                }
                if (!vimeoMobileThumb.isNullOrEmpty()) {
                    // Without an image, derive the thumbnail from the video playlist URL
                    val thumbUrl = thumbnail ?: vimeoMobileThumb?.replace("/playlist.m3u8","/thumbnail.jpg")
                    // For example, a URL ending in /playlist.m3u8 becomes the same path ending in
                    // /thumbnail.jpg. A URL without that segment is loaded unchanged.
                    val requestOption = RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(12)
                    )
                    // The video thumbnail is requested through ApiHelper().getUrlWithHeaders,
                    // while the image-only branch loads its URL directly.
                    Glide.with(itemBinding.root.context)
                        .load(ApiHelper().getUrlWithHeaders(thumbUrl))
                        .apply(requestOption)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                itemBinding.newVideoButton?.visibility = View.GONE
                                itemBinding.newVideoPlayButton?.visibility = View.GONE
                                // Returning false lets Glide carry on with its own failure
                                // handling for the target after the buttons are hidden.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                itemBinding.newVideoButton?.visibility = View.VISIBLE
                                itemBinding.newVideoPlayButton?.visibility = View.VISIBLE
                                itemBinding.newVideoThumbnail.setImageDrawable(resource)
                                // Returning true tells Glide the resource has been handled, so
                                // Glide does not set it on the target. That is why the drawable is
                                // set here by hand.
                                return true
                            }

                        }).into(itemBinding.newVideoThumbnail)
                    itemBinding.newVideoButton?.setOnClickListener {
                        // The click plays the video URL, not the derived thumbnail URL.
                        vimeoMobileThumb?.let { link ->
                            AttachmentsHelper.playVideo(
                                link, it.context
                            )
                        }

                    }
                } else if (thumbnail.isNullOrEmpty().not()) {
                    val requestOption = RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(12)
                    )

                    Glide.with(itemBinding.root.context)
                        .load(thumbnail)
                        .apply(requestOption)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                itemBinding.newVideoButton?.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                itemBinding.newVideoButton?.visibility = View.VISIBLE
                                itemBinding.newVideoThumbnail?.setImageDrawable(resource)
                                    ?: kotlin.run {
                                        itemBinding.newVideoButton?.visibility = View.GONE
                                    }
                                return true
                            }

                        }).into(itemBinding.newVideoThumbnail)
                    itemBinding.newVideoButton?.setOnClickListener {
                        // This branch is entered only with a non-empty thumbnail, and the viewer
                        // shows that single image.
                        val imagesList = arrayListOf(thumbnail!!)
                        StfalconImageViewer.Builder<String>(
                            itemBinding.root.context,
                            imagesList
                        ) { view, spotImage ->
                            Glide.with(view.context).load(spotImage)
                                .into(view)
                        }.withHiddenStatusBar(false).show()
                    }
                } else {
                    itemBinding.newVideoButton?.visibility = View.GONE
                }
            }
        }

        /**
         * Shows the item's notes in an ExpandableTextView with a 500 ms overshoot animation. Both
         * the arrow button and the whole notes view toggle it. Null or empty notes hide the notes
         * view.
         */
        private fun setNotes(notes: String?, isLoggable: Boolean?) {
            val notesView = itemBinding.notesView
            if (notes.isNullOrEmpty()) {
                notesView.visibility = View.GONE
            } else {
                if (isLoggable == true) {
                    itemBinding.notesBwContainer?.visibility = View.VISIBLE
                }
                notesView.visibility = View.VISIBLE
                itemBinding.notesBwContainer.visibility = View.VISIBLE
                val textView = itemBinding.notesTextView
                textView.setAnimationDuration(500L)
                textView.setInterpolator(OvershootInterpolator())
                itemBinding.notesBtn.setOnClickListener {
                    val notesButton = itemBinding.notesBtn
                    notesClickAction(textView, notesButton)
                }
                itemBinding.notesView.setOnClickListener {
                    val notesButton = itemBinding.notesBtn
                    notesClickAction(textView, notesButton)
                }
                textView.text = notes
                // Hide the expand button when the notes fit without truncation
                textView.post {
                    // The check runs inside post because whether the text is ellipsized is only
                    // known after the view has been laid out.
                    if (!textView.hasEllipsis()) {
                        itemBinding.notesBtn.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Toggles on isExpanded and shows an arrow matching the new state: down after collapsing,
         * up after expanding. The notesBtn parameter only supplies the context; the icon is set on
         * itemBinding.notesBtn.
         */
        fun notesClickAction(
            notesTextview: ExpandableTextView,
            notesBtn: ImageButton
        ) {
            if (notesTextview.isExpanded) {
                notesTextview.collapse()
                itemBinding.notesBtn.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        notesBtn.context.resources,
                        R.drawable.ic_arrow_down,
                        notesBtn.context.theme
                    )
                )
            } else {
                notesTextview.expand()
                itemBinding.notesBtn.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        notesBtn.context.resources,
                        R.drawable.ic_arrow_up,
                        notesBtn.context.theme
                    )
                )
            }
        }

        fun setKcal(kcal: String?) {
            if (kcal.isNullOrEmpty()) itemBinding.kcalViewNew?.visibility = View.GONE
            else {
                itemBinding.kcalTextViewSecondNew.text = kcal
                itemBinding.kcalViewNew?.visibility = View.VISIBLE
            }
        }

        /**
         * "5" with unit "km" reads "5 km", and a null unit leaves "5 " with a trailing space. In
         * loggable rows, a non-empty unit also labels the distance input.
         */
        fun setDistance(distance: String?, distanceUnit: String?, isLoggable: Boolean?) {
            if (distance.isNullOrEmpty()) itemBinding.distanceViewNew?.visibility = View.GONE
            else {
                itemBinding.distanceTextViewSecondNew.text = "$distance ${distanceUnit ?: ""}"
                itemBinding.distanceViewNew?.visibility = View.VISIBLE
            }

            if (isLoggable == true && distanceUnit.isNullOrEmpty().not()) {
                itemBinding.includedTypeDistance.distanceDistanceUnitTextview.text = distanceUnit
            }
        }

        /**
         * Zero or negative values hide the chip. bind passes 0 when time_period is missing.
         */
        fun setTime(time: Int) {
            if (time > 0) {
                itemBinding.timeTextViewSecondNew.text =
                    Extensions.getMinsAndSecs(time.toLong())
                itemBinding.timeViewNew?.visibility = View.VISIBLE
            } else itemBinding.timeViewNew?.visibility = View.GONE

        }


        /**
         * Reads the string as whole seconds, multiplies by 1000 to get milliseconds, then prints
         * hours, the leftover minutes and the leftover seconds as hh:mm:ss. "3725" gives 01:02:05.
         * Null or non-numeric input counts as 0 and gives 00:00:00; 100 hours or more print with
         * more than two digits.
         */
        private fun getDate(millis: String?): String {
            println("GET_TIME $millis")
            val time = millis?.toLongOrNull() ?: 0L
            val hms = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(time * 1000),
                TimeUnit.MILLISECONDS.toMinutes(time * 1000) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(time * 1000)
                ),
                TimeUnit.MILLISECONDS.toSeconds(time * 1000) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(time * 1000)
                )
            )
            println("TIME_CONVERT_TOMILL $hms")
            return hms
        }

        /**
         * true paints the logged look: a filled circle in tagBackgroundColor, a white check, and
         * the row plus up to four field backgrounds in tagBackgroundColorAlphar. false restores
         * the outlined circle, an iconTintColor check, a transparent row and
         * newBackgroundSecondaryColor fields. Null optional views are skipped, so the warmup
         * toggle passes only the circle and the check.
         */
        private fun updateCheckmarkButton(
            backgroundView: View,
            checkmark: ImageView,
            accentColor: Boolean,
            itemBackgroundView: View? = null,
            itemInnerFirstBackgroundView: ConstraintLayout? = null,
            itemInnerSecondBackgroundView: ConstraintLayout? = null,
            itemInnerTherdBackgroundView: ConstraintLayout? = null,
            itemInnerFourthBackgroundView: ConstraintLayout? = null
        ) {
            if (accentColor) {
                // Change the button to the accent color
                backgroundView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
                itemBackgroundView?.setBackgroundColor(
                    itemBinding.root.context.resources.getColor(
                        R.color.tagBackgroundColorAlphar,
                        itemBinding.root.context.theme
                    )
                )
                itemInnerFirstBackgroundView?.let {
                    it.changeDrawableBackgroundColor(
                        it,
                        itemBinding.root.context.resources.getColor(
                            R.color.tagBackgroundColorAlphar,
                            itemBinding.root.context.theme
                        )
                    )
                }
                itemInnerSecondBackgroundView?.let {
                    it.changeDrawableBackgroundColor(
                        it,
                        itemBinding.root.context.resources.getColor(
                            R.color.tagBackgroundColorAlphar,
                            itemBinding.root.context.theme
                        )
                    )
                }
                itemInnerTherdBackgroundView?.let {
                    it.changeDrawableBackgroundColor(
                        it,
                        itemBinding.root.resources.getColor(
                            R.color.tagBackgroundColorAlphar,
                            itemBinding.root.context.theme
                        )
                    )
                }
                itemInnerFourthBackgroundView?.let {
                    it.changeDrawableBackgroundColor(
                        it,
                        itemBinding.root.context.resources.getColor(
                            R.color.tagBackgroundColorAlphar,
                            itemBinding.root.context.theme
                        )
                    )
                }
                backgroundView.changeDrawableBackgroundColor(
                    backgroundView,
                    itemBinding.root.context.resources.getColor(
                        R.color.tagBackgroundColor,
                        itemBinding.root.context.theme
                    )
                )
                checkmark.imageTintList = ColorStateList.valueOf(
                    itemBinding.root.context.resources.getColor(R.color.white, itemBinding.root.context.theme)
                )
            } else {
                itemBackgroundView?.setBackgroundColor(
                    itemBinding.root.context.resources.getColor(
                        R.color.transparent,
                        itemBinding.root.context.theme
                    )
                )
                itemInnerFirstBackgroundView?.let {
                    it.changeDrawableBackgroundColor(
                        it,
                        itemBinding.root.context.resources.getColor(
                            R.color.newBackgroundSecondaryColor,
                            itemBinding.root.context.theme
                        )
                    )
                }
                itemInnerSecondBackgroundView?.let {
                    it.changeDrawableBackgroundColor(
                        it,
                        itemBinding.root.resources.getColor(
                            R.color.newBackgroundSecondaryColor,
                            itemBinding.root.context.theme
                        )
                    )
                }
                itemInnerTherdBackgroundView?.let {
                    it.changeDrawableBackgroundColor(
                        it,
                        itemBinding.root.context.resources.getColor(
                            R.color.newBackgroundSecondaryColor,
                            itemBinding.root.context.theme
                        )
                    )
                }
                itemInnerFourthBackgroundView?.let {
                    it.changeDrawableBackgroundColor(
                        it,
                        itemBinding.root.context.resources.getColor(
                            R.color.newBackgroundSecondaryColor,
                            itemBinding.root.context.theme
                        )
                    )
                }
                backgroundView.setBackgroundResource(R.drawable.new_circular_background)
                val colorStateList = ColorStateList.valueOf(
                    itemBinding.root.context.resources.getColor(R.color.iconTintColor, itemBinding.root.context.theme)
                )
                checkmark.imageTintList = colorStateList
            }
        }

        /**
         * Builds a popup with edit instruction, reorder and delete. Its listener closure receives
         * the edit and delete callbacks, the exercise, the section position, this holder, the
         * reorder callback and the section type. With isEditPlan false nothing is built.
         */
        private fun setEditPlanMenu(
            context: Context,
            view: View,
            exercise: WorkoutExercise?,
            isEditPlan: Boolean = false,
            exerciseMainType:Int?,
            mainPosition:Int?,
            exerciseDeteleRequest: ((mainPosition: Int?, innerPosition:Int?, setPosition:Int?) -> Unit)?,
            exerciseEditRequest: ((exercise: WorkoutExercise?, mainPosition:Int?, innerPosition:Int?) -> Unit)?,
            reorderExercisesCallback: (() -> Unit)?,
        ) {


            if (isEditPlan) {
                val customMenuList = Extensions.generateCustomListItemsList(
                    listOf(
                        KIOActionType.EDIT_INSTRUCTION, KIOActionType.REORDER_EXERCISES,
                        KIOActionType.DELETE
                    )
                )

                CustomPopupMenu(
                    context = itemBinding.root.context,
                    mView = view,
                    menuItems = customMenuList,
                    listener = ExerciseDataAdapterNewExerciseDataViewHolderSetEditPlanMenuClosure(
                        exerciseEditRequest,
                        exercise,
                        mainPosition,
                        this,
                        reorderExercisesCallback,
                        exerciseDeteleRequest,
                        exerciseMainType
                    )
                )
            }
        }


        /**
         * The base menu is history, swap, reorder and delete. For non-circuit rows, Remove Notes
         * or Add Notes is inserted at index 1 when isMyNotes is true or false, and nothing when it
         * is null. Load Calculator is inserted at index 2 when the current user has
         * load_calculator on. If the generated list keeps the given order, isMyNotes true with the
         * calculator on gives history, Remove Notes, Load Calculator, swap, reorder, delete.
         * Circuit rows replace the list with history, reorder and load calculator.
         */
        private fun showExerciseMenu(
            context: Context,
            view: View,
            workoutExercise: WorkoutExercise?,
            exerciseMainType:Int?,
            mainPosition:Int?,
            isCircuitSet: Boolean,
            exerciseDeteleRequest: ((mainPosition: Int?, innerPosition:Int?, setPosition:Int?) -> Unit)?,
            reorderExercisesCallback: (() -> Unit)?,
        ) {
            var customMenuList = Extensions.generateCustomListItemsList(
                listOf(
                    KIOActionType.EXERCISE_HISTORY,
                    KIOActionType.SWAP, KIOActionType.REORDER_EXERCISES, KIOActionType.DELETE
                )
            )

            // Add Notes Item
            val addNotesItem = CustomPopupMenuModel(
                itemTitle = "Add Notes",
                iconName = R.drawable.new_menu_notes,
                actionType = KIOActionType.ADD_NOTE
            )
            // Remove Notes Item
            val removeNotesItem = CustomPopupMenuModel(
                itemTitle = "Remove Notes",
                iconName = R.drawable.new_menu_notes,
                actionType = KIOActionType.REMOVE_NOTE
            )
            // Load Calculator Item
            val loadCalculatorItem = CustomPopupMenuModel(
                itemTitle = "Load Calculator",
                iconName = R.drawable.new_menu_calculator,
                actionType = KIOActionType.LOAD_CALCULATOR
            )

            if (!isCircuitSet) {
                // Insert Remove Notes second if myNotes is true
                if (workoutExercise?.isMyNotes == true) {
                    customMenuList.add(1, removeNotesItem)
                } else if (workoutExercise?.isMyNotes == false) {
                    customMenuList.add(1, addNotesItem)
                }

                // Insert Load Calculator third if currentUser.load_calculator is true
                if (DataManager.shared.currentUser?.load_calculator == true) {
                    customMenuList.add(2, loadCalculatorItem)
                }
            } else if (isCircuitSet) {
                customMenuList.clear()
                customMenuList = Extensions.generateCustomListItemsList(
                    listOf(
                        KIOActionType.EXERCISE_HISTORY,
                        KIOActionType.REORDER_EXERCISES,
                        KIOActionType.LOAD_CALCULATOR
                    )
                )
            }

            CustomPopupMenu(
                context = itemBinding.root.context,
                mView = view,
                menuItems = customMenuList,
                listener = object : CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {
                    override fun onItemSelected(itemPosition: Int, actionType: KIOActionType) {
                        when (actionType) {
                            // Opens the exercise details screen, passing the current user and the
                            // exercise, both serialised to JSON with Gson under "user" and
                            // "exercise".
                            KIOActionType.EXERCISE_HISTORY -> {
                                itemBinding.root.context?.let {
                                    it.getActivity()?.let { activity ->
                                        activity.topNavController()?.let { navController ->
                                            navController.navigateTo(
                                                R.id.action_logWorkoutFragmentNew_to_exerciseDetailsNewFragment,
                                                bundleOf(
                                                    "user" to Gson().toJson(DataManager.shared.currentUser),
                                                    "exercise" to Gson().toJson(workoutExercise?.convertToKIOExercise())
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            KIOActionType.LOAD_CALCULATOR -> {
                                itemBinding.root.context?.let {
                                    it.getActivity()?.let { activity ->
                                        activity.topNavController()?.let { navController ->
                                            navController.navigateTo(
                                                R.id.calculatorFragment,
                                            )
                                        }
                                    }
                                }
                            }
                            KIOActionType.REORDER_EXERCISES -> {
                                reorderExercisesCallback?.invoke()
                            }
                            // Adding a note only flags the item and reveals the field. The text is
                            // stored later by the notes watcher attached in setLoggableMyNotes.
                            KIOActionType.ADD_NOTE -> {
                                workoutExercise?.isMyNotes = true
                                itemBinding.myNotesContainer?.visibility = View.VISIBLE
                            }
                            // The menu is only wired for loggable rows, where the notes watcher is
                            // attached. Clearing the text fires it and writes an empty note into
                            // the item and its logged entry; removeNotes then runs on the item.
                            KIOActionType.REMOVE_NOTE -> {
                                workoutExercise?.isMyNotes = false
                                itemBinding.myNotesEdittext?.setText("")
                                itemBinding.myNotesContainer?.visibility = View.GONE
                                workoutExercise?.removeNotes()
                            }
                            // position is read when the menu item is chosen, so it reflects the
                            // row's place at that moment rather than at bind time.
                            KIOActionType.SWAP -> {
                                val bundle = bundleOf(
                                    "maintype" to exerciseMainType,
                                    "mainposition" to mainPosition,
                                    "internalposition" to position,
                                    "exerciseUUID" to workoutExercise?.exercise_uuid
                                )
                                itemBinding.root.context?.let {
                                    it.getActivity()?.let { activity ->
                                        activity.topNavController()?.let { navController ->
                                            navController.navigateTo(
                                                R.id.action_logWorkoutFragmentNew_to_swapExerciseFragment,
                                                bundle
                                            )
                                        }
                                    }
                                }
                            }
                            // The row is not removed here; the callback receives the section type,
                            // the section position and this row's position.
                            KIOActionType.DELETE -> {
                                exerciseDeteleRequest?.invoke(exerciseMainType, mainPosition, position)
                            }
                            else -> {
                            }
                        }
                    }

                }
            )
        }

        /**
         * Stores whatever list Achievements returns on the item, then shows at most one entry. A
         * single entry is shown directly; with several, MAX_SET_VOLUME is preferred, otherwise the
         * first entry. An empty list is stored but shows nothing, and a null result changes
         * nothing.
         */
        private fun checkForAchievments(
            item: WorkoutExercise?,
            achievementRequest: ((info: AchievementInfo) -> Unit)? = null
        ) {
            val listAchievements = Achievements.checkForAchievements(item = item)
            listAchievements?.let {
                item?.new_achievements_list = it

                if(it.size == 1) {
                    it.firstOrNull()?.let { acheivementInfo ->
                        showAchievementDialog(acheivementInfo, achievementRequest)
                    }
                } else if (it.size > 1) {
                    // Prefer the max set volume achievement when there are several
                    val setVolumeAchievment = it.find { achievement ->
                        achievement?.achievementType == KIOAchievementTypes.MAX_SET_VOLUME.value
                    }

                    setVolumeAchievment?.let { acheivementInfo ->
                        showAchievementDialog(acheivementInfo, achievementRequest)
                        // return leaves the whole function, so the first-entry fallback below does
                        // not show a second achievement.
                        return
                    }

                    // If no set volume achievement is found we will show the first one
                    it.firstOrNull()?.let { acheivementInfo ->
                        showAchievementDialog(acheivementInfo, achievementRequest)
                    }
                }
            }
        }

        /**
         * Displaying the achievement is left to achievementRequest. Without one, the achievement
         * is only stored on the item by checkForAchievments.
         */
        private fun showAchievementDialog(
            achievementInfo: AchievementInfo,
            achievementRequest: ((info: AchievementInfo) -> Unit)? = null
        ) {
            achievementRequest?.invoke(achievementInfo)
        }

    }

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches holders itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseDataViewHolder {
        return ExerciseDataViewHolder(
            NewItemExerciseLoggableRedesignedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Counts the list field, so after updateList the count follows the new list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ExerciseDataViewHolder, position: Int) {
        // Each bind gets its own ExerciseStopwatch; the adapter keeps no reference to it.
        val exerciseStopwatch = ExerciseStopwatch()
        holder.bind(mainExercises, exerciseStopwatch, workout, list[position],itemTag, isSuperSet, isCircuitSet, exerciseMainType, isLoggable, isLoggedWorkout, mainPosition, unitChangeRequest, exerciseDeteleRequest, exerciseEditRequest, achievementRequest, repsLongTextCallback, defaultWeightUnit, isEditPlan, reorderExercises, internalDragListener, reorderExercisesCallback)
    }

    /**
     * Moves the entry by swapping neighbours one step at a time, so every item in between shifts
     * by one. Moving 1 to 3 swaps (1,2) then (2,3), turning A,B,C,D into A,C,D,B. Moving 3 to 1
     * swaps (3,2) then (2,1). The listener is then given the section position, the section type,
     * both indices and true.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        internalDragListener?.requestDragEnd(mainPosition, exerciseMainType,  fromPosition,  toPosition, true)
    }

    override fun onRowClear(myViewHolder: SectionsAdapter.SectionViewHolder?) {

    }

    override fun onRowClearExternalExercise(myViewHolder: ExerciseAdapterNew.ExerciseViewHolder?) {
        Log.w("reorder", "onRowClear: Internal")
    }

    override fun onRowSelected(myViewHolder: SectionsAdapter.SectionViewHolder?) {

    }
}

/*
 * Shows a workout's exercise groups as outer RecyclerView rows. Each row builds its own inner
 * ExerciseDataAdapterNew list of exercises. For the WORKOUT type there is one row per Workout
 * group in exerciseList, each showing its own list. Warmup and cooldown get a single row fed from
 * extractedExerciseList. The add, remove and update methods change these lists in place and then
 * call notifyDataSetChanged. The callbacks the caller sets are handed to every holder in bind and
 * passed on to the inner adapters. Rows are dragged in two ways: onRowMoved reorders the outer
 * groups, and each holder owns an ItemTouchHelper for its inner list, attached only when
 * internalReorderExercises is set.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate.CircuitItem
import com.valterel.kahunas.databinding.ItemExerciseContainerNewBinding
import com.valterel.kahunas.supportingFiles.DividerItemDecorator
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.AdapterDragCallback
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragReorderListener
import com.valterel.kahunas.supportingFiles.customPopupMenu.CustomPopupMenu
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseGroupTypeStr
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.adapter.CircuitAdapter
import java.util.Collections

/**
 * The adapter keeps references to the lists it is given rather than copies, so changes the caller
 * makes to exerciseList show only after one of the notify calls below. For WORKOUT rows, each
 * element of exerciseList is one group (normal, superset or circuit).
 */
class ExerciseAdapterNew(
    var mainExercises: ExerciseList? = null,
    var exerciseList: ArrayList<Workout?>? = null,
    var extractedExerciseList: ArrayList<WorkoutExercise>? = null,
    var exerciseMainType: Int? = null,
    var loggable: Boolean? = false,
    var defaultWeightUnit: Int? = null,
    var isLoggedWorkout: Boolean = false,
    var isEditPlan: Boolean = false,
    var containerReorderExercises: Boolean = false,
    var internalReorderExercises: Boolean = false,
) : RecyclerView.Adapter<ExerciseAdapterNew.ExerciseViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    /**
     * These callbacks are read in onBindViewHolder and passed into each holder and its inner
     * adapter. A callback replaced later reaches a row only when that row is bound again.
     */
    var exerciseDeteleRequest : ((exercisePosition: Int?, exerciseType: Int?, position: Int?) -> Unit)? = null
    var exerciseEditRequest : ((exercise: WorkoutExercise?, position: Int?, exerciseType: Int?) -> Unit)? = null
    var repsLongTextCallback: ((setIndex: String, key: String) -> Unit)? = null
    var achievementRequest : ((achievementInfo: AchievementInfo) -> Unit)? = null
    var containerDragListener: StartDragReorderListener? = null
    var adapterDragCallback: AdapterDragCallback? = null
    var reorderExercisesCallback: (() -> Unit)? = null
    companion object {
        const val TAG = "adapterTag"
        /**
         * Belongs to the companion, so one value is shared by every instance of this adapter, not
         * kept per adapter.
         */
        var dragMainPosition = 0
    }

    var circuitEditCallback: ((circuitPosition: Int) -> Unit)? = null
    var circuitDeleteCallback: ((circuitPosition: Int) -> Unit)? = null

    // Java-style setters its callers use.
    @JvmName("onExerciseDeteleRequest") fun setExerciseDeteleRequest(request: ((Int?, Int?, Int?) -> Unit)?) { exerciseDeteleRequest = request }
    @JvmName("onRepsLongTextCallback") fun setRepsLongTextCallback(callback: ((String, String) -> Unit)?) { repsLongTextCallback = callback }
    @JvmName("onAchievementRequest") fun setAchievementRequest(request: ((AchievementInfo) -> Unit)?) { achievementRequest = request }
    @JvmName("onAdapterDragCallback") fun setAdapterDragCallback(callback: AdapterDragCallback?) { adapterDragCallback = callback }
    @JvmName("onReorderExercisesCallback") fun setReorderExercisesCallback(callback: (() -> Unit)?) { reorderExercisesCallback = callback }
    @JvmName("onContainerDragListener") fun setContainerDragListener(listener: StartDragReorderListener?) { containerDragListener = listener }
    @JvmName("onCircuitDeleteCallback") fun setCircuitDeleteCallback(callback: ((Int) -> Unit)?) { circuitDeleteCallback = callback }
    /**
     * The current lists are cleared in place before the new ones are assigned. Passing the
     * adapter's own current list as the new one therefore leaves it empty, and any other holder of
     * the old list references sees it emptied.
     */
    fun updateWorkoutList(newMainExercises: ExerciseList, newExerciseList: ArrayList<Workout?>?, newExtractedExerciseList: ArrayList<WorkoutExercise>?, newExerciseMainType: Int?, isLoggedWorkout: Boolean = false) {
        this.exerciseList?.clear()
        this.extractedExerciseList?.clear()
        this.mainExercises = newMainExercises
        this.exerciseList = newExerciseList
        this.extractedExerciseList = newExtractedExerciseList
        this.exerciseMainType = newExerciseMainType
        this.isLoggedWorkout = isLoggedWorkout
        notifyDataSetChanged()
    }

    /**
     * Changes only extractedExerciseList, which only warmup and cooldown rows display. A position
     * out of range throws. With a null list nothing is removed, but the rows are still redrawn.
     */
    fun removeExerciseSimple(position: Int) {
        this.extractedExerciseList?.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Appends at the end. A null exercise or a null list adds nothing, but the rows are still
     * refreshed.
     */
    fun addExerciseSimple(exercise: WorkoutExercise?) {
        if (exercise != null) {
            this.extractedExerciseList?.add(exercise)
        }
        notifyDataSetChanged()
    }

    /**
     * Only refreshes. The caller must already have changed the shared exerciseList that this
     * adapter references.
     */
    fun addWorkoutExercise() {
        notifyDataSetChanged()
    }

    /**
     * Replaces the exercise in place, keeping its index. A null exercise or position only triggers
     * the refresh, and an index past the end throws.
     */
    fun updateExerciseSimple(exercise: WorkoutExercise?, position: Int?) {
        if (exercise != null && position != null) {
            extractedExerciseList?.set(position, exercise)

        }
        notifyDataSetChanged()

    }

    /** One above the highest numeric circuit_uuid in the list, so no group uses it yet. */
    fun getFreeCircuitId(): Int {
        // Only circuit_uuid values that are Numbers count, so strings and nulls are skipped.
        // Example: ids 3, "x", null and 7 give 7 + 1 = 8. An empty list gives 0 + 1 = 1.
        val usedIds = exerciseList.orEmpty().flatMap { it?.list.orEmpty() }.mapNotNull { (it.circuit_uuid as? Number)?.toInt() }
        return (usedIds.maxOrNull() ?: 0) + 1
    }

    /**
     * Moves the circuit's workout exercises, added to the list just before as single groups, into
     * one circuit group with the circuit's wrapper id as circuit_uuid, at the end of the list.
     * Exercises the coach took out again stay single groups.
     */
    fun addCircuit(circuitItem: CircuitItem) {
        // Without a group list there is nothing to regroup, so the method returns before
        // notifying.
        val groups = exerciseList ?: return
        val members = arrayListOf<WorkoutExercise>()
        // Kept items have an index not listed in removedItemsList, a non-null exercise and the
        // "addExerciseWorkout" section. distinct() then drops equal items, so one entry cannot
        // pull out two groups.
        circuitItem.items.filterIndexed { index, item ->
            index !in circuitItem.removedItemsList && item.exercise != null && item.addedexerciseSection == "addExerciseWorkout"
        }.distinct().forEach { item ->
            val index = groups.indexOfLast {
                // indexOfLast picks the most recently appended match. Example: with groups [x, y,
                // x], all single NORMAL groups, an item for x removes index 2 and leaves the
                // earlier x in place.
                it?.type == KIOExerciseGroupTypeStr.NORMAL.value && it.list?.singleOrNull()?.exercise_uuid == item.exercise?.uuid
            }
            // An item with no matching single NORMAL group is skipped and adds no member.
            if (index < 0) return@forEach
            // The removed group's exercises are stamped with the circuit's wrapperId before they
            // join members, so every member of the new group shares one circuit_uuid.
            groups.removeAt(index)?.list?.forEach { it.circuit_uuid = circuitItem.wrapperId; members.add(it) }
        }
        // When nothing matched, no empty circuit group is appended, although the list is still
        // refreshed.
        if (members.isNotEmpty()) {
            groups.add(Workout(members, KIOExerciseGroupTypeStr.CIRCUIT.value))
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val view = ItemExerciseContainerNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExerciseViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Warmup and cooldown always show exactly one row, even with an empty exerciseList.
        // Example: for COOLDOWN with 4 groups the count is 1, and for WORKOUT with 4 groups it is
        // 4.
        return if (this.exerciseMainType != null && (this.exerciseMainType == KIOExerciseType.WARMUP.value || this.exerciseMainType == KIOExerciseType.COOLDOWN.value)) 1 else exerciseList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(
            mainExercises,
            exerciseList?.getOrNull(position),
            extractedExerciseList,
            exerciseMainType,
            loggable,
            exerciseDeteleRequest,
            exerciseEditRequest,
            achievementRequest,
            repsLongTextCallback,
            defaultWeightUnit,
            isLoggedWorkout,
            isEditPlan,
            containerReorderExercises,
            internalReorderExercises,
            containerDragListener,
            adapterDragCallback,
            reorderExercisesCallback,
            circuitEditCallback,
            circuitDeleteCallback,
        )
    }

    /**
     * Moves one element by swapping neighbours, which shifts the items between. Example: [a,b,c,d]
     * from 1 to 3 swaps (1,2) then (2,3) and gives [a,c,d,b]. From 3 to 1 it gives [a,d,b,c].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                exerciseList?.let { Collections.swap(it, i, i + 1) }
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                exerciseList?.let { Collections.swap(it, i, i - 1) }
            }
        }
        // notifyItemMoved animates without rebinding, so values bind derived from the position,
        // such as the row letter and dragMainPosition, stay as they were until a later rebind.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Required by the drag contract; both selection hooks do nothing here.
     */
    override fun onRowSelected(myViewHolder: SectionsAdapter.SectionViewHolder?) {}
    override fun onRowClear(myViewHolder: SectionsAdapter.SectionViewHolder?) {}
    /**
     * Runs when an outer drag ends. It reports a WORKOUT-type drag end to the container listener,
     * using the dragged holder's position, or the shared dragMainPosition without a holder.
     */
    override fun onRowClearExternalExercise(myViewHolder: ExerciseViewHolder?) {
        Log.w("reorder","onRowClear: External")
        Log.w("reorder","External - Action Up")
        containerDragListener?.requestDragEnd(myViewHolder?.adapterPosition ?: dragMainPosition, KIOExerciseType.WORKOUT.value,null,null,false)
    }

    /**
     * Each holder keeps its own inner list and its own ItemTouchHelper across rebinds.
     */
    class ExerciseViewHolder(val itemBinding: ItemExerciseContainerNewBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Kept so the helper from the previous bind can be detached first. Otherwise a recycled
         * holder would stack several helpers on the same inner list.
         */
        private var attachedTouchHelper: ItemTouchHelper? = null
        /**
         * Resets the superset and circuit views because holders are recycled: a holder that last
         * showed a circuit would otherwise keep its header and notes. The container stroke goes
         * back to the default colour, and the method returns early only if no context is found.
         */
        fun hideSuperSetAndCircuit() {
            itemBinding.supersetCircuitSpacer.visibility = View.GONE
            itemBinding.circuitSetTopContainer.visibility = View.GONE
            itemBinding.circuitSetPropertiesContainer.visibility = View.GONE
            itemBinding.supersetTitle.visibility = View.GONE
            itemBinding.circuitSetTitle.visibility = View.GONE
            itemBinding.circuitSetBottomContainer.visibility = View.GONE
            itemBinding.circuitSetNotesContainer.visibility = View.GONE

            val defaultColor = itemView.context?.getColor(com.valterel.kahunas.R.color.newBackgroundSecondaryColor) ?: return
            Extensions.changeDrawableStrokeColor(itemBinding.container, itemBinding.container, defaultColor)
        }
        @SuppressLint("ClickableViewAccessibility")
        fun setContainerReorderExercises(dragListener: StartDragReorderListener?, reorderExercises: Boolean, viewHolder: ExerciseViewHolder, isNeedToShowHandle: Boolean) {
            if (reorderExercises && isNeedToShowHandle) {
                itemBinding.containerDragHandle.visibility = View.VISIBLE
                itemBinding.containerDragHandle.setOnTouchListener { _, event ->
                    Log.w("reorder","External - EVENT -  ${event.action}");
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        Log.w("reorder","External - Action Down")
                        dragListener?.requestDrag(viewHolder)
                    }
                    false
                }
            }
        }
        /**
         * Rebuilds the whole row from the given group on every call: header style, circuit
         * details, the inner exercise adapter and the drag helper. Everything it shows must be set
         * here, because the holder may still carry views from another group.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            mainExercises: ExerciseList?,
            item: Workout?,
            extractedExerciseList: ArrayList<WorkoutExercise>?,
            exerciseMainType: Int?,
            isLoggable: Boolean?,
            exerciseDeteleRequest: ((exercisePosition: Int?, exerciseType: Int?, position: Int?) -> Unit)?,
            exerciseEditRequest: ((exercise: WorkoutExercise?, position: Int?, exerciseType: Int?) -> Unit)?,
            achievementRequest: ((achievementInfo: AchievementInfo) -> Unit)?,
            repsLongTextCallback: ((setIndex: String, key: String) -> Unit)?,
            defaultWeightUnit: Int?,
            isLoggedWorkout: Boolean = false,
            isEditPlan: Boolean = false,
            containerReorderExercises: Boolean = false,
            internalReorderExercises: Boolean = false,
            containerDragListener: StartDragReorderListener?,
            adapterDragCallback: AdapterDragCallback?,
            reorderExercisesCallback: (() -> Unit)?,
            circuitEditCallback: ((circuitPosition: Int) -> Unit)?,
            circuitDeleteCallback: ((circuitPosition: Int) -> Unit)?,
        ) {
            // A fresh list for the inner adapter. It shares the exercise objects with the source
            // list but not the list object, so reordering inside the inner adapter does not
            // reorder item.list.
            val newList = ArrayList<WorkoutExercise>()
            // dragMainPosition is shared by all holders through the companion object, so it holds
            // the position of whichever row was bound last. onRowClearExternalExercise reports
            // the dragged holder's position and uses this value only when no holder is given.
            dragMainPosition = position
            // Only WORKOUT rows get a label, derived from this row's adapter position. Warmup and
            // cooldown pass null.
            val finalExerciseNumber: String? =
                if (exerciseMainType == KIOExerciseType.WORKOUT.value)
                    Extensions.convertNumberToChar(position)
                else
                    null
            hideSuperSetAndCircuit()
            // Any other type, or a null item, falls through to the plain branch further down.
            val isSuperset: Boolean = item?.type == "superset"
            val isCircuit: Boolean = item?.type == "circuit"
            if (isSuperset) {
                itemBinding.supersetCircuitSpacer.visibility = View.VISIBLE
                itemBinding.supersetTitle.visibility = View.VISIBLE
                // Without an accent colour, the title tint is not set and the stroke keeps the
                // default from hideSuperSetAndCircuit.
                KIOThemeManager.shared.accentColor()?.toInt()?.let {
                    itemBinding.supersetTitleTextview.setBackgroundTintList(ColorStateList.valueOf(it))
                    Extensions.changeDrawableStrokeColor(itemBinding.container, itemBinding.container, it)
                }

            } else if (isCircuit) {
                itemBinding.supersetCircuitSpacer.visibility = View.VISIBLE
                itemBinding.circuitSetTopContainer.visibility = View.VISIBLE
                itemBinding.circuitSetTitle.visibility = View.VISIBLE
                itemBinding.circuitSetPropertiesContainer.visibility = View.VISIBLE
                itemBinding.circuitSetNotesContainer.visibility = View.VISIBLE
                // The menu button is shown only when editing a plan or logging. Otherwise its
                // visibility is not changed here.
                if (isEditPlan || isLoggable == true) {
                    itemBinding.circuitMenuBtn.visibility = View.VISIBLE
                    itemBinding.circuitMenuBtn.setOnClickListener {
                        showCirucitActionMenu(it, isEditPlan, circuitEditCallback, circuitDeleteCallback)
                    }
                }
                KIOThemeManager.shared.accentColor()?.toInt()?.let {

                    // An alpha of 20 out of 255 gives about 8% opacity, a faint wash behind the
                    // rest and rounds boxes.
                    val transparentAccentColor = ColorUtils.setAlphaComponent(it, 20)
                    itemBinding.circuitSetRestContainer.backgroundTintList = ColorStateList.valueOf(transparentAccentColor)
                    itemBinding.circuitSetRoundsContainer.backgroundTintList = ColorStateList.valueOf(transparentAccentColor)

                    itemBinding.circuitSetTitleTextview.setBackgroundTintList(ColorStateList.valueOf(it))
                    Extensions.changeDrawableStrokeColor(itemBinding.container, itemBinding.container, it)
                }
                // The name, notes, rounds and rest are all read from the group's first exercise,
                // so each member is expected to carry the same circuit_detail.
                itemBinding.circuitSetName.text = item?.list?.firstOrNull()?.circuit_detail?.title
                itemBinding.circuitSetNotesTextview.setInterpolator(OvershootInterpolator());
                // Toggles the notes between collapsed and expanded and switches the arrow icon to
                // match the new state.
                itemBinding.circuitSetNotesBtn.setOnClickListener {
                    if (itemBinding.circuitSetNotesTextview.isExpanded) {
                        itemBinding.circuitSetNotesTextview.collapse();
                        itemBinding.circuitSetNotesBtn.setImageDrawable(ResourcesCompat.getDrawable(it.context.resources, R.drawable.ic_arrow_down, it.context.theme))
                    } else {
                        itemBinding.circuitSetNotesTextview.expand();
                        itemBinding.circuitSetNotesBtn.setImageDrawable(ResourcesCompat.getDrawable(it.context.resources, R.drawable.ic_arrow_up, it.context.theme))
                    }
                }
                itemBinding.circuitSetNotesTextview.setText(item?.list?.firstOrNull()?.circuit_detail?.notes)
                itemBinding.circuitSetNotesTextview?.let {
                    // Posted so the check runs after layout, when the text has lines and an
                    // ellipsis can be detected. The button shows only when the notes are cut off.
                    it.post {
                        if (!Extensions.hasEllipsis(itemBinding.circuitSetNotesTextview))
                            itemBinding.circuitSetNotesBtn.visibility = View.GONE
                        else
                            itemBinding.circuitSetNotesBtn.visibility = View.VISIBLE
                    }
                }

                item?.list?.get(0)?.let {
                    // Rounds falls back to "-" when missing. The rest period is formatted by
                    // convertRestTime.
                    itemBinding.circuitSetRoundsValue.text = it.circuit_detail?.rounds ?: "-"
                    itemBinding.circuitSetRestValue.text = Extensions.convertRestTime(it.circuit_detail?.rest_period)
                }
                if (isLoggable == true) {
                    itemBinding.circuitSetBottomContainer.visibility = View.VISIBLE
                    itemBinding.circuitCheckmarkRecyclerview?.let { recyclerView ->
                        val circuit = item?.list?.firstOrNull()
                        // Called before CircuitAdapter is built, so the adapter starts from the
                        // filled checked list of the first exercise.
                        circuit?.populateIsCheckedListFromEdit()
                        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                        val adapter = CircuitAdapter(mainExercises, circuit)
                        // Stacks the items from the end, then scrolls to the first position.
                        layoutManager.stackFromEnd = true
                        recyclerView.layoutManager = layoutManager
                        recyclerView.adapter = adapter
                        recyclerView.scrollToPosition(0)
                    }
                }
            } else {
                // A plain group shows the other spacer. The drag handle is offered only for
                // WORKOUT rows, and it is enabled by internalReorderExercises, not
                // containerReorderExercises.
                itemBinding.othersSpacer.visibility = View.VISIBLE
                itemBinding.supersetCircuitSpacer.visibility = View.GONE
                if (exerciseMainType == KIOExerciseType.WORKOUT.value) {
                    setContainerReorderExercises(containerDragListener, internalReorderExercises, this,true)
                  }
                hideSuperSetAndCircuit()
            }
            // WORKOUT rows list only their own group's exercises. The single warmup or cooldown
            // row lists the whole extracted list.
            if (exerciseMainType == KIOExerciseType.WORKOUT.value) {
                item?.list?.let { list ->
                    if (list != null) {
                        newList.addAll(list)
                    }
                }
            } else {
                extractedExerciseList?.let { newList.addAll(it) }
            }
            // A new inner adapter and LayoutManager are made on every bind. A divider decoration
            // is added only when the list has none yet, so recycled holders keep a single one.
            itemBinding.exerciseRecyclerview?.let {
                it.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                it.adapter = ExerciseDataAdapterNew(
                    mainExercises = mainExercises,
                    data = item,
                    exerciseList = newList,
                    finalExerciseNumber = finalExerciseNumber,
                    isSuperset = isSuperset,
                    isCircuit = isCircuit,
                    loggable = isLoggable,
                    mainExerciseType = exerciseMainType,
                    exercisePosition = position,
                    isLoggedWorkout = isLoggedWorkout,
                    ExerciseAdapterNewExerciseViewHolderBindClosure11x1(it),
                    exerciseDeleteRequest = exerciseDeteleRequest,
                    exerciseEditRequest = exerciseEditRequest,
                    achievementRequest =  achievementRequest,
                    repsLongTextCallback = repsLongTextCallback,
                    defaultWeightUnit = defaultWeightUnit,
                    isEditPlan =  isEditPlan,
                    containerReorderExercises = internalReorderExercises,
                    reorderExercisesCallback = reorderExercisesCallback
                )
                if (it.itemDecorationCount == 0) it.addItemDecoration(DividerItemDecorator(itemView.context, false))
            }
            // The callback wraps this row's inner adapter; if the cast fails it gets null.
            val callback: ItemTouchHelper.Callback = ItemMoveCallback(itemBinding.exerciseRecyclerview?.adapter as? ExerciseDataAdapterNew)
            val touchHelper = ItemTouchHelper(callback)
            (itemBinding.exerciseRecyclerview?.adapter as? ExerciseDataAdapterNew)?.internalDragListener = ExerciseAdapterNewExerciseViewHolderBindClosure12(touchHelper, adapterDragCallback)
            // Detaching the previous helper before storing the new one keeps only one helper per
            // holder. If internal reordering is now off, no helper is left attached.
            attachedTouchHelper?.attachToRecyclerView(null)
            attachedTouchHelper = touchHelper
            // The helper is always created and given to the inner adapter, but it is attached only
            // when internal reordering is enabled.
            if (internalReorderExercises) touchHelper.attachToRecyclerView(itemBinding.exerciseRecyclerview)

        }

        private fun showCirucitActionMenu(view: View, isEditPlan: Boolean, circuitEditCallback: ((circuitPosition: Int) -> Unit)?, circuitDeleteCallback: ((circuitPosition: Int) -> Unit)?) {
            // The menu is built from EDIT and DELETE. Outside edit-plan mode, the first generated
            // entry is removed before the menu is shown.
            val menuOptions = Extensions.generateCustomListItemsList(listOf(KIOActionType.EDIT, KIOActionType.DELETE))
            if (!isEditPlan)
                menuOptions.removeAt(0)
            // The listener receives both circuit callbacks and this holder, and the popup is
            // created for the tapped button.
            val menuItemListener = ExerciseAdapterNewExerciseViewHolderShowCirucitActionMenuClosure(circuitEditCallback, this, circuitDeleteCallback)
            CustomPopupMenu(context = itemView.context, mView = view, menuItems = menuOptions, listener = menuItemListener)
        }
    }

}

package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.changeDrawableBackgroundColor
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.customPopupMenu.CustomPopupMenu
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter
import com.valterel.kahunas.supportingFiles.customPopupMenu.model.CustomPopupMenuModel
import com.valterel.kahunas.supportingFiles.newModels.KIOAchievementTypes
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.achievements.Achievements
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

/**
 * cirucitSetCompletePosition hands the caller the views of a row, and this adapter, so the whole
 * circuit set can be marked done from outside. The request callbacks below start as null, and any
 * that stay null are skipped through safe calls.
 */
class ExerciseDataAdapterNew(
    private var list: ArrayList<WorkoutExercise>,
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
    ) -> Unit)? = null,
    private var editeNotes: ((text: String?, position: Int?, mainPositon: Int?) -> Unit)? = null,
    private var actionCallback: ((
        actionStatus: StatusType,
        repCount: Int?,
    ) -> Unit)? = null
) : RecyclerView.Adapter<ExerciseDataAdapterNew.ExerciseDataViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {


    private var achievementRequest: ((info: AchievementInfo?) -> Unit)? = null
    private var setAchievementRequest: ((info: Float?,position: Int?, mainPosition:Int?) -> Unit)? = null
    private var exerciseDetailRequest: ((exercise: WorkoutExercise?) -> Unit)? = null
    private var exerciseDeteleRequest: ((mainPosition: Int?, innerPosition:Int?, setPosition:Int?) -> Unit)? = null


    private var exerciseEditRequest: ((exercise: WorkoutExercise?, mainPosition:Int?, innerPosition:Int?) -> Unit)? = null
    private var reorderExercisesCallback: (() -> Unit)? = null


    class ExerciseDataViewHolder(
        val itemBinding: NewItemExerciseLoggableRedesignedBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Reads millis as a string of whole seconds, despite its name: each step multiplies by
         * 1000 before asking TimeUnit. A null or non-numeric value falls back to 0 and gives
         * "00:00:00". Example: "3725" becomes 3,725,000 ms, which is 1 hour, 62 minutes minus 60 =
         * 2, and 3725 minus 3720 = 5 seconds, so "01:02:05".
         */
        private fun getDate(millis: String?): String {
            println("GET_TIME $millis")
            val time = millis?.toLongOrNull() ?: 0L
            // Minutes and seconds are remainders, found by taking away the whole hours and whole
            // minutes already counted. Hours are not wrapped at 24, so 90000 seconds formats as
            // "25:00:00".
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
         * accentColor true marks the set as done: a filled circle, a white check and the tag tint
         * behind the row and any inner layouts passed in. False puts back the outlined circle, the
         * icon tint colour and the secondary background. Views left as null are not touched, so a
         * caller can restyle only part of a row.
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
                // This follows setBackgroundResource, so the tint is applied to the new no-stroke
                // drawable and is not replaced by it.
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
                // The drawable is swapped after the inner views are styled; the circle itself gets
                // no extra tint on this path, unlike the accent path.
                backgroundView.setBackgroundResource(R.drawable.new_circular_background)
                val colorStateList = ColorStateList.valueOf(
                    itemBinding.root.context.resources.getColor(R.color.iconTintColor, itemBinding.root.context.theme)
                )
                checkmark.imageTintList = colorStateList
            }
        }

        /**
         * Nothing is shown unless isEditPlan is true. The chosen action is handled in the
         * selection closure, which gets the callbacks, the exercise, both positions and this
         * holder.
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
                    anchor = view,
                    menuList = customMenuList,
                    selectedListener = ExerciseDataAdapterNewExerciseDataViewHolderSetEditPlanMenuClosure(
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
         * The menu is built fresh every time it opens, so the notes item follows the current
         * isMyNotes value and load calculator follows the current user's setting.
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

            // Circuit sets get a fixed menu of history, reorder and load calculator, with no
            // notes, swap or delete. The standard list is rebuilt instead of trimmed, so the user
            // flag for load_calculator is not checked on this path.
            if (!isCircuitSet) {
                // Insert Remove Notes second if myNotes is true
                if (workoutExercise?.isMyNotes == true) {
                    // The index inserts rely on the base list being built first. Notes go at 1,
                    // just after exercise history. Load calculator then goes at 2, after the notes
                    // item if one was added, otherwise before swap. If isMyNotes is null, neither
                    // notes item is added.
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
                anchor = view,
                menuList = customMenuList,
                selectedListener = object : CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {
                    override fun onItemSelected(itemPosition: Int, actionType: KIOActionType) {
                        when (actionType) {
                            // Navigation runs only when the context leads to an activity with a
                            // top nav controller; otherwise the tap does nothing. The user and
                            // exercise go across as Gson JSON strings, so the receiving screen
                            // must parse them back.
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
                            KIOActionType.ADD_NOTE -> {
                                // Only the model flag and visibility change here; the note text
                                // stays in place until REMOVE_NOTE clears it.
                                workoutExercise?.isMyNotes = true
                                itemBinding.myNotesContainer?.visibility = View.VISIBLE
                            }
                            KIOActionType.REMOVE_NOTE -> {
                                workoutExercise?.isMyNotes = false
                                // The field is cleared before the container is hidden and
                                // removeNotes is called, so no old text stays in the view if the
                                // container is shown again for this holder.
                                itemBinding.myNotesEdittext?.setText("")
                                itemBinding.myNotesContainer?.visibility = View.GONE
                                workoutExercise?.removeNotes()
                            }
                            KIOActionType.SWAP -> {
                                // "internalposition" and the DELETE callback both use the holder's
                                // position as it is when the menu item is tapped, not as it was
                                // when the menu was built.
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
                            KIOActionType.DELETE -> {
                                // The callback's own labels are mainPosition, innerPosition,
                                // setPosition, but it is passed the main type, the main position
                                // and the holder position. Receivers must read the arguments in
                                // that order.
                                exerciseDeteleRequest?.invoke(exerciseMainType, mainPosition, position)
                            }
                            else -> {
                            }
                        }
                    }

                }
            )
        }

        private fun checkForAchievments(
            item: WorkoutExercise?,
            achievementRequest: ((info: AchievementInfo?) -> Unit)? = null
        ) {
            // Whatever list is returned replaces item.new_achievements_list, an empty one
            // included; a null result leaves the old list in place and requests no dialog.
            val listAchievements = Achievements.checkForAchievements(item = item)
            listAchievements?.let {
                item?.new_achievements_list = it

                // One achievement is shown as it is. With several, only one dialog is requested,
                // so the user gets a single popup while the whole list stays on
                // new_achievements_list.
                if(it.size == 1) {
                    it.firstOrNull()?.let { acheivementInfo ->
                        showAchievementDialog(acheivementInfo, achievementRequest)
                    }
                } else if (it.size > 1) {
                    // Prefer the max set volume achievement when there are several
                    val setVolumeAchievment = it.find { achievement ->
                        achievement?.achievementType == KIOAchievementTypes.MAX_SET_VOLUME.value
                    }

                    // The early return stops the first-item fallback below from firing as well, so
                    // a second dialog never follows the max set volume one.
                    setVolumeAchievment?.let { acheivementInfo ->
                        showAchievementDialog(acheivementInfo, achievementRequest)
                        return
                    }

                    // If no set volume achievement is found we will show the first one
                    it.firstOrNull()?.let { acheivementInfo ->
                        showAchievementDialog(acheivementInfo, achievementRequest)
                    }
                }
            }
        }

        private fun showAchievementDialog(
            achievementInfo: AchievementInfo,
            achievementRequest: ((info: AchievementInfo?) -> Unit)? = null
        ) {
            achievementRequest?.invoke(achievementInfo)
        }
    }


}

/*
 * Shows one day's meals as rows, each with a nested list of its foods, macro totals and actions
 * for completing, deleting, copying, swapping and annotating meals. Binding reads each row from
 * mealList but writes most changes (completion, deletion, alternate meals) through
 * KIONutritionLogManager.shared and its saveData, or hands them to the DietPlanFragment callbacks.
 * On every bind, each food list gets a fresh ItemTouchHelper whose swipe buttons come from
 * copyButton, editButton and deleteButton. In viewOnly mode the editing controls are hidden after
 * the normal layout has been applied.
 */
package com.valterel.kahunas.diet.dietPlan.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemDietPlanMealBinding
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogMeal
import com.valterel.kahunas.uiUtils.SwipeHelper
import kotlin.math.roundToInt

/**
 * The context is used for popup menus and alerts, and the fragment receives the add, note, copy
 * and edit actions. foodDetailsCallback is passed on to every nested food adapter.
 */
class DietPlanMealAdapter(val context: Context,
                          val dietPlanFragment: DietPlanFragment?,
                          var mealList: ArrayList<KIONutritionLogMeal>,
                          val viewOnly:Boolean = false,
                          var foodDetailsCallback: ((KIODietFood) -> Unit)? = null) : RecyclerView.Adapter<DietPlanMealAdapter.DietPlanMealViewHolder>() {

    /**
     * Refills the existing list object instead of replacing it, and reloads every row. A null
     * argument leaves the adapter empty.
     */
    fun updateItems(newArray: ArrayList<KIONutritionLogMeal>?) {
        mealList.clear()
        mealList.addAll(newArray?.let { it } ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * Holds the row binding; all listeners and visibilities are set from onBindViewHolder, so bind
     * only applies the theme.
     */
    class DietPlanMealViewHolder(val itemBinding: ItemDietPlanMealBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind() {
            setTheme()
        }

        /**
         * Tints the action icons and texts with the shared accent colour. When accentColor returns
         * null, no tint is applied on this bind.
         */
        fun setTheme() {
            KIOThemeManager.shared.accentColor()?.let {
                val color: Int = it
                itemBinding.completeTextView?.setTextColor(ColorStateList.valueOf(color))
                itemBinding.addFoodTextView?.setTextColor(ColorStateList.valueOf(color))
                itemBinding.refreshImageView.imageTintList = ColorStateList.valueOf(color)
                itemBinding.imgEdit.imageTintList = ColorStateList.valueOf(color)
                itemBinding.notesImageView.imageTintList = ColorStateList.valueOf(color)
                itemBinding.copyImageView.imageTintList = ColorStateList.valueOf(color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DietPlanMealAdapter.DietPlanMealViewHolder {
        val binding = ItemDietPlanMealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DietPlanMealViewHolder(binding)
    }

    /**
     * Each bind sets every visibility and listener again because holders are reused; the viewOnly
     * block near the end can override what the completed/open branches set.
     */
    override fun onBindViewHolder(holder: DietPlanMealAdapter.DietPlanMealViewHolder, position: Int) {
        holder.bind()
        val meal = mealList[position]
        // Completed is stored as a string flag, so only exactly "1" selects the collapsed layout
        // with just the edit and completed icons.
        if (meal.completed == "1") {
            holder.itemBinding.apply {
                refreshImageView.visibility = View.GONE
                notesImageView.visibility = View.GONE
                copyImageView.visibility = View.GONE
                imgEdit.visibility = View.VISIBLE
                completedIcon.visibility = View.VISIBLE
                mealnutrientscontainer.visibility = View.GONE
                addFoodTextView.visibility = View.GONE
                completeTextView.visibility = View.GONE
                imgDelete.visibility = View.GONE
                // Reopens the meal by setting the flag to "0" on the manager's current log day at
                // this bind's position, then persists it.
                imgEdit.setOnClickListener {
                    val dayLog = KIONutritionLogManager.shared.currentLogDay
                    dayLog?.meals?.get(position)?.completed = "0"
                    KIONutritionLogManager.shared.saveData()
                }
                dietFoodsRecyclerView.visibility = View.GONE
            }
        }
        else {
            holder.itemBinding.apply {
                notesImageView.visibility = View.VISIBLE
                copyImageView.visibility = View.VISIBLE
                imgEdit.visibility = View.GONE
                completedIcon.visibility = View.GONE
                mealnutrientscontainer.visibility = View.VISIBLE
                addFoodTextView.visibility = View.VISIBLE
                completeTextView.visibility = View.VISIBLE

                dietFoodsRecyclerView.visibility = View.VISIBLE
                // The manager decides per position whether a meal may be deleted; when it may not,
                // the delete icon is hidden.
                if (KIONutritionLogManager.shared.canDeleteMeal(position)) {
                    imgDelete.visibility = View.VISIBLE
                    imgDelete.setOnClickListener {
                        Extensions.getActivity(context)?.let { it1 ->
                            Extensions.showAlert(it1, "Delete Meal?", "Delete ${meal.title ?: ""}", "Delete", { dialog, _ ->
                                try {
                                    // The position is read again when the user confirms, because
                                    // earlier removals may have shifted this row since it was
                                    // bound. Any exception from the removal is printed, and the
                                    // dialog is still dismissed.
                                    val currentPosition = holder.absoluteAdapterPosition
                                    KIONutritionLogManager.shared.currentLogDay?.meals?.removeAt(currentPosition)
                                    notifyItemRemoved(currentPosition)
                                    KIONutritionLogManager.shared.saveData()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                dialog.dismiss()
                            }, null, null, "Cancel", { dialog, _ ->
                                dialog.dismiss()
                            })
                        }
                    }
                } else {
                    imgDelete.visibility = View.GONE
                }

                refreshImageView.visibility = View.GONE
                // The size guard lets the log day hold more meals than the plan day's meals_list;
                // rows past the plan's end never show the alternate-meal icon.
                if ((KIONutritionLogManager.shared.currentDay?.meals_list?.size ?: 0) > position) {
                    val meal = KIONutritionLogManager.shared.currentDay?.meals_list?.get(position)
                    if (meal?.alternate_meals?.isNotEmpty() == true) {
                        refreshImageView.setOnClickListener {
                            // Index 0 is the planned meal itself and the alternates follow. For
                            // example, with two alternates the menu has ids 0, 1 and 2.
                            val mealsList = arrayListOf(meal) + (meal?.alternate_meals ?: emptyList())
                            val popupMenu = PopupMenu(context, it)
                            for (i in 0 until mealsList.size) {
                                popupMenu.menu.add(0, i, i, mealsList[i]?.meal_title ?: "")
                            }
                            // The menu item id is the index into mealsList, so the chosen meal is
                            // found directly and handed to the manager for this position.
                            popupMenu.setOnMenuItemClickListener { item ->
                                mealsList[item.itemId]?.let {
                                    KIONutritionLogManager.shared.altMealSelected(it, position)
                                }
                                return@setOnMenuItemClickListener true
                            }
                            popupMenu.show()
                        }
                        refreshImageView.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Filters the meal's own food list in place before the nested adapter is built, so the
        // foods list and the totals below both use the filtered list.
        meal.foodMeal?.removeIf { food -> DietPlanMealAdapterOnBindViewHolderClosure4(food) }
        val dietPlanMealFoodAdapter =
            DietPlanMealFoodAdapter(meal.foodMeal, position, foodDetailsCallback)
        holder.itemBinding.dietFoodsRecyclerView.apply {

            //set recyclerview adapter
            adapter = dietPlanMealFoodAdapter
            // With no item animator, nested rows change without animation when the food list is
            // reloaded.
            itemAnimator = null
        }

        // Macros are fixed on each food before the consumed totals are recomputed, so
        // calculateConsumed sums the corrected values.
        meal.foodMeal?.forEach { it.fixMacros() }

        meal.consumed = meal.calculateConsumed()

        holder.itemBinding.tvMealName.text = meal.title
        // Shows "consumed/target" only when the target is above zero. For example, consumed 312.6
        // and target 500.0 give "313/500kcal", and a zero or missing target gives "313kcal". Grams
        // use toShortString for the consumed part.
        holder.itemBinding.caloriesView.text =
            (meal.consumed?.calories?.roundToInt().toString() + ((if ((meal.totals?.calories ?: 0.0f) > 0) "/" + meal.totals?.calories?.roundToInt() else "")).toString() + "kcal")
        holder.itemBinding.proteinView.text =
            (meal.consumed?.protein?.toShortString().toString() + ((if ((meal.totals?.protein ?: 0.0f) > 0) "/" + meal.totals?.protein?.roundToInt() else "")).toString() + "g")
        holder.itemBinding.carbsView.text =
            (meal.consumed?.carbs?.toShortString().toString() + ((if ((meal.totals?.carbs ?: 0.0f) > 0) "/" + meal.totals?.carbs?.roundToInt() else "")).toString() + "g")
        holder.itemBinding.fatView.text =
            (meal.consumed?.fat?.toShortString().toString() + ((if ((meal.totals?.fat ?: 0.0f) > 0) "/" + meal.totals?.fat?.roundToInt() else "")).toString() + "g")

        // The position is read at click time so that adding food goes to the row's current meal.
        holder.itemBinding.addFoodTextView.setOnClickListener {
            dietPlanFragment?.addFood(holder.absoluteAdapterPosition)
        }

        holder.itemBinding.notesImageView.setOnClickListener {
            dietPlanFragment?.addNote(context, meal.notes, position)
        }

        holder.itemBinding.copyImageView.setOnClickListener { view ->
            val popupMenu = PopupMenu(context, view)
            // Build the copy options
            popupMenu.menu.add(0, 1, 1, "Copy Meal From Date")
            // Copying to another date is offered only when the meal has foods; copying from a date
            // is always offered.
            if (!meal.foodMeal.isNullOrEmpty())
                popupMenu.menu.add(0, 2, 2, "Copy Meal To Date")

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // A null food position passes the whole meal to the copy popup rather than a
                    // single food.
                    1 -> {
                        dietPlanFragment?.openCopyDatePopUp(position, null, "from")
                    }

                    2 -> {
                        dietPlanFragment?.openCopyDatePopUp(position, null, "to")
                    }
                }

                true
            }

            popupMenu.show()
        }

        try {
            if(dietPlanFragment?.context != null) {
                // A new ItemTouchHelper is attached on every bind, replacing the previous one.
                // Because each position has its own view type, a holder is only rebound for the
                // same meal.
                setupSwipeHelper(holder.itemBinding.dietFoodsRecyclerView, position)
            }
        } catch (e: Exception) {
            println("setupSwipeHelper $e")
        }

        // Applied last so it overrides both branches above. Food lists and macros are forced
        // visible, and the notes icon only displays the notes as an info message.
        if(viewOnly) {
            holder.itemBinding.mealnutrientscontainer.visibility = View.VISIBLE
            holder.itemBinding.dietFoodsRecyclerView.visibility = View.VISIBLE
            holder.itemBinding.refreshImageView.visibility = View.GONE
            holder.itemBinding.copyImageView.visibility = View.GONE
            holder.itemBinding.imgEdit.visibility = View.GONE
            holder.itemBinding.addfoodcontainer.visibility = View.GONE
            holder.itemBinding.imgDelete.visibility = View.GONE
            // With no notes there is nothing to display, so the icon is hidden.
            if(meal.notes.isNullOrEmpty()) {
                holder.itemBinding.notesImageView.visibility = View.GONE
            }
            else {
                holder.itemBinding.notesImageView.visibility = View.VISIBLE
                holder.itemBinding.notesImageView.setOnClickListener {
                    Extensions.getActivity(holder.itemView.context)?.let {
                        Extensions.showInfoMessage(it, null, meal.notes ?: "")
                    }
                }
            }
        }
        else {
            // Completion is wired only outside viewOnly, and it uses the current adapter position.
            holder.itemBinding.completeTextView.setOnClickListener {
                KIONutritionLogManager.shared.currentLogDay?.completeMeal(holder.absoluteAdapterPosition)
            }
        }

        // The current diet plan decides which of the four macro containers are shown.
        KIONutritionLogManager.shared.currentDietPlan?.updateMacrosVisibility(null, holder.itemBinding.caloriesViewContainer, holder.itemBinding.proteinViewContainer, holder.itemBinding.fatViewContainer, holder.itemBinding.carbsViewContainer)
    }

    override fun getItemCount(): Int {
        return mealList.size
    }

    /**
     * Every position gets its own view type, so holders are reused only for the same row index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The view's tag stores the attached helper so that the next bind can detach it. Without this,
     * swipe callbacks would build up on the same RecyclerView.
     */
    private fun setupSwipeHelper(recyclerView: RecyclerView, mealPosition: Int) {
        (recyclerView.tag as? ItemTouchHelper)?.attachToRecyclerView(null)
        val itemTouchHelper = ItemTouchHelper(DietPlanMealAdapterSetupSwipeHelperItemTouchHelperClosure(recyclerView, this, mealPosition))
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.tag = itemTouchHelper
    }

    /**
     * Builds the swipe "Copy" button for one food. requireContext with !! throws if the fragment
     * is missing or detached, so this must be called while it is attached.
     */
    internal fun copyButton(
        foodPosition: Int,
        mealPosition: Int
    ): SwipeHelper.UnderlayButton {
        // The click checks the food again at the time of the click, then opens the copy popup for
        // that single food, towards a date.
        return SwipeHelper.UnderlayButton(
            dietPlanFragment?.requireContext()!!, "Copy",
            14.0f, R.color.colorYesHabit,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    // handle copy button click
                    if (mealList[mealPosition].foodMeal?.get(foodPosition) != null) {
                        dietPlanFragment?.openCopyDatePopUp(mealPosition, foodPosition, "to")
                    }
                }
            })
    }

    /**
     * Builds the swipe "Edit" button. The food is looked up at click time, so the fragment edits
     * whatever sits at that index in the meal.
     */
    internal fun editButton(
        foodPosition: Int,
        mealPosition: Int
    ): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            dietPlanFragment?.requireContext()!!, "Edit",
            14.0f, android.R.color.holo_orange_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    // handle edit button click
                    mealList[mealPosition].foodMeal?.get(foodPosition)?.let {
                        dietPlanFragment?.updateFood(
                            it,
                            mealPosition,
                            foodPosition
                        )
                    }
                }
            })
    }

    /**
     * Builds the swipe "Delete" button for a food in a meal, with the same attached-fragment
     * requirement as the other buttons. The click handling is done by
     * DietPlanMealAdapterDeleteButtonClosure.
     */
    internal fun deleteButton(
        foodPosition: Int,
        mealPosition: Int,
    ): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            dietPlanFragment?.requireContext()!!, "Delete",
            14.0f, android.R.color.holo_red_light,
            DietPlanMealAdapterDeleteButtonClosure(mealPosition, foodPosition)
        )
    }
}

/*
 * Shows a meal's foods as rows with the food's name, its serving text and four macro values.
 * updateItems refills the list the adapter already holds and redraws every row. For client users,
 * tapping a row opens the food update screen with the meal index, the row index and the food as
 * JSON. For those users, the diet plan's settings and then updateMacrosVisibility decide which
 * macro views show. For other users, a tap goes to foodDetailsCallback instead.
 */
package com.valterel.kahunas.diet.dietPlan.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemDietPlanMacrosBinding
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.activity
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.google.gson.Gson

class DietPlanMealFoodAdapter(
    private var foodList: ArrayList<KIODietFood>?,
    var mealPosition: Int,
    var foodDetailsCallback: ((KIODietFood) -> Unit)? = null
) :
    RecyclerView.Adapter<DietPlanMealFoodAdapter.DietPlanMacrosViewHolder>() {

    /**
     * Clears and refills the list object passed in at construction instead of replacing it, so a
     * null foodList stays null and the count stays zero.
     */
    fun updateItems(newArray: ArrayList<KIODietFood>?) {
        foodList?.clear()
        foodList?.addAll(newArray ?: arrayListOf())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DietPlanMacrosViewHolder {
        val binding: ItemDietPlanMacrosBinding = ItemDietPlanMacrosBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return DietPlanMacrosViewHolder(binding)
    }

    /**
     * Each position has its own view type, so a holder is only recycled for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: DietPlanMacrosViewHolder, position: Int) {
        holder.bind()

        val food = foodList?.get(position)
        val title = foodList?.get(position)?.name
        // A null or empty name leaves the title view with the text it already has.
        if (!TextUtils.isEmpty(title)) {
            holder.itemBinding.tvtitle.text = title
        }

        // No separator is added, so amount "2" and description "cups" give "2cups"; a missing part
        // becomes empty.
        holder.itemBinding.servingTextView.text =
            (food?.selectedAmount() ?: "") + (food?.serving_description ?: "")

        setMacros(holder, food)

        if (DataManager.shared.currentUser?.isClient == true) {
            holder.itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("mealPosition", mealPosition)
                bundle.putInt("foodPosition", position)
                // The food is serialized with Gson into a JSON string, so it can travel in the
                // Bundle beside the two indices.
                bundle.putString("food", Gson().toJson(food))
                holder.itemView.context?.activity?.let {
                    it.topNavController()?.navigateTo(R.id.updateFoodFragment, bundle)
                }
            }
            val settings = KIONutritionLogManager.shared.currentDietPlan?.settings
            // This runs only when the plan has settings; each macro view is shown only if its key
            // is present, so ["calories","fats"] hides protein and carbs.
            settings?.let { settings ->
                val summaryEnabled = settings.contains("summary")
                val caloriesEnabled = settings.contains("calories")
                val proteinEnabled = settings.contains("protein")
                val carbsEnabled = settings.contains("carbs")
                val fatsEnabled = settings.contains("fats")

                holder.itemBinding.caloriesTextView.visibility =
                    if (caloriesEnabled) View.VISIBLE else View.GONE
                holder.itemBinding.proteinTextView.visibility =
                    if (proteinEnabled) View.VISIBLE else View.GONE
                holder.itemBinding.carbsTextView.visibility =
                    if (carbsEnabled) View.VISIBLE else View.GONE
                holder.itemBinding.fatTextView.visibility =
                    if (fatsEnabled) View.VISIBLE else View.GONE
            }

            // This runs after the settings pass, so it has the last word on these views; the views
            // are passed as calories, protein, fat, carbs.
            KIONutritionLogManager.shared.currentDietPlan?.updateMacrosVisibility(
                null,
                holder.itemBinding.caloriesTextView,
                holder.itemBinding.proteinTextView,
                holder.itemBinding.fatTextView,
                holder.itemBinding.carbsTextView
            )

        } else {
            // The food is read again at tap time, and the click does nothing if the list or that
            // row is missing.
            holder.itemView.setOnClickListener {
                foodDetailsCallback?.invoke(
                    foodList?.get(position) ?: return@setOnClickListener
                )
            }
        }
    }

    private fun setMacros(holder: DietPlanMacrosViewHolder, food: KIODietFood?) {
        // The old API path calls calculateMacros before reading selectedMacros; a missing carbs
        // value falls back to an empty string before "g".
        if (DataManager.useOldAPINutrition) {
            holder.itemBinding.caloriesTextView.text = food?.calories
            food?.calculateMacros()
            holder.itemBinding.proteinTextView.text =
                "${food?.selectedMacros()?.protein?.toShortString()}g"
            holder.itemBinding.carbsTextView.text =
                "${food?.selectedMacros()?.carbs?.toShortString() ?: ""}g"
            holder.itemBinding.fatTextView.text =
                "${food?.selectedMacros()?.fat?.toShortString()}g"

        } else {
            // The new API path parses the raw string fields with floatOrNull before shortening
            // them.
            holder.itemBinding.caloriesTextView.text = food?.calories
            holder.itemBinding.proteinTextView.text =
                "${food?.protein?.floatOrNull()?.toShortString()}g"
            holder.itemBinding.carbsTextView.text =
                "${food?.carbohydrate?.floatOrNull()?.toShortString()}g"
            holder.itemBinding.fatTextView.text =
                "${food?.fat?.floatOrNull()?.toShortString()}g"
        }
    }

    override fun getItemCount(): Int {
        // Zero when no list was given.
        return foodList?.size ?: 0
    }

    class DietPlanMacrosViewHolder(val itemBinding: ItemDietPlanMacrosBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Does nothing; all row binding happens in onBindViewHolder.
         */
        fun bind() {}
    }
}

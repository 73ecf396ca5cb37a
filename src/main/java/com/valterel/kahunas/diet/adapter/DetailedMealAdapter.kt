/*
 * Renders diet meals as rows. Each row has a tab strip for the meal and its alternates, the foods
 * of the selected meal in a nested DietMacrosAdapter, and that meal's notes. The outer adapter
 * holds the meal list and passes the display settings and both callbacks to each holder. On bind,
 * a holder rebuilds its tabs, sets macro visibility for clients, themes the tabs and shows the
 * main meal. Picking a tab swaps in that meal's foods and notes and reports the choice, while
 * tapping a food reports it for details.
 */
package com.valterel.kahunas.diet.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemDetailedMealBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.google.android.material.tabs.TabLayout

/**
 * dietShowSettings lists the macro columns a client may see; it is read on every bind, so a change
 * takes effect at the next rebind.
 */
class DetailedMealAdapter(
    var dietShowSettings: ArrayList<String>? = null,
    var altMealSelectionCallback: (KIODietMeal, KIODietMeal) -> Unit,
    var viewFoodDetailsCallback: (KIODietFood?) -> Unit
) :
    RecyclerView.Adapter<DetailedMealAdapter.DetailedMealViewHolder>() {

    var array: ArrayList<KIODietMeal> = ArrayList<KIODietMeal>()

    /**
     * Replaces the whole list, and a null argument clears it; notifyDataSetChanged rebinds every
     * row because no per-item diff is computed.
     */
    public fun updateItems(newArray: ArrayList<KIODietMeal>?) {
        array.clear()
        array.addAll(newArray ?: emptyList())
        notifyDataSetChanged()
    }

    class DetailedMealViewHolder(
        val itemBinding: ItemDetailedMealBinding,
        var altMealSelectionCallback: (KIODietMeal, KIODietMeal) -> Unit,
        var viewFoodDetailsCallback: (KIODietFood?) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        var dietShowSettings: ArrayList<String>? = null

        fun bind(item: KIODietMeal, dietShowSettings: ArrayList<String>?) {


            setupTabs(item)
            this.dietShowSettings = dietShowSettings
            // Macro visibility only changes for client users with non-null settings; otherwise the
            // four views keep their current visibility. For example, settings ["calories","fats"]
            // show calories and fat and hide protein and carbs.
            if (DataManager.shared.currentUser != null) {
                if (DataManager.shared.currentUser!!.isClient()) {
                    if (this.dietShowSettings != null) {
                        val isCaloriesAllow = this.dietShowSettings!!.contains("calories")
                        val isProteinAllow = this.dietShowSettings!!.contains("protein")
                        val isCarbsAllow = this.dietShowSettings!!.contains("carbs")
                        val isFatAllow = this.dietShowSettings!!.contains("fats")

                        itemBinding.caloriesView.isVisible = isCaloriesAllow
                        itemBinding.proteinView.isVisible = isProteinAllow
                        itemBinding.carbsView.isVisible = isCarbsAllow
                        itemBinding.fatView.isVisible = isFatAllow
                    }
                }
            }


            // didSelectMeal(item) shows the main meal, which matches tab 0, the tab the freshly
            // built strip starts on.
            setTheme()
            didSelectMeal(item)
        }

        fun setupTabs(item: KIODietMeal) {
            itemBinding.tabLayout?.apply {
                // Holders are recycled, so old tabs and listeners must be cleared; otherwise a
                // previous meal's listener would also fire.
                removeAllTabs()
                clearOnTabSelectedListeners()

                val mainTab = newTab().setText(item.meal_title)
                addTab(mainTab)

                item.alternate_meals?.forEach { alternateMeal ->
                    addTab(newTab().setText(alternateMeal.meal_title))
                }

                // The listener is added after the tabs, so the automatic selection of the first
                // added tab does not trigger either callback.
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Tab 0 is the main meal and is reported as (item, item); tab n maps to
                        // alternate_meals[n - 1], so tab 2 selects the second alternate.
                        if (tab?.position == 0) {
                            didSelectMeal(item)
                            altMealSelectionCallback(item, item)
                        } else {
                            // Adjust index for alternate meals
                            item.alternate_meals?.get(tab?.position?.minus(1) ?: 0)
                                ?.let { alternateMeal ->
                                    didSelectMeal(alternateMeal)
                                    altMealSelectionCallback(item, alternateMeal)
                                }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        }


        fun didSelectMeal(item: KIODietMeal) {
            // A new nested adapter is built on each selection, and a tapped position is resolved
            // against the same list chosen below: meal_id foods first, then item.food.
            val adapter = DietMacrosAdapter(dietShowSettings) { pos ->
                // Prioritize meal_id foods, fallback to item.food
                val foodItem = item.meal_id?.food?.getOrNull(pos)
                    ?: item.food?.getOrNull(pos)

                viewFoodDetailsCallback(foodItem)
            }


            val foodList = item.meal_id?.food ?: item.food ?: arrayListOf()

            adapter.updateItems(foodList)
            itemBinding.foodsRecyclerView.adapter = adapter

            if (!item.meal_notes.isNullOrEmpty()) {
                itemBinding.notesTextView.isVisible = true


                // Html.fromHtml collapses plain newlines, so they become <br> to keep the line
                // breaks.
                val rawNotes = (item.meal_notes ?: "").replace("\n", "<br>")
                itemBinding.notesTextView.text = Html.fromHtml(rawNotes)
            } else {
                itemBinding.notesTextView.isVisible = false
            }
        }

        fun setTheme() {

            // Tab colours only change when an accent colour is available.
            KIOThemeManager.shared.accentColor()?.let { accentColor ->
                itemBinding.apply {
                    tabLayout?.setTabTextColors(R.color.SecondaryTextColor, accentColor)
                    itemView.context?.resources?.let { resources ->
                        val unSelectedTabTextColor = resources.getColor(
                            R.color.SecondaryTextColor,
                            itemView.context?.theme
                        )

                        // Unselected tabs use the secondary text colour resolved from the current
                        // theme, and the selected tab uses the accent.
                        tabLayout?.setTabTextColors(unSelectedTabTextColor, accentColor)
                    }
                    tabLayout?.setSelectedTabIndicatorColor(accentColor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedMealViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding: ItemDetailedMealBinding =
            ItemDetailedMealBinding.inflate(inflater, parent, false)

        // Each holder keeps its own reference to the callbacks, so reassigning the adapter's
        // callback properties later does not affect holders that already exist.
        return DetailedMealViewHolder(
            itemBinding,
            altMealSelectionCallback,
            viewFoodDetailsCallback
        )
    }

    override fun onBindViewHolder(holder: DetailedMealViewHolder, position: Int) {
        val item = array[position]
        holder.bind(item, dietShowSettings)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused at the
     * same position; row 3 never gets a holder made for row 0.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int {
        return array.size
    }
}

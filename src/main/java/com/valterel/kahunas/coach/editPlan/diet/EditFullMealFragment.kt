/*
 * Edits one diet meal together with its alternate meals, showing the main meal as page 0 and each
 * alternate as the next page of a ViewPager2 with tabs. The meal lives in a ViewModel, filled once
 * from the "meal" argument JSON or as a blank meal, and setData rebuilds the pages from it
 * whenever the number of pages changes. Pages report edits and removals through changeCallback,
 * while food edits arrive as fragment results handled by updateData. The whole meal is then
 * written as Gson JSON into the previous back stack entry, where the calling screen can read it.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.EditFullMealFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class EditFullMealFragment : BaseFragment<EditFullMealFragmentBinding>( EditFullMealFragmentBinding::inflate){

    var tabLayout : TabLayout?= null
    private var viewModel : EditFullMealViewModel? = null
    var viewPager : ViewPager2? = null
    /**
     * Pages indexed by pager position: index 0 holds the main meal and index i + 1 holds
     * alternate_meals[i]. setData replaces the list and addAltMeal appends to it.
     */
    var fragments = ArrayList<EditFullMealPageFragment>()

    // Called by a page when its meal was edited (meal != null) or removed (meal == null)
    private val changeCallback: (KIODietMeal?, Int, Boolean) -> Unit = { meal, position, reload ->
        try {
            // Page 0 is the main meal, and every other page maps to alternate_meals at position -
            // 1, so page 2 edits alternate_meals[1].
            if (position == 0) {
                val altMeals = viewModel?.currentMeal?.alternate_meals

                if (meal != null) {
                    // replace main meal but keep alt_meals
                    meal.alternate_meals = altMeals
                    viewModel?.currentMeal = meal
                } else {
                    if (!altMeals.isNullOrEmpty()) {
                        // move first alt meal into main, keep rest
                        viewModel?.currentMeal = altMeals.firstOrNull()
                        // The first alternate has just become the main meal, so it is dropped from
                        // the list and page indices shift down by one.
                        altMeals.removeAt(0)
                        // The promoted meal carries its own alternate_meals, which are replaced
                        // here by the remaining list of the old main meal before the pages are
                        // rebuilt from it.
                        viewModel?.currentMeal?.alternate_meals = altMeals
                        // The page count changed, so the pages are rebuilt. With main meal A and
                        // alternates [B, C], removing A makes B the main meal with alternates [C],
                        // leaving two pages.
                        setData()
                    } else {
                        // main meal removed and no alternates left: clear and leave the screen
                        viewModel?.currentMeal = null
                        // The null meal is saved first, so the caller sees the removal before this
                        // screen closes.
                        saveChanges()
                        findNavController().navigateUp()
                    }
                }
            }else{
                if (meal != null){
                    viewModel?.currentMeal?.alternate_meals?.set(index = position-1, meal)
                }else{
                    // Removing an alternate shifts the later ones down, and rebuilding keeps page
                    // indices in step with list indices.
                    viewModel?.currentMeal?.alternate_meals?.removeAt(position-1)
                    setData()
                }
            }
            // Totals are recomputed after every edit or removal, before the meal is saved.
            viewModel?.currentMeal?.calculateTotalMacros()
            if(reload){
                // The selected page is read before the refresh and restored without animation, so
                // the user stays on the page they were on.
                val currentPosition = viewPager?.currentItem ?: 0
                viewPager?.adapter?.notifyItemChanged(position)
                viewPager?.setCurrentItem(currentPosition, false)
            }

            saveChanges()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        viewModel = ViewModelProvider(this).get(EditFullMealViewModel::class.java)
        binding?.headerView?.titleTextView?.text = "Edit Meal"

        // A ViewModel from ViewModelProvider(this) survives configuration changes, so a meal it
        // already holds is kept rather than parsed again from the arguments.
        viewModel?.currentMeal?.let {
            //Already has data
        }?: run {
            //Fill the data
            if (arguments?.get("meal") != null){
                viewModel?.currentMeal = Gson().run {
                    fromJson(arguments?.getString("meal"), KIODietMeal::class.java)
                }
            }else{
                viewModel?.currentMeal =   KIODietMeal()
            }
        }

        setTheme()
        listenToFragmentsResultListener()
        setData()
    }

    /**
     * The listener is bound to this fragment's lifecycle and receives food results as JSON under
     * RESULT_FROM_EDIT_FOOD.
     */
    private fun listenToFragmentsResultListener() {
        // Set up a result listener with a specific key

        parentFragmentManager.setFragmentResultListener("FRAGMENT_LISTENER_KEY", this) { _, result ->
            val food = result.getString("RESULT_FROM_EDIT_FOOD")
            // A result without the food string is ignored.
            if (food != null){
               try {
                   val foodObject = Gson().fromJson(food, EditFoodResult::class.java)
                   // The pages are rebuilt so the changed food list is shown, but nothing is saved
                   // here.
                   updateData(foodObject!!)
                   setData()
               }catch (e : Exception){
                   e.printStackTrace()
               }
            }
        }

    }

    private fun updateData(result : EditFoodResult){
        // A position of -1 appends the food. Any other position indexes the food list, where a
        // null food removes that entry. destination picks the page and defaults to page 0.
        if (result.position == -1){
            result.food?.let { newFood ->
                fragments[result.destination?:0].currentMeal?.let {
                    // The food list of meal_id is preferred over the meal's own list, and an empty
                    // own list is created only when neither exists.
                    var food = it.meal_id?.food ?: it.food
                    food?: run {
                        it.food = arrayListOf()
                    }
                    (it.meal_id?.food ?: it.food)?.add(newFood)
                }
            }
        }else{
            result.position?.let { position ->
                fragments[result.destination?:0].currentMeal?.let {
                    if (result.food != null){
                        (it.meal_id?.food ?: it.food)?.set(position, result.food!!)
                    }else{
                        (it.meal_id?.food ?: it.food)?.removeAt(position)
                    }
                }
            }
        }
    }

    fun initUI(){
        tabLayout = binding?.tabLayout
        viewPager = binding?.viewPager

        // Save writes the result and then leaves. Back leaves without an extra save, so only
        // changes already passed to saveChanges reach the caller.
        binding?.saveButton?.setOnClickListener {
            saveChanges()
            findNavController().navigateUp()
        }
        binding?.headerView?.backButton?.setOnClickListener {
            findNavController().navigateUp()
        }
        binding?.addAltButton?.setOnClickListener {
            addAltMeal()
        }
    }

    fun setTheme(){
        KIOThemeManager.shared.accentColor()?.let {  accentColor ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accentColor)
            binding?.addAltButton?.setBackgroundColor(accentColor)
            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, accentColor)
            // The resolved colour replaces the tab text colours set on the line above.
            context?.resources?.getColor(R.color.SecondaryTextColor, context?.theme)?.let {
                tabLayout?.setTabTextColors(it, accentColor)
            }
            tabLayout?.setSelectedTabIndicatorColor(accentColor)
            binding?.saveButton?.setTextColor(accentColor)
        }
    }

    /**
     * The pages are rebuilt from the ViewModel's meal, with page 0 as the main meal followed by
     * one page per alternate in list order.
     */
    fun setData(){
        fragments = arrayListOf()

        fragments.add(
            EditFullMealPageFragment(
                currentMeal = viewModel?.currentMeal,
                pagePosition = 0,
                changeCallback = changeCallback
            )
        )
        viewModel?.currentMeal?.alternate_meals?.forEachIndexed {  i, altMeal ->
            fragments.add(
                EditFullMealPageFragment(
                    currentMeal = altMeal,
                    pagePosition = i+1,
                    changeCallback = changeCallback
                )
            )
        }

        initViewPager()
    }

    fun saveChanges() {
        try {
            // The caller reads this JSON from its saved state. Bundle.getInt returns 0 when
            // position or destination is missing, and any failure is printed and ignored.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "RESULT_FROM_EDIT_MEAL",
                Gson().toJson(
                    EditMealResult(
                        viewModel?.currentMeal,
                        arguments?.getInt("position"),
                        arguments?.getInt("destination")
                    )
                )
            )
        }catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    fun initViewPager() {
        // A new adapter is made over the current fragments list each time, so the pages reflect
        // whatever setData or addAltMeal put there.
        viewPager?.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        tabLayout?.let { tab ->
            viewPager?.let {
                // Tab titles follow the same index mapping as the pages, and a missing title shows
                // as an empty string.
                TabLayoutMediator(tab, it) { tab, position ->
                    (if(position == 0) {
                        viewModel?.currentMeal?.meal_title ?: ""
                    }else{
                        viewModel?.currentMeal?.alternate_meals?.get(position-1)?.meal_title ?: ""
                    }).let {
                        tab.text = it
                    }

                    viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }
    }

    private fun addAltMeal() {

        if (viewModel?.currentMeal?.alternate_meals.isNullOrEmpty()) {
            // no alternate meals yet
            viewModel?.currentMeal?.alternate_meals = arrayListOf()
        }

        // The title counts the main meal as Meal 1. With one alternate already present, the size
        // is 1, so the new title is "Meal 3".
        var altMeal = KIODietMeal(
            meal_title = "Meal ${(viewModel?.currentMeal?.alternate_meals?.size ?: 0) + 2}"
        )
        viewModel?.currentMeal?.alternate_meals?.add(altMeal)

        // After the add, the new size equals the new page's index; with two alternates, the new
        // page is index 2.
        var position = viewModel?.currentMeal?.alternate_meals?.size ?: 0
        fragments.add(
            EditFullMealPageFragment(
                currentMeal = altMeal,
                pagePosition = position,
                changeCallback = changeCallback
            )
        )
        // Only the new page is announced instead of rebuilding everything, and the attached
        // mediator refreshes the tabs from the adapter change.
        viewPager?.adapter?.notifyItemInserted(position)
        viewPager?.setCurrentItem(position, true)
        saveChanges()
    }

}

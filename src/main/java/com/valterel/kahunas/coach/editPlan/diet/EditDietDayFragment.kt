/*
 * Edits one day of a diet plan inside a paged editor. Every edit goes straight into the shared
 * `currentDay` object and is reported through `changeCallback` with this page's position and a
 * flag. `onViewCreated` applies the theme, binds the data, wires the listeners and then subscribes
 * to meal-edit results. Tapping a meal serializes it to JSON and opens a meal editor chosen by
 * `planType`. The edited meal comes back as JSON under `RESULT_FROM_EDIT_MEAL`, and it is applied
 * only when its destination equals `pagePosition`. Totals are recomputed from `meals_list` after
 * each result and on every resume.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.EditDietDayFragmentBinding
import com.valterel.kahunas.diet.adapter.DietMacrosAdapter
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.google.gson.Gson

/**
 * The callback's Boolean is true for deletion, which sends a null day, and for title focus loss;
 * it is false for ordinary edits and meal changes.
 */
class EditDietDayFragment(var currentDay : KIODietDay?, var planType:String?, var changeCallback : ((KIODietDay?, Int, Boolean) -> Unit)?, var pagePosition : Int) : BaseFragment<EditDietDayFragmentBinding>(EditDietDayFragmentClosure) {

    var mealsAdapter : DietMacrosAdapter? = null
    private var viewModel : EditDietDayViewModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model only receives a copy of the day; the rest of this fragment reads and
        // mutates `currentDay` directly.
        viewModel = ViewModelProvider(this)[EditDietDayViewModel::class.java]
        currentDay?.let {
            viewModel?.currentDietDay?.value = it
            viewModel?.dietType = planType
        }
        setTheme()
        // `setData` must run before `initTargets` because it creates `mealsAdapter`, which the add
        // button uses, and because its `setText` calls happen before the text watchers exist, so
        // loading the day does not fire the callback.
        setData()
        initTargets()
        initHandlers()

    }


    fun initTargets() {
        binding?.addItemButton?.setOnClickListener {
            
            // The list is created lazily so that adding a meal works on a day that had no meals.
            if (currentDay?.meals_list == null) {
                currentDay?.meals_list = ArrayList()
            }

            // With two existing meals the new one is titled "Meal 3".
            val count = currentDay?.meals_list?.size ?: 0
            val newMeal = KIODietMeal(
                meal_title = "Meal ${count + 1}"
            )

            currentDay?.meals_list?.add(newMeal)

            // After that add the list size is 3, so `newIndex` is 2, and the editor opens straight
            // away on the new meal.
            val newIndex = (currentDay?.meals_list?.size ?: 0) - 1
            currentDay?.meals_list?.let {
                mealsAdapter?.updateItems(it)
            }

            mealItemClicked(newIndex)
            changeCallback?.invoke(currentDay, pagePosition,false)
        }
        binding?.deleteDayButton?.setOnClickListener {
            activity?.let {
                // Confirming only reports a null day with true; this fragment removes nothing
                // itself.
                Extensions.showAlert(it, "Delete this day", null, "Delete", { di, _ ->
                    di.dismiss()
                    changeCallback?.invoke(null, pagePosition,true)
                }, "Cancel", { di, _ ->
                    di.dismiss()
                })
            }

        }
        binding?.titleInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Each keystroke writes the title into the day and reports it with false.
                currentDay?.diet_plan_day = p0.toString()
                changeCallback?.invoke(currentDay, pagePosition,false)
            }
        })
        // On focus loss the keyboard is closed and the same day is reported again, this time with
        // true.
        binding?.titleInputText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                activity?.let {
                    Extensions.closeSoftKeyboard(it, binding?.titleInputText)
                }
                changeCallback?.invoke(currentDay, pagePosition, true)
            }
        }
        binding?.notesInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Newlines are stored as `<br>` so the notes stay in the HTML form that `setData`
                // parses back with `Html.fromHtml`.
                currentDay?.notes = p0.toString().replace("\n","<br>")
                changeCallback?.invoke(currentDay, pagePosition,false)
            }
        })
    }

    fun initHandlers() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle

        // Observing with `viewLifecycleOwner` stops delivery once the view is destroyed. The key
        // is removed first so that one result is consumed a single time.
        savedStateHandle?.getLiveData<String>("RESULT_FROM_EDIT_MEAL")?.observe(viewLifecycleOwner, Observer { value ->
            savedStateHandle.remove<String>("RESULT_FROM_EDIT_MEAL")
            try {
                val gson = Gson()
                val mealUpdate = gson.fromJson(value, EditMealResult::class.java)
                // Results are tagged with the page that opened the editor (see `mealItemClicked`),
                // so other day pages ignore them.
                if (mealUpdate.destination != pagePosition) return@Observer
                mealUpdate.position?.let {
                    // A null meal means deletion: position 1 with no meal removes the second meal.
                    // Otherwise the meal at that position is replaced.
                    if (mealUpdate.meal == null) {
                        currentDay?.meals_list?.removeAt(it)
                    }
                    mealUpdate.meal?.let { nonNullMeal ->
                        currentDay?.meals_list?.set(it, nonNullMeal)
                    }
                    currentDay?.meals_list?.let { mealsList ->
                        mealsAdapter?.updateItems(mealsList)
                    }
                }
                setTotalMacros()
                changeCallback?.invoke(currentDay, pagePosition,false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    fun setTheme(){
        // A null accent color leaves the layout's default colors in place.
        val accentColor =  KIOThemeManager.shared.accentColor()
        accentColor?.let {
            binding?.addItemButton?.setBackgroundColor(it)
            binding?.editMacrosButton?.setBackgroundColor(it)
            binding?.titleInputText?.setCursorColor(requireContext(), it)
            binding?.notesInputText?.setCursorColor(requireContext(), it)

        }
    }


    private fun setData() {
        binding?.titleInputText?.setText(currentDay?.diet_plan_day ?: "")
        // Raw newlines are turned into `<br>` before parsing, because HTML parsing would otherwise
        // collapse them.
        binding?.notesInputText?.setText(Html.fromHtml(currentDay?.notes?.replace("\n","<br>") ?: ""))
        setTotalMacros()
        setMicroNutrients(currentDay)
        mealsAdapter = DietMacrosAdapter(itemClickListener = {
            mealItemClicked(it)

        })
        currentDay?.meals_list?.let {
            mealsAdapter?.updateItems(it)
        }
        binding?.mealsRecycler?.adapter = mealsAdapter


        // In TotalForDay mode the day is edited as one placeholder meal at index 0. The
        // placeholder keeps the `editMacrosButton`'s `mealItemClicked(0)` from finding no meal,
        // and the meal list is hidden.
        if(planType == KIODietPlanType.TotalForDay.value){
            if (currentDay?.meals_list.isNullOrEmpty()) {
                currentDay?.meals_list = arrayListOf(
                    KIODietMeal(
                        meal_title = ""
                    )
                )
            }
            binding?.mealsView?.visibility = View.GONE
            binding?.editMacrosButton?.visibility = View.VISIBLE
            binding?.editMacrosButton?.setOnClickListener {
                mealItemClicked(0)
            }
        }else{
            binding?.mealsView?.visibility = View.VISIBLE
            binding?.editMacrosButton?.visibility = View.GONE
        }
    }

    private fun mealItemClicked(position: Int) {
        // `get` throws if `position` is outside `meals_list`, so callers must pass an index that
        // exists.
        val selectedMeal = currentDay?.meals_list?.get(position)
        selectedMeal?.let { meal ->
            val bundle = Bundle()
            val gson = Gson()
            val jsonString = gson.toJson(meal)
            bundle.putString("meal", jsonString)
            bundle.putString("type", planType)
            bundle.putInt("position", position)
            // `destination` lets the returned result be matched back to this page.
            bundle.putInt("destination", pagePosition)

            // Full opens the full meal editor. MacrosOnly and TotalForDay share the macros-only
            // editor. Any other type navigates nowhere.
            if(planType == KIODietPlanType.Full.value){
                context?.let {
                    // The navigation actions start from the plan editor, so the activity's top nav
                    // controller is used rather than this fragment's `findNavController()`.
                    Extensions.getActivity(it)?.let { ax->
                        Extensions.topNavController(ax)?.let {nav->
                            Extensions.navigateTo(nav, R.id.action_editDietPlanFragment_to_editFullMealFragment,bundle, false)
                        }
                    }
                }

            }else if(planType == KIODietPlanType.MacrosOnly.value){
                context?.let {
                    Extensions.getActivity(it)?.let { ax->
                        Extensions.topNavController(ax)?.let {nav->
                            Extensions.navigateTo(nav, R.id.action_editDietPlanFragment_to_editMacrosOnlyMealFragment, bundle, false)
                        }
                    }
                }

            }else if(planType == KIODietPlanType.TotalForDay.value){
                context?.let {
                    Extensions.getActivity(it)?.let { ax->
                        Extensions.topNavController(ax)?.let {nav->
                            Extensions.navigateTo(nav, R.id.action_editDietPlanFragment_to_editMacrosOnlyMealFragment,bundle, false)
                        }
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // This refreshes the totals when returning from a meal editor.
        setTotalMacros()
    }

    private fun setTotalMacros() {
        val day = currentDay
        // `selected_meals` is pointed at the whole meal list before `refreshSelectedMacros`, whose
        // `selected_*` totals are then read.
        day?.selected_meals = day?.meals_list
        day?.refreshSelectedMacros()

        // A null day or a null total shows 0.
        val totalCalories = day?.selected_calories ?: 0
        val totalProtein = day?.selected_protein ?: 0
        val totalCarbs = day?.selected_carbs ?: 0
        val totalFat = day?.selected_fat ?: 0

        setTotalValues(totalCalories, totalProtein, totalCarbs, totalFat)
    }

    private fun setTotalValues(calories: Int?, protein: Int?, carbs: Int?, fat: Int?) {
        // This shows, for example, 1850 followed by the `kcal` string resource, with no separator
        // added.
        binding?.viewDietMacrosLayout?.caloriesValueText?.setText("${calories ?: 0}${getString(R.string.kcal)}")
        binding?.viewDietMacrosLayout?.proteinValueText?.setText("${protein ?: 0}${getString(R.string.g)}")
        binding?.viewDietMacrosLayout?.carbsValueText?.setText("${carbs ?: 0}${getString(R.string.g)}")
        binding?.viewDietMacrosLayout?.fatValueText?.setText("${fat ?: 0}${getString(R.string.g)}")
    }

    private fun setMicroNutrients(day: KIODietDay?) {
        // When the feature is disabled, the micronutrient view is left untouched, and the same
        // happens for every plan type except Full.
        if(!DataManager.shared.isMicroNutrientsEnabled()){
            return
        }
        if(planType == KIODietPlanType.Full.value){
            day?.let { nonNullDay ->
                binding?.viewDietMicros?.root?.visibility = View.VISIBLE
                val totalMicronutrients = nonNullDay.totalMicronutrients
                // The unit comes from the first food of the first meal, and it is set to null when
                // there are no meals or no foods.
                totalMicronutrients?.unit = nonNullDay.meals_list?.firstOrNull()?.foods()?.firstOrNull()?.micronutrientsUnit
                binding?.setMicroNutrients(totalMicronutrients)
            }
        }
    }

}

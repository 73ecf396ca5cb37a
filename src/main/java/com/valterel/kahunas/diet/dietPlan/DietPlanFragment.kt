/*
 * Shows the nutrition log for one selected date: date navigation, a diet-plan day picker, a
 * swipeable macro/micronutrient pager, the day's meal list, day and meal notes, and copying meals
 * between dates. Most state lives in the KIONutritionLogManager.shared singleton (selected date,
 * current plan, current day and log day), which the fragment reads and changes. onViewCreated
 * wires the views, then loadData shows a spinner and asks the view model to load the plan. The
 * view model's LiveData drives error dialogs, day selection and the nutrient pages.
 * refreshNutritionLog rebuilds the date label, nutrient data and meal adapter from the manager's
 * current log day.
 */
package com.valterel.kahunas.diet.dietPlan

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.BR
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.databinding.FragmentDietPlanBinding
import com.valterel.kahunas.diet.dietPlan.adapter.DietPlanMealAdapter
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showInfoMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogMeal
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DietPlanFragment : BaseFragment<FragmentDietPlanBinding>(DietPlanFragmentClosure) {
    
    /**
     * Assigned in onViewCreated, so code without a reference to the fragment can reach the live
     * instance, for example to call refreshNutritionLog.
     */
    companion object {
        var instance: DietPlanFragment? = null
    }

    /**
     * Mirrors the manager's selected date; the previous/next buttons and the date picker change it
     * and then push the result to setDate. It is set in initCalendar, which onViewCreated runs
     * before any click can arrive.
     */
    private lateinit var cal: Calendar
    /**
     * Captured in onAttach and used to build the meal adapter in setMealAdapter.
     */
    private lateinit var mContext: Context

    // View model scoped to this fragment
    private val viewModel: DietPlanViewModel by run {
        // The owner is created lazily, without synchronisation, and the same lazy instance is
        // handed to each of the three producers given to createViewModelLazy, so they all resolve
        // to one owner.
        val ownerProducer = DietPlanFragmentSpecialInlinedViewModelsDefaultClosure(this)
        val owner = lazy(LazyThreadSafetyMode.NONE, DietPlanFragmentSpecialInlinedViewModelsDefaultClosure2(ownerProducer))
        createViewModelLazy(
            DietPlanViewModel::class,
            DietPlanFragmentSpecialInlinedViewModelsDefaultClosure3(owner),
            DietPlanFragmentSpecialInlinedViewModelsDefaultClosure4(null, owner),
            DietPlanFragmentSpecialInlinedViewModelsDefaultClosure5(this, owner)
        )
    }
    
    /**
     * df gives the visible label, such as "Tue, Mar 4"; sdf keeps only day, month and year, so two
     * moments on the same day compare equal in updateDateUI.
     */
    private var df = SimpleDateFormat("EEE, MMM d")
    private var sdf = SimpleDateFormat("dd-MM-yyyy")

    lateinit var adapter: DietPlanMealAdapter

    /**
     * Index 0 holds the macronutrient binding variable and chart layout, and index 1 the
     * micronutrient ones; this matches the numbers returned by itemTypeIndex.
     */
    private val variableId: MutableList<Int> = mutableListOf(
        BR.macroNutrientsData,
        BR.microNutrientData
    )

    private val layoutResource: MutableList<Int> = mutableListOf(
        R.layout.diet_chart_view,
        R.layout.item_diet_plan_micro_nutrients
    )
    /**
     * Built when the fragment is constructed, bound to the layout in initUI, and filled by the
     * dietPlanNutrientsData observer.
     */
    private val nutrientDataAdapter =
        GeneralAdapter(
            variableId,
            layoutResource,
            DietPlanViewHolderData.DIFF_CALLBACK,
            DietPlanFragmentNutrientDataAdapterClosure(this)
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * The order matters: the nutrient adapter is bound before any data can arrive, and the
     * observers are registered before loadData starts the request, so its result is seen. The back
     * callback is tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = this
        initUI()
        initTargets()
        initCalendar()
        updateDateUI()
        initObservers()
        initListeners()
        initPageIndicator()
        loadData()
        backPress()
    }

    /**
     * The selected date and today are compared as "dd-MM-yyyy" strings, so any time on today's
     * date shows the "today" string; any other day shows the df form, such as "Tue, Mar 4".
     */
    private fun updateDateUI(){
        val text = df.format(KIONutritionLogManager.shared.selectedDate)

        val selectedDate = sdf.format(KIONutritionLogManager.shared.selectedDate)
        val dateToday = sdf.format(Date())
        if (dateToday == selectedDate){
            binding?.dateTextView?.text = resources.getString(R.string.today)
        }else{
            binding?.dateTextView?.text = text
        }
    }

    private fun initCalendar(){

        // Copies the manager's selected date so relative moves start from the day on screen.
        cal = Calendar.getInstance()
        cal.time = KIONutritionLogManager.shared.selectedDate
    }

    private fun initTargets(){
        // The "disableBack" argument hides the back button; with no arguments it stays visible.
        binding?.headerView?.backButton?.visibility = if(arguments?.getBoolean("disableBack", false) == true) View.GONE else View.VISIBLE

        binding?.headerView?.backButton?.setOnClickListener() {
            activity?.onBackPressed()
        }

        // Opens the current plan in the plan viewer. Only the id and title are put into a
        // KIODietPlan, which is sent as JSON. With no current plan id, a "No Plan added" alert is
        // shown.
        binding?.headerView?.imgolddietplan?.setOnClickListener() {

            KIONutritionLogManager.shared.currentDietPlan?.planId?.let {
                val plan = KIODietPlan(
                    dietplan_id = it, 
                    title = KIONutritionLogManager.shared.currentDietPlan?.title
                )
                val planString = Gson().toJson(plan)

                openPlan(planString, com.valterel.kahunas.uiUtils.Section.DietPlans)
            }?: run{
                showNoPlanMessage()
            }
        }

        // Moves one day back. This handler only changes cal and the manager; the label changes
        // when updateDateUI runs, as it does in refreshNutritionLog.
        binding?.prevDateButton?.setOnClickListener() {
            cal.add(Calendar.DATE, -1)
            val newDate = cal.time
            KIONutritionLogManager.shared.setDate(newDate)
        }

        // The picker opens on cal's date. Calendar and DatePickerDialog both count months from 0,
        // so the values pass straight through in both directions.
        binding?.dateTextView?.setOnClickListener() {
            context?.let{ context ->
                context.getActivity()?.let { activity ->
                    val datePicker: DatePickerDialog.OnDateSetListener =
                        DatePickerDialog.OnDateSetListener { _, y, m, d ->
                            cal.set(y, m, d)

                            val newDate = cal.time
                            KIONutritionLogManager.shared.setDate(newDate)
                        }
                    DatePickerDialog(
                        activity, datePicker,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
        }

        binding?.nextDateButton?.setOnClickListener() {
            cal.add(Calendar.DATE, 1)
            val newDate = cal.time
            KIONutritionLogManager.shared.setDate(newDate)
        }

        // Each plan day becomes a menu item whose id and order equal its index in diet_days, so
        // the third day gets id 2. A day with no name shows an empty title.
        binding?.daysTextView?.setOnClickListener {
            val popup = PopupMenu(context, it)

            val plan = KIONutritionLogManager.shared.currentDietPlan
            
            val days = plan?.diet_days ?: emptyList()
            
            for (i in days.indices) {
                val dayName = plan?.diet_days?.get(i)?.diet_plan_day ?: ""
                popup.menu.add(Menu.NONE, i, i, dayName)
            }

            // The item id is used as the day index; the label is then read back from the manager's
            // currentDay rather than from the menu item.
            popup.setOnMenuItemClickListener { item ->
                val index = item.itemId
                KIONutritionLogManager.shared.currentDayChanged(index)

                val tv = binding?.daysTextView
                tv?.text = KIONutritionLogManager.shared.currentDay?.diet_plan_day
                true
            }
            popup.show()
        }

        binding?.tvAddMeal?.setOnClickListener(){
            addMealData()
        }

        binding?.dayNotesButton?.setOnClickListener(){
            editDayNotes()

        }

    }
    
    /**
     * Rebuilds the screen from the manager's current log day and creates a new meal adapter on
     * each call. The manager reports completion as a string, and only "1" counts as completed.
     * That hides the day options and the complete button; otherwise the click listener is set
     * again, replacing the previous one.
     */
    fun refreshNutritionLog(){
        updateDateUI()
        val data = KIONutritionLogManager.shared.currentLogDay
        viewModel.prepareViewHolderData(data)

        val tv = binding?.daysTextView
        tv?.text = KIONutritionLogManager.shared.currentDay?.diet_plan_day
        
        setMealAdapter()
        
        if (KIONutritionLogManager.shared.currentLogDay?.isDayCompleted() == "1"){
            binding?.dayOptionsView?.visibility = View.GONE
            binding?.completeDayButton?.visibility = View.GONE

        }else{
            binding?.dayOptionsView?.visibility = View.VISIBLE
            binding?.completeDayButton?.visibility = View.VISIBLE
            binding?.completeDayButton?.setOnClickListener(){
                KIONutritionLogManager.shared.currentLogDay?.completeDay(
                    DietPlanFragmentRefreshNutritionLogClosure1x1(this)
                )
            }
        }
    }


    /**
     * Every error event clears the spinner started by loadData before choosing a dialog.
     */
    private fun initObservers() {
        viewModel.dietPlanError.observe(viewLifecycleOwner, DietPlanFragmentSamAndroidxLifecycleObserverClosure0 { events: DietPlanViewModel.ErrorEvents? ->
            showProgress(false)
            handleErrorEvent(events!!)
        })

        // A true value reloads the manager's data and then updates the day label; false is
        // ignored.
        viewModel.dietPlanLoaded.observe(viewLifecycleOwner, DietPlanFragmentSamAndroidxLifecycleObserverClosure0 { loaded: Boolean? ->
            if (loaded!!){
                KIONutritionLogManager.shared.reloadData()
                setDays()
            }
        })

        // The pager gets one indicator dot per page. Delivering this data ends the loading
        // spinner.
        viewModel.dietPlanNutrientsData.observe(viewLifecycleOwner, DietPlanFragmentSamAndroidxLifecycleObserverClosure0 { data: ArrayList<DietPlanViewHolderData> ->
            binding?.pageIndicator?.setDotCount(data.size)
            nutrientDataAdapter.submitList(data)
            showProgress(false)
        })
    }
    
    private fun initListeners() {
        // Once a swipe settles, the pager adapter is refreshed and relaid out, so the page that
        // comes to rest is redrawn.
        binding?.nutrientsDetailsRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    binding?.nutrientsDetailsRecyclerview?.adapter?.notifyDataSetChanged()
                    binding?.nutrientsDetailsRecyclerview?.requestLayout()
                }
            }
        })
    }

    /**
     * Called from onViewCreated and from the Retry button. The spinner is turned off by the error
     * observer or the nutrients observer.
     */
    fun loadData() {
        showProgress(true)
        viewModel.loadDietPlan()
    }

    /**
     * The dialog fills the screen and cannot be cancelled by Back or by touching outside it, so
     * the close icon is the way out. Dismissing it writes the text into the current log day's
     * notes and calls saveData; an emptied field saves an empty string.
     */
    private fun editDayNotes(){
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.note_popup)

        val imgclose: ImageView = dialog.findViewById(R.id.imgclose)
        val edt_note: EditText = dialog.findViewById(R.id.edit_note)

        edt_note.setText(KIONutritionLogManager.shared.currentLogDay?.notes ?: "")
        imgclose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            val note = edt_note.getText().toString()
            KIONutritionLogManager.shared.currentLogDay?.notes = note
            KIONutritionLogManager.shared.saveData()
        }

        dialog.show()
        val window: Window? = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Shown when the header plan icon is tapped and there is no current plan id; Ok only closes
     * the alert.
     */
    private fun showNoPlanMessage(){
        activity?.let {
            it.showAlert(
                message = "No Plan added",
                positiveTitle = "Ok",
                positiveCallback = { _, _ -> }
            )
        }
    }

    /**
     * The viewer receives the section as a serializable value under "plansSection" and the JSON
     * plan under "plan", and is opened on the top-level navigation controller.
     */
    private fun openPlan(planString: String, type: Section) {
        val bundle = Bundle()
        bundle.putSerializable("plansSection", type)
        bundle.putString("plan", planString)
        context?.let {
            it.getActivity()?.let { activity ->
                activity.topNavController()?.navigateTo(R.id.viewPlanContainerFragment, bundle)
            }
        }
    }
    
    /**
     * Same dialog pattern as editDayNotes, but the text goes to the meal at position in the
     * current log day. position must be a valid index into that meal list.
     */
    fun addNote(context: Context, note: String?, position: Int){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.note_popup)

        val imgclose: ImageView = dialog.findViewById(R.id.imgclose)
        val edt_note: EditText = dialog.findViewById(R.id.edit_note)

        edt_note.setText(note)
        imgclose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            val note = edt_note.getText().toString()

            val currentDayNotes = KIONutritionLogManager.shared.currentLogDay?.meals
            // The meal is null when there is no current log day or it has no meal list; the note
            // is then dropped, though saveData still runs.
            val meal = if(KIONutritionLogManager.shared.currentLogDay != null && currentDayNotes != null) currentDayNotes[position] else null

            meal?.notes = note

            KIONutritionLogManager.shared.saveData()
        }

        dialog.show()
        val window: Window? = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Hides the header plan icon when the view goes away; initUI shows it again on the next view.
     */
    override fun onDestroyView() {
        binding?.headerView?.imgolddietplan?.visibility = View.GONE
        super.onDestroyView()
    }

    private fun initUI() {
        binding?.headerView?.imgolddietplan?.visibility = View.VISIBLE

        binding?.setAdapter(nutrientDataAdapter)
        setTheme()
        binding?.headerView?.titleTextView?.text = getString(R.string.nutrition_log)
    }

    /**
     * The new meal is reported at the last index: with 3 meals after the add it notifies position
     * 2. A null meal list falls back to 1, giving position 0. adapter is first set by
     * refreshNutritionLog.
     */
    private fun addMealData(){
        KIONutritionLogManager.shared.currentLogDay?.addMeal()
        adapter.notifyItemInserted((KIONutritionLogManager.shared.currentLogDay?.meals?.size ?: 1) - 1)
    }

    /**
     * The day label is shown only when the current plan has at least one diet day.
     */
    private fun setDays() {
        val days = KIONutritionLogManager.shared.currentDietPlan?.diet_days
        if (days?.isNotEmpty() == true) {
            binding?.daysTextView?.visibility = View.VISIBLE
            binding?.daysTextView?.text = KIONutritionLogManager.shared.currentDay?.diet_plan_day
        } else {
            binding?.daysTextView?.visibility = View.GONE
        }
    }

    /**
     * The enabled callback replaces default Back handling with navigateUp while the view exists.
     * Registration errors are only printed.
     */
    private fun backPress() {
        try {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The fragment is passed to the adapter with the meals, or an empty list when there is no log
     * day.
     */
    private fun setMealAdapter() {
        adapter = DietPlanMealAdapter(mContext, this, KIONutritionLogManager.shared.currentLogDay?.meals ?: arrayListOf())
        val recycler = binding?.dietMealsRecycler
        recycler?.adapter = adapter
    }

    /**
     * The chosen meal index goes to the food search screen as "selectedMealPosition".
     */
    fun addFood(position: Int){
        val bundle = Bundle()
        bundle.putInt("selectedMealPosition", position)

        context?.let {
            it.getActivity()?.let { activity ->
                activity.topNavController()?.navigateTo(R.id.searchFoodFragment, bundle)
            }
        }
    }

    /**
     * The food goes to the update screen as JSON, along with its meal and food indexes.
     */
    fun updateFood(food: KIODietFood, mealPosition: Int, foodPosition: Int){
        val bundle = Bundle()
        bundle.putInt("mealPosition", mealPosition)
        bundle.putInt("foodPosition", foodPosition)
        bundle.putString("food", Gson().toJson(food))
        context?.let {
            it.getActivity()?.let { activity ->
                activity.topNavController()?.navigateTo(R.id.updateFoodFragment, bundle)
            }
        }

    }

    /**
     * The picker opens on the day shown. The chosen day is formatted as "yyyy-MM-dd", so the 5th
     * of month index 2 becomes "...-03-05". Logged data for that date is then loaded, with a
     * callback that carries the meal and food positions and the copy direction.
     */
    fun openCopyDatePopUp(positionMeal: Int, positionFood: Int?, copyStatus: String){
        context?.let {
            it.getActivity()?.let { activity ->
                val datePicker: DatePickerDialog.OnDateSetListener =
                    DatePickerDialog.OnDateSetListener { _, y, m, d ->
                        val selected = Calendar.getInstance()
                        selected.set(y, m, d)
                        val date = SimpleDateFormat("yyyy-MM-dd").format(selected.time)
                        KIONutritionLogManager.shared.loadLoggedData(
                            date,
                            DietPlanFragmentOpenCopyDatePopUpClosure1x1x1(this, positionMeal, positionFood, date, copyStatus)
                        )
                    }
                DatePickerDialog(
                    activity, datePicker,
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }


    }

    /**
     * copyStatus "to" copies from the current day into the picked date; any other value copies
     * from the picked date into the current day. An unsaved date gets a new empty
     * KIONutritionLogDay.
     */
    internal fun openCopyMealPopUp(positionMeal: Int, positionFood: Int?, date: String, copyStatus: String){
        val mealTitles = ArrayList<KIONutritionLogMeal>()
        val addTitle = "+ Add Meal"

        val currentDay = KIONutritionLogManager.shared.currentLogDay
        val selectedDay = KIONutritionLogManager.shared.getSavedDay(date)
        val day = selectedDay ?: KIONutritionLogDay(date = date)

        // For "to", meals not yet completed are offered, plus a "+ Add Meal" entry, so this list
        // is never empty. For the other direction, only meals that contain food are offered.
        if (copyStatus == "to"){
            day.meals?. let {
                for (meal in it) {
                    if (meal.completed != "1") {
                        mealTitles.add(meal)
                    }
                }
            }
            val addMeal = KIONutritionLogMeal(title = addTitle)
            mealTitles.add(addMeal)

        }else {
            day.meals?. let {
                for (meal in it){
                    if (!meal.foodMeal.isNullOrEmpty()) mealTitles.add(meal)
                }
            }
        }

        if (mealTitles.isNotEmpty()){
            val builder = AlertDialog.Builder(getContext())
            builder.setTitle("Copy $copyStatus meal")
            
            // Titles are shown in list order, so a tapped position indexes mealTitles directly; a
            // null title shows as an empty row.
            val meals = mealTitles.map { it.title ?: "" }.toTypedArray()
            
            builder.setItems(meals) { di, position ->
                if (copyStatus == "from"){
                    // A given positionFood narrows the copy to that single food from the chosen
                    // meal; otherwise the whole food list is copied into the current day at
                    // positionMeal.
                    var foodMeal = mealTitles[position].foodMeal
                    if (positionFood != null && foodMeal != null) {
                        val food = foodMeal[positionFood]
                        if (food != null) {
                            foodMeal = arrayListOf(food)
                        }
                    }
                    KIONutritionLogManager.shared.copyMeal(foodMeal, currentDay, positionMeal)
                }else {
                    // The target is the chosen meal's index in the picked day. max clamps a
                    // not-found -1 to 0. The add entry targets the slot after the last meal, so a
                    // day with 2 meals gets index 2.
                    var targetPosition = Integer.max(0, day.meals?.indexOf(mealTitles[position]) ?: 0)
                    // The extra "+ Add Meal" entry appends after the existing meals
                    if (meals[position] == addTitle) {
                        targetPosition = day.meals?.size ?: 0
                    }
                    // The source is the current day's meal at positionMeal, narrowed to one food
                    // when positionFood is given.
                    var foodMeal = currentDay?.meals?.get(positionMeal)?.foodMeal
                    if (positionFood != null && foodMeal != null) {
                        val food = foodMeal[positionFood]
                        if (food != null) {
                            foodMeal = arrayListOf(food)
                        }
                    }
                    KIONutritionLogManager.shared.copyMeal(foodMeal, day, targetPosition)
                }
                di.dismiss()

            }
            val dialog = builder.create()
            dialog.show()
        }else{
            activity?.let {
                it.showInfoMessage(message = "Selected day is empty")
            }
        }
    }



    /**
     * Tints the complete button, header icons, date arrows and text with the accent color; with no
     * accent color the layout's defaults stay.
     */
    fun setTheme(){
        val theme = KIOThemeManager.shared.accentColor()
        
        theme?.let{ themeColor ->
            val safeThemeColor = themeColor

            binding?.completeDayButton?.setBackgroundColor(safeThemeColor)
            binding?.headerView?.backButton?.setImageTintList(ColorStateList.valueOf(safeThemeColor))
            binding?.dayNotesButton?.setImageTintList(ColorStateList.valueOf(safeThemeColor))

            binding?.headerView?.imgolddietplan?.imageTintList =
                ColorStateList.valueOf(safeThemeColor)
            binding?.nextMonthImage?.imageTintList =
                ColorStateList.valueOf(safeThemeColor)
            binding?.prevMonthImage?.imageTintList =
                ColorStateList.valueOf(safeThemeColor)


            binding?.daysTextView?.setTextColor(ColorStateList.valueOf(safeThemeColor))
            binding?.tvAddMeal?.setTextColor(ColorStateList.valueOf(safeThemeColor))

        }
    }

    /**
     * The when has no else branch, so these two are the only subtypes; null maps to -1.
     */
    internal fun itemTypeIndex(item: DietPlanViewHolderData?): Int {
        return when (item) {
            null -> -1
            is DietPlanViewHolderData.MacroNutrientData -> 0
            is DietPlanViewHolderData.MicroNutrientData -> 1
        }
    }

    /**
     * The pager indicator appears only when the user's show_micronutrients is 1. Unselected dots
     * use the accent color at alpha 20 of 255, and the selected dot uses it fully opaque.
     */
    private fun initPageIndicator(){
        if (DataManager.shared.currentUser?.show_micronutrients == 1) {
            binding?.pageIndicator?.attachToRecyclerView(binding?.nutrientsDetailsRecyclerview)
            binding?.pageIndicator?.dotRadius = 17
            
            val color = KIOThemeManager.shared.accentColor()
            color?.let{ themeColor ->
                val safeAccentColor = themeColor

                binding?.pageIndicator?.dotColor = ColorUtils.setAlphaComponent(safeAccentColor, 20)
                binding?.pageIndicator?.selectedDotColor = safeAccentColor
            }
        } else {
            binding?.pageIndicator?.visibility = View.GONE
        }

    }

    /**
     * Handle Error
     */
    private fun handleErrorEvent(errorEvent: DietPlanViewModel.ErrorEvents) {
        // ErrorGettingPlanDetails and NoPlanFound show the same message; any other event gets no
        // dialog.
        if (errorEvent == DietPlanViewModel.ErrorEvents.ErrorGettingPlanDetails) {
            showErrorDialog(R.string.error_getting_plan_details)
        } else if (errorEvent == DietPlanViewModel.ErrorEvents.ErrorNoDaysFound) {
            showErrorDialog(R.string.no_diet_days_are_found)
        } else if (errorEvent == DietPlanViewModel.ErrorEvents.NoPlanFound) {
            showErrorDialog(R.string.error_getting_plan_details)
        }
    }

    /**
     * Retry closes the alert and runs loadData again; Cancel closes it and pops this screen off
     * the back stack.
     */
    private fun showErrorDialog(message: Int) {
        context?.let {
            it.getActivity()?.let { activity ->
                activity.showAlert(
                    title = getString(R.string.error),
                    message = getString(message),
                    positiveTitle = getString(R.string.retry),
                    positiveCallback = { di, _ ->
                        di.dismiss()
                        loadData()
                    },
                    negativeTitle = getString(R.string.cancel),
                    negativeCallback = { di, _ ->
                        di.dismiss()
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }
}

/*
 * Shows a coach the nutrition days a client logged over a date range, seven days back from today
 * by default, and lets the coach open one day's meals in a full-height bottom sheet and go on to a
 * food's details. The client comes in as a JSON "user" argument; its uuid and the two calendars'
 * times go to viewModel.loadData, and the fragment redraws when loggedDaysList or
 * errorEventsLiveData change. Each date pick changes one calendar and its label, then reloads. A
 * horizontal scroll of the title row, or of any row through the adapter callback, is copied to all
 * visible rows and to the titles so the columns line up.
 */
package com.valterel.kahunas.coach.diet

import android.app.Activity
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.CoachDietBottomsheetBinding
import com.valterel.kahunas.databinding.FragmentCoachDietPlanBinding
import com.valterel.kahunas.diet.dietPlan.adapter.DietPlanMealAdapter
import com.valterel.kahunas.dtos.nutrition.ViewFoodDetailsData
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import androidx.constraintlayout.widget.ConstraintLayout
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class CoachDietPlanFragment : BaseFragment<FragmentCoachDietPlanBinding>(CoachDietPlanFragmentClosure) {

    /**
     * Range ends passed to loadData. Both are lateinit and set only in initCalendars, so that call
     * must come before the date click handlers or fetchData touch them.
     */
    private lateinit var calStart: Calendar
    private lateinit var calEnd: Calendar
    /**
     * Label format: day without a leading zero, short month name in the device locale, four-digit
     * year.
     */
    val sdf = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    /**
     * Built on first access, without locking, so it must only be read from the main thread.
     */
    private val viewModel: CoachDietPlanViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CoachDietPlanFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            CoachDietPlanFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            null
        )
    )
    /**
     * Bound to the bottom sheet embedded in the fragment layout and kept hidden; openBottomSheet
     * shows a separate dialog instead.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Null until setupRecyclerView runs; the list observer uses a safe call, so an update that
     * comes before then is not shown.
     */
    private var adapter: CoachDietPlanMealAdapter? = null
    /**
     * Stays null without a "user" argument; loadData then gets a null uuid and openPlan passes the
     * JSON text "null".
     */
    var currentUser: KIOUser? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("user")?.let { currentUserString ->
            val gson = Gson()
            val user = gson.fromJson(currentUserString, KIOUser::class.java)
            currentUser = user
        }
        initUI()
        initCalendars()
        initBottomSheet()
        initTargets()
        initObservers()
        initListeners()
        setupRecyclerView()
        // Runs after the calendars, observers and adapter exist, so the first result has somewhere
        // to go.
        fetchData()
        updateMicrosTitleVisibility()
        backPress()
    }

    private fun initUI() {
        setTheme()
        binding?.let { safeBinding ->
            safeBinding.headerView.titleTextView.text = getString(R.string.nutrition_log)
            // The old-plan icon is shown only when a "plan" argument exists, because its click
            // handler reads that argument.
            if (arguments?.containsKey("plan") == true) {
                safeBinding.headerView.imgolddietplan.visibility = View.VISIBLE
            }
        }
    }

    private fun initCalendars() {
        calStart = Calendar.getInstance()
        calEnd = Calendar.getInstance()
        calEnd.time = Date()
        calStart.time = Date()
        // Start is seven days before now with the same time of day; end is now.
        calStart.add(Calendar.DAY_OF_YEAR, -7);

        binding?.let { safeBinding ->
            safeBinding.tvfromdate.text = sdf.format(calStart.time)
            safeBinding.tvtodate.text = sdf.format(calEnd.time);
        }
    }

    private fun initBottomSheet() {
        binding?.coachDietBottomsheetLayout?.bottomSheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(
                it
            )
        }
        // Made hideable before the state is set so the hidden state is accepted.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initTargets() {
        binding?.let { safeBinding ->
            safeBinding.headerView.backButton.setOnClickListener {
                // Goes through the activity's back handling, which reaches the callback registered
                // in backPress.
                activity?.onBackPressed()
            }
            safeBinding.tvfromdate.setOnClickListener {
                val context = this.context ?: return@setOnClickListener
                val currentActivity = context.getActivity() ?: return@setOnClickListener
                val dateSetListener =
                    DatePickerDialog.OnDateSetListener { view, year, month, day ->
                        calStart[year, month] = day
                        binding?.tvfromdate?.text = sdf.format(calStart.time)
                        fetchData()
                    }
                // Opens on the date calStart holds now, so a second pick starts from the first
                // one.
                DatePickerDialog(
                    currentActivity, dateSetListener,
                    calStart[Calendar.YEAR],
                    calStart[Calendar.MONTH],
                    calStart[Calendar.DAY_OF_MONTH]
                ).show()
            }
            safeBinding.tvtodate.setOnClickListener {
                val context = this.context ?: return@setOnClickListener
                val currentActivity = context.getActivity() ?: return@setOnClickListener
                val dateSetListener =
                    DatePickerDialog.OnDateSetListener { view, year, month, day ->
                        calEnd[year, month] = day
                        binding?.tvtodate?.text = sdf.format(calEnd.time)
                        fetchData()
                    }
                DatePickerDialog(
                    currentActivity, dateSetListener,
                    calEnd[Calendar.YEAR],
                    calEnd[Calendar.MONTH],
                    calEnd[Calendar.DAY_OF_MONTH]
                ).show()
            }
            safeBinding.headerView.imgolddietplan.setOnClickListener { view ->
                arguments?.let {
                    val jsonPlan = it.getString("plan") ?: return@let
                    // Parsing into KIODietPlan and writing it back with Gson passes on only the
                    // fields that class declares.
                    val plan = Gson().fromJson(jsonPlan, KIODietPlan::class.java)
                    val jsonString = Gson().toJson(plan)
                    openPlan(jsonString)
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.loggedDaysList.observe(
            viewLifecycleOwner,
            CoachDietPlanFragmentSamAndroidxLifecycleObserverClosure0 { loggedDaysList: ArrayList<KIONutritionLogDay> ->
                showProgress(false)
                adapter?.submitList(loggedDaysList)
                // An empty result hides the week column titles and shows the not-found view
                // instead of a blank list.
                if (loggedDaysList.isEmpty()) {
                    binding?.weekTitles?.visibility = View.GONE;
                    binding?.notFoundView?.visibility = View.VISIBLE
                } else {
                    binding?.weekTitles?.visibility = View.VISIBLE;
                    binding?.notFoundView?.visibility = View.GONE
                }
            })

        viewModel.errorEventsLiveData.observe(
            viewLifecycleOwner,
            CoachDietPlanFragmentSamAndroidxLifecycleObserverClosure0 { sharedEvents: CoachDietPlanViewModel.ErrorEvents? ->
                when (sharedEvents) {
                    is CoachDietPlanViewModel.ErrorEvents.ParsingError -> showErrorDialog(
                        getString(
                            sharedEvents.message
                        )
                    )

                    is CoachDietPlanViewModel.ErrorEvents.ResponseError -> {
                        val message = sharedEvents.message ?: getString(R.string.nutrition_parsing_error)
                        showErrorDialog(message)
                    }
                    null -> {}
                }
            })
    }

    private fun initListeners() {
        binding?.let { safeBinding ->
            safeBinding.titlesScrollview.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                syncItemsScrollview(scrollX)
            }
        }
    }

    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val context = this@CoachDietPlanFragment.context
                        ?: return
                    val currentActivity = context.getActivity()
                        ?: return
                    val navController = currentActivity.topNavController()
                    navController?.navigateUp()
                }
            })
    }

    private fun setupRecyclerView() {
        // Starts empty; the observer fills it. Tapping a row opens that day's sheet, and scrolling
        // a row moves all the others.
        adapter = CoachDietPlanMealAdapter(
            ArrayList(),
            itemSelectedCallback = { item -> openBottomSheet(item) },
            itemScrollCallback = { item -> syncItemsScrollview(item) }
        )
        binding?.dietMealsCoachrecycler?.adapter = adapter
    }

    private fun fetchData() {
        showProgress(true)
        viewModel.loadData(
            calStart.time, calEnd.time,
            currentUser?.uuid
        )
    }

    /**
     * Builds a new dialog and binding on every tap; nothing is kept between openings.
     */
    fun openBottomSheet(item: KIONutritionLogDay) {
        val bottomSheetDialog = context?.let {
            BottomSheetDialog(
                it,
                R.style.AppBottomSheetDialogTheme
            )
        }
        // Resizing waits until the dialog is shown because the sheet container does not exist
        // before then.
        bottomSheetDialog?.setOnShowListener { dialog ->
            setupFullHeight(dialog as BottomSheetDialog)
        }
        val bottomSheetBinding = CoachDietBottomsheetBinding.inflate(
            LayoutInflater.from(
                context
            )
        )

        bottomSheetDialog?.setContentView(bottomSheetBinding.root)
        bottomSheetDialog?.setCancelable(false)
        bottomSheetDialog?.setCanceledOnTouchOutside(true)
        bottomSheetDialog?.show()

        // The close button dismisses the same dialog instance captured above.
        bottomSheetBinding.imgclose.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }

        // If parsing fails, the raw item.date text is kept as the heading. On success a
        // "yyyy-MM-dd" value becomes the weekday name, day number and short month.
        var dateString = item.date
        try {
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            dateString =
                DateTime.parse(item.date, formatter).withZone(DateTimeZone.getDefault())
                    .toString("EEEE, d MMM")
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // The plan day name is added after " - " only when it is non-empty.
        item.dietPlanDay?.let {
            if (it.isNotEmpty()) {
                dateString = "$dateString - $it"
            }
        }

        bottomSheetBinding.tvdate.text = dateString

        // Null meals give an empty list, so the sheet still opens with no rows.
        val diets = item.meals ?: ArrayList()
        val slowDialogAdapter = DietPlanMealAdapter(
            requireContext(),
            null,
            diets,
            true,
            CoachDietPlanFragmentOpenBottomSheetAdapterClosure(bottomSheetDialog, this)
        )
        bottomSheetBinding.dietMealsRecycler.adapter = slowDialogAdapter

        // Notes show only when non-empty; otherwise the view is removed from the layout.
        if (!item.notes.isNullOrEmpty()) {
            bottomSheetBinding.notesTextView.visibility = View.VISIBLE
            bottomSheetBinding.notesTextView.text = item.notes ?: ""
        } else {
            bottomSheetBinding.notesTextView.visibility = View.GONE
        }
    }

    /**
     * Shows the failure message when food is null or no nav controller is reached. navigate
     * returns Unit, so navigated is non-null only when the call actually ran.
     */
    internal fun navigateToFoodDetailsFragment(food: KIODietFood?) {
        if (food != null) {
            val foodDetail = ViewFoodDetailsData(
                name = food.name,
                calories = food.calories,
                protien = food.protein,
                carbs = food.carbohydrate,
                fat = food.fat,
                microNutrient = food.calculateMicrosForFood(),
                serving_description = food.serving_description,
                amount = food.weight ?: food.number_of_units ?: food.default_number_of_units
            )
            val arg = Bundle().apply {
                putParcelable("foodDetails", foodDetail)
            }
            val navigated = context?.getActivity()?.topNavController()
                ?.navigate(R.id.viewFoodDetailsFragment, arg)
            if (navigated != null) {
                return
            }
        }
        showErrorDialog()
    }

    private fun openPlan(planString: String) {
        val bundle = Bundle().apply {
            // The user goes back out as JSON so the plan screen sees the same client.
            putSerializable("plansSection", Section.DietPlans)
            putString("plan", planString)
            putString("user", Gson().toJson(currentUser))

        }
        val context = this.context ?: return
        val currentActivity = context.getActivity() ?: return
        currentActivity.topNavController()?.navigateTo(
            R.id.action_CoachDietPlanFragment_to_viewPlanContainerFragment,
            bundle
        )
    }

    override fun onDestroyView() {
        // Hides the icon so the header does not keep it if this view is built again without a
        // "plan" argument.
        binding?.headerView?.imgolddietplan?.visibility = View.GONE
        super.onDestroyView()
    }

    private fun setTheme() {
        // With no accent colour the default tints are left as they are.
        val color = KIOThemeManager.shared.accentColor() ?: return
        binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(color)
        binding?.headerView?.imgolddietplan?.imageTintList = ColorStateList.valueOf(color)
        binding?.headerView?.imgolddietplan?.imageTintList = ColorStateList.valueOf(color)
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The Material bottom sheet container inside the dialog; when it is absent nothing is
        // resized.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            val windowHeight = getWindowHeight()
            if (layoutParams != null) {
                // Height is set to the full window height, then the state is set to expanded so it
                // opens at that height and not at its peek height.
                layoutParams.height = windowHeight
            }
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If context is null the metrics stay at their defaults and the method returns 0.
        val context = this@CoachDietPlanFragment.context as Activity?
        context?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Fixed food-details message used by navigateToFoodDetailsFragment.
     */
    private fun showErrorDialog() {
        val context = this.context ?: return
        val currentActivity = context.getActivity() ?: return
        currentActivity.showFailureMessage(
            getString(R.string.unable_to_get_food_details)
        )
    }

    private fun updateMicrosTitleVisibility() {
        // One flag controls all seven micronutrient column titles together.
        val microsVisibility = if (DataManager.shared.isMicroNutrientsEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding?.let { safeBinding ->
            safeBinding.run {
                fiberTitle.visibility = microsVisibility
                sugarTitle.visibility = microsVisibility
                saltTitle.visibility = microsVisibility
                polyolsTitle.visibility = microsVisibility
                polyunsaturatedTitle.visibility = microsVisibility
                monounsaturatedTitle.visibility = microsVisibility
                saturatedTitle.visibility = microsVisibility
            }
        }
    }

    private fun showErrorDialog(message: String) {
        val context = this.context ?: return
        val currentActivity = context.getActivity() ?: return
        currentActivity.showFailureMessage(message)
    }

    // Scrolls every visible row to the same horizontal offset, then the title row.
    private fun syncItemsScrollview(value: Int) {
        try {
            // Only rows laid out on screen are moved. With no visible rows both positions are -1,
            // the lookup finds no view, and nothing scrolls.
            val linearLayoutManager = binding?.dietMealsCoachrecycler?.layoutManager!!
            val firstVisible =
                (linearLayoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
            // With rows 3 to 7 visible, five row scroll views move to the value.
            for (x in firstVisible..lastVisible) {
                val view = linearLayoutManager.findViewByPosition(x)
                val scrollView: HorizontalScrollView? = view?.findViewById(R.id.item_scrollview)
                scrollView?.scrollTo(value, 0)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // When the call came from the title row itself, this scrolls it to the offset it already
        // has.
        syncTitlesScrollview(value)
    }

    private fun syncTitlesScrollview(value: Int) {
        binding?.let { safeBinding ->
            safeBinding.titlesScrollview.scrollTo(value, 0)
        }
    }
}

/*
 * Lets the user search foods on the server, browse cached recent foods and their own foods in
 * three tabs, and add the chosen foods to a meal of the current log day. onViewCreated reads the
 * arguments, builds the tabs and the adapter, wires the listeners and fills the recent and
 * own-food lists from cache. A text change, an IME search, the clear button or a tab change
 * reaches reloadData, which runs the loader for the selected tab. Each loader writes one of the
 * three list fields and then calls updateItems, which reads the selected tab's list through
 * getItems and pushes it to the adapter. DataManager.useOldAPINutrition and isEditRequest together
 * decide whether taps go to the add flow or the edit flow.
 */
package com.valterel.kahunas.diet.search

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentSearchFoodBinding
import com.valterel.kahunas.diet.adapter.DietMacrosAdapter
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietMacrosItem
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogMeal
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.SwipeHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

class SearchFoodFragment :
    BaseFragment<FragmentSearchFoodBinding>(SearchFoodFragmentClosure),
    TabLayout.OnTabSelectedListener,
    DietMacrosAdapter.AdapterSelectionModeListener {

    var tabLayout: TabLayout? = null
    var adapter: DietMacrosAdapter? = null

    /**
     * Set from the arguments with a default of 0, so it stays null only when the fragment has no
     * arguments; most readers fall back to 0.
     */
    var selectedMealPosition: Int? = null
    /**
     * Filled by onRequestSelectionDone and read by the add-selected button.
     */
    var selectFoodItemsList: List<KIODietMacrosItem>? = null

    /**
     * Stays false unless the arguments carry the isEditRequest key.
     */
    var isEditRequest: Boolean? = false

    /**
     * One list per tab: All, Recent and My Food. A null list means that tab has nothing loaded
     * yet.
     */
    var foodsRecentArray: ArrayList<KIODietFood>? = null
    var foodsArray: ArrayList<KIODietFood>? = null
    var foodsMyArray: ArrayList<KIODietFood>? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. checkCamera launches it when the camera permission is missing.
     */
    private val permissionsResultCallback =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openScanner()
            } else {
                Toast.makeText(
                    context,
                    "Please grant camera permission to use the Scanner",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the adapter and the listeners are built, because their click handlers check
        // isEditRequest and selectedMealPosition when they run.
        arguments?.apply {
            selectedMealPosition = this.getInt("selectedMealPosition", 0)
            if (this.containsKey("isEditRequest"))
                isEditRequest = this.getBoolean("isEditRequest")
        }

        // The tabs must exist before updateItems runs, because getItems maps the selected tab
        // position to a list. The first tab added becomes the selected one, so the screen opens on
        // All.
        tabLayout = binding?.tablayoutfood
        tabLayout?.addTab(tabLayout!!.newTab().setText("All"))
        tabLayout?.addTab(tabLayout!!.newTab().setText("Recent"))
        tabLayout?.addTab(tabLayout!!.newTab().setText("My Food"))

        // The index passed to the lambda is a position in the selected tab's list, which is why
        // both branches resolve it through getItems.
        adapter = DietMacrosAdapter(KIONutritionLogManager.shared.currentDietPlan?.settings) { index ->
            if (DataManager.useOldAPINutrition) {
                // Use the old API flow here
                navigateToClientOpenFood(index)
            } else {
                // Use the new API flow here
                if (isEditRequest == true) {
                    // If isEditRequest is true, navigate to openFoodEdit
                    openFoodEdit(getItems()?.get(index))
                } else {
                    // If isEditRequest is false, navigate to navigateToClientOpenFood
                    navigateToClientOpenFood(index)
                }
            }
        }

        updateItems()
        binding?.foodsRecyclerView?.adapter = adapter

        // If the swipe helper throws, the stack trace is printed and the list still works without
        // swipe actions.
        try {
            binding?.foodsRecyclerView?.setupSwipeHelper()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter?.setSelectionModeListener(this)
        binding?.foodsRecyclerView?.adapter = adapter

        setTheme()
        setupSearch()

        initTargets()
        initHandlers()

        loadCachedRecent()
        loadCachedMyFoods()

        // With an empty search box this only reloads the recent cache and refreshes the view. The
        // All tab stays selected, so its empty or null list decides what is shown.
        loadRecentFoods()

        updateMacroVisibility()
        backPress()
    }

    /**
     * Sends the food to the edit screen as JSON. With a null food the edit screen gets no food
     * key, which is the create path used by the create button. destination is -1 only when the
     * fragment has no arguments; when arguments exist but lack the key, getInt gives 0.
     */
    private fun openFoodEdit(food: KIODietFood?) {
        val arg = Bundle()

        if (food != null) {
            arg.putString("food", Gson().toJson(food))
        }
        arg.putInt("position", -1)
        arg.putInt("destination", arguments?.getInt("destination") ?: -1)
        // Mark the food as editable if it's an own food
        if (food?.is_own_food == 1) {
            arg.putBoolean("editOwnFood", true)
        }
        context?.getActivity()?.topNavController()?.navigateTo(
            R.id.action_searchFoodFragment_to_editFoodFragment,
            arg,
        )
    }

    private fun updateMacroVisibility() {
        val showMacros = KIONutritionLogManager.shared.currentDietPlan
        showMacros?.updateMacrosVisibility(
            null,
            binding?.caloriesTextView,
            binding?.proteinTextView,
            binding?.fatTextView,
            binding?.carbsTextView,
        )
    }

    /**
     * The touch helper gets both this list and the fragment, so its swipe callbacks can build
     * buttons through copyButton.
     */
    private fun RecyclerView.setupSwipeHelper() {
        val itemTouchHelper = ItemTouchHelper(SearchFoodFragmentSetupSwipeHelperItemTouchHelperClosure(this, this@SearchFoodFragment))
        itemTouchHelper.attachToRecyclerView(this)
    }

    /**
     * Builds the Quick Add swipe button for the row at foodPosition. A click adds that food from
     * the selected tab's list straight to the chosen meal, with meal 0 when none was chosen, and
     * then goes back without opening the add screen.
     */
    internal fun copyButton(foodPosition: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            requireContext(),
            "Quick Add",
            14.0f,
            R.color.colorYesHabit,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    val food = getItems()?.get(foodPosition)
                    if (food != null) {
                        val day = KIONutritionLogManager.shared.currentLogDay
                        day?.meals?.get(selectedMealPosition ?: 0).let { meal: KIONutritionLogMeal? ->
                            // Perform null safety check inside the lambda
                            if (meal != null) {
                                meal.addFood(food)
                            }
                        }
                        activity?.onBackPressed()
                    }
                }
            },
        )
    }

    /**
     * Returns null when nothing is saved under the key or the saved JSON does not parse; callers
     * keep their current list in that case.
     */
    private fun loadCache(key: String): ArrayList<KIODietFood>? {
        val text = DataManager.shared.getSavedString(key)
        if (text != null) {
            try {
                return ArrayList(
                    Gson().fromJson(
                        text,
                        Array<KIODietFood>::class.java,
                    ).asList(),
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * The list is reset to empty first, so a missing or broken cache leaves Recent empty rather
     * than null.
     */
    private fun loadCachedRecent() {
        foodsRecentArray = ArrayList()

        val list = loadCache("foodsRecentArray")
        if (list != null) {
            foodsRecentArray = list
        }
    }

    /**
     * Reads the cache again on every search, so results always come from the saved recent list and
     * not from an earlier filtered one. The match is a case-insensitive substring test on the
     * trimmed query; a food with no name is treated as "". For example, a box holding two spaces
     * becomes " " after removeSuffix, trims to "", and then matches every cached food.
     */
    private fun searchRecent(text: String): ArrayList<KIODietFood> {
        val list = loadCache("foodsRecentArray")
        if (list != null) {
            val result = list.filter {
                val name = it.name ?: ""
                name.lowercase().contains(text.lowercase().trim())
            }
            return ArrayList(result)
        }
        return ArrayList()
    }

    /**
     * Unlike loadCachedRecent, a missing cache leaves foodsMyArray unchanged.
     */
    private fun loadCachedMyFoods() {
        val list = loadCache("foodsMyArray")
        if (list != null) {
            foodsMyArray = list
        }
    }

    /**
     * Tab 0 gives foodsArray, 1 foodsRecentArray and 2 foodsMyArray. Any other position, such as
     * -1 with no tab selected, or a null tabLayout falls back to foodsArray.
     */
    fun getItems(): ArrayList<KIODietFood>? {
        var result: ArrayList<KIODietFood>? = foodsArray
        when (tabLayout?.selectedTabPosition) {
            0 -> result = foodsArray
            1 -> result = foodsRecentArray
            2 -> result = foodsMyArray
        }

        val text = binding?.searchInputText?.text.toString().removeSuffix(" ")

        return result
    }

    /**
     * Hides the progress bar and both placeholder views, runs fixMacros on every item of the
     * selected list, then passes the list, or an empty one when it is null, to the adapter.
     */
    fun updateItems() {
        showLoading(false)
        binding?.startSearchView?.visibility = View.GONE
        binding?.nothingFoundView?.visibility = View.GONE

        val filter = getItems()
        filter?.forEach { item ->
            item.fixMacros()
        }
        adapter?.updateItems(filter ?: arrayListOf())

        // The start view appears only when the search box is empty and the adapter holds no rows.
        // Nothing-found appears for an empty, non-null list when the search box has text. A null
        // list with search text shows neither view.
        if (binding?.searchInputText?.text.isNullOrEmpty() && filter.isNullOrEmpty() && (adapter?.itemCount ?: 0) == 0) {
            binding?.startSearchView?.visibility = View.VISIBLE
        } else if (filter?.isEmpty() == true) {
            binding?.nothingFoundView?.visibility = View.VISIBLE
        }

        binding?.titlesView?.visibility = if (filter.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Watches the current back stack entry for a SCAN_RESULT value. The value is removed as soon
     * as it arrives, so each result raises the toast only once.
     */
    private fun initHandlers() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle

        savedStateHandle?.getLiveData<String>("SCAN_RESULT")?.observe(
            navBackStackEntry!!,
        ) { result ->
            savedStateHandle?.remove<String>("SCAN_RESULT")
            if (result != null) {
                Toast.makeText(context?.getActivity(), "Contents = $result ", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun initTargets() {
        binding?.imgbarcodescanner?.setOnClickListener {
            checkCamera()
        }

        binding?.backButton?.setOnClickListener {
            context?.getActivity()?.topNavController()?.navigateUp()
        }

        binding?.createFoodButton?.setOnClickListener {
            if (DataManager.useOldAPINutrition) {
                // Use the old API flow here
                navigateToClientCreateFood()
            } else {
                // Use the new API flow here
                if (isEditRequest == true) {
                    // If isEditRequest is true, navigate to openFoodEdit
                    openFoodEdit(null)
                } else {
                    // If isEditRequest is false, navigate to navigateToClientCreateFood
                    navigateToClientCreateFood()
                }
            }
        }

        // Does nothing when no item is selected. If selectedMealPosition is null the foods are not
        // added, but the screen is still popped.
        binding?.addSelectedItemsBtn?.setOnClickListener {
            if (!selectFoodItemsList.isNullOrEmpty()) {
                selectedMealPosition?.let { position ->
                    KIONutritionLogManager.shared.currentLogDay?.meals?.get(position)?.addFoods(selectFoodItemsList as ArrayList<KIODietFood>)
                }
                context?.getActivity()?.topNavController()?.popBackStack()
            }
        }

        // Added after the tabs exist, so creating them in onViewCreated does not call
        // onTabSelected.
        tabLayout?.addOnTabSelectedListener(this)
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     * While it is active, system back uses navigateUp on the top nav controller.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    context?.getActivity()?.topNavController()?.navigateUp()
                }
            },
        )
    }

    /**
     * With the permission already granted the scanner opens at once; otherwise the result callback
     * declared above decides between the scanner and a toast.
     */
    private fun checkCamera() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA,
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionsResultCallback.launch(android.Manifest.permission.CAMERA)
        } else {
            openScanner()
        }
    }

    /**
     * In edit mode the scanner gets position -1 and the destination argument, and navigateUp runs
     * before the navigation. Outside edit mode it gets the meal position instead.
     */
    private fun openScanner() {
        if (DataManager.useOldAPINutrition) {
            // Use the old API flow here
            navigateToClientScannerFragment()
        } else {
            // Use the new API flow here
            if (isEditRequest == true) {
                // If isEditRequest is true, go up and open the scanner for editing
                val bundle = Bundle()
                bundle.putInt("position", -1)
                bundle.putInt("destination", arguments?.getInt("destination") ?: -1)
                context?.getActivity()?.topNavController()?.navigateUp()
                context?.getActivity()?.topNavController()?.navigateTo(
                    R.id.action_searchFoodFragment_to_scannerFragment,
                    bundle,
                )
            } else {
                // If isEditRequest is false, navigate to navigateToClientScannerFragment
                navigateToClientScannerFragment()
            }
        }
    }

    /**
     * Opens the add screen by destination id, not by an action, with the food as JSON and the meal
     * position, 0 when none was chosen.
     */
    private fun openFoodAdd(food: KIODietFood?) {
        val arg = Bundle()
        if (food != null) {
            arg.putString("food", Gson().toJson(food))
        }
        arg.putInt("selectedMealPosition", selectedMealPosition ?: 0)
        context?.getActivity()
            ?.topNavController()?.navigateTo(R.id.addFoodFragment, arg)
    }

    /**
     * Nothing is tinted when the theme manager has no accent color.
     */
    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            accentColor.toInt().let {
                binding?.backButton?.imageTintList = ColorStateList.valueOf(it)
                binding?.imgbarcodescanner?.imageTintList = ColorStateList.valueOf(it)
                binding?.createFoodButton?.setTextColor(it)
                binding?.searchInputText?.run { setCursorColor(requireContext(), it) }
                binding?.addSelectedItemsBtn?.setBackgroundColor(it)
                tabLayout?.setTabTextColors(R.color.SecondaryTextColor, it)
            }
            // Sets the tab text colors from the resolved secondary color resource and the accent
            // color.
            context?.resources?.getColor(R.color.SecondaryTextColor, context?.theme)?.let { color ->
                tabLayout?.setTabTextColors(color, accentColor.toInt())
            }
            tabLayout?.setSelectedTabIndicatorColor(accentColor.toInt())
        }
    }

    fun setupSearch() {
        binding?.searchInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke hands a 500 ms delayed job to runDelayedJobOfTransition, built
                // with this fragment.
                runDelayedJobOfTransition(500L, SearchFoodFragmentSetupSearchOnTextChangedClosure1x1(this@SearchFoodFragment))
            }

            override fun afterTextChanged(s: Editable?) {
                binding?.clearSearchButton?.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        // Returning false leaves the editor action unconsumed, so default IME handling still runs
        // after the immediate reload.
        binding?.searchInputText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                reloadData()
                activity?.closeSoftKeyboard(binding?.searchInputText)
            }
            false
        }

        // Clearing the text also fires the text watcher above, which schedules its delayed job as
        // well.
        binding?.clearSearchButton?.setOnClickListener {
            binding?.searchInputText?.setText("")
            activity?.closeSoftKeyboard(binding?.searchInputText)
            reloadData()
        }
    }

    /**
     * removeSuffix drops only one trailing space, so "egg  " becomes "egg ". An empty query clears
     * the All list; a query of one or two characters, such as "eg", returns early and keeps the
     * current list; three or more characters search the server.
     */
    fun loadData() {
        val text = binding?.searchInputText?.text.toString().removeSuffix(" ")

        if (text.isEmpty()) {
            foodsArray = null
            updateItems()
            return
        } else if (text.length < 3) return

        // The spinner is requested only while All is selected, and showLoading shows it only if
        // the current list is non-null and empty.
        if (tabLayout != null && tabLayout!!.selectedTabPosition == 0) {
            showLoading()
        }
        ApiClient.foodSearch(text, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val data = ArrayList(
                        Gson().fromJson(response?.data?.asJsonArray, Array<KIODietFood>::class.java).asList(),
                    )
                    foodsArray = data
                    updateItems()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failure whose message contains "found", in any case, such as "No food found",
            // counts as an empty result so the nothing-found view appears. Other failures show the
            // message and keep the old list.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                showLoading(false)
                if (message?.contains("found", true) == true) {
                    foodsArray = arrayListOf()
                    updateItems()
                } else {
                    activity?.showFailureMessage(message)
                }
            }
        })
    }

    /**
     * updateItems first shows the newly selected tab's current list at once, then reloadData
     * refreshes it.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateItems()
        reloadData()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Multi-selection is allowed only on Recent and My Food; the All tab turns it off.
     */
    fun reloadData() {
        when (tabLayout?.selectedTabPosition) {
            0 -> {
                adapter?.setCanUseSelectionMode(false)
                loadData()
            }

            1 -> {
                adapter?.setCanUseSelectionMode(true)
                loadRecentFoods()
            }

            2 -> {
                adapter?.setCanUseSelectionMode(true)
                loadMyFoods()
            }
        }
    }

    /**
     * With an empty query the cached own foods are shown at once, and the server request still
     * runs afterwards. The response is written to the cache only for an empty query, so filtered
     * results never replace the full cached list.
     */
    private fun loadMyFoods() {
        val text = binding?.searchInputText?.text.toString().removeSuffix(" ")
        if (text.isEmpty()) {
            loadCachedMyFoods()
            updateItems()
        }
        if (tabLayout != null && tabLayout!!.selectedTabPosition == 2) {
            showLoading()
        }
        ApiClient.foodSearch(true, text, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    foodsMyArray = ArrayList(
                        Gson().fromJson(
                            response?.data
                                ?.asJsonArray,
                            Array<KIODietFood>::class.java,
                        ).asList(),
                    )

                    foodsMyArray?.forEach { item ->
                        item.fixMacros()
                    }

                    if (text.isEmpty()) {
                        DataManager.shared.saveString(Gson().toJson(foodsMyArray), "foodsMyArray")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after the try block, so a response that fails to parse still refreshes the
                // view and hides the spinner.
                updateItems()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                showLoading(false)
                if (message?.contains("found", true) == true) {
                    foodsMyArray = arrayListOf()
                    updateItems()
                } else {
                    activity?.showFailureMessage(message)
                }
            }
        })
    }

    /**
     * Uses the cache only and makes no network call.
     */
    private fun loadRecentFoods() {
        val text = binding?.searchInputText?.text.toString().removeSuffix(" ")
        if (text.isEmpty()) {
            loadCachedRecent()
        } else {
            foodsRecentArray = searchRecent(text)
        }
        updateItems()
    }

    /**
     * Hiding the spinner leaves both placeholder views as they are; showing it hides them.
     */
    fun showLoading(isLoading: Boolean = true) {
        if (isLoading) {
            if (getItems()?.isEmpty() == true) binding?.progressBar?.visibility = View.VISIBLE
            binding?.startSearchView?.visibility = View.GONE
            binding?.nothingFoundView?.visibility = View.GONE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * A full refresh is used so every row redraws in selection mode.
     */
    override fun onRequestEnableSelectionMode() {
        adapter?.setSelectionMode(true)
        adapter?.notifyDataSetChanged()
        binding?.addSelectedItemsBtn?.isVisible = true
    }

    override fun onRequestChangeSelection(position: Int, selectedItems: Int) {
        binding?.foodsRecyclerView?.run {
            // RecyclerView throws an IllegalStateException when notified during layout, so the row
            // refresh is skipped then, while the label is still updated, for example to "Add Food
            // Items (3)".
            if (!isComputingLayout) {
                this@SearchFoodFragment.adapter?.notifyItemChanged(position)
            }
        }
        binding?.addSelectedItemsBtn?.text = "Add Food Items ($selectedItems)"
    }

    override fun onRequestSelectionDone(list: List<KIODietMacrosItem>) {
        selectFoodItemsList = list
    }

    private fun navigateToClientScannerFragment() {
        val bundle = Bundle()
        bundle.putInt("selectedMealPosition", selectedMealPosition ?: 0)
        context?.getActivity()?.topNavController()?.navigateTo(
            R.id.action_searchFoodFragment_to_scannerFragment,
            bundle,
        )
    }

    private fun navigateToClientOpenFood(index: Int) {
        // An index outside the selected tab's list throws; the exception only prints a stack trace
        // and no navigation happens.
        try {
            openFoodAdd(getItems()?.get(index))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateToClientCreateFood() {
        context?.getActivity()?.topNavController()?.navigateTo(
            R.id.action_searchFoodFragment_to_createFoodFragment,
            null,
        )
    }
}

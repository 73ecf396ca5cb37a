/*
 * Runs the client dashboard screen. It dispatches fetch actions to the view model and redraws the
 * header, goal timer, weekly check-in card, daily check-in strip and a two-column grid of weight,
 * water and steps widgets in handleState. The grid order lives in three WidgetPosition objects,
 * loaded from and saved to DataManager. resetList, populateWaterLevel and the water-removal branch
 * shift these positions as the water widget comes and goes, keeping them 0..1 without it and 0..2
 * with it. Full widget setup waits for allDataSynced. The please-wait dialog from onCreate closes
 * through dismissDialog, which the shared hideAlertDialog flag gates and which also starts the
 * questionnaire check.
 */
package com.valterel.kahunas.dashaboard.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valterel.kahunas.BR
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.base.common.base.BaseFragment
import com.valterel.kahunas.base.common.base.BaseViewModel
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.checkIn.CheckInActivity
import com.valterel.kahunas.checkIn.utils.KahunasClientGoalMonitor
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFinishClick
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFragment
import com.valterel.kahunas.client.dialogs.NewUpdateAvailableDialogContinueClick
import com.valterel.kahunas.dashaboard.DashboardViewModel
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dashaboard.adapter.ProgressWidgetAdapter
import com.valterel.kahunas.dashaboard.dialog.AppTutorialActivity
import com.valterel.kahunas.dashaboard.dialog.GraphFilter
import com.valterel.kahunas.dashaboard.dialog.WeightGraphDialogFragment
import com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData
import com.valterel.kahunas.dashaboard.state.DashBoardState
import com.valterel.kahunas.dashaboard.ui.extension.formatFloatNumber
import com.valterel.kahunas.dashaboard.ui.extension.setup
import com.valterel.kahunas.dashaboard.ui.extension.setupWaterLevelClickListener
import com.valterel.kahunas.dashaboard.util.WIDGET
import com.valterel.kahunas.dashaboard.util.WidgetPosition
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.databinding.CheckinDayItemBinding
import com.valterel.kahunas.databinding.DashboardFragmentBinding
import com.valterel.kahunas.databinding.StepsChartItemBinding
import com.valterel.kahunas.databinding.WaterLevelItemBinding
import com.valterel.kahunas.databinding.WeightChartItemBinding
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitLog
import com.valterel.kahunas.dtos.graph.ClientDataRequestType
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.extensions.bindStaggeredRecyclerViewAdapter
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.menu.ui.MenuActivity
import com.valterel.kahunas.notifications.NotificationActivity
import com.valterel.kahunas.profile.ProfileActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.CheckInFrequencyData
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.WaterTracker
import com.valterel.kahunas.supportingFiles.newModels.PreparedNextWorkoutDay
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.supportingFiles.wearables.HealthConnectProvider
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import com.valterel.kahunas.uiUtils.KahunasUtil
import com.valterel.kahunas.waterlevel.WaterInTake
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashBoardFragment : BaseFragment<DashboardFragmentBinding, DashBoardState, DashboardAction>(),
    NewUpdateAvailableDialogContinueClick, GoogleHealthConnectionDialogFinishClick {

    /**
     * Resolved through Koin and handed to the base fragment through the viewModel override below.
     */
    private val dashboardViewModel: DashboardViewModel by viewModel()
    private val variableId = mutableListOf(BR.checkinData)
    private val layoutResource = mutableListOf(R.layout.checkin_day_item)
    private val checkinDataAdapter =
        GeneralAdapter(variableId, layoutResource, DailyHabitLog.DIFF_CALLBACK)

    /**
     * Holds the please-wait dialog. onResume shows it again, and the permission callback,
     * handleState and dismissDialog close it.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Measured once in initialize from the host activity and passed to every widget setup.
     */
    private var graphCardWidth: Float = 0.0f
    /**
     * These lists pair by index, each binding variable with its widget layout, in the order
     * weight, water, steps.
     */
    private val mainProgressWidgetsVariabelId: ArrayList<Int> =
        arrayListOf(BR.weightData, BR.waterData, BR.stepsData)
    private val mainProgressWidgetslayoutResource: ArrayList<Int> =
        arrayListOf(R.layout.weight_chart_item, R.layout.water_level_item, R.layout.steps_chart_item)
    /**
     * These are the same list objects as the main lists, not copies, and the adapter receives
     * them.
     */
    private var progressWidgetsVariabelId: ArrayList<Int> = mainProgressWidgetsVariabelId
    private var progressWidgetslayoutResource: ArrayList<Int> = mainProgressWidgetslayoutResource
    private val progressRvAdapter = ProgressWidgetAdapter(
        progressWidgetsVariabelId, progressWidgetslayoutResource,
        ProgressWidgetViewHolderData.DIFF_CALLBACK,
        DashBoardFragmentProgressRvAdapterClosure(this))
    /**
     * Its selected start and end dates bound each weight graph request in fetchData.
     */
    private var graphFilter: GraphFilter = GraphFilter.WEIGHT_LAST_7_DAYS()

    /**
     * Both tints are replaced in applyTheme, which initialize calls before any check-in or widget
     * binding reads them.
     */
    private var colorStateListWithAlpha: ColorStateList =
        ColorStateList.valueOf(ColorUtils.setAlphaComponent(R.color.AccentColorAlpha, KIOThemeManager.shared.alphaValue))
    private var colorStateList: ColorStateList = ColorStateList.valueOf(R.color.AccentColor)

    /**
     * Kept from the last user state so the skip button can recompute the weekly card without a new
     * fetch.
     */
    private var checkInFrequencyData: CheckInFrequencyData? = null
    /**
     * Passed to CheckInActivity by the weekly card. It is reset to 0 on every recompute and set
     * only while a missed check-in is offered.
     */
    private var missedCheckInDateUTC : Long = 0L
    /**
     * Stays empty until a missed check-in is offered; the skip button acts only when it is
     * non-empty.
     */
    private var missedCheckInDate: String = ""

    private var healthConnectJob: Job? = null

    /**
     * Created on first use, when setupProgressWidgetRecyclerView attaches it to the widget grid.
     */
    private val itemTouchHelper by lazy {
        val simpleItemTouchCallback = DashBoardFragmentItemTouchHelperSimpleItemTouchCallbackClosure2x1(this)
        ItemTouchHelper(simpleItemTouchCallback)
    }
    /**
     * Default order is weight 0, water 1, steps 2. loadAllWidgetPositions replaces these objects
     * with saved ones, and later code shifts their position fields in place.
     */
    var weightPosition = WidgetPosition(WIDGET.WEIGHT, 0)
    var waterTrackerPosition = WidgetPosition(WIDGET.WATERTRACKER, 1)
    var stepsPosition = WidgetPosition(WIDGET.STEPS, 2)


     /**
      * Runs through runDelayedJobOfTransition with 500L. Inside the block it re-enables swipe
      * refresh, adopts the three new positions and saves them. Until the block runs, the old
      * positions stay in use.
      */
     fun itemsMovedAndUpdated(tempWeightPosition: WidgetPosition, tempWaterTrackerPosition: WidgetPosition, tempStepsPosition: WidgetPosition) {
        runDelayedJobOfTransition(500L) {
            binding.swipeContainer.isEnabled = true
            weightPosition = tempWeightPosition
            waterTrackerPosition = tempWaterTrackerPosition
            stepsPosition = tempStepsPosition
            DataManager.shared.saveWidgetPosition(weightPosition,waterTrackerPosition, stepsPosition)
        }
    }
    /**
     * Created from the binding in initialize; it is called only when a new goal countdown appears.
     */
    private var kahunasClientGoalMonitor: KahunasClientGoalMonitor? = null
    override fun layoutResourceId(): Int = R.layout.dashboard_fragment

    override val viewModel: BaseViewModel<DashBoardState, DashboardAction> get() = dashboardViewModel
    private var stepsDataList: ArrayList<ClientGraphData> = arrayListOf()
    /**
     * Backing list for the widget grid. resetList fills it with weight and steps only, and the
     * water widget is inserted later.
     */
    private val progressViewDataList = arrayListOf<ProgressWidgetViewHolderData>()

    /**
     * Registered only while history permission has not been recorded as granted. Otherwise it
     * stays null, and requestReadHistoryPermission launches nothing.
     */
    private var requestPermission: ActivityResultLauncher<Set<String>>? = null;

    /**
     * Shared by all instances. hideAlertDialog gates dismissDialog, and currentGoalDate is read
     * once from the saved currentGoal string when the companion is first loaded.
     */
    companion object {
        var hideAlertDialog = false
        var currentGoalDate: String? = DataManager.shared.getSavedString("currentGoal")
    }

    /**
     * Becomes true once a steps graph state or a water-tracker state has been handled. Until then
     * the weight and water bindings skip setup and the steps widget shows its empty view.
     */
    private var allDataSynced = false

    /**
     * Order matters here. The permission launcher is registered before
     * requestReadHistoryPermission uses it, the tints are set before check-in and widget bindings
     * read them, and graphCardWidth is measured before the grid is built. If the tutorial was
     * never shown, the host activity is finished but the rest of setup still runs.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initialize(savedInstanceState: Bundle?) {
        // A new fragment starts unsynced, so this stores false under dataFlag.
        DataManager.shared.saveBoolean("dataFlag", allDataSynced)
        kahunasClientGoalMonitor = KahunasClientGoalMonitor(binding)
        applyTheme()
        if (!DataManager.shared.getBoolean("isAppTutorialShown")) {
            startActivity(Intent(requireContext(), AppTutorialActivity::class.java))
            requireActivity().finish()
        }
        loadAllWidgetPositions()
        if (!DataManager.shared.getBoolean("historyPermissionGranted")){
            requestPermission = registerForActivityResult(
                PermissionController.createRequestPermissionResultContract()
            ) { granted ->
                if (granted.contains("android.permission.health.READ_HEALTH_DATA_HISTORY")) {
                    DataManager.shared.saveBoolean("historyPermissionGranted", true)
                    alertDialog?.dismiss()
                } else {
                    alertDialog?.dismiss()
                }
            }
        }

        requestReadHistoryPermission()
        // The cast requires an AppCompatActivity host.
        graphCardWidth = KahunasUtil.getWidthForGraphItemOnDashboard(requireActivity() as AppCompatActivity)
        binding.checkinAdpater = checkinDataAdapter
        binding.viewModel = dashboardViewModel
        // Pull-to-refresh reruns the same three requests as the first load.
        binding.swipeContainer.setOnRefreshListener {
            fetchData()
        }
        setupCheckInCustomBinding()
        setOnClickListener()
        // The observers come after the grid is set up because a water update writes into the
        // grid's list.
        setupProgressWidgetRecyclerView()
        initObserver()
        // Spaces grid items by graph_margin; this is skipped when the fragment has no context.
        context?.resources?.let { resources->
            val itemDecoration =
                SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.graph_margin))
            binding.progressWidgetsRecyclerView.addItemDecoration(itemDecoration)
        }
    }

    /**
     * Creates and shows the dialog before the view exists, so every later state handler and the
     * permission callback can dismiss it. The first fetch also starts here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Show "Please wait" dialog until data is fetched
        alertDialog = showPleaseWaitDialog(requireContext())
        fetchData()
    }
    
    /**
     * Launches the request only if the launcher exists and one of two Health Connect package names
     * is installed. Any exception during the lookup or launch is printed and ignored.
     */
    private fun requestReadHistoryPermission() {
        try {
            val pm = context?.packageManager
            val installedPackage =
                pm?.getInstalledPackages(0)?.run {
                    firstOrNull { it.packageName == "com.google.android.apps.healthdata" }
                        ?: firstOrNull {it.packageName == "com.android.healthconnect"}
                }
            if (installedPackage != null) {
                requestPermission?.launch(setOf("android.permission.health.READ_HEALTH_DATA_HISTORY"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the dialog only when the fragment was opened with isFirstOpenScreen true on API 28 or
     * later. The shown flag is saved before display, so the steps binding's check will not offer
     * it again.
     */
    fun showGoogleHealthConnectionDialogIfNeed(){
        val sdkVersion = Build.VERSION.SDK_INT
        val isFirstOpenScreen = arguments?.getBoolean("isFirstOpenScreen") ?: false
        if (isFirstOpenScreen && sdkVersion >= Build.VERSION_CODES.P) {
            DataManager.shared.saveBoolean("isHealthConnectDialogShown", true)
            GoogleHealthConnectionDialogFragment.newInstance(googleHealthConnectionDialogFinishClick = this)
                .show(
                    requireActivity().supportFragmentManager,
                    "google_health_connection_dialog_fragment"
                )
        }
    }
    /**
     * A hide signal calls dismissDialog, which does nothing unless hideAlertDialog is already
     * true.
     */
    private fun initObserver() {
        dashboardViewModel.waterTrackerRecordUpdate.observe(viewLifecycleOwner, {
            if(it != null) populateWaterLevel(it)
        })
        dashboardViewModel.hideAlertDialogLiveData.observe(viewLifecycleOwner, {
            dismissDialog()
        })
    }

    /**
     * Opens the progress-data menu page at the tapped day's check-in date.
     */
    private fun gotoMenuActivity(data: DailyHabitLog) {
        val intent = Intent(requireContext(), MenuActivity::class.java)
        intent.putExtra("menu_clicked", KahunasMenuOptions.ProgressDataAndPhotos)
        intent.putExtra("selectedCheckInDate", data.checkinDate)
        startActivity(intent)

    }

    /**
     * Today always opens the check-in, and yesterday opens it only if not yet logged. Any other
     * logged day opens the progress menu, and unlogged days older than yesterday ignore taps.
     */
    private fun setupCheckInCustomBinding() {
        checkinDataAdapter.setClickListener { data, view ->
            when {
                data.isToday() -> {
                    launchCheckIn(data)
                }
                !data.isDailyHabitLogged && data.isYesterday() -> {
                    launchCheckIn(data)
                }
                data.isDailyHabitLogged && !(data.isToday()) -> {
                    gotoMenuActivity(data)
                }
            }
        }
        // Today gets the pending look when unlogged and the logged look otherwise. Every other day
        // ends with a transparent card, because the last setCardBackgroundColor call overrides the
        // accent set in the unlogged branch.
        checkinDataAdapter.setCustomBindingsIndexed { data, binding, position ->
            binding as CheckinDayItemBinding
            if (data.isToday()) {
                if (!data.isDailyHabitLogged) {
                    applyNotSubmittedCheckIn(binding)
                }else{
                    applySubmittedCheckIn(binding)
                }
            } else {
                if(data.isDailyHabitLogged){
                    Extensions.changeDrawableColorForLayeredItem(
                        binding.tickMarkIcon,
                        ContextCompat.getColor(requireContext(), R.color.white),
                        R.id.vectorLayer
                    )
                    Extensions.changeDrawableColorForLayeredItem(
                        binding.tickMarkIcon,
                        colorStateList.defaultColor,
                        R.id.circleLayer
                    )
                }else{
                    Extensions.changeDrawableColorForLayeredItem(
                        binding.tickMarkIcon,
                        colorStateListWithAlpha.defaultColor,
                        R.id.circleLayer
                    )
                    binding.container.setCardBackgroundColor(colorStateList.defaultColor)
                    Extensions.changeDrawableColorForLayeredItem(
                        binding.tickMarkIcon,
                        ContextCompat.getColor(requireContext(), R.color.white),
                        R.id.vectorLayer
                    )
                }
                binding.container.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            }
        }
    }

    /**
     * Logged look: a transparent card with a white tick over the solid accent circle.
     */
    private fun applySubmittedCheckIn(binding: ViewDataBinding) {
        binding as CheckinDayItemBinding
        binding.container.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        Extensions.changeDrawableColorForLayeredItem(
            binding.tickMarkIcon,
            ContextCompat.getColor(requireContext(), R.color.white),
            R.id.vectorLayer
        )
        Extensions.changeDrawableColorForLayeredItem(
            binding.tickMarkIcon,
            colorStateList.defaultColor,
            R.id.circleLayer
        )
    }

    /**
     * Pending look: an accent card with a white tick over the translucent accent circle.
     */
    private fun applyNotSubmittedCheckIn(binding: ViewDataBinding) {
        binding as CheckinDayItemBinding
        Extensions.changeDrawableColorForLayeredItem(
            binding.tickMarkIcon,
            colorStateListWithAlpha.defaultColor,
            R.id.circleLayer
        )
        binding.container.setCardBackgroundColor(colorStateList.defaultColor)
        Extensions.changeDrawableColorForLayeredItem(
            binding.tickMarkIcon,
            ContextCompat.getColor(requireContext(), R.color.white),
            R.id.vectorLayer
        )
    }


    /**
     * Gives the widget's type slot, 0 to 2, whatever its place in the grid, and -1 for null.
     */
    fun itemTypeIndex(item: ProgressWidgetViewHolderData?) = when (item) {
        is ProgressWidgetViewHolderData.Weight -> 0
        is ProgressWidgetViewHolderData.WaterLevelWidget -> 1
        is ProgressWidgetViewHolderData.Steps -> 2
        null -> -1
    }

    private fun loadAllWidgetPositions() {
        weightPosition = DataManager.shared.getWidgetPosition("weightPosition", weightPosition)
        waterTrackerPosition  = DataManager.shared.getWidgetPosition("waterTrackerPosition", waterTrackerPosition)
        stepsPosition  = DataManager.shared.getWidgetPosition("stepsPosition", stepsPosition)
    }
    /**
     * Builds a two-item list of weight and steps and first squeezes their positions into 0..1.
     * Water at 0 moves both down one, and water at 1 moves whichever sits at 2 down to 1. Example:
     * weight 2, water 0, steps 1 becomes weight 1, steps 0, so the list is [Steps, Weight].
     */
    private fun resetList() {
        progressViewDataList.clear()
        progressViewDataList.add(ProgressWidgetViewHolderData.Weight())
        progressViewDataList.add(ProgressWidgetViewHolderData.Steps())
        if (waterTrackerPosition.position == 0 && weightPosition.position != 0 && stepsPosition.position !=0) {
            weightPosition.position -= 1
            stepsPosition.position -= 1
        }
        if (waterTrackerPosition.position == 1) {
            if (weightPosition.position == 2) weightPosition.position -= 1
            if (stepsPosition.position == 2) stepsPosition.position -= 1
        }
        resetPositionsIfNeeded()
        progressViewDataList[weightPosition.position] = ProgressWidgetViewHolderData.Weight()
        progressViewDataList[stepsPosition.position] = ProgressWidgetViewHolderData.Steps()
        progressViewDataList.size
    }
    /**
     * If two positions collide, all three are restored to weight 0, water 1, steps 2 and saved.
     * The water position is compared only when haveWaterTracker is true; without it only weight
     * and steps are checked.
     */
    private fun resetPositionsIfNeeded(haveWaterTracker : Boolean = false){
        if(
            (haveWaterTracker && (waterTrackerPosition.position ==  stepsPosition.position || waterTrackerPosition.position ==  weightPosition.position || stepsPosition.position ==  weightPosition.position)) ||
            (!haveWaterTracker && stepsPosition.position ==  weightPosition.position)
        ){
            weightPosition.position = 0
            waterTrackerPosition.position = 1
            stepsPosition.position = 2
            DataManager.shared.saveWidgetPosition(weightPosition, waterTrackerPosition, stepsPosition)
        }
    }

    /**
     * Builds the two-column staggered grid over progressViewDataList. Change animations are turned
     * off, so notifyItemChanged rebinds in place without a cross-fade. Drag handling is attached,
     * and one binding callback styles each widget by its binding type.
     */
    private fun setupProgressWidgetRecyclerView() {
        // Falls back to 0 without a context, while marginHomePage reads resources directly.
        val graphDimensions = context?.resources?.getDimensionPixelSize(R.dimen.graph_margin)?.toFloat() ?: 0f
        val marginHomePage = resources.getDimension(R.dimen.marginHomePage)
        resetList()
        binding.progressWidgetsRecyclerView.bindStaggeredRecyclerViewAdapter(
            haveNoMargin = false,
            isNotFixedItemSize = true,
            adapter = progressRvAdapter,
            column = 2,
            progressViewDataList
        )
        (binding.progressWidgetsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        itemTouchHelper.attachToRecyclerView(binding.progressWidgetsRecyclerView)

        progressRvAdapter.setCustomBindings { data, itemBinding ->
            when (itemBinding) {
                is WeightChartItemBinding -> {
                    // Chart setup waits for the sync, but the click handler and the date labels
                    // are set on every bind.
                    if (allDataSynced) {
                         itemBinding.setup(
                            requireActivity() as AppCompatActivity,
                            graphCardWidth,
                            graphDimensions,
                            marginHomePage,
                            stepsPosition.position,
                            weightPosition.position,
                            progressRvAdapter.dataList?.size == 3
                        )
                        itemBinding.weightChart.invalidate()
                    }
                    itemBinding.weightGraphContainer.setOnClickListener {

                        val bottomSheetDialog = WeightGraphDialogFragment((requireActivity() as AppCompatActivity))
                        // Applies bottom_sheet_bg to the sheet container once the dialog is
                        // showing, if that view exists.
                        bottomSheetDialog.setOnShowListener {
                            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                                ?.let { bNSheet ->
                                    bNSheet.setBackgroundResource(R.drawable.bottom_sheet_bg)
                                }
                        }
                        bottomSheetDialog.show()
                    }
                    // The labels run from oldest to newest: three, two and one days ago, then
                    // today.
                    val dates = getLastFourDates().reversed()
                    itemBinding.firstoffSetDateTextView.text = dates[0]
                    itemBinding.secondoffSetDateTextView.text = dates[1]
                    itemBinding.thirdoffSetDateTextView.text = dates[2]
                    itemBinding.currentDateTextView.text = dates[3]
                }
                is StepsChartItemBinding -> {
                    // A true value makes the check below show the empty view. Every branch that
                    // cannot fetch leaves it true. The only other holder of the reference is the
                    // block launched for a connected Health Connect.
                    val fetchData = AtomicReference<Boolean?>(true)
                    // When this DataManager check is true, the steps chart is hidden and a
                    // not-available text shows instead.
                    if (!DataManager.shared.shouldGiveVisitedClientUser()) {
                    if(allDataSynced){
                        Log.w("asdads", "load steps data")
                        itemBinding.setup(
                            requireActivity() as AppCompatActivity,
                            graphCardWidth,
                            graphDimensions,
                            marginHomePage,
                            stepsPosition.position,
                            weightPosition.position,
                            DashBoardFragmentSetupProgressWidgetRecyclerViewClosure1x2(this)
                        )
                        // Steps come from Health Connect only when both the SDK and the provider
                        // are available and the connected flag is saved. Otherwise, or on any
                        // exception, the empty view and the date row are shown.
                        try {
                            if (HealthConnectProvider.isHealthConnectSDKAvailable(
                                    requireContext(),
                                    requireActivity().packageName
                                ) &&
                                HealthConnectProvider.isHealthConnectAvaialable(
                                    requireContext()
                                )
                            ) {
                                if (DataManager.shared.getBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED)) {
                                    lifecycleScope.launch(
                                        block = DashBoardFragmentSetupProgressWidgetRecyclerViewClosure1x3(this, itemBinding, fetchData)
                                    )
                                } else {
                                    fetchData.set(true)
                                    showStepsNoDataFound(itemBinding.stepsContainer, itemBinding.stepsEmptyChartContainer,itemBinding.subLbsTextView,true)
                                    // This path offers the dialog once at most, because showing it
                                    // saves isHealthConnectDialogShown.
                                    if(!DataManager.shared.getBoolean("isHealthConnectDialogShown")){
                                        showGoogleHealthConnectionDialogIfNeed()
                                    }
                                    showStepsNoDataViews(
                                        itemBinding.stepsBottomDates,
                                        itemBinding.firstStepsoffSetDateTextView,
                                        itemBinding.secondStepsoffSetDateTextView,
                                        itemBinding.thirdStepsoffSetDateTextView,
                                        itemBinding.fourStepsDateTextView,
                                        true
                                    )
                                }
                            } else {
                                fetchData.set(true)
                                showStepsNoDataFound(itemBinding.stepsContainer, itemBinding.stepsEmptyChartContainer,itemBinding.subLbsTextView,true)
                                showStepsNoDataViews(
                                    itemBinding.stepsBottomDates,
                                    itemBinding.firstStepsoffSetDateTextView,
                                    itemBinding.secondStepsoffSetDateTextView,
                                    itemBinding.thirdStepsoffSetDateTextView,
                                    itemBinding.fourStepsDateTextView,
                                    true
                                )
                            }
                        } catch (e: Exception) {
                            fetchData.set(true)
                            showStepsNoDataFound(itemBinding.stepsContainer, itemBinding.stepsEmptyChartContainer,itemBinding.subLbsTextView,true)
                            showStepsNoDataViews(
                                itemBinding.stepsBottomDates,
                                itemBinding.firstStepsoffSetDateTextView,
                                itemBinding.secondStepsoffSetDateTextView,
                                itemBinding.thirdStepsoffSetDateTextView,
                                itemBinding.fourStepsDateTextView,
                                true
                            )
                        }
                    }
                    // With true, the progress bar hides and the empty view and date row show. With
                    // anything else, the progress bar and chart show while the date row hides.
                    if (fetchData.get() == true) {
                        itemBinding.ChartProgressBar.visibility = View.INVISIBLE
                        showStepsNoDataFound(itemBinding.stepsContainer, itemBinding.stepsEmptyChartContainer,itemBinding.subLbsTextView,true)
                        showStepsNoDataViews(
                            itemBinding.stepsBottomDates,
                            itemBinding.firstStepsoffSetDateTextView,
                            itemBinding.secondStepsoffSetDateTextView,
                            itemBinding.thirdStepsoffSetDateTextView,
                            itemBinding.fourStepsDateTextView,
                            true
                        )
                    } else {
                        itemBinding.ChartProgressBar.visibility = View.VISIBLE
                        showStepsNoDataFound(itemBinding.stepsContainer, itemBinding.stepsEmptyChartContainer,itemBinding.subLbsTextView,false)
                        showStepsNoDataViews(
                            itemBinding.stepsBottomDates,
                            itemBinding.firstStepsoffSetDateTextView,
                            itemBinding.secondStepsoffSetDateTextView,
                            itemBinding.thirdStepsoffSetDateTextView,
                            itemBinding.fourStepsDateTextView,
                            false
                        )
                    }
                }
                    else{
                    Log.w("asdads", "not load steps data")
                    itemBinding.stepsNotDataTextview.text= getString(R.string.steps_feature_not_available)
                    itemBinding.stepsContainer.visibility = View.GONE
                }
                }
                is WaterLevelItemBinding -> {
                    // Setup waits for the sync, but the click listener is always bound, using the
                    // tracker carried by the widget item.
                    if (allDataSynced) {
                        itemBinding.setup(
                            graphCardWidth,
                            graphDimensions,
                            marginHomePage,
                            waterTrackerPosition.position
                        )
                    }

                    // The cast relies on this binding being used only for WaterLevelWidget items.
                    val waterWidget = data as ProgressWidgetViewHolderData.WaterLevelWidget
                    itemBinding.setupWaterLevelClickListener(
                        requireContext(),
                        waterWidget.waterTracker,
                        DashBoardFragmentSetupProgressWidgetRecyclerViewClosure1x4x1(this),
                        DashBoardFragmentSetupProgressWidgetRecyclerViewClosure1x4x2(this,itemBinding)
                    )
                }
            }
        }
    }

    /**
     * Always fills the four labels, oldest first, so the text is ready whether the row is shown or
     * hidden.
     */
    fun showStepsNoDataViews(
        linearLayout: LinearLayout,
        firstTextView: TextView,
        secondTextView: TextView,
        thirdTextView: TextView,
        fourTextView: TextView,
        isVisible: Boolean
    ) {
        val currentDates: List<String> = getLastFourDates().reversed()
        linearLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        firstTextView.text = currentDates[0]
        secondTextView.text = currentDates[1]
        thirdTextView.text = currentDates[2]
        fourTextView.text = currentDates[3]
    }

    /**
     * Pads the records so that each day from the start day to the end day, both included, has a
     * record. A day counts as present when some record ends on it in UTC. Each filler spans that
     * UTC day with count 1, and the result is ordered by end time. Example: days D to D+2 with one
     * record ending on D+1 gain fillers for D and D+2.
     */
    private fun addMissingEntries(
        startTime: String,
        endTime: String,
        stepsRecords: List<StepsRecord>
    ): List<StepsRecord> {

        // Both bounds must be ISO zoned date-time strings; any other text makes parse throw
        // DateTimeParseException.
        val formatter = java.time.format.DateTimeFormatter.ISO_ZONED_DATE_TIME
        val startLocalDate = ZonedDateTime.parse(startTime, formatter).toLocalDate()
        val endLocalDate = ZonedDateTime.parse(endTime, formatter).toLocalDate()

        val recordDates = stepsRecords.map { it.endTime.atZone(ZoneOffset.UTC).toLocalDate() }.toSet()

        val missingEntries = mutableListOf<LocalDate>()
        var currentDate = startLocalDate
        while (!currentDate.isAfter(endLocalDate)) {
            if (currentDate !in recordDates) {
                missingEntries.add(currentDate)
            }
            currentDate = currentDate.plusDays(1)
        }

        val extendedEntries = missingEntries.map { missingDate ->
            StepsRecord(
                startTime = missingDate.atStartOfDay(ZoneOffset.UTC).toInstant(),
                startZoneOffset = null,
                endTime = missingDate.atTime(23, 59, 59).atZone(ZoneOffset.UTC).toInstant(),
                endZoneOffset = null,
                count = 1,
                metadata = Metadata.manualEntry()
            )
        }

        return (stepsRecords + extendedEntries).sortedBy { it.endTime }
    }

    /**
     * A true visible flag means no data: the empty view shows and the chart and subtitle hide. A
     * false flag does the reverse.
     */
    fun showStepsNoDataFound(
        graphContainer: ConstraintLayout,
        emptyView: ConstraintLayout,
        todayTextView: TextView,
        visible: Boolean
    ) {
        graphContainer.visibility = if (!visible) View.VISIBLE else View.GONE
        emptyView.visibility = if (visible) View.VISIBLE else View.GONE
        todayTextView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Shows a long Snackbar with black text on a fixed background color; it does nothing when the
     * fragment has no view.
     */
    internal fun stepsErrorCallback(message: String="Please connect Health Connect to enable data syncing") {
            val snackbar = view?.let { Snackbar.make(it,message,Snackbar.LENGTH_LONG) }
            val sbView: View? = snackbar?.view
            sbView?.setBackgroundColor(Color.parseColor("#FFF9C4"))
            snackbar?.setTextColor(Color.BLACK)
            snackbar?.show()
    }

    private fun checkPermissions(): Boolean {
        var permissionsGranted = false
        healthConnectJob = CoroutineScope(Dispatchers.IO).launch {
            val context = context ?: return@launch
            if (HealthConnectProvider.isAllHealthPermissionsGranted(context)) {
                permissionsGranted = true
            }
        }
        return permissionsGranted
    }

    /**
     * The theme accent replaces both the solid and the translucent tints. Without an accent, both
     * tints are taken from the app color resources.
     */
    private fun applyTheme() {
        KIOThemeManager.shared.accentColor()?.let { color ->
            colorStateListWithAlpha = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, KIOThemeManager.shared.alphaValue))
            colorStateList = ColorStateList.valueOf(color)
            // Only the themed branch sets binding.colorState.
            binding.colorState = colorStateList
        } ?: run {
            colorStateListWithAlpha = ColorStateList.valueOf(ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.AccentColorAlpha), KIOThemeManager.shared.alphaValue))
            colorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.AccentColor))
        }
    }


    /**
     * Builds the water widget, treating a null tracker as zero quantity and zero target. Progress
     * is a whole percent: 750 of 2000 gives 37.5, truncated to 37, and a zero target gives 0. With
     * three grid items the water slot is replaced. Otherwise weight and steps shift up to free
     * waterTrackerPosition and the widget is inserted there.
     */
    private fun populateWaterLevel(waterTracker: WaterTracker?) {
        val floatQuantity = waterTracker?.quantity ?: 0f
        val floatTarget = waterTracker?.target ?: 0f
        val symbol = waterTracker?.selectedUnit?.symbol ?: ""
        val waterLevelDetail = String.format(
            getString(R.string.waterlevel_detail),
            floatQuantity.formatFloatNumber(),
            symbol,
            floatTarget.formatFloatNumber(),
            symbol
        )
        val progressWater = if(floatTarget>0f) ((floatQuantity / floatTarget)*100).toInt() else 0
        // Falls back to "0" when the tracker or its field count is null.
        val inputFieldCount = waterTracker?.inputFieldCount?.formatFloatNumber()?.toString()?:"0"
        val taken = WaterInTake(floatQuantity.toString(), waterLevelDetail, progressWater, inputFieldCount)

        // Three items means the water widget is already in the grid, so it is replaced in place.
        if (progressRvAdapter.dataList?.size == 3) {
            (progressRvAdapter.dataList as ArrayList<ProgressWidgetViewHolderData>).set(waterTrackerPosition.position, ProgressWidgetViewHolderData.WaterLevelWidget(
                false,
                false,
                true,
                taken,
                waterTracker,
                colorStateList,
                colorStateListWithAlpha
            )
            )
        } else {
            // Water at 1 pushes whichever widget sits at 1 to 2, and water at 0 pushes both up.
            // Example: weight 0, steps 1 with water 1 becomes steps 2.
            if (waterTrackerPosition.position == 1) {
                if (weightPosition.position == 1) weightPosition.position += 1
                if (stepsPosition.position == 1) stepsPosition.position += 1
            } else if (waterTrackerPosition.position == 0) {
                weightPosition.position += 1
                stepsPosition.position += 1
            }
            resetPositionsIfNeeded()
            (progressRvAdapter.dataList as ArrayList<ProgressWidgetViewHolderData>).add(
                waterTrackerPosition.position,
                ProgressWidgetViewHolderData.WaterLevelWidget(
                    false,
                    false,
                    true,
                    taken,
                    waterTracker,
                    colorStateList,
                    colorStateListWithAlpha
                )
            )
        }
        DataManager.shared.saveString(waterTracker?.target.toString(), "target")
        DataManager.shared.saveString(waterTracker?.quantity.toString(), "quantity")
        DataManager.shared.saveString(waterTracker?.selectedUnit?.symbol ?: "", "unit")
        progressRvAdapter.notifyItemChanged(waterTrackerPosition.position)
    }


    /**
     * The reducer answers with a progress-dialog loading state for the water widget.
     */
    fun submitWaterLevel(waterLevel: Float, inputFieldValue: Float) {
        val intent = DashboardAction.PostWaterIntake(waterLevel, inputFieldValue)
        dispatchIntent(intent)
    }

    private fun launchCheckIn(data: DailyHabitLog) {
        val intent = Intent(requireContext(), CheckInActivity::class.java)
        intent.putExtra("isDailyCheckIn", true)
        intent.putExtra("dailyCheckInSelectedDate", data.checkinDate)
        startActivity(intent)
    }

    private fun setOnClickListener() {
        binding.progressTitleTv.setOnClickListener {
            // Tapping the title turns off the adapter's all-items animation, if it is on, and
            // rebinds every widget.
            if (progressRvAdapter.isAnimatingAllItems) {
                progressRvAdapter.setIsAnimatingAllItems(false)
                progressRvAdapter.notifyDataSetChanged()
            }
        }
        binding.dailyCheckInTv.setOnClickListener {
            // Opens the check-in for the list's last entry when that day is logged or allowed; a
            // missing or empty list does nothing.
            val data = checkinDataAdapter.dataList ?: return@setOnClickListener
            val lastDailyHabitLog = data.lastOrNull() ?: return@setOnClickListener
            if(lastDailyHabitLog.isDailyHabitLogged || lastDailyHabitLog.isAllowedToCheckIn())
                launchCheckIn(lastDailyHabitLog)
        }

        binding.clientHeaderView.profileButton.setImageBitmap(KIOThemeManager.shared.dashBoardAppIcon)
        // The missed timestamp is 0 unless the card is offering a missed check-in.
        binding.checkinContainer.setOnClickListener {
            val intent = Intent(requireContext(), CheckInActivity::class.java)
            intent.putExtra("isDailyCheckIn", false)
            intent.putExtra("weeklyCheckInMissedDate", missedCheckInDateUTC)
            startActivity(intent)
        }
        binding.clientHeaderView.messagesButton.setOnClickListener {
            // Chat opens only once header user data with a uuid has arrived.
            binding.clientHeaderView.userData?.uuid?.let {
                ChannelListActivity.start(requireContext(), it, ChatNavType.CLIENT.value)
            }
        }
        binding.clientHeaderView.notificationsButton.setOnClickListener {
            startActivity(Intent(requireContext(), NotificationActivity::class.java))
        }
        binding.clientHeaderView.messageBadgeCountTv.setOnClickListener {
            binding.clientHeaderView.userData?.uuid?.let {
                ChannelListActivity.start(requireContext(), it, ChatNavType.CLIENT.value)
            }
        }

        binding.clientHeaderView.notificationBadgeCountTv.setOnClickListener {
            startActivity(Intent(requireContext(), NotificationActivity::class.java))
        }
        binding.clientHeaderView.usernameClickableView.setOnClickListener {
            startActivity(Intent(requireContext(), ProfileActivity::class.java))
        }

        binding.workoutContainer.setOnClickListener {
            // Selecting the workout item's id makes the host's bottom navigation switch tabs.
            val navView = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav)
            val workoutTabItemId = navView.menu.findItem(R.id.client_workout_navigation)
            workoutTabItemId?.let {
                navView.selectedItemId = it.itemId
                navView.performClick()


            }

        }
        binding.goalTimerContainer.setOnClickListener {
            // Sends the current user as JSON, together with the edit action id, to the goal view.
            val bundle = bundleOf(
                "user" to Gson().toJson(DataManager.shared.currentUser),
                "action" to R.id.action_goalViewFragment_to_goalEditFragment
            )
            context?.let {
                with(Extensions) {
                    it.getActivity()?.topNavController()
                        ?.navigateTo(R.id.action_nav_home_navigation_to_goalViewFragment, bundle)
                }
            }
        }
        // Saves the offered date under weeklyCheckInMissedDate and recomputes the card. Because
        // the offered date now equals the saved one, the card no longer offers it.
        binding.skipThisCheckIn.setOnClickListener {
            if(missedCheckInDate.isNotEmpty()){
                DataManager.shared.saveString(missedCheckInDate, "weeklyCheckInMissedDate")
                checkInFrequencyData?.let {
                    handleCheckInFrequencyData(it)
                }
            }
        }
    }

    /**
     * Sends three requests: the user profile, the daily habits (which makes the reducer turn the
     * swipe spinner on) and the weight graph for the current filter window.
     */
    private fun fetchData() {
        dispatchIntent(DashboardAction.RefreshUserProfile)
        dispatchIntent(DashboardAction.GetDailyHabits)
        dispatchIntent(
            DashboardAction.GetWeightGraphData(
                ClientDataRequestType.WEIGHT,
                graphFilter.selectedFilterDate.startDate,
                graphFilter.selectedFilterDate.endDate
            )
        )
    }

    private fun setStreakValue(
        streak: Int
    ) {
        binding.loginStreakDaysTv.text =
            String.format(getString(R.string.login_streak), "$streak ")
    }


    /**
     * Parses yyyy-MM-dd and returns true only for days strictly before today, so a goal ending
     * today is still shown. An empty string counts as past, and any other format throws.
     */
    private fun isDateInPast(dateString: String = "1970-20-00"): Boolean {
        return if (dateString.isNotEmpty()) {
            LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd")).isBefore(
                LocalDate.now()
            )
        } else true
    }

    /**
     * Each branch redraws its part of the screen and then calls dismissDialog. That call closes
     * the dialog only after the water-tracker, water-submit or fallback branch has set
     * hideAlertDialog.
     */
    override fun handleState(state: DashBoardState) {
        if (state is DashBoardState.PostUserLocalConfig) {
            binding.userConfig = state.userConfig
            // The next workout comes from a PreparedNextWorkoutDay cached under preparedDay plus
            // the active plan key. When parsing gives null, the workout card hides.
            val workoutKey =
                DataManager.shared.getSavedString("active_currentworkoutplan_for_dashboard")
            val preparedDayString = DataManager.shared.getSavedString("preparedDay$workoutKey")
            val preparedNextWorkoutDay =
                Gson().fromJson(preparedDayString, PreparedNextWorkoutDay::class.java)
            if (preparedNextWorkoutDay != null) {
                val day_Title = if (preparedNextWorkoutDay.day_title.isNullOrEmpty()) ""
                    else preparedNextWorkoutDay.day_title!!
                binding.yourNextWorkoutTv.visibility = View.VISIBLE
                binding.workoutContainer.visibility = View.VISIBLE
                // Without a day title, the program title moves to
                // currentWorkoutTitleOnlyWhenNoDay; INVISIBLE keeps the program title's space in
                // the layout.
                if (day_Title.isEmpty()) {
                    binding.currentWorkoutTitleOnlyWhenNoDay.visibility = View.VISIBLE
                    binding.currentWorkoutTitleOnlyWhenNoDay.text =
                        preparedNextWorkoutDay.program_title
                    binding.currentWorkoutProgramTitle.visibility = View.INVISIBLE
                } else {
                    binding.currentWorkoutTitleOnlyWhenNoDay.visibility = View.GONE
                    binding.currentWorkoutProgramTitle.visibility = View.VISIBLE
                    binding.currentWorkoutProgramTitle.text = preparedNextWorkoutDay.program_title
                }
                binding.currentWorkoutTitle.text = day_Title.toString()
            } else {
                binding.workoutContainer.visibility = View.GONE
                binding.yourNextWorkoutTv.visibility = View.GONE
            }
            dismissDialog()
        } else if (state is DashBoardState.DashBoardConfigs) {
            // The spinner follows the reducer: it is on after GetDailyHabits and off once a
            // profile or config arrives.
            binding.swipeContainer.isRefreshing = state.loading.isSwipeRefreshing
            binding.dashBoardState = state
            binding.clientHeaderView.userData = state.user
            binding.clientHeaderView.chatUnreadMessagesCount =
                state.unreadMessagesCount.toString()
            // The badge shows only for a count above zero.
            binding.clientHeaderView.haveChatUnreadMessages =
                state.unreadMessagesCount > 0
            state.goalState
            // The goal is read from DataManager.currentUser, not from the state's goalState.
            val goalCountDown = DataManager.shared.currentUser?.goal_countdown
            val goalText = DataManager.shared.currentUser?.goal_title
            if (goalCountDown != null) {
                if (!isDateInPast(goalCountDown)) {
                    binding.goalGroup.visibility = View.VISIBLE
                    // The goal monitor runs only when the countdown differs from currentGoalDate
                    // or none was stored; the countdown is then saved under currentGoal.
                    if (( goalCountDown != currentGoalDate) || currentGoalDate.isNullOrEmpty()) {
                        DataManager.shared.saveString("currentGoal", goalCountDown)
                        kahunasClientGoalMonitor?.updateGoalStatus(goalText, goalCountDown)
                    }
                } else {
                    binding.goalGroup.visibility = View.GONE
                }
            }
            state.dailyHabitsHistory?.apply {
                binding.executePendingBindings()
                checkinDataAdapter.submitList(this.dailyHabitLastWeekLogs)
                setStreakValue(this.loginStreak)
                // Scrolls the strip toward its end; an empty list skips this.
                if (!this.dailyHabitLastWeekLogs.isNullOrEmpty())
                    binding.checkinDaysList.smoothScrollToPosition(this.dailyHabitLastWeekLogs.size)
            }
            // Any state with a user requests the local config, whose PostUserLocalConfig state
            // then fills the workout card.
            if (state.user != null) {
                dispatchIntent(DashboardAction.GetUserLocalConfig)
            }
            state.user?.let{
                // Cached so the skip button can recompute the weekly card later.
                it.checkInFrequencyData?.let {checkInFrequencyData->
                    this.checkInFrequencyData = checkInFrequencyData
                    handleCheckInFrequencyData(checkInFrequencyData)
                }
            }
            dismissDialog()
        } else if (state is DashBoardState.GraphWeightData) {
            binding.swipeContainer.isRefreshing = state.loading.isSwipeRefreshing
            // Only a non-null series replaces the weight slot; the whole state goes with the item
            // for the chart binding.
            state.weightGraphData?.let {
                (progressRvAdapter.dataList as ArrayList<ProgressWidgetViewHolderData>).set(
                    weightPosition.position,
                    ProgressWidgetViewHolderData.Weight(
                        dashBoardState = state,
                        colorState = colorStateList
                    )
                )
                progressRvAdapter.notifyItemChanged(weightPosition.position)
            }
            dismissDialog()
        } else if (state is DashBoardState.GraphStepsData) {
            binding.swipeContainer.isRefreshing = state.loading.isSwipeRefreshing
            state.stepsGraphData?.let {
                // Set whenever a series arrives. allDataSynced below turns true even without a
                // series, so later binds run full setup.
                stepsDataList = it
                (progressRvAdapter.dataList as ArrayList<ProgressWidgetViewHolderData>).set(
                    stepsPosition.position,
                    ProgressWidgetViewHolderData.Steps(
                        state,
                        colorStateList,
                        colorStateListWithAlpha
                    )
                )

                progressRvAdapter.notifyItemChanged(stepsPosition.position)
            }
            dismissDialog()
            allDataSynced = true
        } else if (state is DashBoardState.PostWaterTrackerData) {
            // Without a water tracker, the widget is removed if present. Positions then shift
            // down, the reverse of populateWaterLevel, so weight and steps cover 0..1 again.
            if (state.haveWaterTrackerData) {
                populateWaterLevel(state.waterTracker)
            } else {
                if (progressRvAdapter.dataList?.size == 3) {
                    (progressRvAdapter.dataList as ArrayList<ProgressWidgetViewHolderData>).removeAt(waterTrackerPosition.position)
                    if (waterTrackerPosition.position == 1) {
                        if (weightPosition.position == 2) weightPosition.position -= 1
                        if (stepsPosition.position == 2) stepsPosition.position -= 1
                    } else if (waterTrackerPosition.position == 0) {
                        weightPosition.position -= 1
                        stepsPosition.position -= 1
                    }
                    progressRvAdapter.notifyItemRemoved(waterTrackerPosition.position)
                }
            }
            allDataSynced = true
            // Setting the shared flag first lets this dismissDialog call close the dialog and run
            // the questionnaire check.
            hideAlertDialog = true
            DataManager.shared.saveBoolean("dataFlag", allDataSynced)
            dismissDialog()
        } else if (state is DashBoardState.PostWaterLevelState) {
            try {
                // Copies the reducer's progress flag into the existing water item. If that slot
                // holds another widget the cast throws, and the catch closes the dialog.
                if (state.haveWaterTrackerData){
                    (progressRvAdapter.dataList as ArrayList)[waterTrackerPosition.position] = (progressRvAdapter.dataList as ArrayList)[waterTrackerPosition.position].let { (it as ProgressWidgetViewHolderData.WaterLevelWidget).copy(isLoading = state.loading.isProgressLoading) }
                    progressRvAdapter.notifyItemChanged(waterTrackerPosition.position)
                    // After a successful submit, the returned tracker redraws the widget with the
                    // new totals.
                    if (state.isSubmitted == true)
                        state.waterTracker?.let {
                            populateWaterLevel(it)
                        }
                }
            } catch (e: Exception) {
                alertDialog?.dismiss()
                e.printStackTrace()
            }
            hideAlertDialog = true
            dismissDialog()
        } else {
            hideAlertDialog = true
            alertDialog?.dismiss()
        }
    }
    /**
     * Picks the weekly card text from the last check-in and the first upcoming one. No last
     * check-in shows check-in now. A missed earlier check-in is offered with a skip option until
     * it is skipped, then the next date shows. A check-in dated today shows either is today or
     * complete. A completed earlier one shows the next date unless that is today, and such cases,
     * or a missing upcoming entry, leave the card unchanged.
     */
    private fun handleCheckInFrequencyData(checkInFrequencyData: CheckInFrequencyData) {
        val context = binding.root.context
        val upcomingCheckIn = checkInFrequencyData.upcoming?.firstOrNull()
        val lastCheckIn = checkInFrequencyData.last_checkin
        val missedCheckInDate = DataManager.shared.getSavedString("weeklyCheckInMissedDate")
        // Cleared on every run, so the weekly launcher receives 0 unless the missed branch below
        // sets it again.
        missedCheckInDateUTC = 0

        if (lastCheckIn == null) {
            updateCheckInUI(
                context,
                colorStateList.defaultColor,
                textColorRes = R.color.BackgroundColor,
                title = "",
                message = "You can check-in now"
            )
        }
        if (lastCheckIn != null && upcomingCheckIn != null) {
            if (lastCheckIn.missed && !DateTimeUtils.isToday(lastCheckIn.date)) {
                if(missedCheckInDate != lastCheckIn.date){
                     missedCheckInDateUTC = lastCheckIn.timestamp_utc
                     this.missedCheckInDate = lastCheckIn.date
                    // You missed your check-in. Submit now
                    updateCheckInUI(
                        context,
                        colorStateList.defaultColor,
                        textColorRes = R.color.BackgroundColor,
                        title = "",
                        message = "You missed your check-in. Submit now",
                        showSkipCheckInOption = true
                    )
                }else{
                    updateCheckInUI(
                        context,
                        containerColorRes = R.color.card_bg,
                        textColorRes = R.color.TextColor,
                        title = "Next check-in: ${DateTimeUtils.formatUtcTimestamp(upcomingCheckIn.timestamp_utc)}",
                        message = "Submit a check-in"
                    )
                }
            }
            else if (lastCheckIn.missed && DateTimeUtils.isToday(lastCheckIn.date)) {
                updateCheckInUI(
                    context,
                    colorStateList.defaultColor,
                    textColorRes = R.color.BackgroundColor,
                    title = "",
                    message = getString(R.string.your_check_in_is_today)
                )
            }
            else if (!lastCheckIn.missed && DateTimeUtils.isToday(lastCheckIn.date)) {
                updateCheckInUI(
                    context,
                    containerColorRes = R.color.card_bg,
                    textColorRes = R.color.TextColor,
                    title = "Next check-in: ${DateTimeUtils.formatUtcTimestamp(upcomingCheckIn.timestamp_utc)}",
                    message = "Today's check-in is complete"
                )
            }
            else if (!lastCheckIn.missed && !DateTimeUtils.isToday(lastCheckIn.date) && !DateTimeUtils.isToday(upcomingCheckIn.date)) {
                updateCheckInUI(
                    context,
                    containerColorRes = R.color.card_bg,
                    textColorRes = R.color.TextColor,
                    title = "Next check-in: ${DateTimeUtils.formatUtcTimestamp(upcomingCheckIn.timestamp_utc)}",
                    message = "Submit a check-in"
                )
            }
        }
    }
    /**
     * Accepts a color value or a color resource, and the value wins when both are given. A
     * non-empty title shows the title and the message. An empty title shows only the message in
     * checkinForTodayMiddleAligned, and INVISIBLE keeps the hidden views' space.
     */
    private fun updateCheckInUI(
        context: Context,
        containerColor: Int? = null,
        containerColorRes: Int? = null,
        textColorRes: Int,
        title: String,
        message: String,
        showSkipCheckInOption:Boolean = false
    ) {
        containerColor?.let { binding.checkinContainer.setCardBackgroundColor(it) }
            ?: containerColorRes?.let {
                binding.checkinContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        it
                    )
                )
            }

        val textColor = ContextCompat.getColor(context, textColorRes)
        binding.checkinTextview.setTextColor(textColor)
        binding.checkInTvTitle.setTextColor(textColor)
        binding.checkinForTodayMiddleAligned.setTextColor(textColor)
        binding.checkNextArrow.backgroundTintList = ColorStateList.valueOf(textColor)
        binding.skipThisCheckIn.visibility = if (showSkipCheckInOption) View.VISIBLE else View.GONE

        if (title.isNotEmpty()) {
            binding.checkInTvTitle.text = title
            binding.checkinTextview.text = message
            binding.checkInTvTitle.visibility = View.VISIBLE
            binding.checkinTextview.visibility = View.VISIBLE
            binding.checkinForTodayMiddleAligned.visibility = View.GONE
        } else {
            binding.checkInTvTitle.visibility = View.INVISIBLE
            binding.checkinTextview.visibility = View.INVISIBLE
            binding.checkinForTodayMiddleAligned.visibility = View.VISIBLE
            binding.checkinForTodayMiddleAligned.text = message
        }
    }

    /**
     * Clearing the flag first makes later calls do nothing until a state sets it again. Each real
     * dismissal also runs the questionnaire check.
     */
    private fun dismissDialog() {
        if (hideAlertDialog) {
            hideAlertDialog = false
            alertDialog?.dismiss()
            checkInitQnA()
        }
    }

    /**
     * Acts only for a client user, outside a viewAsClientUUID session, whose initial questionnaire
     * is unfilled (0) or reset (1). It adds a destination listener that switches hideBottomSheet
     * as the fill form is entered or left, then navigates to the form.
     */
    private fun checkInitQnA() {
        val isReset = 1
        val isNotInitialFilled = 0
        val isClonedView = DataManager.shared.viewAsClientUUID
        val user = DataManager.shared.currentUser
        if (isClonedView == null && user?.isClient() == true && (user.initialqa_fill == isNotInitialFilled || user.qa_isReset == isReset)) {
            this.findNavController().addOnDestinationChangedListener { _, destination, _ ->
     try {
                if (destination.id == R.id.fillCheckInFragment)
                   ClientHomeActivity.hideBottomSheet.value =8
                else
                    ClientHomeActivity.hideBottomSheet.value =0
            } catch (e: Exception) {
                Log.d("", e.message ?: "")
            }
            }
            moveToInitQnA()
        }
    }


    /**
     * Navigates only when the user has a questionnaire form id, which it sends as KIOCheckInForm
     * JSON with isQnA set to true.
     */
    private fun moveToInitQnA() {
        val user = DataManager.shared.currentUser
        if (user?.questionnaire_form_id != null) {
            val bundle = Bundle()
            val checkInForm = KIOCheckInForm(
                uuid = user.questionnaire_form_id!!,
                title = user.questionnairesname
            )
            bundle.putString("checkInForm", Gson().toJson(checkInForm))
            bundle.putBoolean("isQnA", true)
            context?.let {
                with(Extensions) {
                    it.getActivity()?.topNavController()
                        ?.navigateTo(R.id.fillCheckInFragment, bundle)
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun handleFailure(error: ErrorEntity?, overrideAlertDialogCallBack: (() -> Unit)?) {
        super.handleFailure(error, overrideAlertDialogCallBack)
        binding.swipeContainer.isRefreshing = false
    }

    /**
     * Acts only when showRefreshHomePage is set, and clears it so each request refreshes once. It
     * repeats the permission request, shows the dialog, refetches, and posts full rebinds of both
     * lists so they run after the current message.
     */
    override fun onResume() {
        super.onResume()
        if (DataManager.shared.getBoolean("showRefreshHomePage")) {
            requestReadHistoryPermission()
            alertDialog?.show()
            DataManager.shared.saveBoolean("showRefreshHomePage", false)
            fetchData()
            binding.checkinDaysList.post {
                binding.checkinDaysList.adapter?.notifyDataSetChanged()
            }
            binding.progressWidgetsRecyclerView.post {
                binding.progressWidgetsRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }
    /**
     * Builds a non-cancelable dialog on a transparent window holding only an indeterminate
     * spinner, tinted with the theme accent when one exists. The dialog is shown before it is
     * returned.
     */
    private fun showPleaseWaitDialog(context: Context): AlertDialog {
        val progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            KIOThemeManager.shared.accentColor() ?.let{ color ->
                indeterminateTintList = ColorStateList.valueOf(color)
            }
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(50, 80, 50, 80)
            setBackgroundColor(Color.TRANSPARENT)
        }
        layout.addView(progressBar)
        val dialog = AlertDialog.Builder(context, R.style.TransparentDialog)
            .setView(layout)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT) as Drawable?)

        dialog.show()
        return dialog
    }

    /**
     * Goes straight to the Health Connect dialog, without the first-open and API checks of
     * showGoogleHealthConnectionDialogIfNeed.
     */
    override fun onNewUpdateAvailableDialogContinueClick() {
            GoogleHealthConnectionDialogFragment.newInstance(googleHealthConnectionDialogFinishClick = this)
                .show(requireActivity().supportFragmentManager, "google_health_connection_dialog_fragment")
    }
    /**
     * Marks the home page for a refresh on the next onResume, asks for history permission again
     * and rebinds every widget.
     */
    override fun onGoogleHealthConnectionDialogFinishClick() {
        DataManager.shared.saveBoolean("showRefreshHomePage", true)
        requestReadHistoryPermission()
        progressRvAdapter.notifyDataSetChanged()
    }
}

/**
 * Returns today and the three days before it, newest first, each as the day number and short month
 * on two lines; callers reverse the list.
 */
private fun getLastFourDates(): List<String> {
    val formatter = DateTimeFormatter.ofPattern("dd\nMMM")
    val currentDate = LocalDate.now()
    return (0 until 4).map { currentDate.minusDays(it.toLong()).format(formatter) }
}

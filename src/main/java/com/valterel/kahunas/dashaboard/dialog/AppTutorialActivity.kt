/*
 * Shows a non-interactive copy of the client dashboard, filled with fixed mock data, and walks the
 * user through it one highlighted section at a time. onViewInflated calls applyTheme first because
 * the check-in row bindings later read the colour state lists that applyTheme sets. It then builds
 * the mock header, check-in list, weight chart, steps chart and streak, and wires the Next button.
 * Each press moves the private currentTutorialScreen field one step: it lowers the previous
 * container's translationZ and raises the next one. The last press stores a shown flag and hands
 * over to ClientHomeActivity.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.valterel.kahunas.BR
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.databinding.AppTutorialActivityBinding
import com.valterel.kahunas.databinding.CheckinDayItemBinding
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitLog
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.MyValueFormatter
import com.valterel.kahunas.uiUtils.custombarchart.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson

class AppTutorialActivity: BaseActivity<AppTutorialActivityBinding>(AppTutorialActivityClosure) {
    /**
     * Solid accent colour, or the AccentColor resource when the theme has none; both applyTheme
     * branches assign it, so it is initialised before any check-in row is bound.
     */
    lateinit var colorStateList: ColorStateList
    /**
     * The same colour with KIOThemeManager.shared.alphaValue as its alpha; used for the tick
     * icon's circle layer on days that are not logged.
     */
    lateinit var colorStateListWithAlpha: ColorStateList
    /**
     * Drives the Next button's state machine: calendar, then check-in, then workout, then water
     * tracker; only setonClickListeners advances it.
     */
    private var currentTutorialScreen = TUTORIAL_SCREEN.DAILY_CHECK_IN_CALENDER
    /**
     * variableId and layoutResource are paired lists: each DailyHabitLog is set as BR.checkinData
     * on a checkin_day_item binding.
     */
    private val variableId = mutableListOf(BR.checkinData)
    private val layoutResource = mutableListOf(R.layout.checkin_day_item)
    /**
     * DIFF_CALLBACK lets submitList compare old and new logs instead of rebinding every row.
     */
    private val checkInDataAdapter =
        GeneralAdapter<DailyHabitLog>(
            variableId,
            layoutResource,
            DailyHabitLog.DIFF_CALLBACK
        )

    override fun onViewInflated() {
        applyTheme()
        // This text belongs to the first screen, DAILY_CHECK_IN_CALENDER; the Next handler
        // replaces it on every later step.
        val data = AppTutorialData(
            title = "Daily Check-In",
            body = "Easily access your Daily Habits from the dashboard!",
            buttonText = "Next"
        )
        binding.data = data
        setupMockData()
        setonClickListeners()
        // The listener returns true, so the scroll view consumes every touch; fullScroll in the
        // Next handler becomes the only way it moves.
        binding.scrollContainer.setNestedScrollingEnabled(false)
        // Swallow touches so the tutorial screen cannot be scrolled manually
        binding.scrollContainer.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * All values are hard-coded or read from a bundled raw resource, so the tutorial never depends
     * on the user's real data.
     */
    private fun setupMockData() {
        setupHeader()
        setUpCheckInList()
        setUpWeightChart()
        setupStepsChart()
        setStreakValue(11)
    }


    /**
     * With a theme accent colour, this tints the check-in card, Next button, progress bar and
     * weight arrow. Without one, it only fills the two colour state lists from R.color.AccentColor
     * and leaves the views with their layout colours.
     */
    private fun applyTheme() {
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            colorStateListWithAlpha = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(accentColor, KIOThemeManager.shared.alphaValue)
            )
            colorStateList = ColorStateList.valueOf(accentColor)
            binding.colorState = colorStateList
            binding.checkinContainer.backgroundTintList = colorStateList
            binding.checkinContainer.setCardBackgroundColor(colorStateList)
            binding.nextButton.backgroundTintList = colorStateList
            // mutate() gives this progress bar its own drawable state, so the colour filter does
            // not leak into other users of the same drawable resource.
            binding.pb.progressDrawable.mutate()
                .setColorFilter(colorStateList.defaultColor, PorterDuff.Mode.SRC_IN)
            val upArrowDrawable =
                ContextCompat.getDrawable(this, R.drawable.weight_arrow_up)?.apply {
                    DrawableCompat.setTint(this, accentColor)
                }
            binding.weightTextView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                upArrowDrawable,
                null
            )
            // The overlay view is disabled, made non-clickable and moved to the top of its
            // parent's drawing order.
            binding.viewToDisableScroll.isEnabled = false
            binding.viewToDisableScroll.isClickable = false
            binding.viewToDisableScroll.bringToFront()
        } ?: run {
            val defaultColor = R.color.AccentColor
            colorStateListWithAlpha = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    resources.getColor(defaultColor, theme),
                    KIOThemeManager.shared.alphaValue
                )
            )
            colorStateList = ColorStateList.valueOf(resources.getColor(defaultColor, theme))
        }
    }

    /**
     * Four fixed points rise from 10 to 90 at x = 1..4 and are drawn as a filled bezier line with
     * no circles, axes, legend or description.
     */
    private fun setUpWeightChart(){
        val dataList = ArrayList<Entry>().apply {
            // Add Entry objects with x and y values
            add(Entry(1f, 10f))
            add(Entry(2f, 30f))
            add(Entry(3f, 40f))
            add(Entry(4f, 90f))
        }
        // The safe call means nothing is configured when the binding has no weight chart view.
        binding.weightChart?.apply {
            // enable touch gestures
            setTouchEnabled(true)

            // enable scaling and dragging
            setPinchZoom(true)

            val lineDataSet = LineDataSet(dataList, "")
            KIOThemeManager.shared.accentColor()?.let {
                lineDataSet.color = it
                lineDataSet.fillColor = it
                // fillAlpha is on a 0–255 scale, so 50 gives a faint fill under the
                // accent-coloured line.
                lineDataSet.fillAlpha = 50
            }
            lineDataSet.setDrawCircles(false)
            lineDataSet.lineWidth = 2f
            lineDataSet.valueFormatter = MyValueFormatter()
            lineDataSet.valueTextColor = ContextCompat.getColor(this@AppTutorialActivity, R.color.TextColor)
            lineDataSet.valueTextSize = 13f
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.setDrawFilled(true)

            val dataSets = arrayListOf<ILineDataSet>(lineDataSet)
            val lineData = LineData(dataSets)
            // Turning values off on the LineData applies to every data set it holds, including
            // lineDataSet.
            lineData.setDrawValues(false)
            xAxis.setDrawAxisLine(false)

            setDrawGridBackground(false)
            description?.isEnabled = false
            legend?.isEnabled = false
            xAxis?.isEnabled = false
            axisLeft?.isEnabled = false
            axisRight?.isEnabled  = false

            xAxis.apply {
                // Passes the axis's current label count back with force = true, so labels are
                // spaced evenly over the x range.
                setLabelCount(labelCount, true)
                granularity = 1f
            }
            description.isEnabled = false
            legend.isEnabled = false
            data = lineData
        }
    }

    /**
     * Four bars (50, 30, 150, 20) labelled 13–16 Dec. build() is called last, after the data list
     * and the optional accent colour have been set.
     */
    private fun setupStepsChart() {
        val stepsDataList = ArrayList<BarData>().apply {
            add(BarData("", 50f, "13 Dec"))
            add(BarData("", 30f, "14 Dec"))
            add(BarData("", 150f, "15 Dec"))
            add(BarData("", 20f, "16 Dec"))
        }
        binding.stepsChartProgressBar.setDataList(stepsDataList)
        KIOThemeManager.shared.accentColor()?.let {
            binding.stepsChartProgressBar.setProgressColor(it)
        }
        binding.stepsChartProgressBar.build()
    }

    private fun setupHeader() {
        // The header's profile button shows the theme logo instead of a user picture.
        binding.clientHeaderView.profileButton.setImageBitmap(KIOThemeManager.shared.logoImage())
    }

    /**
     * Parses a bundled JSON resource into DailyHabitsHistory and shows its last-week logs in the
     * horizontal check-in list, scrolled to the newest entry.
     */
    private fun setUpCheckInList() {
        // use closes the reader after the whole resource has been read into one string.
        val historyJson = resources.openRawResource(R.raw.daily_habits_mock_data).bufferedReader().use { it.readText() }
        val history = Gson().fromJson(historyJson, DailyHabitsHistory::class.java)
        binding.checkinAdpater = checkInDataAdapter
        // Runs for every bound row. The chain picks the card and tick colours, and the block after
        // it overrides them again for rows that are not logged.
        checkInDataAdapter.setCustomBindingsIndexed { item, itemBinding, index ->
            val binding = itemBinding as CheckinDayItemBinding
            // Any logged item matches this first test, so logged rows always get the tutorial card
            // colour, a solid accent circle and a white tick.
            if (item.isDailyHabitLogged) {
                binding.container.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@AppTutorialActivity,
                        R.color.newColorForTutorialScreen
                    )
                )
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    colorStateList.defaultColor, R.id.circleLayer
                )
                // Change the color of 'vectorLayer'
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    ContextCompat.getColor(this@AppTutorialActivity, R.color.white), R.id.vectorLayer
                )
            } else if (item.isDailyHabitLogged && !item.isAllowedToCheckIn()) {
                binding.container.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@AppTutorialActivity,
                        R.color.newColorForTutorialScreen
                    )
                )
                // Change the color of 'circleLayer'
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    colorStateList.defaultColor, R.id.circleLayer
                )
                // Change the color of 'vectorLayer'
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    ContextCompat.getColor(this@AppTutorialActivity, R.color.white), R.id.vectorLayer
                )
            } else if (!item.isDailyHabitLogged && item.isAllowedToCheckIn()){
                binding.container.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@AppTutorialActivity,
                        R.color.newColorForTutorialScreen
                    )
                )
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    colorStateListWithAlpha.defaultColor, R.id.circleLayer
                )
                // Change the color of 'vectorLayer'
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    ContextCompat.getColor(this@AppTutorialActivity, R.color.trans_white), R.id.vectorLayer
                )
            } else {
                binding.container.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@AppTutorialActivity,
                        R.color.newColorForTutorialScreen
                    )
                )
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    colorStateListWithAlpha.defaultColor, R.id.circleLayer
                )
                // Change the color of 'vectorLayer'
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    ContextCompat.getColor(this@AppTutorialActivity, R.color.trans_white), R.id.vectorLayer
                )
            }
            
            // Final outcome for a row that is not logged: the card takes the solid accent colour,
            // the circle takes the translucent accent and the tick is white. This replaces the
            // trans_white tick and tutorial card colour set just above.
            if (!item.isDailyHabitLogged) {
                binding.container.setCardBackgroundColor(colorStateList.defaultColor)
                // Change the color of 'circleLayer'
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    colorStateListWithAlpha.defaultColor, R.id.circleLayer
                )
                // Change the color of 'vectorLayer'
                Extensions.changeDrawableColorForLayeredItem(
                    binding.tickMarkIcon,
                    ContextCompat.getColor(this@AppTutorialActivity, R.color.white), R.id.vectorLayer
                )
            }
        }
        binding.checkinDaysList.adapter = checkInDataAdapter
        checkInDataAdapter.submitList(history.dailyHabitLastWeekLogs)
        val dailyHabitLastWeekLogs = history.dailyHabitLastWeekLogs
        // Index of the newest log: 7 logs give 6, and a null list gives 0.
        val lastElement = if (dailyHabitLastWeekLogs == null) {
            0
        } else {
            dailyHabitLastWeekLogs.size - 1
        }
        // post delays the scroll to a later main-thread message, after the list submitted above
        // has had a chance to lay out.
        binding.checkinDaysList.post {
            binding.checkinDaysList.scrollToPosition(lastElement)
        }
    }

    private fun setStreakValue(streakDays: Int) {
        // The number is passed with a trailing space, for example "11 ", into the login_streak
        // format string.
        binding.loginStreakDaysTv.text =
            String.format(getString(R.string.login_streak), "$streakDays ")
    }

    private fun setonClickListeners() {
        // Every press handles the current screen, then sets currentTutorialScreen to the next one.
        // The else branch covers WATER_TRACKER, the last screen.
        binding.nextButton.setOnClickListener {
            when (currentTutorialScreen) {
                TUTORIAL_SCREEN.DAILY_CHECK_IN_CALENDER -> {
                    // The previous container drops back to z = 0 and loses its rounded background,
                    // so only the newly raised container (z = 10) stands out.
                    binding.calenderViewContainer.translationZ = 0f
                    binding.calenderViewContainer.background = null
                    binding.checkinViewContainer.translationZ = translationZ
                    binding.checkinViewContainer.setBackgroundResource(R.drawable.rounded_corners_background)
                    val data = AppTutorialData(
                        title = "Check-In New Location",
                        body = "Never miss a check-in with our new Check-In Section! This will appear on your specified Check-In Day(s).",
                        buttonText = "Next"
                    )
                    binding.data = data
                    currentTutorialScreen = TUTORIAL_SCREEN.CHECK_IN_TODAY
                }

                TUTORIAL_SCREEN.CHECK_IN_TODAY -> {
                    binding.checkinViewContainer.translationZ = 0f
                    binding.checkinViewContainer.background = null
                    binding.workoutViewContainer.translationZ = translationZ
                    binding.workoutViewContainer.setBackgroundResource(R.drawable.rounded_corners_background)
                    // The workout card gets a grey rounded border while its section is
                    // highlighted.
                    binding.workoutContainer.background = resources.getDrawable(R.drawable.rounded_border_grey)
                    val data = AppTutorialData(
                        title = "Never Miss a Workout",
                        body = "Get ready for your next workout & track your progress!",
                        buttonText = "Next"
                    )
                    binding.data = data
                    currentTutorialScreen = TUTORIAL_SCREEN.WORKOUT_UPDATE
                }

                TUTORIAL_SCREEN.WORKOUT_UPDATE -> {
                    binding.workoutViewContainer.translationZ = 0f
                    binding.workoutViewContainer.background = null
                    // The goal title and timer are hidden before the bottom widgets are raised,
                    // and the view then scrolls to the end so those widgets are visible.
                    binding.goalTitle.visibility = View.GONE
                    binding.goalTimerContainer.visibility = View.GONE
                    binding.widgetLevelContainer.translationZ = translationZ
                    val data = AppTutorialData(
                        title = "Keep Track of your Progress",
                        body = "Track your steps, weight, and water intake to keep an eye on your progress!",
                        buttonText = "Done"
                    )
                    binding.data = data
                    binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
                    currentTutorialScreen = TUTORIAL_SCREEN.WATER_TRACKER
                }

                else -> {
                    // The flag is stored before the task is removed; finishAndRemoveTask ends this
                    // activity, then ClientHomeActivity is started.
                    DataManager.shared.saveBoolean("isAppTutorialShown", true)
                    finishAndRemoveTask()
                    val intent = Intent(this, ClientHomeActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        // Fills the mock header with the current user's data from DataManager.
        binding.clientHeaderView.setUserData(DataManager.shared.currentUser)
    }

    companion object {
        /**
         * Elevation given to the highlighted container; the previously highlighted one is reset to
         * 0.
         */
        private const val translationZ = 10f
    }

}

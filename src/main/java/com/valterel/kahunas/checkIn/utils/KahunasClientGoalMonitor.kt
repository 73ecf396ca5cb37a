/*
 * Shows a countdown to a goal date in three value/unit TextView pairs of a dashboard binding. An
 * empty date hides the goal group. Otherwise a weeks/days/time Period from now to the target fills
 * two parallel lists that feed the pairs by index. If at least a day remains, the pairs show fixed
 * values. Under a day, the shared timer in GoalTimer ticks hours, minutes and seconds into the
 * same pairs and hides the group at zero.
 */
package com.valterel.kahunas.checkIn.utils

import android.view.View
import android.widget.TextView

import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.DashboardFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.supportingFiles.timerx.core.TimerBuilder

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.joda.time.Period
import org.joda.time.PeriodType

class KahunasClientGoalMonitor (private val goalTimerViewBinding: DashboardFragmentBinding){

    private var weekTimerValueTv: TextView? = null
    private var weekTimerUnitValueTv: TextView? = null
    private var daysTimerValue: TextView? = null
    private var daysTimerUnitValueTv: TextView? = null
    private var hoursTimerValueTv: TextView? = null
    private var hoursTimerUnitValueTv: TextView? = null

    /**
     * Formatted numbers in display order; index 0, 1 and 2 go to the first, second and third pair.
     */
    private val timeValuesList: ArrayList<String> = ArrayList()

    /**
     * Plural unit labels added in the same order as timeValuesList, so each label stays with its
     * number.
     */
    private val timeUnitsList: ArrayList<String> = ArrayList()

    /**
     * A null or empty date hides the group; otherwise the views are bound before the countdown is
     * computed so the TextView fields are set.
     */
    fun updateGoalStatus(title: String?,goalCountDown: String?) {
        if (goalCountDown == null || goalCountDown.isEmpty()) {
            goalTimerViewBinding.goalGroup.visibility = View.GONE
        }
        else{
            goalTimerViewBinding.goalGroup.visibility = View.VISIBLE
            initViews()
            if (goalCountDown.isNotEmpty()){
                startUpdatingStatus(goalCountDown)
            }
        }
    }

    /**
     * Takes the TextViews again on each call, so they always come from the current binding.
     */
    private fun initViews(){
        weekTimerValueTv = goalTimerViewBinding.weeksTv
        weekTimerUnitValueTv = goalTimerViewBinding.weeksTitleTv
        daysTimerValue = goalTimerViewBinding.daysTv
        daysTimerUnitValueTv = goalTimerViewBinding.daysTitleTv
        hoursTimerValueTv = goalTimerViewBinding.hoursTv
        hoursTimerUnitValueTv = goalTimerViewBinding.hoursTitleTv
    }

    /**
     * Reads the first three entries as hours, minutes and seconds, e.g. ["05","30","10"] gives
     * (18000 + 1800 + 10) * 1000 = 19,810,000 ms; a non-numeric entry throws from toInt.
     */
    private fun convertToMilliseconds(timeArray: ArrayList<String>): Long {
        require(timeArray.size >= 3) { "ArrayList must have at least 3 elements (hours, minutes, seconds)" }

        val hours = timeArray[0].toInt()
        val minutes = timeArray[1].toInt()
        val seconds = timeArray[2].toInt()

        return (hours * 3600L + minutes * 60L + seconds) * 1000L
    }

    private fun startUpdatingStatus(goalCountDown: String) {
        timeValuesList.clear()
        timeUnitsList.clear()

        val todaysDate = DateTimeUtils.getCurrentDateTime()
        val goalCountDownTargetTime = DateTimeUtils.convertStrToDateTime(goalCountDown, "yyyy-MM-dd")
        // Only a future target is counted; an equal or past one hides the group.
        if (goalCountDownTargetTime.isAfter(todaysDate)) {
            //calculate difference between today and target date and update ui
            val period = Period(todaysDate, goalCountDownTargetTime, PeriodType.yearWeekDayTime().withYearsRemoved())

            val milliseconds = period.millis

            // Years are removed from the period type, so long spans fold into weeks: 10 days 3
            // hours gives weeks 1, days 3, hours 3.
            val totalWeeks = period.weeks
            val totalDays = period.days
            val totalHours = period.hours
            val totalMinutes = period.minutes
            val totalSeconds = period.seconds

            // Collect values and unit labels
            if (totalWeeks > 0){
                timeValuesList.add(Extensions.addZeroBeforeNumber(totalWeeks,totalWeeks))

                goalTimerViewBinding.root.context?.resources?.getQuantityString(R.plurals.week,totalWeeks)?.let {
                    timeUnitsList.add(it)
                }
            }
            if (totalDays > 0){
                timeValuesList.add(Extensions.addZeroBeforeNumber(totalDays,totalDays))

                goalTimerViewBinding.root.context?.resources?.getQuantityString(R.plurals.day,totalDays)?.let {
                    timeUnitsList.add(it)
                }
            }

            // With whole weeks but zero days, a zero-day entry is still added so hours stays in
            // the third slot, e.g. 14 days 5 hours gives [2 weeks, 0 days, 5 hours].
            if (totalDays==0 && totalWeeks >0){
                timeValuesList.add(Extensions.addZeroBeforeNumber(totalDays,totalDays))

                goalTimerViewBinding.root.context?.resources?.getQuantityString(R.plurals.day,totalDays)?.let {
                    timeUnitsList.add(it)
                }
            }

            // Hours are always added. With weeks 0 and days 3, the list is [days, hours, minutes],
            // so each pair shows whatever unit its label names.
            timeValuesList.add(Extensions.addZeroBeforeNumber(totalHours,totalHours))

            goalTimerViewBinding.root.context?.resources?.getQuantityString(R.plurals.hour,totalHours)?.let {
                timeUnitsList.add(it)
            }

            // Minutes are added only when there are no weeks, which keeps a days-level span at
            // three entries.
            if (totalWeeks ==0){
                Extensions.addZeroBeforeNumber(totalMinutes,totalMinutes)?.let {
                    timeValuesList.add(it)
                }

                goalTimerViewBinding.root.context?.let {
                    it.resources?.getQuantityString(R.plurals.mins,totalMinutes)?.let {
                        timeUnitsList.add(it)
                    }
                }
            }

            // Under one day the list holds exactly hours, minutes and seconds, which
            // convertToMilliseconds needs to start the live counter.
            if (totalWeeks ==0 && totalDays==0){
                timeValuesList.add(Extensions.addZeroBeforeNumber(totalSeconds,totalSeconds))

                goalTimerViewBinding.root.context?.let {
                    it.resources?.getQuantityString(R.plurals.second,totalSeconds)?.let {
                        timeUnitsList.add(it)
                    }
                }
                //handle countdown
                startGoalCounter(convertToMilliseconds(timeValuesList))
            }else{
                // Any running shared timer is stopped first so its ticks cannot overwrite the
                // fixed values written below.
                resetGoalCountDownTimer()
                for (unitIndices in timeValuesList.indices){
                    when(unitIndices){
                        0 ->{
                            weekTimerValueTv?.text = timeValuesList[unitIndices]
                            weekTimerUnitValueTv?.text = timeUnitsList[unitIndices]
                        }
                        1 ->{
                            daysTimerValue?.text = timeValuesList[unitIndices]
                            daysTimerUnitValueTv?.text = timeUnitsList[unitIndices]
                        }
                        2 ->{
                            hoursTimerValueTv?.text = timeValuesList[unitIndices]
                            hoursTimerUnitValueTv?.text = timeUnitsList[unitIndices]
                        }
                    }
                }
            }

        } else {
            // Target time has already passed
            goalTimerViewBinding.goalGroup.visibility = View.GONE
        }
    }

    /**
     * The previous shared timer is stopped and cleared before a new one is built, so only one
     * timer writes to the views.
     */
    private fun startGoalCounter(startTime:Long){
        if (GoalTimer.timer != null){
            GoalTimer.timer?.stop()
            GoalTimer.timer = null
        }
        GoalTimer.timer =
            TimerBuilder()
                .startTime(startTime, TimeUnit.MILLISECONDS)
                .startFormat("HH:MM:SS")
                .useExactDelay(true)
                .onTick { millis, time ->
                    val period = Period(millis)
                    // Each tick splits the remaining millis into hours, minutes and seconds and
                    // writes them, with their plurals, into the first, second and third pair.
                    weekTimerValueTv?.text =  Extensions.addZeroBeforeNumber(period.hours,period.hours).toString()
                    weekTimerUnitValueTv?.text = goalTimerViewBinding.root.context?.resources?.getQuantityString(R.plurals.hour,period.hours)
                    daysTimerValue?.text =  Extensions.addZeroBeforeNumber(period.minutes,period.minutes).toString()
                    daysTimerUnitValueTv?.text = goalTimerViewBinding.root.context?.resources?.getQuantityString(R.plurals.mins,period.minutes)
                    hoursTimerValueTv?.text = Extensions.addZeroBeforeNumber(period.seconds,period.seconds).toString()
                    hoursTimerUnitValueTv?.text = goalTimerViewBinding.root.context?.resources?.getQuantityString(R.plurals.second,period.seconds)
                }
                .actionWhen(
                    0L,
                    TimeUnit.SECONDS
                ){
                    // When the count reaches zero the whole goal group is hidden.
                    goalTimerViewBinding.goalGroup.visibility = View.GONE
                }.build()
        GoalTimer.timer?.start()
    }

    /**
     * Clears the shared reference, so the next start builds a fresh timer.
     */
    fun resetGoalCountDownTimer(){
        GoalTimer.timer?.stop()
        GoalTimer.timer = null
    }

    /**
     * Unlike resetGoalCountDownTimer, this releases the timer but leaves the reference in
     * GoalTimer.timer.
     */
    fun stopGoalCountdownTimer(){
        GoalTimer.timer?.stop()
        GoalTimer.timer?.release()
    }
}

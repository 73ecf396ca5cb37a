/*
 * Redraws the countdown every minute through a main-thread Handler. Each tick schedules the next
 * one only while draw() finds a future goal. updateGoalStatus clears any pending tick before
 * drawing at once, so at most one chain runs. The pending tick keeps the monitor alive until
 * stopGoalCountdownTimer removes it or the goal passes.
 */
package com.valterel.kahunas.supportingFiles.checkIn

import android.os.Handler
import android.os.Looper
import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.GoalTimerViewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * Shows the weeks, days and hours left until the client's saved goal date ("yyyy-MM-dd"), redrawn
 * every minute until stopped; the view is hidden once the date has passed.
 */
class ClientGoalMonitor(private val view: GoalTimerViewBinding, private val title: String?) {

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (draw()) handler.postDelayed(this, 60_000L)
        }
    }

    fun updateGoalStatus() {
        handler.removeCallbacks(tick)
        tick.run()
    }

    fun stopGoalCountdownTimer() {
        handler.removeCallbacks(tick)
    }

    private fun draw(): Boolean {
        val goal = DataManager.shared.getClientGoalCountdown()
        // The goal is read anew on every tick, so a changed date shows within a minute; an empty
        // goal counts as no goal.
        val target = goal?.takeIf { it.isNotEmpty() }?.let { DateTimeUtils.convertStrToDateTime(it, "yyyy-MM-dd") }
        val now = DateTimeUtils.getCurrentDateTime()
        if (target == null || !target.isAfter(now)) {
            view.root.visibility = View.GONE
            return false
        }
        // Years are removed and months are not part of the type, so long spans come out as weeks;
        // minutes are not shown. Example: a goal 16 days and 14 hours away shows 2 weeks, 2 days
        // and 14 hours.
        val period = Period(now, target, PeriodType.yearWeekDayTime().withYearsRemoved())
        val resources = view.root.resources
        view.root.visibility = View.VISIBLE
        view.goalTitleTextView.text = title.orEmpty()
        view.weeksTextView.text = Extensions.addZeroBeforeNumber(period.weeks, period.weeks)
        view.weeksTitleTextView.text = resources.getQuantityString(R.plurals.week, period.weeks)
        view.daysTextView.text = Extensions.addZeroBeforeNumber(period.days, period.days)
        view.daysTitleTextView.text = resources.getQuantityString(R.plurals.day, period.days)
        view.hoursTextView.text = Extensions.addZeroBeforeNumber(period.hours, period.hours)
        view.hoursTitleTextView.text = resources.getQuantityString(R.plurals.hour, period.hours)
        return true
    }
}

/*
 * Inflates the check-in navigation graph by hand so that each launch can choose the start
 * destination and its arguments before the graph is set. The host fragment's controller takes both
 * in a single setGraph call. The weekly branch builds the form argument from the current user's
 * form id and name and serialises it to JSON under checkInForm.
 */
package com.valterel.kahunas.checkIn

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.databinding.CheckinActivityBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson

/**
 * Hosts the weekly or the daily check-in form on its own, outside the top navigation: extra
 * isDailyCheckIn picks the form; dailyCheckInSelectedDate ("yyyy-MM-dd") is the day of a daily
 * check-in and weeklyCheckInMissedDate (unix time, 0 = none) the date of a missed weekly one.
 */
class CheckInActivity : BaseActivity<CheckinActivityBinding>(CheckinActivityBinding::inflate) {

    override fun onViewInflated() {
        val host = supportFragmentManager.findFragmentById(R.id.checkin_nav_host) as NavHostFragment
        val navController = host.navController
        // Inflated here rather than taken from the host, so the start destination can be changed
        // before setGraph.
        val graph = navController.navInflater.inflate(R.navigation.checkin_navigation)
        val args = Bundle()
        if (intent.getBooleanExtra("isDailyCheckIn", false)) {
            graph.setStartDestination(R.id.fillDailyCheckInFragment)
            // The daily form parses this day, so today stands in when the caller gives none.
            args.putString("dailyCheckInSelectedDate", intent.getStringExtra("dailyCheckInSelectedDate")
                ?: DateTimeUtils.formatDateTime(DateTimeUtils.getCurrentDateTime(), "yyyy-MM-dd"))
        } else {
            graph.setStartDestination(R.id.fillCheckInFragment)
            val user = DataManager.shared.currentUser
            // With no current user, both uuid and title are null in the serialised form.
            args.putString("checkInForm", Gson().toJson(KIOCheckInForm(uuid = user?.check_in_form_id, title = user?.checkinName)))
            val missedDate = intent.getLongExtra("weeklyCheckInMissedDate", 0L)
            // The form takes its date from this key; without the edit uuid it stays a new check-in.
            if (missedDate > 0) args.putLong("edit_checkin_time", missedDate)
        }
        // The graph and the args are given together, so args become the start destination's
        // arguments on its first creation.
        navController.setGraph(graph, args)
    }
}

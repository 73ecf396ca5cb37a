/*
 * Hosts the calendar view. When its view is created, it gets a ViewModel scoped to this fragment,
 * copies in the user set earlier, and builds a CalendarProvider that drives the screen.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCalendarBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser

class CalendarFragment :
    BaseFragment<FragmentCalendarBinding>(FragmentCalendarBinding::inflate) {
    var provider: CalendarProvider? = null
    private var user: KIOUser? = null
    lateinit var viewModel: CalendarViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.w("asdsc", "onViewCreated: this is the fragment", )
        viewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)
        viewModel.currentUser = this.user
        provider = CalendarProvider(this, viewModel)
    }

    /**
     * Must be called before onViewCreated. The user is copied into the ViewModel only there, so a
     * later call leaves the ViewModel with a null user.
     */
    fun setUser(user_: KIOUser) {
        this.user = user_
    }
}

/*
 * Binding factory with the (inflater, parent, attachToParent) shape, so it can be passed wherever
 * a function of that type builds the fragment's view; it forwards directly to
 * ViewDailyHabitsFragmentBinding.inflate.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.ViewDailyHabitsFragmentBinding

internal object ViewDailyHabitsFragmentClosure :
        (LayoutInflater, ViewGroup?, Boolean) -> ViewDailyHabitsFragmentBinding {
    override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ): ViewDailyHabitsFragmentBinding {
        return ViewDailyHabitsFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}

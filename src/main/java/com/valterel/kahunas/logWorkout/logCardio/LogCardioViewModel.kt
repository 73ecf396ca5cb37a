/*
 * Keeps the log cardio screen's choices across configuration changes: the cardio type, and the
 * chosen date and time, which both start at now.
 */
package com.valterel.kahunas.logWorkout.logCardio

import androidx.lifecycle.ViewModel
import org.joda.time.DateTime

class LogCardioViewModel : ViewModel() {

    /**
     * 0 is Steady State (LISS), 1 is Interval (HIIT).
     */
    var selectedType: Int = 0
    var selectedDate: DateTime = DateTime.now()
    var selectedTime: DateTime = DateTime.now()
}

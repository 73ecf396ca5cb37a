/*
 * Receives the chosen rest-timer index and value, and whether it is custom.
 */
package com.valterel.kahunas.logWorkout.restTimer

interface RestTimerValueListener {
    fun onRestTimerValueSelected(index: Int, value: String, isCustomTimer: Boolean)
}

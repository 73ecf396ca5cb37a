/*
 * Process-wide holder for the one countdown timer shared across goal monitors.
 */
package com.valterel.kahunas.checkIn.utils

import com.valterel.kahunas.supportingFiles.timerx.core.Timer

object GoalTimer {
    @Volatile var timer: Timer? = null
}

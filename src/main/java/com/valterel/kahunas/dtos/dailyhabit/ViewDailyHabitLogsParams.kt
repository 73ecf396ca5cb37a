/*
 * Groups user type, user uuid and token into one immutable data value.
 */
package com.valterel.kahunas.dtos.dailyhabit

import com.google.errorprone.annotations.Keep

@Keep
data class ViewDailyHabitLogsParams(val userType: String, val userUuid: String, val token: String)

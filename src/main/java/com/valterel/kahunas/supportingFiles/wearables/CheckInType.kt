/*
 * Lists the two check-in periods, daily and weekly.
 */
package com.valterel.kahunas.supportingFiles.wearables

enum class CheckInType {
    DAILY,
    WEEKLY,
}

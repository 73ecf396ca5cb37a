/*
 * Groups the string keys used for cached values, such as the current and visited user.
 */
package com.valterel.kahunas.base

object KahunasCacheConstants {
    val KEY_CurrentUser = "kCurrentUser"
    val KEY_VisitedUser = "kVisitedUser"
    val KEY_BunnyLibAccess = "bunnyLibAccess"
    val KEY_DevmodeUUID = "devmodeuuid"
    val KEY_DevmodeUsertype = "devmodeusertype"
}

/*
 * Groups the data kind, user type and id, token, and start and end dates into one immutable value.
 */
package com.valterel.kahunas.dtos.graph

import com.google.errorprone.annotations.Keep

@Keep
data class GetClientGraphParams(
    val dataType: ClientDataRequestType,
    val userType: String,
    val userUuid: String,
    val token: String,
    val startDate: String,
    val endDate: String
)

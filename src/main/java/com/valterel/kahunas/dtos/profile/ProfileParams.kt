/*
 * Groups a user's first and last name, phone and optional avatar into one value.
 */
package com.valterel.kahunas.dtos.profile

import com.google.errorprone.annotations.Keep

@Keep
data class ProfileParams(
    val firstsName: String,
    val lastName: String,
    val phone: String,
    val avatar: String?
)

/*
 * Pairs a channel id with message text in one immutable data value.
 */
package com.valterel.kahunas.dtos.chat

import com.google.errorprone.annotations.Keep

@Keep
data class DraftMessage(val channelId: String, val message: String)

/*
 * Poll response that pairs a required duration string with the required poll data.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamPollDto

@JsonClass(generateAdapter = true)
internal data class PollResponse(
  val duration: String,
  val poll: DownstreamPollDto,
)

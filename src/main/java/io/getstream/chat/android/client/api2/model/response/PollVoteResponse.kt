/*
 * Vote response that pairs a required duration string with the required vote data, both non-null.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamVoteDto

@JsonClass(generateAdapter = true)
internal data class PollVoteResponse(
  val duration: String,
  val vote: DownstreamVoteDto,
)

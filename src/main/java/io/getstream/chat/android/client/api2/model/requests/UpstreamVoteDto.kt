/*
 * Vote payload with an optional option id and answer text, each defaulting to null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpstreamVoteDto(
  val option_id: String? = null,
  val answer_text: String? = null,
)

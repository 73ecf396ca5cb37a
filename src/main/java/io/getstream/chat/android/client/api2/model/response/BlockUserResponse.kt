/*
 * Response carrying a single required user block that cannot be null.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserBlockDto

@JsonClass(generateAdapter = true)
internal data class BlockUserResponse(
  val block: DownstreamUserBlockDto,
)

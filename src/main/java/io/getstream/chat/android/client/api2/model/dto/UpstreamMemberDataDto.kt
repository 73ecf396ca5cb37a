/*
 * Holds a member's user_id and a free-form extraData map for sending upstream; the annotation has
 * Moshi generate its adapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.core.internal.StreamHandsOff

@JsonClass(generateAdapter = true)
@StreamHandsOff(
    reason = "Field names can't be changed because " +
            "[CustomObjectDtoAdapter] class uses reflections to add/remove content of [extraData] map",
)
internal data class UpstreamMemberDataDto(
    val user_id: String,
    override val extraData: Map<String, Any>,
) : ExtraDataDto

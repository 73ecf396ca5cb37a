/*
 * Converts between JSON and UpdateMemberPartialResponse, an object whose single required key
 * "channel_member" is read and written by the DownstreamMemberDto adapter taken from the Moshi
 * instance. fromJson walks the object's keys against the options table, keeps the member and skips
 * everything else, then builds the response once the object closes. toJson writes that one key
 * back.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto

public class UpdateMemberPartialResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateMemberPartialResponse>() {
  /**
   * selectName returns 0 for this name and -1 for any other name, which selects the branches of
   * the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel_member")

  private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
      moshi.adapter(DownstreamMemberDto::class.java,
      emptySet(), "channel_member")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateMemberPartialResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateMemberPartialResponse {
    var channel_member: DownstreamMemberDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here. A repeated key overwrites the earlier value, so the
          // last one wins.
          channel_member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("channel_member", "channel_member", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, channel_member is still null, so construction throws a
    // missing-property error instead of building a response.
    return UpdateMemberPartialResponse(
      channel_member = channel_member ?: throw Util.missingProperty("channel_member",
          "channel_member", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateMemberPartialResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_member")
    downstreamMemberDtoAdapter.toJson(writer, value_.channel_member)
    writer.endObject()
  }
}

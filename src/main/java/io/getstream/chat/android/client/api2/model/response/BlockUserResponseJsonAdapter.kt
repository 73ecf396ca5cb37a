/*
 * Parses and writes BlockUserResponse as a JSON object with one required key, "block", whose
 * contents go through the DownstreamUserBlockDto adapter from the Moshi instance. Other keys are
 * skipped while reading, and the result is built only after the object closes.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserBlockDto

internal class BlockUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("block")

  private val downstreamUserBlockDtoAdapter: JsonAdapter<DownstreamUserBlockDto> =
      moshi.adapter(DownstreamUserBlockDto::class.java, emptySet(), "block")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BlockUserResponse").append(')') }

  public override fun fromJson(reader: JsonReader): BlockUserResponse {
    var block: DownstreamUserBlockDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A block that is present but null throws at once, before the rest of the object is
          // read.
          block = downstreamUserBlockDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("block", "block", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlockUserResponse(
      block = block ?: throw Util.missingProperty("block", "block", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BlockUserResponse?) {
    // Null input is rejected rather than written as JSON null, so callers with nullable values
    // need the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("block")
    downstreamUserBlockDtoAdapter.toJson(writer, value_.block)
    writer.endObject()
  }
}

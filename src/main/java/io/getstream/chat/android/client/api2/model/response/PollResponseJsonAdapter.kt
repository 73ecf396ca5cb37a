/*
 * Converts PollResponse to and from a JSON object with two required keys: "duration", read as a
 * plain string, and "poll", passed to the DownstreamPollDto adapter. fromJson accepts the keys in
 * any order and ignores other keys, then checks that both were seen. toJson always writes duration
 * before poll.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamPollDto

internal class PollResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollResponse>() {
  /**
   * Index order matters here: 0 maps to duration and 1 to poll in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "poll")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val downstreamPollDtoAdapter: JsonAdapter<DownstreamPollDto> =
      moshi.adapter(DownstreamPollDto::class.java, emptySet(), "poll")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PollResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PollResponse {
    var duration: String? = null
    var poll: DownstreamPollDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("duration", "duration", reader)
        }
        1 -> {
          poll = downstreamPollDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("poll", "poll", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so when both are absent the error names
    // duration. A key holding JSON null never reaches this point, because it already threw while
    // being read.
    return PollResponse(
      duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
      poll = poll ?: throw Util.missingProperty("poll", "poll", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("poll")
    downstreamPollDtoAdapter.toJson(writer, value_.poll)
    writer.endObject()
  }
}

/*
 * Reads and writes UpstreamOptionDto as a JSON object with one required string key, "text",
 * through the Moshi String adapter. Parsing loops over the keys, keeps text and skips unknown
 * keys, and fails if text is null or absent. Writing emits only that key.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpstreamOptionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpstreamOptionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * The builder capacity of 39 is the exact length of the result: 21 characters of prefix, 17 of
   * the type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpstreamOptionDto").append(')') }

  public override fun fromJson(reader: JsonReader): UpstreamOptionDto {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("text", "text", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so the loop
          // can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpstreamOptionDto(
      text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpstreamOptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}

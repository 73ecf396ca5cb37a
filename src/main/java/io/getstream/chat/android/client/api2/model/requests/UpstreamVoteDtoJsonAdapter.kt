/*
 * Maps UpstreamVoteDto to and from a JSON object with two optional string keys, which share one
 * nullable String adapter. fromJson records in a bitmask which keys appeared, so absent keys take
 * the data class defaults.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpstreamVoteDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpstreamVoteDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("option_id", "answer_text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "option_id")

  @Volatile
  private var constructorRef: Constructor<UpstreamVoteDto>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UpstreamVoteDto").append(')') }

  public override fun fromJson(reader: JsonReader): UpstreamVoteDto {
    var option_id: String? = null
    var answer_text: String? = null
    // All bits start set. Bit 0 stands for option_id and bit 1 for answer_text, and a bit that
    // stays set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          option_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          answer_text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with the two low bits cleared, so this holds only when both keys appeared.
    // Example: if only option_id was seen, the mask is 0xfffffffe, which goes to the else branch.
    if (mask0 == 0xfffffffc.toInt()) {
      return UpstreamVoteDto(
        option_id = option_id,
        answer_text = answer_text
      )
    } else {
      // Kotlin's defaults constructor takes the mask and a marker argument. It is looked up once
      // and cached in the volatile field, and if two first calls overlap, the lookup is only
      // repeated.
      val localConstructor: Constructor<UpstreamVoteDto> = this.constructorRef ?:
          UpstreamVoteDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          option_id,
          answer_text,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpstreamVoteDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option_id")
    nullableStringAdapter.toJson(writer, value_.option_id)
    writer.name("answer_text")
    nullableStringAdapter.toJson(writer, value_.answer_text)
    writer.endObject()
  }
}

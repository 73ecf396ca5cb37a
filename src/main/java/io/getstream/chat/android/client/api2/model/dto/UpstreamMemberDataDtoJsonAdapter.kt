/*
 * Converts UpstreamMemberDataDto to and from a JSON object with exactly two keys, "user_id" and
 * "extraData". fromJson matches keys by their index in options, skips unknown keys, and requires
 * both keys to be present and non-null. toJson writes both keys in the same order. extraData is
 * read and written as a nested map under its own key, not spread into the parent object.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpstreamMemberDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpstreamMemberDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "extraData")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(String::class.java,
        emptySet(), "user_id")

    /**
     * Types.newParameterizedType builds the Map<String, Any> type at runtime, because a Kotlin
     * class literal cannot carry type arguments.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<kotlin.String, kotlin.Any>> =
            moshi.adapter<Map<kotlin.String, kotlin.Any>>(Types.newParameterizedType(Map::class.java,
                    String::class.java, kotlin.Any::class.java), emptySet(), "extraData")

    override fun toString(): kotlin.String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("UpstreamMemberDataDto").append(')')
        }
    }

    /**
     * An explicit null value throws unexpectedNull. A key that never appears throws
     * missingProperty after endObject. If a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): UpstreamMemberDataDto {
        var user_id: kotlin.String? = null
        var extraData: Map<kotlin.String, kotlin.Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> user_id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                1 -> extraData = this.mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData", "extraData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before the required-field checks below run.
        reader.endObject()
        return UpstreamMemberDataDto(
            user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
        )
    }

    /**
     * Null is rejected, as in fromJson. The map is delegated as a whole to mapOfStringAnyAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: UpstreamMemberDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        this.stringAdapter.toJson(writer, value_.user_id)
        writer.name("extraData")
        this.mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}

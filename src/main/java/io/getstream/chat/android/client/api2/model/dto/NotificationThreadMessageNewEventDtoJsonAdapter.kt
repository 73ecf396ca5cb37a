/*
 * Converts NotificationThreadMessageNewEventDto to and from JSON with Moshi. The constructor gets
 * one delegate adapter per field type from the given Moshi. fromJson matches each key in the
 * object to an index in options and passes the value to the delegate for that index, then builds
 * the DTO once the object is closed. Every field except channel_last_message_at is required and
 * must not be null. toJson writes all ten keys in a fixed order, so the two methods depend on the
 * same key spellings.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

import java.util.Date

public class NotificationThreadMessageNewEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationThreadMessageNewEventDto>() {
    /**
     * The position of each key here is the index that selectName returns: "type" is 0 and
     * "channel_last_message_at" is 9. Adding or reordering keys means renumbering the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "cid", "channel_id", "channel_type",
        "message", "channel", "created_at", "unread_threads", "unread_thread_messages",
        "channel_last_message_at")

    /**
     * This single String adapter serves all four string fields: type, cid, channel_id and
     * channel_type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
        moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
        moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
        "created_at")

    /**
     * javaPrimitiveType asks for the primitive int adapter. Both unread counters share it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "unread_threads")

    /**
     * This is the only delegate whose result fromJson does not null-check, so a JSON null or an
     * absent key both leave the property null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "channel_last_message_at")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("NotificationThreadMessageNewEventDto").append(')')
    }

    /**
     * Each local starts null, so a null after the loop means the key never appeared. If a key
     * repeats, the last value read wins.
     */
    public override fun fromJson(reader: JsonReader): NotificationThreadMessageNewEventDto {
        var type: String? = null
        var cid: String? = null
        var channel_id: String? = null
        var channel_type: String? = null
        var message: DownstreamMessageDto? = null
        var channel: DownstreamChannelDto? = null
        var created_at: ExactDate? = null
        var unread_threads: Int? = null
        var unread_thread_messages: Int? = null
        var channel_last_message_at: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull. An absent key is
                // reported later, by missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                2 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
                    "channel_id", reader)
                3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
                    "channel_type", reader)
                4 -> message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader)
                5 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel", "channel", reader)
                6 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                    "created_at", reader)
                7 -> unread_threads = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread_threads",
                    "unread_threads", reader)

                8 -> unread_thread_messages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unread_thread_messages", "unread_thread_messages", reader)

                9 -> channel_last_message_at = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext/selectName
                    // would read the skipped value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after endObject, so the whole object has been read
        // before any missingProperty error is raised. For example, an object that has every key
        // except "cid" fails on the cid line below.
        reader.endObject()
        return NotificationThreadMessageNewEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            unread_threads = unread_threads ?: throw Util.missingProperty("unread_threads", "unread_threads",
                reader),
            unread_thread_messages = unread_thread_messages ?: throw Util.missingProperty(
                "unread_thread_messages", "unread_thread_messages", reader),
            channel_last_message_at = channel_last_message_at,
        )
    }

    /**
     * Passing null throws here. Callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: NotificationThreadMessageNewEventDto?): Unit {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as options, and channel_last_message_at is
        // written even when it is null.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("message")
        downstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("unread_threads")
        intAdapter.toJson(writer, value_.unread_threads)
        writer.name("unread_thread_messages")
        intAdapter.toJson(writer, value_.unread_thread_messages)
        writer.name("channel_last_message_at")
        nullableDateAdapter.toJson(writer, value_.channel_last_message_at)
        writer.endObject()
    }
}

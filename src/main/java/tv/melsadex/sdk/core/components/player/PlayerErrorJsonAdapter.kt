/*
 * Converts PlayerError to and from a JSON object with the keys id and message. Reading walks the
 * object once, keeps the last value seen for each known key and skips unknown keys. It builds the
 * error only after the object is closed, so an explicit null value or an absent key fails with a
 * Moshi data exception instead of producing a partial error. Writing always emits id before
 * message.
 */
package tv.melsadex.sdk.core.components.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PlayerErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<PlayerError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "message")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet<Annotation>(), "id")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "message")

    override fun fromJson(reader: JsonReader): PlayerError? {
        var id: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, which is 0 for id and 1 for
            // message, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerError(
                id = id
                    ?: throw Util.missingProperty("id", "id", reader),
                message = message
                    ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toString(): String {
        // A capacity of 33 is exactly the length of the resulting text.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("PlayerError")
                .append(')').toString()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PlayerError?) {
        // Nullable values must go through a nullSafe wrapper, because this adapter never writes
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

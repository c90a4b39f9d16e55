/*
 * Turns JSON read through Android's JsonReader into a T, throwing JsonException on bad input.
 */
package http

import android.util.JsonReader
import apptentive.com.android.serialization.json.JsonException

internal interface JsonDecoder<T> {
    @Throws(JsonException::class)
    fun decode(reader: JsonReader): T
}

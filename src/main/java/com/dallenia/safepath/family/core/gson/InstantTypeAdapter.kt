/*
 * Converts an Instant to and from its ISO-8601 text, which Instant.toString writes and
 * Instant.parse reads.
 */
package com.dallenia.safepath.family.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.time.Instant

import timber.log.Timber

class InstantTypeAdapter : JsonSerializer<Instant?>, JsonDeserializer<Instant> {
    /**
     * A null Instant is not written as JSON null; the method logs an error and writes a string
     * primitive instead.
     */
    override fun serialize(src: Instant?, type: Type?, context: JsonSerializationContext?): JsonElement {
        src?.let {
            return JsonPrimitive(it.toString())
        } ?: run {
            Timber.e("Failed to serialize instant")
            return JsonPrimitive("")
        }
    }

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): Instant {
        // A null element yields Instant.MIN rather than null, and text that Instant.parse cannot
        // read throws.
        element?.asJsonPrimitive?.asString?.let {
            return Instant.parse(it)
        } ?: return Instant.MIN
    }
}

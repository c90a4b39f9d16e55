/*
 * Converts a Duration to and from a JSON number of seconds, and maps null to JSON null and back.
 */
package com.dallenia.safepath.family.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.time.Duration

class DurationTypeAdapter : JsonSerializer<Duration?>, JsonDeserializer<Duration?> {

    override fun serialize(src: Duration?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Only the seconds part is kept, so a 1.5 s duration is written as 1 and reads back as 1
        // s.
        return src?.let { JsonPrimitive(it.seconds) } ?: JsonNull.INSTANCE
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        if (!json.isJsonNull) Duration.ofSeconds(json.asLong) else null
}

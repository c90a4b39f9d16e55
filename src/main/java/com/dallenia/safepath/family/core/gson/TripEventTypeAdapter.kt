/*
 * Handles polymorphic TripEvent JSON by using the event's TripEventType to pick its concrete
 * subclass. This way the subclass's own fields are read and written, not only those declared on
 * TripEvent.
 */
package com.dallenia.safepath.family.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import com.dallenia.safepath.family.core.data.model.drive.TripEventType

import java.lang.reflect.Type

class TripEventTypeAdapter : JsonDeserializer<TripEvent>, JsonSerializer<TripEvent> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TripEvent? {
        val jsonObject = json.asJsonObject
        // The "type" field is read first because its concreteClass decides which class the whole
        // object is deserialized as; a type with no concrete class gives null.
        val type = context.deserialize<TripEventType>(jsonObject.get("type"), TripEventType::class.java)
        return type.concreteClass?.let { context.deserialize(jsonObject, it) }
    }

    override fun serialize(src: TripEvent, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val type = src.type
        var jsonElement = type.concreteClass?.let { context.serialize(src, it) }
        if (jsonElement == null) {
            // An event whose type has no concrete class is written as JSON null.
            jsonElement = JsonNull.INSTANCE
        }
        return jsonElement
    }
}

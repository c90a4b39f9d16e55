/*
 * Reads a JSON string holding an ISO date-time with an offset or zone and keeps only its local
 * fields, dropping the zone. A time written as 10:00 at +02:00 stays 10:00 and is not shifted to
 * UTC.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;

public class DateTimeTypeAdapter implements JsonDeserializer<LocalDateTime> {

    @Override
    public LocalDateTime deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context)
        throws JsonParseException {
        return ZonedDateTime.parse(json.getAsJsonPrimitive().getAsString()).toLocalDateTime();
    }
}

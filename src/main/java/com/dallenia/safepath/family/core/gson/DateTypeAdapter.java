/*
 * Converts java.util.Date to and from JSON. Reading accepts either a number of epoch milliseconds
 * or an ISO instant string. Writing always produces a string from the injected converter, so a
 * date read as a number comes back as text.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.Instant;
import java.util.Date;

import app.datetime.DateStringConverter;

public class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * This converter is used only for writing; reading parses the text itself.
     */
    public DateStringConverter converter;

    public DateTypeAdapter(final DateStringConverter converter) {
        this.converter = converter;
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        Date result;
        // numeric values are epoch milliseconds
        if (primitive.isNumber()) {
            result = new Date(primitive.getAsLong());
        } else {
            final String text = primitive.getAsString();
            // Text must be in a form Instant.parse accepts. Other text throws
            // DateTimeParseException, which is not a JsonParseException.
            result = text != null ? Date.from(Instant.parse(text)) : null;
        }
        return result;
    }

    @Override
    public JsonElement serialize(Date obj, Type type, JsonSerializationContext context) {
        // A null result from the converter is the only failure case handled below.
        final String iso = converter.toIsoString(obj);
        final JsonPrimitive json;
        if (iso != null) {
            json = new JsonPrimitive(iso);
        } else {
            final timber.log.Timber.Forest l = timber.log.Timber.Forest;
            l.d("Failed to serialize date");
            // The field is still written, but it holds an empty string in place of a date.
            json = new JsonPrimitive( "");
        }
        return json;
    }
}

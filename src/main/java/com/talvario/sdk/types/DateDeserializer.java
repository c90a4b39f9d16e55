/*
 * Turns a JSON date into a Date. JSON null stays null, a number is taken as epoch milliseconds,
 * and a string is tried against each pattern in FORMATS in order, where the first that parses
 * wins. A string that matches none throws JsonParseException.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads a Date from an ISO-8601 UTC date-time (with or without milliseconds) or from a number of
 * milliseconds since the epoch.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * The literal-'Z' patterns read the time as UTC. The XXX patterns take the zone from an offset
     * in the text, such as +02:00.
     */
    private static final String[] FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
    };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // An object or array here is not a primitive, so this call throws.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        String text = primitive.getAsString();
        for (String pattern : FORMATS) {
            // Each attempt gets a fresh SimpleDateFormat, so no formatter state is shared between
            // calls.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // UTC matters only for the literal-'Z' patterns, whose text carries no zone of its
            // own.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        throw new JsonParseException("not a date: " + text);
    }
}

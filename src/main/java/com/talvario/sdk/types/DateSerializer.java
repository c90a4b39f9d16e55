/*
 * Writes a Date as the string StringUtils.formatDateTimeUTC builds from its epoch milliseconds,
 * for DateDeserializer to read back.
 */
package com.talvario.sdk.types;

import com.talvario.sdk.util.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/** Writes a Date as an ISO-8601 UTC date-time such as 2024-01-31T12:00:00.000Z. */
public class DateSerializer implements JsonSerializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // A null Date becomes an explicit JSON null.
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        return new JsonPrimitive(StringUtils.formatDateTimeUTC(src.getTime()));
    }
}

/*
 * Rebuilds a JSON object tree as plain Java values. deserialize checks that the top level is an
 * object, readObject walks its members, and read recurses through nested objects and arrays into
 * maps and lists. Numbers are narrowed to Integer, then Long, whenever they hold no fraction.
 */
package com.talvario.sdk.internal.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a JSON object into a Map of String to Object where whole numbers become Integer (or Long
 * when too large for an int) instead of Gson's default Double; 4.0 becomes 4, 4.5 stays 4.5.
 */
public class MapDoubleAsIntDeserializer implements JsonDeserializer<Map<String, Object>> {

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonObject()) {
            throw new JsonParseException("not an object: " + json);
        }
        return readObject(json.getAsJsonObject());
    }

    private static Map<String, Object> readObject(JsonObject object) {
        // LinkedHashMap keeps the members in the order the JSON lists them.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), read(entry.getValue()));
        }
        return map;
    }

    private static Object read(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return readObject(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            List<Object> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                list.add(read(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double d = primitive.getAsDouble();
            // rint equals the value only for whole numbers; infinity also passes that test, so it
            // is excluded separately and stays a Double.
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                // 4.0 becomes Integer 4, and 3000000000 exceeds the int range, so it goes on to
                // the long test.
                if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                    return (int) d;
                }
                if (d >= Long.MIN_VALUE && d <= Long.MAX_VALUE) {
                    // Reads the long from the primitive itself instead of casting the double, so a
                    // value like 9007199254740993, which a double would round, keeps its digits.
                    return primitive.getAsLong();
                }
            }
            // Fractions such as 4.5, and whole numbers beyond the long range such as 1e20, are
            // returned as Double.
            return d;
        }
        // Any primitive that is neither boolean nor number is a JSON string.
        return primitive.getAsString();
    }
}

/*
 * Builds the SDK's Gson configuration: custom adapters for Date, TimeZone, AppServerErrorCode,
 * LogChunkDesc and untyped string-keyed maps, plus snake_case field naming. getGson creates a new
 * builder and a new Gson on every call, so callers such as HttpUtils pay that construction cost
 * each time. getBuilder lets callers add their own settings before calling create.
 */
package com.talvario.sdk.util;

import com.talvario.sdk.internal.types.LogChunkDesc;
import com.talvario.sdk.internal.types.LogChunkDescDeserializer;
import com.talvario.sdk.internal.types.MapDoubleAsIntDeserializer;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerErrorCodeDeserializer;
import com.talvario.sdk.types.DateDeserializer;
import com.talvario.sdk.types.DateSerializer;
import com.talvario.sdk.types.TimeZoneDeserializer;
import com.talvario.sdk.types.TimeZoneSerializer;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class GsonHelper {
    public static com.google.gson.GsonBuilder getBuilder() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        // Date and TimeZone each get a serializer and a deserializer as separate registrations,
        // covering both directions of conversion.
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        builder.registerTypeAdapter(Date.class, new DateSerializer());
        builder.registerTypeAdapter(TimeZone.class, new TimeZoneDeserializer());
        builder.registerTypeAdapter(TimeZone.class, new TimeZoneSerializer());
        builder.registerTypeAdapter(AppServerErrorCode.class, new AppServerErrorCodeDeserializer());
        builder.registerTypeAdapter(LogChunkDesc.class, new LogChunkDescDeserializer());

        // Allow Gson to parse numbers like 4.0 to int.
        Type stringObjectMap = new TypeToken<Map<String, Object>>(){}.getType();
        builder.registerTypeAdapter(stringObjectMap, new MapDoubleAsIntDeserializer());

        // LOWER_CASE_WITH_UNDERSCORES maps a Java field such as sessionId to the JSON key
        // session_id, both when reading and when writing.
        return builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    }

    public static Gson getGson() {
        return getBuilder().create();
    }
}

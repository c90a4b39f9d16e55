/*
 * Turns an error response object into an ApiErrorCode by passing its integer "code" field to
 * ApiErrorCode.fromCode. An object without "code" maps to UNKNOWN_ERROR.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import api.error.ApiErrorCode;

import timber.log.Timber;

public class RequestErrorDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        ApiErrorCode apiErrorCode;
        // Input that is not a JSON object throws here before any code lookup happens.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        if (asJsonObject.has("code")) {
            try {
                apiErrorCode = ApiErrorCode.fromCode(asJsonObject.get("code").getAsInt());
            } catch (ClassCastException e) {
                Timber.e(e);
                apiErrorCode = ApiErrorCode.UNKNOWN_ERROR;
            }
        } else {
            apiErrorCode = ApiErrorCode.UNKNOWN_ERROR;
        }
        return apiErrorCode;
    }
}

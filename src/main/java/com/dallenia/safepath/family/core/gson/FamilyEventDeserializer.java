/*
 * Reads a FamilyEvent in two passes. The context first builds the event from the whole object. The
 * notification type then names the class used to parse "data" again, and that result replaces the
 * event's data.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;

import java.lang.reflect.Type;

public class FamilyEventDeserializer implements JsonDeserializer<FamilyEvent<?>> {

    /**
     * This is a generic FamilyEvent type token, kept public for callers that register or request
     * this deserializer by type.
     */
    public static final Type familyEventType = new TypeToken<FamilyEvent<?>>(){}.getType();

    @Override
    public FamilyEvent<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The first pass uses the raw class, so data is filled in, if at all, without knowing its
        // concrete type.
        FamilyEvent<?> familyEvent = context.deserialize(json, FamilyEvent.class);

        JsonObject jsonObject = json.getAsJsonObject();
        // A missing or non-object "data" becomes an empty object, so the data class is still
        // built, with default field values.
        JsonObject data = jsonObject.has("data") && jsonObject.get("data").isJsonObject() ?
            jsonObject.get("data").getAsJsonObject() :
            new JsonParser().parse("{}").getAsJsonObject();

        NotificationType notificationType = familyEvent.getType();
        // With no type, or a type with no data class, the event keeps whatever data the first pass
        // produced.
        Class clazz = notificationType != null? notificationType.getFamilyEventDataClass(): null;
        if (clazz != null) {
            familyEvent.setData(context.deserialize(data, clazz));
        }
        return familyEvent;
    }
}

/*
 * Reads a notification in two passes. First the whole element is read as a raw Notification. Then
 * the "data" object is read again into the class that the notification's type names, and that
 * result replaces the data. NOTIFICATION_TYPE is the parameterized Notification<?> type that
 * callers can register or request this deserializer under.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;

import java.lang.reflect.Type;

public class NotificationDeserializer implements JsonDeserializer {
    public static final Type NOTIFICATION_TYPE = new TypeToken<Notification<?>>() {
    }.getType();

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // The raw Notification.class is a different Type from the parameterized NOTIFICATION_TYPE.
        // So a deserializer registered only for the latter is not entered again by this call.
        Notification notification = (Notification) jsonDeserializationContext.deserialize(jsonElement, Notification.class);
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // If "data" is missing or is not an object, an empty object is used. The data class is
        // then built from {} with its fields at their defaults, rather than data being left null.
        JsonObject asJsonObject2 = (!asJsonObject.has("data") || !asJsonObject.get("data").isJsonObject()) ? JsonParser.parseString("{}").getAsJsonObject() : asJsonObject.get("data").getAsJsonObject();
        NotificationType type2 = notification.getType();
        Class notificationDataClass = type2 != null ? type2.getNotificationDataClass() : null;
        // When the type is null or has no data class, data keeps whatever the first pass put
        // there.
        if (notificationDataClass != null) {
            notification.setData(jsonDeserializationContext.deserialize(asJsonObject2, notificationDataClass));
        }
        return notification;
    }
}

package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import app.resources4.StringIds;

import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.gson.NotificationDeserializer;
import com.dallenia.safepath.family.core.notificationhandler.core.FallbackNotificationHandler;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import timber.log.Timber;

import utils.ActivityUtils;

/**
 * This NotificationHandlerFactory allows to manage any notification.
 */
public class NotificationHandlerFactory {

    /**
     * Parses the raw text representation of the notification and converts it into a POJO object.
     *
     * @param value Raw text representation of the notification object.
     * @return A {@code Notification} or {@code null} depending if the JSON syntax is valid.
     */
    private static Notification<?> fromJson(String value) {
        // Malformed JSON yields null. Other exceptions thrown by Gson propagate to the caller.
        Notification<?> notification = null;
        try {
            Type listType = NotificationDeserializer.NOTIFICATION_TYPE;
            notification = ActivityUtils.getGson().fromJson(value, listType);
        } catch (JsonSyntaxException e) {
            Timber.e(e);
        }
        return notification;
    }

    /**
     * Creates an {@code NotificationHandler} instance based on the {@code Context} and the raw notification.
     *
     * @param context Context to be used in order to query resources.
     * @param raw     Raw text representation of the notification.
     * @return A {@code NotificationHandler}, or {@code null} if none could be created.
     */
    public static NotificationHandler getNotificationHandler(Context context, String raw) {
        // A null parse result still gets the fallback handler, as long as context is non-null.
        return getNotificationHandler(context, fromJson(raw));
    }

    /**
     * The handler class needs a public (Context, Notification) constructor. Any reflection
     * failure, including an exception thrown by that constructor, falls back to
     * FallbackNotificationHandler, so this never returns null.
     */
    private static NotificationHandler getNotificationHandlerClass(String className,
                                                                   Context context,
                                                                   Notification<?> notification) {
        NotificationHandler handler;
        try {
            handler = (NotificationHandler) Class
                    .forName(className)
                    .getConstructor(Context.class, Notification.class)
                    .newInstance(context, notification);
        } catch (IllegalArgumentException | IllegalAccessException | InstantiationException
                | ClassNotFoundException | NoSuchMethodException | InvocationTargetException e) {
            Timber.w(e, "No handler found: %s", e.getMessage());
            handler = new FallbackNotificationHandler(context, notification);
        }

        return handler;
    }

    /**
     * Creates an {@code NotificationHandler} instance based on the {@code Context} and the {@link Notification}.
     *
     * @param context      Context to be used in order to query resources.
     * @param notification {@code Notification} of any type.
     * @return A {@code NotificationHandler}, or {@code null} if none could be created.
     */
    private static NotificationHandler getNotificationHandler(Context context, Notification<?> notification) {
        NotificationHandler handler = null;

        if (notification != null) {
            Timber.i("handle notification: %s", notification.getType());

            if (context != null && notification.getType() != null) {
                try {
                    // The type's string form must match a StringIds field name exactly. For
                    // example, a type printing as X resolves via StringIds.X, whose string
                    // resource holds the handler's fully qualified class name.
                    Field field = StringIds.class.getDeclaredField(notification.getType().toString());
                    // For a static field, getInt ignores its argument.
                    int resourceId = field.getInt(field);
                    // A non-positive id is skipped, leaving handler null for the fallback below.
                    if (resourceId > 0) {
                        handler = getNotificationHandlerClass(
                                context.getString(resourceId), context, notification);
                    }
                } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                    // A type with no matching field lands here. The handler stays null, so the
                    // fallback below applies.
                    Timber.w(e, "Error instantiating notification handler: %s", e.getMessage());
                }
            }
        }

        // Without a context, this returns null, which is the only null outcome.
        if (handler == null && context != null) {
            handler = getNotificationHandlerClass(
                    context.getString(StringIds.FallbackNotification), context, notification);
        }

        return handler;
    }
}

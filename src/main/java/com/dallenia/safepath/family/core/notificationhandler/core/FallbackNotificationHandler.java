/*
 * Logs a warning with the whole notification serialized to JSON by the app's Gson instance, for
 * notifications that reach this handler. It changes no app state.
 */
package com.dallenia.safepath.family.core.notificationhandler.core;

import android.content.Context;

import app.di.AppComponent;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler;

import timber.log.Timber;

public class FallbackNotificationHandler extends BaseNotificationHandler {

    private final Gson gson;

    public FallbackNotificationHandler(
            Context context,
            Notification<?> notification) {
        super(context, notification);
        gson = ((AppComponent) applicationComponent).getGson();
    }

    @Override
    public void handle() {
        super.handle();
        // The full payload is serialized into the log line so that an unhandled notification can
        // be inspected later.
        Timber.w("No handler for notification! payload: %s", gson.toJson(notification));
    }
}

/*
 * Handles a pick-me-up push. It first refreshes the stored pick-me-ups through PickMeUpService,
 * then builds a phone notification and a wearable copy from the incoming notification and posts
 * them. Unlike the panic and safe-zone handlers, it reads no typed payload and looks up no device,
 * so every push leads to a build attempt.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;
import android.graphics.Bitmap;

import app.core.family.common.internal.data.response.ResponseUtils;
import app.di.AppComponent;
import app.core.family.common.internal.notification.NotificationBuilder;
import app.core.family.common.internal.notification.NotificationIds;
import app.core.family.common.internal.service.pickmeup.PickMeUpService;
import app.core.family.common.internal.util.NotificationManagers;
import app.core.family.common.internal.util.OrdinalCounter;

import com.google.android.gms.wearable.Asset;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;

import timber.log.Timber;

public class PickMeUpEventHandler extends BaseNotificationHandler {

    private PickMeUpService pickMeUpService;

    public PickMeUpEventHandler(Context context, Notification<?> notification) {

        super(context, notification);
        // The service comes from the inherited application component cast to AppComponent. If the
        // component is of another type, construction fails with ClassCastException.
        pickMeUpService = ((AppComponent) applicationComponent).pickMeUpServiceProvider.get();
    }

    @Override
    public void handle() {

        Timber.i("handle");
        // A failed refresh is only logged, and the notification below is still built and posted.
        Throwable error = ResponseUtils.getError(pickMeUpService.refreshPickMeUps());
        if (error != null) {
            Timber.d("There was an error refreshing notifications");
        }
        // NotificationIds is used through the NotificationBuilder type, so only the base builder's
        // members are called.
        NotificationBuilder notificationBuilder = new NotificationIds(context);
        notificationBuilder.setNotification(notification);
        android.app.Notification n = notificationBuilder.buildNotification();
        NotificationWear nw = notificationBuilder.buildWearNotification();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On API 26 and later a post to a missing channel is not shown, so the channel is
            // created first.
            NotificationManagers.getNotificationManager(notificationBuilder.context).createNotificationChannel(notificationBuilder.channel);
        }
        if (n != null) {
            // The fixed id 1 plus the builder's tag means a repeat push replaces the earlier
            // notification.
            NotificationManagers.getNotificationManager(notificationBuilder.context).notify(notificationBuilder.getTag(), 1, n);
        }
        if (nw != null) {
            Timber.d("Sending NotificationWear: %s", nw.toString());
            Bitmap bitmap = notificationBuilder.loadBitmap(notificationBuilder.photo, true);
            Asset assetPhoto = bitmap != null ? OrdinalCounter.createAsset(bitmap) : null;
            OrdinalCounter.sendWearNotification(notificationBuilder.context, nw, assetPhoto, null);
        }
    }
}
